/*
 * Message handler that adds crash reporting around BaseHandler: processing failures are optionally
 * recorded and then rethrown, while handling failures are reported and swallowed.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

public final class AdHandler extends BaseHandler {
    @Override
    public final void processMessage(Message msg) {
        try {
            super.processMessage(msg);
        } catch (Throwable e) {
            AdsRuntime instance = AdsRuntime.instance;
            AdsUtil util = instance.util;
            Context context = instance.reporter.context;

            boolean enabled;
            // Recording needs both a reporter context and a readable crash flag; without a context
            // the flag is never consulted.
            if (context == null) {
                enabled = false;
            } else {
                try {
                    enabled = (Boolean) AdFlags.crashFlag.get();
                } catch (IllegalStateException e2) {
                    // An unreadable flag counts as disabled rather than masking the original
                    // throwable.
                    enabled = false;
                }
            }

            if (enabled) {
                Constants2.recordCrash(context, e);
            }

            // The original throwable always propagates, whether or not it was recorded.
            throw e;
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            super.handleMessage(msg);
        } catch (Exception e) {
            // Only Exceptions are caught here; Errors still reach the looper.
            AdsRuntime.instance.reporter.report("AdMobHandler.handleMessage", e);
        }
    }

    public AdHandler(Looper looper, int mode) {
        super(looper, mode);
    }
}
