/*
 * Maps Proxy.Type ordinals to switch case numbers: DIRECT to 1, HTTP to 2, and any other type to
 * 0.
 */
package unnamed;

import java.net.Proxy;

// Ordinal lookup table used when switching over Proxy.Type.
public abstract class ProxyTypeSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] table = new int[Proxy.Type.values().length];
        // Each entry has its own NoSuchFieldError guard. A constant missing at run time leaves its
        // slot at 0 instead of failing class initialization.
        try {
            table[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = table;
    }
}
