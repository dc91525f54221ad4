/*
 * Delivers two dimension values to an owner's listener on whatever thread runs it, choosing the
 * owner's concrete type by mode.
 */
package unnamed;

public final class NotifyRunnable implements Runnable {
    public final com.google.android.gms.internal.ads.x2 owner;
    public final int firstValue;
    public final int mode;
    public final int secondValue;

    /**
     * Parameter order differs from field order: secondValue comes before mode here.
     */
    public NotifyRunnable(com.google.android.gms.internal.ads.x2 owner, int firstValue, int secondValue, int mode) {
        this.mode = mode;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Mode 0 treats owner as a PrimaryListenerHost and any other mode as an
        // AlternateListenerHost; a mismatched owner fails with ClassCastException.
        switch (this.mode) {
            case 0:
                PrimaryListenerHost primaryHost = (PrimaryListenerHost) this.owner;
                DimensionListener listener = primaryHost.listener;
                // The listener is read when the task runs, not when it is posted, so a listener
                // cleared in between is simply skipped.
                if (listener != null) {
                    listener.onDimensionsChanged(this.firstValue, this.secondValue);
                    return;
                }
                return;
            default:
                AlternateListenerHost alternateHost = (AlternateListenerHost) this.owner;
                DimensionListener alternateListener = alternateHost.listener;
                if (alternateListener != null) {
                    alternateListener.onDimensionsChanged(this.firstValue, this.secondValue);
                    return;
                }
                return;
        }
    }
}
