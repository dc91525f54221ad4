/*
 * Mutable holder for width, height, depth and a visibility flag, with no behaviour of its own.
 */
package unnamed;

public final class LayoutState {
    public int width;
    public boolean visible;
    public int height;
    public int depth;
}
