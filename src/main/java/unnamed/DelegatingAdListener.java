/*
 * Relays ad lifecycle callbacks, arriving through several interfaces, to whichever listener
 * objects are held in its atomic references at the moment of the call. Once a delegate is set
 * through h, every callback except the empty f2 is passed on to it unchanged and nothing is
 * relayed locally, so a chain of these objects ends at the first one without a delegate. Each
 * relay reads its reference fresh, skips it when empty, casts the value to the type that callback
 * expects, and logs a RemoteException or NullPointerException so the remaining listeners still
 * run. p also updates the controller state reached through controllerHolder before it notifies
 * listeners.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdt;
import com.google.android.gms.ads.rewarded.OnAdMetadataChangedListener;
import com.google.android.gms.internal.ads.zzcam;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzcbg;
import com.google.android.gms.internal.ads.zzdbf;
import com.google.android.gms.internal.ads.zzdbi;
import com.google.android.gms.internal.ads.zzdbv;
import com.google.android.gms.internal.ads.zzdct;
import com.google.android.gms.internal.ads.zzddw;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzfgg;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Fans ad callbacks out to the registered listeners, or forwards them to a delegate when one is set.
 */
public final class DelegatingAdListener implements OnAdMetadataChangedListener, zzdct, zzdbi, zzdbf, zzdbv, zzddw, zzfgg, zzdjm {

    /**
     * Read only by d; nothing in this class stores into this or the other references, so they are
     * filled from outside and may be empty at any callback.
     */
    public final AtomicReference openedRef = new AtomicReference();
    /**
     * Expected to hold a zzcbg; W0 and g cast to it, so a value of another type raises
     * ClassCastException, which the relay blocks do not catch.
     */
    public final AtomicReference adListenerRef = new AtomicReference();
    /**
     * Expected to hold a zzcbc; read by D1, a, n, p and t.
     */
    public final AtomicReference adMetadataRef = new AtomicReference();
    /**
     * Expected to hold a zzcam; the most widely read reference, used by W0, c, e, g, n, o, p and
     * t.
     */
    public final AtomicReference fullScreenRef = new AtomicReference();
    /**
     * Cast to RewardItemParcelCallback in n, the only method that reads it.
     */
    public final AtomicReference rewardItemCallbackRef = new AtomicReference();
    /**
     * Cast to RewardInfoCallback in n, which sends it the reward info as received rather than a
     * rebuilt RewardItemParcel.
     */
    public final AtomicReference rewardInfoCallbackRef = new AtomicReference();
    /**
     * Read only by b, which casts it to zzdt and hands it the app event data.
     */
    public final AtomicReference clientListenerRef = new AtomicReference();
    /**
     * Set only by h; while non-null it takes over every callback but f2, and passing null to h
     * turns forwarding off again.
     */
    public DelegatingAdListener delegate = null;
    /**
     * Consulted only by p, which reaches through it to the controller state.
     */
    public final AdControllerHolder controllerHolder;

    public DelegatingAdListener(AdControllerHolder controllerHolder) {
        this.controllerHolder = controllerHolder;
    }

    @Override
    public final void h(zzfgg listener) {
        // The cast requires a DelegatingAdListener or null; null clears forwarding, and any other
        // zzfgg fails with ClassCastException.
        delegate = (DelegatingAdListener) listener;
    }

    @Override
    public final void D1() {
        // The field is copied to a local once, so the null check and the forwarded call see the
        // same object even if h runs on another thread in between; every other callback repeats
        // this pattern.
        DelegatingAdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.D1();
            return;
        }
        // With no delegate, hands adMetadataRef and a shared NullValueSupplier to
        // AtomicReferenceUtil.applyIfPresent instead of relaying inline as the other callbacks do.
        AtomicReferenceUtil.applyIfPresent(adMetadataRef, NullValueSupplier.INSTANCE);
    }

    /**
     * Does nothing and, unlike every other callback, is not forwarded to a delegate.
     */
    @Override
    public final void f2() {
    }

    /**
     * With no delegate, notifies adListenerRef twice and then fullScreenRef once, in that order.
     */
    @Override
    public final void W0(AdErrorInfo error) {
        DelegatingAdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.W0(error);
            return;
        }
        // The code is captured once and reused for the u and J calls, while t receives the whole
        // error object.
        int i = error.code;
        AtomicReference reference = adListenerRef;
        Object listener = reference.get();
        if (listener != null) {
            // Catching RemoteException and NullPointerException here means a failing listener is
            // logged and the next listener is still tried; any other exception propagates to the
            // caller.
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcbg) listener).t(error);
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        // adListenerRef is read again rather than reusing listener, so if it was replaced after
        // the t call, the new listener gets u without having had t.
        Object listener1 = reference.get();
        if (listener1 != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcbg) listener1).u(i);
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        // The full-screen listener is notified last and only with the numeric code; for example,
        // an error with code 3 reaches adListenerRef as t(error) then u(3), then fullScreenRef as
        // J(3).
        Object listener2 = fullScreenRef.get();
        if (listener2 != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcam) listener2).J(i);
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * Relays to adMetadataRef only: first V1 with the whole error, then r with its code, each
     * after a fresh read of the reference.
     */
    @Override
    public final void a(AdErrorInfo error) {
        DelegatingAdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.a(error);
            return;
        }
        AtomicReference adMetadata = adMetadataRef;
        Object listener = adMetadata.get();
        if (listener != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcbc) listener).V1(error);
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object listener2 = adMetadata.get();
        if (listener2 != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcbc) listener2).r(error.code);
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * The only callback that uses clientListenerRef; when it is empty the event reaches no
     * listener.
     */
    @Override
    public final void b(AppEventData appEventData) {
        DelegatingAdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.b(appEventData);
            return;
        }
        Object listener = clientListenerRef.get();
        if (listener != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzdt) listener).U3(appEventData);
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * c, e and o each notify only the full-screen listener, through g, j and i respectively.
     */
    @Override
    public final void c() {
        DelegatingAdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.c();
            return;
        }
        Object listener = fullScreenRef.get();
        if (listener != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcam) listener).g();
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void d() {
        DelegatingAdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.d();
            return;
        }
        // Uses the same helper as D1, but over openedRef with a different shared supplier.
        AtomicReferenceUtil.applyIfPresent(openedRef, NullValueSupplierOpened.INSTANCE);
    }

    @Override
    public final void e() {
        DelegatingAdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.e();
            return;
        }
        Object listener = fullScreenRef.get();
        if (listener != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcam) listener).j();
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * Notifies both listener types with c: adListenerRef first, then fullScreenRef.
     */
    @Override
    public final void g() {
        DelegatingAdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.g();
            return;
        }
        Object listener = adListenerRef.get();
        if (listener != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcbg) listener).c();
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object listener2 = fullScreenRef.get();
        if (listener2 != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcam) listener2).c();
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }


    @Override
    public final void n(RewardItemInfo rewardItemInfo, String adUnitId, String adJson) {
        // These fields are read before the delegate check, so rewardItemInfo must be non-null even
        // when the call is only forwarded.
        int amount = rewardItemInfo.amount;
        String type = rewardItemInfo.type;
        DelegatingAdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.n(rewardItemInfo, adUnitId, adJson);
            return;
        }
        // Four listeners are tried in turn; the first two each receive a new RewardItemParcel
        // built from type and amount, while the last two receive rewardItemInfo itself.
        AtomicReference adMetadata = adMetadataRef;
        Object listener = adMetadata.get();
        if (listener != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcbc) listener).A3(new RewardItemParcel(type, amount));
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object listener2 = rewardItemCallbackRef.get();
        if (listener2 != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                // Builds the binder call by hand: the reward parcel, then adUnitId, then adJson
                // are written in that order and sent as transaction code 2, so the receiving side
                // must read them back in the same order.
                BaseBinderProxy proxy = (RewardItemParcelCallback) listener2;
                RewardItemParcel parcel = new RewardItemParcel(type, amount);
                Parcel data = proxy.obtainParcel();
                ParcelUtil.writeParcelable(data, parcel);
                data.writeString(adUnitId);
                data.writeString(adJson);
                proxy.sendTransaction(data, 2);
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        // Notified between the two binder callbacks, with the original rewardItemInfo.
        Object listener3 = fullScreenRef.get();
        if (listener3 != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcam) listener3).X1(rewardItemInfo);
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        // Same transaction layout and code 2 as the item callback, except that the first field
        // written is rewardItemInfo as received.
        Object listener4 = rewardInfoCallbackRef.get();
        if (listener4 != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                BaseBinderProxy proxy = (RewardInfoCallback) listener4;
                Parcel data = proxy.obtainParcel();
                ParcelUtil.writeParcelable(data, rewardItemInfo);
                data.writeString(adUnitId);
                data.writeString(adJson);
                proxy.sendTransaction(data, 2);
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void o() {
        DelegatingAdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.o();
            return;
        }
        Object listener = fullScreenRef.get();
        if (listener != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcam) listener).i();
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void p() {
        DelegatingAdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.p();
            return;
        }
        // When the holder has a controller, its state is set to status 1 before either listener
        // call, so the status change precedes both notifications.
        AdControllerRef controllerRef = controllerHolder.controllerRef;
        if (controllerRef != null) {
            ControllerState state = (ControllerState) controllerRef.state;
            // The status write and notifyStatusChanged happen under the state object's monitor, so
            // other code synchronizing on it sees both together.
            synchronized (state) {
                state.status = 1;
                state.notifyStatusChanged();
            }
        }
        Object listener = adMetadataRef.get();
        if (listener != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcbc) listener).e();
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object listener2 = fullScreenRef.get();
        if (listener2 != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcam) listener2).f();
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * Order is fixed: adMetadataRef gets c, fullScreenRef gets e, then adMetadataRef gets i after
     * a second read of the reference.
     */
    @Override
    public final void t() {
        DelegatingAdListener delegate = this.delegate;
        if (delegate != null) {
            delegate.t();
            return;
        }
        AtomicReference adMetadata = adMetadataRef;
        Object listener = adMetadata.get();
        if (listener != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcbc) listener).c();
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object listener2 = fullScreenRef.get();
        if (listener2 != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcam) listener2).e();
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        Object listener3 = adMetadata.get();
        if (listener3 != null) {
            try {
                if (false) {
                    throw new RemoteException();
                }
                ((zzcbc) listener3).i();
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

}
