/*
 * Static tables that translate enum ordinals into small case numbers, leaving 0 in every slot not
 * assigned below.
 */
package unnamed;

/**
 * Switch lookup tables indexed by constant ordinal.
 */
public abstract class ProtoSwitchMaps {
    public static final int[] $SwitchMap$unnamed$FieldValueType = new int[FieldValueType.values().length];
    public static final int[] resultCodes;

    static {
        try {
            $SwitchMap$unnamed$FieldValueType[FieldValueType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$FieldValueType[FieldValueType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            FieldValueType voidType = FieldValueType.VOID;
            $SwitchMap$unnamed$FieldValueType[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Sized from ArrayUtil.enumValues(4), which must yield at least four entries, because
        // index 3 is written and only NoSuchFieldError is caught.
        resultCodes = new int[ArrayUtil.enumValues(4).length];
        try {
            resultCodes[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            resultCodes[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            resultCodes[0] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
