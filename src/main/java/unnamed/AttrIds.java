/*
 * Holds two fixed int arrays that are shared as static constants.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] attrsFirst = {2130969365, 2130969919};
    public static final int[] attrsSecond = {16842931, 2130969382, 2130969383, 2130969384, 2130969433, 2130969446, 2130969447};
}
