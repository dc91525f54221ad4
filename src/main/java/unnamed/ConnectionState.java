/*
 * Three connection states, ordered from disconnected through connecting to connected.
 */
package unnamed;

public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
