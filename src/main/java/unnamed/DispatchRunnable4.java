/*
 * Deferred dispatcher that forwards one int to one of several targets, with the kind code choosing
 * how the untyped target is cast and used. An instance captures the value and target up front and
 * does all of its work when run is called.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.internal.ads.zzea;

public final class DispatchRunnable4 implements Runnable {

    /**
     * Selects the branch in run; each kind expects one specific target type, so a mismatched
     * target fails with a ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final int value;

    public DispatchRunnable4(int value, int kind, Object o) {
        this.kind = kind;
        this.target = o;
        this.value = value;
    }

    /**
     * Always uses kind 7; the flag argument is ignored.
     */
    public DispatchRunnable4(RendererGroup target, int value, boolean flag) {
        this.kind = 7;
        this.target = target;
        this.value = value;
    }


    @Override
    public final void run() {
        int k = this.kind;
        int arg = this.value;
        Object object = this.target;
        switch (k) {
            case 0:
                // Kinds 0, 4 and 5 return silently when the nested observer or video view is null.
                StateObserver observer = (StateObserver) ((MultiRoleHandler) object).observer;
                if (observer != null) {
                    observer.onStateChanged(arg);
                    return;
                }
                return;
            case 1:
                ((ScanInput) object).handle(arg);
                return;
            case 2:
                EventReporter reporter = ((CustomTabsAdHandler) object).reporter;
                if (reporter != null) {
                    ErrorCallback event = reporter.newEvent();
                    event.put("action", "cct_nav");
                    event.put("cct_navs", String.valueOf(arg));
                    event.send();
                }
                return;
            case 3:
                ((AudioFocusForwarder) object).listener.onAudioFocusChange(arg);
                return;
            case 4:
                AdVideoView videoView = ((AdPlayerContainer) object).videoView;
                if (videoView != null) {
                    videoView.onWindowVisibilityChanged(arg);
                    return;
                }
                return;
            case 5:
                AdVideoView frameVideoView = ((AdPlayerFrame) object).videoView;
                if (frameVideoView != null) {
                    frameVideoView.onWindowVisibilityChanged(arg);
                    return;
                }
                return;
            case 6:
                ((IndexedCallback) object).onIndex(arg + 1);
                return;
            case 7:
                RendererGroup group = (RendererGroup) object;
                // getClass throws if the slot at this index holds null, before the loader gets the
                // chance to rethrow its pending error.
                group.slots[arg].content.getClass();
                group.loader.maybeThrowError();
                return;
            default:
                ErrorCallback callback = (ErrorCallback) object;
                PlaybackBridge bridge = (PlaybackBridge) callback.player;
                PlaybackStateEvent playbackEvent = new PlaybackStateEvent(arg);
                ObservableValue state = bridge.host.stateValue;
                zzea ownerHandler = (zzea) state.ownerHandler;
                // This branch must run on the looper of the state's owner handler; checkState
                // enforces that before anything is updated.
                CoreUtils.checkState(Looper.myLooper() == ownerHandler.a());
                state.pendingUpdates++;
                DispatchTask task = new DispatchTask(state, 21, playbackEvent);
                zzea callbackHandler = (zzea) state.callbackHandler;
                if (callbackHandler.a().getThread().isAlive()) {
                    // The task is posted only while the callback handler's thread is alive, but
                    // the value update below happens regardless.
                    callbackHandler.t(task);
                }
                Integer newValue = arg;
                Object oldValue = state.value;
                // The new value is stored before the comparison, so repeating the same value still
                // bumps pendingUpdates and posts the task but sends no player message or event.
                state.value = newValue;
                // Only notify the player when the state actually changed
                if (!oldValue.equals(newValue)) {
                    StateListener listener = (StateListener) state.listener;
                    PlayerImpl player = listener.player;
                    player.verifyThread();
                    // The player gets message 40 carrying the new value, then a queued event with
                    // id 21 that flushEvents delivers to listeners.
                    player.internalPlayer.handler.obtainMessage(40, arg, 0).sendToTarget();
                    PlayerStateEvent stateEvent = new PlayerStateEvent(arg);
                    EventQueue queue = player.listeners;
                    queue.queueEvent(21, stateEvent);
                    queue.flushEvents();
                }
                return;
        }
    }
}
