/*
 * Runnable that, when run, passes its wrapped frame callback to that callback's own choreographer
 * through postVsyncCallback.
 */
package unnamed;

public final class VsyncPosterRunnable implements Runnable {
  public final FrameCallback frameCallback;

  public VsyncPosterRunnable(FrameCallback frameCallback) {
    this.frameCallback = frameCallback;
  }

  @Override
  public final void run() {
    frameCallback.choreographer.postVsyncCallback(frameCallback);
  }
}
