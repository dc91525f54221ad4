/*
 * Holds the listener sets used with an ad loader. Each entry pairs a listener with the executor it
 * is to be called on. Only four of the sets have add methods here. Every add wraps the listener in
 * a new ListenerEntry, and each HashSet keeps a single copy of entries that compare equal.
 */
package unnamed;

import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.internal.ads.zzdef;
import com.google.android.gms.internal.ads.zzdhi;
import com.google.android.gms.internal.ads.zzdmj;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class ListenerRegistry {
    public LoaderHandle adLoader;
    /**
     * The sets are final and created eagerly, so they are never null, and their public fields let
     * callers change them directly.
     */
    public final HashSet listenersA = new HashSet<>();
    public final HashSet zzdhiListeners = new HashSet<>();
    public final HashSet listenersC = new HashSet<>();
    public final HashSet zzdmjListeners = new HashSet<>();
    public final HashSet listenersE = new HashSet<>();
    public final HashSet listenersF = new HashSet<>();
    public final HashSet listenersG = new HashSet<>();
    public final HashSet listenersH = new HashSet<>();
    public final HashSet zzdefListeners = new HashSet<>();
    public final HashSet listenersJ = new HashSet<>();
    public final HashSet appEventListeners = new HashSet<>();
    public final HashSet listenersL = new HashSet<>();
    public final HashSet listenersM = new HashSet<>();
    public final HashSet listenersN = new HashSet<>();

    /**
     * The listener and the executor are stored together as given, with no null check here.
     */
    public final void addZzdefListener(zzdef zzdef, Executor executor) {
        this.zzdefListeners.add(new ListenerEntry(zzdef, executor));
    }

    public final void addAppEventListener(AppEventListener appEventListener, Executor executor) {
        this.appEventListeners.add(new ListenerEntry(appEventListener, executor));
    }

    public final void addZzdmjListener(zzdmj zzdmj, Executor executor) {
        this.zzdmjListeners.add(new ListenerEntry(zzdmj, executor));
    }

    public final void addZzdhiListener(zzdhi zzdhi, Executor executor) {
        this.zzdhiListeners.add(new ListenerEntry(zzdhi, executor));
    }
}
