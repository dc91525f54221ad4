/*
 * Merges a list-typed message field from newData into the target message, reading and writing it
 * at a raw offset through UnsafeAccess.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzjl;

public final class ListMergeSchema extends com.google.android.gms.internal.vision.c0 {
    @Override
    public final void a(long offset, Object emptyMessage, Object newData) {
        zzjl list = (zzjl) UnsafeAccess.getObject(offset, emptyMessage);
        zzjl newList = (zzjl) UnsafeAccess.getObject(offset, newData);
        int size = list.size();
        int newSize = newList.size();
        // When both lists are non-empty, newData's items are appended to the target, which is
        // first replaced by g(size + newSize) if a() is false. An empty target instead receives
        // newData's list object itself.
        if (size > 0 && newSize > 0) {
            if (!list.a()) {
                list = list.g(size + newSize);
            }
            list.addAll(newList);
        }
        if (size > 0) {
            newList = list;
        }
        UnsafeAccess.putObject(offset, emptyMessage, newList);
    }

    @Override
    public final void b(long offset, Object message) {
        ((zzjl) UnsafeAccess.getObject(offset, message)).b();
    }
}
