/*
 * Holds a shared, replaceable IO dispatcher, initially the default one, plus a lock object.
 */
package unnamed;

public abstract class SharedDispatcherHolder {
    public static volatile CoroutineDispatcherBase IO;
    public static final Object lock = new Object();

    static {
        IO = DefaultDispatchers.DEFAULT;
    }
}
