package unnamed;

public class BufferHolder extends n33 {

    public static final IntSpec CAPACITY = new IntSpec(2);
    public final ArrayStore queue = new ArrayStore(0);

    @Override
    public final void e() {
        ArrayStore arrayStore = this.queue;
        // Remaining entries skip the reset and the array is left as is.
        if (arrayStore.size() > 0) {
            arrayStore.valueAt(0).getClass();
            ClearHooks.onEntriesRemaining();
            return;
        }
        int length = arrayStore.count;
        Object[] values = arrayStore.values;
        // Null out every slot, then zero count and dirty.
        for (int i = 0; i < length; i++) {
            values[i] = null;
        }
        arrayStore.count = 0;
        arrayStore.dirty = false;
    }
}
