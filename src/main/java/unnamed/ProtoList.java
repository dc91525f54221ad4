/*
 * List backed by an ArrayList. Reads delegate directly, while add, remove and set call e() before
 * changing items and increment modCount after. EMPTY is a shared instance whose X is cleared right
 * after construction.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcn;

import java.util.ArrayList;

public final class ProtoList extends mq3 {
    public static final ProtoList EMPTY;
    public final ArrayList items;

    static {
        ProtoList list = new ProtoList(new ArrayList(10));
        EMPTY = list;
        list.X = false;
    }

    public ProtoList(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final zzcn F(int i) {
        ArrayList list = this.items;
        // When i is at least the current size, items are copied into a new list with capacity i;
        // for example, size 3 and i 10 gives a copy of 3 items with room for 10. A smaller i calls
        // Logger2.b() and returns null.
        if (i >= list.size()) {
            ArrayList arrayList = new ArrayList(i);
            arrayList.addAll(list);
            return new ProtoList(arrayList);
        } else {
            Logger2.b();
            return null;
        }
    }

    @Override
    public final void add(int i, Object obj) {
        e();
        this.items.add(i, obj);
        this.modCount++;
    }

    @Override
    public final Object get(int i) {
        return this.items.get(i);
    }

    @Override
    public final Object remove(int i) {
        e();
        Object object = this.items.remove(i);
        this.modCount++;
        return object;
    }

    @Override
    public final Object set(int i, Object obj) {
        e();
        Object object = this.items.set(i, obj);
        this.modCount++;
        return object;
    }

    @Override
    public final int size() {
        return this.items.size();
    }
}
