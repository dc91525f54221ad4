package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Makes its value on first use and returns the same one after. */
public final class MemoizingProvider<T> {
    private final Lazy value;

    public MemoizingProvider(Function0<T> factory) {
        this.value = LazyKt.lazy(factory);
    }

    @SuppressWarnings("unchecked")
    public T get() {
        return (T) value.getValue();
    }

    public T provide() {
        return get();
    }
}
