/*
 * Walks a source from index 0 up to a size read once at construction, returning each element
 * through k and refusing removal.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzhy;

public final class RepeatedFieldIterator implements zzhy {
    public final com.google.android.gms.internal.vision.s source;
    public int index;
    public final int size;

    public RepeatedFieldIterator(com.google.android.gms.internal.vision.s sVar) {
        this.source = sVar;
        this.index = 0;
        // Because the size is read only here, elements added to the source later are not visited.
        this.size = sVar.f();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        int i = this.index;
        // Past the end, the error helper runs and index is left unchanged.
        if (i >= this.size) {
            Errors2.throwNoSuchElement();
            return null;
        }
        this.index = i + 1;
        return this.source.k(i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
