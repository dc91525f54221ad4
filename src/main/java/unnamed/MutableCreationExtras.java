/*
 * Creation extras that copy a given set's map into their own map when constructed; get looks up
 * keys in that copy.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras.Key;

public final class MutableCreationExtras extends CreationExtrasBase {
    @Override
    public final Object get(Key key) {
        return this.map.get(key);
    }

    /**
     * n is ignored; the extras start from EmptyCreationExtras.INSTANCE.
     */
    public MutableCreationExtras(int n) {
        this(EmptyCreationExtras.INSTANCE);
    }

    public MutableCreationExtras(CreationExtrasBase initialExtras) {
        initialExtras.getClass();
        this.map.putAll(initialExtras.map);
    }
}
