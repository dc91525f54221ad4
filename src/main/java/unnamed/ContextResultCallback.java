/*
 * Passes the stored context and the value of a non-null result to the handler, with both flags set
 * to true; a null result is ignored.
 */
package unnamed;

import android.content.Context;

public final class ContextResultCallback extends ResultCallbackStub {
    public final Context context;
    public final ContextHandler handler;

    public ContextResultCallback(ContextHandler contextHandler, Context context2) {
        this.context = context2;
        this.handler = contextHandler;
    }

    @Override
    public final void onResult(ResultInfo resultInfo) {
        if (resultInfo != null) {
            this.handler.handle(this.context, resultInfo.value, true, true);
        }
    }
}
