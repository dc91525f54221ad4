/*
 * Timeline wrapper that delegates window lookup to the wrapped timeline, then overwrites the
 * window's media item with its own.
 */
package unnamed;

public final class ForwardingTimeline extends TimelineBase {
    public final MediaItemInfo mediaItem;

    public ForwardingTimeline(PlayerSource playerSource, MediaItemInfo mediaItemInfo) {
        super(playerSource);
        this.mediaItem = mediaItemInfo;
    }

    @Override
    public final Window getWindow(int i, Window window, long j) {
        // Fills the caller's window in place; the same object is returned.
        this.timeline.getWindow(i, window, j);
        MediaItemInfo mediaItemInfo = this.mediaItem;
        window.mediaItem = mediaItemInfo;
        MediaItemRef ref = mediaItemInfo.ref;
        return window;
    }
}
