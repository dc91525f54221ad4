/*
 * Shared bookkeeping for a media source that several callers can attach to: it records every
 * attached caller, tracks which of them are enabled, and keeps event and DRM listener lists. The
 * first call to b pins the calling thread's looper, enables that caller and runs onPrepare; later
 * callers are enabled at once and handed the current timeline if one has been published.
 * updateTimeline stores a new timeline and pushes it to every attached caller. Removing the last
 * caller through d resets the looper, timeline and player id and calls onRelease. Subclasses react
 * to enable transitions through onFirstCallerEnabled and onLastCallerDisabled.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzaca;
import com.google.android.gms.internal.ads.zziu;
import com.google.android.gms.internal.ads.zzut;
import com.google.android.gms.internal.ads.zzxu;
import com.google.android.gms.internal.ads.zzxv;
import com.google.android.gms.internal.ads.zzye;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource implements zzxv {
    /**
     * Null means no caller is attached. It is set by the first b and cleared when d removes the
     * last caller, and every b in between must run on this same looper.
     */
    public Looper playbackLooper;
    /**
     * The last timeline passed to updateTimeline, null until then. b hands it to callers that
     * attach afterwards.
     */
    public PlayerSource timeline;
    /**
     * Allows duplicates, and d removes only one occurrence per call. Because the enabled callers
     * are kept in a set, a caller added twice there is held once.
     */
    public final ArrayList mediaSourceCallers = new ArrayList(1);
    public final HashSet enabledSourceCallers = new HashSet(1);
    /**
     * Copy-on-write lists let a and i remove entries while iterating, since each iterator walks a
     * snapshot.
     */
    public final ListenerGroup eventListeners = new ListenerGroup(new CopyOnWriteArrayList(), 26, null);
    public final DrmListenerGroup drmEventListeners = new DrmListenerGroup(24, new CopyOnWriteArrayList(), null, false);
    public PlayerIdentity playerId;
    public zzaca sourceInfo;

    @Override // com.google.android.gms.internal.ads.zzxv
    public final void a(zzye listener) {
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) this.eventListeners.listeners;
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            EventListenerEntry entry = (EventListenerEntry) it.next();
            // Matches by identity, so every entry registered with this exact listener is removed,
            // including duplicates.
            if (entry.listener == listener) {
                listeners.remove(entry);
            }
        }
    }

    @Override // com.google.android.gms.internal.ads.zzxv
    public final void b(zzxu caller, PlayerIdentity playerIdentity, zzaca info) {
        Looper currentLooper = Looper.myLooper();
        Looper looper = this.playbackLooper;
        // The source is tied to one looper: while a looper is set, a call from a thread with a
        // different looper fails this check.
        Checks.checkState(looper == null || looper == currentLooper);
        this.playerId = playerIdentity;
        this.sourceInfo = info;
        PlayerSource playerSource = this.timeline;
        this.mediaSourceCallers.add(caller);
        // Already prepared: enable the new caller and deliver the current timeline right away.
        // With no timeline yet, the caller receives one on the next updateTimeline.
        if (this.playbackLooper != null) {
            if (playerSource != null) {
                l(caller);
                caller.a(this, playerSource);
                return;
            }
            return;
        }
        // First caller: it is added to the enabled set directly rather than through l, so
        // onFirstCallerEnabled is not called for it before onPrepare.
        this.playbackLooper = currentLooper;
        this.enabledSourceCallers.add(caller);
        onPrepare(info.c());
    }

    @Override // com.google.android.gms.internal.ads.zzxv
    public final void d(zzxu caller) {
        ArrayList callers = this.mediaSourceCallers;
        callers.remove(caller);
        // After the last caller leaves, state is reset so that a later b prepares the source again
        // from scratch; sourceInfo keeps its value.
        if (callers.isEmpty()) {
            this.playbackLooper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledSourceCallers.clear();
            onRelease();
            return;
        }
        // Other callers remain, so this one is only disabled, which can still fire
        // onLastCallerDisabled.
        j(caller);
    }

    @Override // com.google.android.gms.internal.ads.zzxv
    public final void e(Handler handler, zzye listener) {
        ListenerGroup group = this.eventListeners;
        group.getClass();
        EventListenerEntry entry = new EventListenerEntry(handler, listener);
        ((CopyOnWriteArrayList) group.listeners).add(entry);
    }

    @Override // com.google.android.gms.internal.ads.zzxv
    public final void i(zzut listener) {
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) this.drmEventListeners.listeners;
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            DrmListenerEntry entry = (DrmListenerEntry) it.next();
            if (entry.listener == listener) {
                listeners.remove(entry);
            }
        }
    }

    @Override // com.google.android.gms.internal.ads.zzxv
    public final void j(zzxu caller) {
        HashSet enabledCallers = this.enabledSourceCallers;
        boolean wasEmpty = enabledCallers.isEmpty();
        enabledCallers.remove(caller);
        // The hook fires only when the set goes from non-empty to empty. Removing from an empty
        // set, or removing while others stay enabled, does nothing.
        if (wasEmpty || !enabledCallers.isEmpty()) {
            return;
        }
        onLastCallerDisabled();
    }

    @Override // com.google.android.gms.internal.ads.zzxv
    public final void k(Handler handler, zzut listener) {
        DrmListenerGroup group = this.drmEventListeners;
        group.getClass();
        DrmListenerEntry entry = new DrmListenerEntry(listener);
        ((CopyOnWriteArrayList) group.listeners).add(entry);
    }

    @Override // com.google.android.gms.internal.ads.zzxv
    public final void l(zzxu caller) {
        Looper looper = this.playbackLooper;
        // Throws NullPointerException if no caller has prepared the source, so l needs an earlier
        // b.
        looper.getClass();
        HashSet enabledCallers = this.enabledSourceCallers;
        boolean wasEmpty = enabledCallers.isEmpty();
        enabledCallers.add(caller);
        // Fires only when the set goes from empty to non-empty; enabling an already enabled caller
        // finds wasEmpty false.
        if (wasEmpty) {
            onFirstCallerEnabled();
        }
    }

    public void onFirstCallerEnabled() {
    }

    public void onLastCallerDisabled() {
    }

    public abstract void onRelease();

    /**
     * The size is read once, so callers attached by a callback during this loop are not notified.
     */
    public final void updateTimeline(PlayerSource playerSource) {
        this.timeline = playerSource;
        ArrayList callers = this.mediaSourceCallers;
        int size = callers.size();
        for (int i = 0; i < size; i++) {
            ((zzxu) callers.get(i)).a(this, playerSource);
        }
    }

    public abstract void onPrepare(zziu info);
}
