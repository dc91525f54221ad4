/*
 * HolderBase subclass adding nothing; both constructors ignore their arguments.
 */
package unnamed;

public final class DefaultHolder extends HolderBase {
    public DefaultHolder() {
    }

    public DefaultHolder(int flags) {
    }
}
