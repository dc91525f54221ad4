/*
 * Turns one playback state change and one mute change into calls on the owner's remote callbacks.
 * It runs under the owner's lock, reads and updates owner.started, and calls c, e, g, f and m3 in
 * that fixed order. Each call happens only when its condition holds and callbacks are set.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzeg;

public final class CallbackNotifier implements Runnable {
   public final VideoStateHolder owner;
   public final int previousState;
   public final int newState;
   public final boolean wasMuted;
   public final boolean isMuted;

   public CallbackNotifier(VideoStateHolder owner, int previousState, int newState, boolean wasMuted, boolean isMuted) {
      this.owner = owner;
      this.previousState = previousState;
      this.newState = newState;
      this.wasMuted = wasMuted;
      this.isMuted = isMuted;
   }

   @Override
   public final void run() {
      VideoStateHolder owner = this.owner;
      int previousState = this.previousState;
      int newState = this.newState;
      boolean wasMuted = this.wasMuted;
      boolean isMuted = this.isMuted;
      // Holding the lock makes the read and update of owner.started atomic with respect to other
      // code that uses the same lock.
      synchronized(owner.lock) {
         boolean started = owner.started;
         // the first switch into state 1 is reported once as a start
         boolean firstStart = !started && newState == 1;
         // States 1, 2 and 3 trigger e, g and f only on an actual change. Example: previous 0, new
         // 1, not yet started gives c then e; previous 1, new 1, not started gives only c.
         boolean changed = previousState != newState;
         boolean nowPlaying = changed && newState == 1;
         boolean nowPaused = changed && newState == 2;
         boolean nowEnded = changed && newState == 3;
         // This code only ever sets started to true and never clears it.
         owner.started = started || firstStart;
         try {
            if(firstStart) {
               zzeg callbacks = owner.callbacks;
               if(callbacks != null) {
                  callbacks.c();
               }
            }

            if(nowPlaying) {
               zzeg callbacks = owner.callbacks;
               if(callbacks != null) {
                  callbacks.e();
               }
            }

            if(nowPaused) {
               zzeg callbacks = owner.callbacks;
               if(callbacks != null) {
                  callbacks.g();
               }
            }

            if(nowEnded) {
               zzeg callbacks = owner.callbacks;
               if(callbacks != null) {
                  callbacks.f();
               }

               // The player is told that playback ended even when no callbacks are set.
               owner.player.onPlaybackEnded();
            }

            if(wasMuted != isMuted) {
               zzeg callbacks = owner.callbacks;
               if(callbacks != null) {
                  callbacks.m3(isMuted);
               }
            }
         } catch (RemoteException e) {
            // A RemoteException from one callback skips the ones after it for this change; it is
            // logged, not rethrown.
            AdLog.error("#007 Could not call remote method.", e);
         }
      }
   }
}
