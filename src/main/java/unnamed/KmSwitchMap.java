/*
 * Holds a lookup table sized to the number of KmState constants.
 */
package unnamed;

// Maps KmState ordinals to switch case labels
public abstract class KmSwitchMap {
    /**
     * Ordinals 0 to 3 map to labels 1 to 4; any later slot stays 0.
     */
    public static final int[] $SwitchMap$unnamed$KmState = new int[KmState.values().length];

    static {
        try {
            $SwitchMap$unnamed$KmState[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$KmState[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$KmState[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$KmState[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
