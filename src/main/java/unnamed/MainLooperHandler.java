/*
 * A Handler bound to whatever looper is passed in, either plain or with a callback that sees its
 * messages first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHandler extends Handler {

    public MainLooperHandler(Looper mainLooper, int discarder) {
        super(mainLooper);
        Looper.getMainLooper();
    }

    public MainLooperHandler(Looper mainLooper, Handler.Callback callback) {
        super(mainLooper, callback);
    }

}
