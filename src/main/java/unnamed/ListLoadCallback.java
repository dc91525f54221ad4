/*
 * Acts as a Kotlin function callback for a ListHost in one of two modes. Kind 0 takes a
 * ListRequest, loads items for its key, maps them through the host and stores the result on the
 * request. Any other kind takes a CacheSource and passes it to the host's onCacheLoaded. The
 * kind-0 path gives the loader a new kind-1 instance, so cache results produced during a load
 * return to the host through this same class.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListLoadCallback implements Function1 {

    public final int kind;
    public final ListHost owner;

    public ListLoadCallback(ListHost listHost, int i) {
        this.kind = i;
        this.owner = listHost;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        ListHost listHost = this.owner;
        switch (i) {
            case 0:
                ListRequest request = (ListRequest) obj;
                // The loader gets the host, the request key, a ListHostAction of kind 7 and a
                // kind-1 callback of this class.
                Collection requestItems = listHost.getLoader().load(listHost, request.key, new ListHostAction(7, listHost), new ListLoadCallback(listHost, 1));
                List itemList = null;
                // Nothing loaded: fall back to the cached source, if any
                if (requestItems.isEmpty()) {
                    CacheSource cache = listHost.getCache();
                    List cachedItems;
                    if (cache != null) {
                        cachedItems = ListUtils.singletonList(cache);
                    } else {
                        cachedItems = null;
                    }
                    // When there is no cache, the result is EmptyItems, so mapItems still receives
                    // a collection.
                    requestItems = (Collection) (cachedItems == null ? EmptyItems.INSTANCE : cachedItems);
                }
                // A List is passed on as is; any other collection is first copied into a list by
                // CollectionUtils.toList.
                if (requestItems instanceof List) {
                    itemList = (List) requestItems;
                }
                List mapItems = listHost.mapItems(itemList == null ? CollectionUtils.toList((Iterable) requestItems) : itemList);
                request.items = mapItems;
                // Both branches return the Unit instance because the result is stored on the
                // request rather than returned.
                return unitValue;
            default:
                CacheSource cacheCommand = (CacheSource) obj;
                listHost.onCacheLoaded(cacheCommand);
                return unitValue;
        }
    }
}
