/*
 * One object that implements many callback interfaces, where the constructor used fixes kind and
 * fills primary and secondary with the objects that mode needs, and each interface method casts
 * those fields to the types its mode expects. Some methods switch on kind (c_3, e, g, l); the
 * others assume a fixed layout, such as keyed maps for the register methods, lists for addItem,
 * addSecondaryItem and buildResult, or an AdAdapter for loadWithAdapter. Calling a method that
 * does not match the constructor used fails with a ClassCastException or acts on the wrong object.
 * getSnapshot, loadWithAdapter and h_2 synchronize on this instance, and loadWithAdapter rewrites
 * secondary on every call.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.internal.ads.zzbkf;
import com.google.android.gms.internal.ads.zzbkl;
import com.google.android.gms.internal.ads.zzbks;
import com.google.android.gms.internal.ads.zzboh;
import com.google.android.gms.internal.ads.zzbtz;
import com.google.android.gms.internal.ads.zzbvd;
import com.google.android.gms.internal.ads.zzbvj;
import com.google.android.gms.internal.ads.zzcjl;
import com.google.android.gms.internal.ads.zzdam;
import com.google.android.gms.internal.ads.zzdhc;
import com.google.android.gms.internal.ads.zzdin;
import com.google.android.gms.internal.ads.zzdmc;
import com.google.android.gms.internal.ads.zzdqe;
import com.google.android.gms.internal.ads.zzdy;
import com.google.android.gms.internal.ads.zzfgi;
import com.google.android.gms.internal.ads.zzfgj;
import com.google.android.gms.internal.ads.zzgzl;
import com.google.android.gms.internal.ads.zzha;
import com.google.android.gms.internal.ads.zzhb;
import com.google.android.gms.internal.ads.zzhla;
import com.google.android.gms.internal.ads.zzikp;
import com.google.android.gms.internal.ads.zzna;
import com.google.android.play.core.appupdate.internal.zzaf;
import com.google.common.util.concurrent.ListenableFuture;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class MultiModeAdapter implements MediationAdLoadCallback, zzha, zzgzl, zzdhc, zzbkf, zzdmc, zzfgj, zzdy, zzaf {

    /**
     * Per-mode state whose type depends on the constructor used; it is never reassigned after
     * construction.
     */
    public final Object primary;

    /**
     * Not final, because getSnapshot fills it lazily and loadWithAdapter overwrites it with the
     * adapter it is given.
     */
    public Object secondary;

    /**
     * Only c_3, e, g and l branch on this value; every other method uses the fields the same way
     * in all modes.
     */
    public final int kind;

    /**
     * The first argument is not stored: primary takes the second argument and secondary takes the
     * third.
     */
    public MultiModeAdapter(Object primary, Object secondary, Object third, int kind) {
        this.kind = kind;
        this.primary = secondary;
        this.secondary = third;
    }

    /**
     * The flag is not stored; only kind and the two objects are kept.
     */
    public MultiModeAdapter(int kind, Object primary, Object secondary, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Here kind comes from the second argument, and primary and secondary take the handler and the
     * base, in that order.
     */
    public MultiModeAdapter(Object base, int unused, Object handler) {
        this.kind = unused;
        this.primary = handler;
        this.secondary = base;
    }

    /**
     * Mode 20 copies both maps, so later registerConstructor or registerWrapper calls do not
     * change the maps held by source.
     */
    public MultiModeAdapter(KeySetPair source) {
        this.kind = 20;
        this.primary = new HashMap<>(source.first);
        this.secondary = new HashMap<>(source.second);
    }

    /**
     * Mode 15 leaves secondary null until loadWithAdapter stores an adapter there.
     */
    public MultiModeAdapter(AdAdapter wrapper) {
        this.kind = 15;
        this.primary = wrapper;
    }

    /**
     * Mode 0 calls b() on the callback, then turns each remote image into an AdImageData. Each
     * remote call has its own try, so a failing b() still lets d() run, and a failure partway
     * through d() keeps the images already added.
     */
    public MultiModeAdapter(zzbkl nativeCallback) {
        this.kind = 0;
        this.secondary = new ArrayList();
        this.primary = nativeCallback;
        try {
            nativeCallback.b();
        } catch (RemoteException re) {
            Logger3.logException("", re);
        }
        try {
            List<?> rawImages = nativeCallback.d();
            for (Object obj : rawImages) {
                zzbks image = null;
                // Entries that are not binders are skipped without being counted or logged.
                if (obj instanceof IBinder) {
                    IBinder binder = (IBinder) obj;
                    // queryLocalInterface returns the local object only when the implementation
                    // lives in this process; otherwise the binder is wrapped in a BinderImage so
                    // it can be called across processes.
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                    if (iface instanceof zzbks) {
                        image = (zzbks) iface;
                    } else {
                        image = new BinderImage(binder);
                    }
                }
                if (image != null) {
                    ((ArrayList) this.secondary).add(new AdImageData(image));
                }
            }
        } catch (RemoteException imagesError) {
            Logger3.logException("", imagesError);
        }
    }

    /**
     * Mode 22 uses the shared immutable Collections.EMPTY_LIST for a zero capacity, so (0, 3)
     * gives an empty primary that rejects addItem with UnsupportedOperationException, and a
     * secondary ArrayList that accepts addSecondaryItem.
     */
    public MultiModeAdapter(int firstCapacity, int secondCapacity) {
        this.kind = 22;
        this.primary = firstCapacity == 0 ? Collections.EMPTY_LIST : new ArrayList(firstCapacity);
        this.secondary = secondCapacity == 0 ? Collections.EMPTY_LIST : new ArrayList(secondCapacity);
    }

    /**
     * The null check runs before anything is stored in secondary, so a null dispatcher fails here
     * and not later in g or l.
     */
    public MultiModeAdapter(Dispatcher dispatcher, ResponsePair responsePair) {
        this.kind = 8;
        this.primary = responsePair;
        Objects.requireNonNull(dispatcher);
        this.secondary = dispatcher;
    }

    public MultiModeAdapter(KeyList values, int[] flags) {
        this.kind = 18;
        // primary holds a snapshot of values, while the flags array is stored as given and shares
        // later changes made by the caller.
        this.primary = KeyLists.snapshot(values);
        this.secondary = flags;
    }

    /**
     * Mode 12 does not store host; g and l use the stub to send results and the parcel data only
     * on success.
     */
    public MultiModeAdapter(com.google.android.gms.internal.ads.h3 host, RemoteStub remoteStub, ParcelData parcelData) {
        this.kind = 12;
        this.secondary = remoteStub;
        this.primary = parcelData;
    }

    public MultiModeAdapter(NativeSource nativeSource, String name, zzboh listener) {
        this.kind = 11;
        this.primary = name;
        this.secondary = listener;
        // nativeSource is only checked for null; it is not kept.
        Objects.requireNonNull(nativeSource);
    }

    /**
     * The argument picks the setup: 19 copies a shared template, 20 makes two maps, 21 makes one
     * map, and every other value makes a Store of size 10 plus a ModuleRegistry that wraps that
     * same store.
     */
    public MultiModeAdapter(int i) {
        this.kind = i;
        switch (i) {
            case 19:
                MultiModeAdapter source = com.google.android.gms.internal.ads.z.b;
                TimeSeries template = (TimeSeries) source.primary;
                // A fresh TimeSeries is built so that the shared template's arrays are never
                // written through this instance.
                this.primary = new TimeSeries();
                ((TimeSeries) this.primary).times = Arrays.copyOf((long[]) template.times, 10);
                ((TimeSeries) this.primary).values = Arrays.copyOf((long[]) template.values, 10);
                ((TimeSeries) this.primary).flags = Arrays.copyOf((long[]) template.flags, 10);
                // Arrays.copyOf pads with zeros or truncates to exactly 10 entries; a template
                // array of length 4 becomes length 10 with the last 6 entries set to 0.
                this.secondary = Arrays.copyOf((long[]) source.secondary, 10);
                break;
            case 20:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                break;
            case 21:
                // secondary stays null here, which makes the first getSnapshot call build the
                // read-only copy.
                this.primary = new HashMap();
                break;
            default:
                this.primary = new Store(10);
                this.secondary = new ModuleRegistry(8, (Store) this.primary);
                break;
        }
    }

    private final void ignoreError(Throwable error) {
    }

    @Override
    public void a_3() {
        // Walks the trigger keys in order, and the first key that maps to a non-null value in the
        // provider's map fires one click on the view group in secondary, then returns. A null map,
        // or no key matching, fires nothing.
        zzdqe provider = (zzdqe) this.primary;
        KeyList keyList = Defaults.triggerKeys;
        Map itemMap = provider.k();
        if (itemMap != null) {
            int size = keyList.size;
            for (int index = 0; index < size; index++) {
                Object item = itemMap.get((String) keyList.get(index));
                if (item != null) {
                    ((zzdqe) this.primary).onClick((ViewGroup) this.secondary);
                    return;
                }
            }
        }
    }

    @Override
    public AdRequestState b() {
        return (AdRequestState) this.secondary;
    }

    @Override
    public void c_3(Object target) {
        // Mode 9 forwards two strings to a zzdin target; every other mode treats the target as a
        // zzna and passes the EventOrigin and EventInfo pair.
        switch (this.kind) {
            case 9:
                ((zzdin) target).G((String) this.primary, (String) this.secondary);
                break;
            default:
                ((zzna) target).j((EventOrigin) this.primary, (EventInfo) this.secondary);
                break;
        }
    }

    @Override
    public JSONObject d() {
        zzdqe provider = (zzdqe) this.primary;
        return provider.o();
    }

    @Override
    public void e(LoadError error) {
        // Modes 1 and 2 differ only in where the adapter class name comes from. Both log the
        // error, then call Y2, a5 and W in that order, and a RemoteException in any of them skips
        // the rest and is only logged. Mode 3 and all other modes forward just the response info.
        switch (this.kind) {
            case 1:
                try {
                    String adapterName = ((LoadedAdapter) this.secondary).getClass().getCanonicalName();
                    int code = error.code;
                    String message = (String) error.message;
                    String domain = (String) error.domain;
                    // The capacity is the length of each value's text plus the literal lengths 41,
                    // 17 and 16; for example, name "X", code 3, message "m" and domain "d" give 1
                    // + 41 + 1 + 17 + 1 + 16 + 1 = 78, which is exactly the built length.
                    // String.valueOf turns a null into "null".
                    StringBuilder sb = new StringBuilder(String.valueOf(adapterName).length() + 41 + String.valueOf(code).length() + 17 + String.valueOf(message).length() + 16 + String.valueOf(domain).length());
                    sb.append(adapterName);
                    sb.append("failed to load mediation ad: ErrorCode = ");
                    sb.append(code);
                    sb.append(". ErrorMessage = ");
                    sb.append(message);
                    sb.append(". ErrorDomain = ");
                    sb.append(domain);
                    String logLine = sb.toString();
                    Logger3.logMessage(logLine);
                    ((zzbtz) this.primary).Y2(error.getResponseInfo());
                    zzbtz adCallback = (zzbtz) this.primary;
                    adCallback.a5(code, message);
                    ((zzbtz) this.primary).W(code);
                    return;
                } catch (RemoteException re) {
                    Logger3.logException("", re);
                    return;
                }
            case 2:
                try {
                    String adapterName = ((AdapterHolder) this.secondary).adapter.getClass().getCanonicalName();
                    int code = error.code;
                    String message = (String) error.message;
                    String domain = (String) error.domain;
                    StringBuilder sb = new StringBuilder(String.valueOf(adapterName).length() + 41 + String.valueOf(code).length() + 17 + String.valueOf(message).length() + 16 + String.valueOf(domain).length());
                    sb.append(adapterName);
                    sb.append("failed to load mediation ad: ErrorCode = ");
                    sb.append(code);
                    sb.append(". ErrorMessage = ");
                    sb.append(message);
                    sb.append(". ErrorDomain = ");
                    sb.append(domain);
                    String logLine = sb.toString();
                    Logger3.logMessage(logLine);
                    ((zzbtz) this.primary).Y2(error.getResponseInfo());
                    ((zzbtz) this.primary).a5(code, message);
                    ((zzbtz) this.primary).W(code);
                    return;
                } catch (RemoteException re) {
                    Logger3.logException("", re);
                    return;
                }
            case 3:
                try {
                    ((zzbvj) this.primary).t(error.getResponseInfo());
                    return;
                } catch (RemoteException re) {
                    Logger3.logException("", re);
                    return;
                }
            default:
                try {
                    ((zzbvd) this.primary).t(error.getResponseInfo());
                    return;
                } catch (RemoteException re) {
                    Logger3.logException("", re);
                    return;
                }
        }
    }

    @Override
    public ListenableFuture f(RequestArgs target, zzfgi param) {
        // Passing a null adapter clears secondary and always routes the request to the AdAdapter
        // in primary.
        return loadWithAdapter(target, param, null);
    }

    @Override
    public void g(Object handle) {
        // Success counterpart of l: each mode reports the handle it receives, and l reports the
        // failure for the same mode.
        switch (this.kind) {
            case 7:
                String first = (String) this.primary;
                String second = (String) handle;
                AdSession s = (AdSession) this.secondary;
                // collectItems is called before the event is built, and the event carries the
                // handle as its second string and is published with publishCallback.
                List items = s.collectItems();
                ArrayList event = s.eventBuilder.build(
                    s.origin,
                        s.scope,
                    false,
                    first,
                    second,
                    items,
                    s.extras,
                    s.settings
                );
                s.publisher.publish(event, s.publishCallback);
                break;
            case 8:
                ResponsePair arg = (ResponsePair) this.primary;
                Event response = (Event) handle;
                Dispatcher d = (Dispatcher) this.secondary;
                // getClass() is used only to throw a NullPointerException when no dispatcher is
                // stored, before any task is queued.
                d.getClass();
                Runnable thunk = new DispatchTask(29, d);
                TaskExecutors.shared.execute(thunk);
                // The dispatch task is queued on the shared executor before the response is
                // delivered, so delivery does not wait for that task.
                arg.deliver(response);
                break;
            case 11:
                ((zzcjl) handle).H2((String) this.primary, (zzboh) this.secondary);
                break;
            case 12:
                String text = (String) handle;
                try {
                    RemoteStub rs = (RemoteStub) this.secondary;
                    ParcelData parcelData = (ParcelData) this.primary;
                    Parcel p = rs.obtainParcel();
                    p.writeString(text);
                    ParcelUtil.writeValue(p, parcelData);
                    // Transaction code 1 marks success; l sends failures to the same stub with
                    // code 2.
                    rs.transact(p, 1);
                    break;
                } catch (RemoteException re) {
                    Logger3.logClientFailure("Service can't call client", re);
                    break;
                }
            default:
                Payload payload = (Payload) this.primary;
                Channel channel = ((ChannelHost) ((ItemBinding) this.secondary).host).channel;
                // Default modes wrap the payload in a message with code 8; the failure path in l
                // posts a RequestArgs with code 14 and the error.
                channel.post(new Message(8, payload));
                break;
        }
    }

    @Override
    public Object h_2() {
        // Synchronized so the adapter written by the synchronized loadWithAdapter is visible here.
        synchronized (this) {
            return (zzdam) this.secondary;
        }
    }

    @Override
    public void i(MotionEvent motionEvent) {
        zzdqe provider = (zzdqe) this.primary;
        provider.onTouch(null, motionEvent);
    }

    /**
     * Builds a read-only copy of the primary map on the first call and returns that same copy
     * afterwards, so later puts into primary are not reflected. Synchronization keeps two threads
     * from building two copies. If secondary is already a map, as in mode 20, that map is returned
     * unchanged.
     */
    public synchronized java.util.Map getSnapshot() {
        if (this.secondary == null) {
            HashMap<Object, Object> local = new HashMap<>((HashMap) this.primary);
            this.secondary = Collections.unmodifiableMap(local);
        }
        return (Map) ((Object) this.secondary);
    }

    public void addItem(zzikp item) {
        ((List) this.primary).add(item);
    }

    @Override
    public void l(Throwable error) {
        // Failure counterpart of g: mode 7 publishes with a null second string and no callback,
        // mode 11 does nothing, and mode 12 sends an ErrorResult.
        switch (this.kind) {
            case 7:
                String first = (String) this.primary;
                AdSession s = (AdSession) this.secondary;
                ArrayList event = s.eventBuilder.build(
                    s.origin,
                        s.scope,
                    false,
                    first,
                    null,
                    s.collectItems(),
                    s.extras,
                    s.settings
                );
                s.publisher.publish(event, null);
                break;
            case 8:
                ResponsePair arg = (ResponsePair) this.primary;
                Dispatcher d = (Dispatcher) this.secondary;
                d.getClass();
                Runnable thunk = new DispatchTask(29, d);
                TaskExecutors.shared.execute(thunk);
                arg.onFailure(error);
                break;
            case 11:
                break;
            case 12:
                try {
                    RemoteStub rs = (RemoteStub) this.secondary;
                    AdErrorInfo errorInfo = WorkSpecMapper.toErrorInfo(error);
                    // The throwable's own message is used unless NotFoundMarker.isBlank judges it
                    // blank, in which case the mapped errorInfo message is used; the code always
                    // comes from errorInfo.
                    String message = NotFoundMarker.isBlank(error.getMessage()) ? errorInfo.message : error.getMessage();
                    ErrorResult result = new ErrorResult(message, errorInfo.code);
                    Parcel p = rs.obtainParcel();
                    ParcelUtil.writeValue(p, result);
                    rs.transact(p, 2);
                    break;
                } catch (RemoteException re) {
                    Logger3.logClientFailure("Service can't call client", re);
                    break;
                }
            default:
                Payload payload = (Payload) this.primary;
                Channel channel = ((ChannelHost) ((ItemBinding) this.secondary).host).channel;
                channel.post(new RequestArgs(payload, 14, error));
                break;
        }
    }

    /**
     * Any Throwable from show() is wrapped in ShowError, caught just below, logged, and rethrown
     * as AdShowException carrying the original cause. Exceptions from prepare() are not wrapped
     * this way unless they are ShowError.
     */
    @Override
    public void m(boolean enabled, Context context, RewardedOptions options) throws AdShowException {
        try {
            ((RewardedHolder) ((CallbackWrapper) this.primary).target).prepare(enabled);
            try {
                ((RewardedHolder) ((CallbackWrapper) this.primary).target).player.show();
            } catch (Throwable e) {
                throw new ShowError(e);
            }
        } catch (ShowError e) {
            String str = "Cannot show rewarded video.";
            Logger3.logShowFailure(str, e);
            throw new AdShowException(e.getCause());
        }
    }

    /**
     * Registers into the primary map, keyed by keyType and keyId. A null entry is only reported
     * and never stored, a new key is stored, and an existing key accepts only an equal entry.
     */
    public void registerConstructor(ConstructorEntry constructor) throws GeneralSecurityException {
        if (constructor == null) {
            String str = "primitive constructor must be non-null";
            ErrorLog.reportNull(str);
        } else {
            ConstructorKey key = new ConstructorKey(constructor.keyType, constructor.keyId);
            boolean containsKey = ((HashMap) this.primary).containsKey(key);
            if (containsKey) {
                ConstructorEntry existing = (ConstructorEntry) ((HashMap) this.primary).get(key);
                boolean matches = existing.equals(constructor);
                if (matches) {
                    // A key already present is accepted when an equal constructor is
                    // registered again; a non-equal one throws.
                    if (constructor.equals(existing)) {
                        return;
                    }
                }
                String prefix = "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ";
                // The message names the clashing key, and the map is left unchanged.
                throw new GeneralSecurityException(prefix.concat(key.toString()));
            }
            ((HashMap) this.primary).put(key, constructor);
        }
    }

    /**
     * The adapter, even a null one, is stored first so h_2 returns it. When both the adapter and
     * the request's token are present, the result comes from the adapter's signals and the
     * AdAdapter in primary is not called; otherwise primary loads the ad.
     */
    public synchronized ListenableFuture loadWithAdapter(RequestArgs request, zzfgi genericType, zzdam adapter) {
        this.secondary = adapter;
        if (adapter != null) {
            RequestToken token = (RequestToken) request.token;
            if (token != null) {
                AdSignals s = adapter.a();
                return s.complete(s.apply(TokenUtil.wrap(token)));
            }
        }
        return ((AdAdapter) this.primary).loadAd(request, genericType, adapter);
    }

    /**
     * Same duplicate rule as registerConstructor, but keyed by the class that wrapper.a() returns
     * and stored in the secondary map. Re-registering an equal wrapper does nothing, and a
     * different one throws without replacing the stored entry.
     */
    public void registerWrapper(zzhla wrapper) throws GeneralSecurityException {
        Class cls = wrapper.a();
        boolean containsKey = ((HashMap) this.secondary).containsKey(cls);
        if (containsKey) {
            zzhla existing = (zzhla) ((HashMap) this.secondary).get(cls);
            boolean sameClass = existing.equals(wrapper);
            if (sameClass) {
                boolean sameWrapper = wrapper.equals(existing);
                if (sameWrapper) {
                    return;
                }
            }
            String prefix = "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type";
            throw new GeneralSecurityException(prefix.concat(cls.toString()));
        }
        ((HashMap) this.secondary).put(cls, wrapper);
    }

    /**
     * In mode 22 this list is the immutable empty list when the constructor got a zero second
     * capacity.
     */
    public void addSecondaryItem(zzikp input) {
        ((List) this.secondary).add(input);
    }

    /**
     * Hands the two lists themselves to SetProvider.
     */
    public SetProvider buildResult() {
        List first = (List) this.primary;
        List second = (List) this.secondary;
        SetProvider result = new SetProvider(first, second);
        return result;
    }

    @Override
    public JSONObject h() {
        zzdqe temp = (zzdqe) this.primary;
        return temp.m();
    }

    @Override
    public Object a_4() {
        zzaf inner = (zzaf) this.secondary;
        Context ctx = ((Wrapper) ((Holder) this.primary).wrapper).context;
        Presenter presenter = new Presenter(ctx, (PresenterSource) inner.a_4());
        return presenter;
    }

    @Override
    public zzhb a() {
        // Read for its side effect of loading the counter's class first.
        AtomicInteger atomic = Counters.instanceCounter;
        zzha provider = (zzha) this.primary;
        zzhb upstream = provider.a();
        byte[] bytes = (byte[]) this.secondary;
        ByteArraySource source = new ByteArraySource(bytes);
        // The whole byte array is exposed as one range, using its length as the range size in
        // front of the upstream source.
        RangedDataSource ranged = new RangedDataSource(source, bytes.length, upstream);
        return ranged;
    }
}
