/*
 * Lists three loading states; ordinals follow declaration order.
 */
package unnamed;

public enum LoadState {
    EMPTY,
    PING,
    LOADING;
}
