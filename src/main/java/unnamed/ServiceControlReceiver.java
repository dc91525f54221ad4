/*
 * Receives control broadcasts and screen on/off events for a background service. It looks up the
 * live service controller through a soft reference held by CoreServiceManager. It acts on an
 * integer "key" extra: it reports running state back to the app, stops, restarts or runs
 * coroutines. It then checks the intent action to start or cancel a speed-sampling job, whose Job
 * handle is kept in CompatHelper.speedTimerHolder so screen-off can cancel what screen-on started.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import dev.pribevia.v2box.contracts.ServiceControl;

import java.io.Serializable;
import java.lang.ref.SoftReference;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class ServiceControlReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String action;
        Lazy scope = CoreServiceManager.scope;
        SoftReference serviceControlRef = CoreServiceManager.serviceControlRef;
        // Nothing happens, not even screen handling, if no controller was registered or the soft
        // reference has been cleared by the garbage collector.
        if (serviceControlRef == null) {
            return;
        }
        ServiceControl serviceControl = (ServiceControl) serviceControlRef.get();
        if (serviceControl == null) {
            return;
        }
        // A missing extra reads as 0, which matches no branch; a null intent gives a null key and
        // also skips all branches.
        Integer key = intent != null ? Integer.valueOf(intent.getIntExtra("key", 0)) : null;
        // Key 1 is a status query: the reply goes back as key 11 when the service is running, 12
        // when it is not.
        if (key != null && key.intValue() == 1) {
            if (CoreServiceManager.isRunning()) {
                Context service = serviceControl.getService();
                try {
                    Intent message = new Intent();
                    message.setAction("dev.pribevia.v2box.action.activity");
                    // Setting the package limits delivery to receivers in that app.
                    message.setPackage("dev.pribevia.v2box");
                    message.putExtra("key", 11);
                    message.putExtra("content", (Serializable) "");
                    service.sendBroadcast(message);
                } catch (Exception ignored) {
                    // A failed notification of the activity is ignored.
                }
            } else {
                Context service = serviceControl.getService();
                try {
                    Intent message = new Intent();
                    message.setAction("dev.pribevia.v2box.action.activity");
                    message.setPackage("dev.pribevia.v2box");
                    message.putExtra("key", 12);
                    message.putExtra("content", (Serializable) "");
                    service.sendBroadcast(message);
                } catch (Exception ignored) {
                    // A failed notification of the activity is ignored.
                }
            }
        } else if ((key != null && key.intValue() == 2) || (key != null && key.intValue() == 3)) {
            // Keys 2 and 3 need no handling here.
        } else if (key != null && key.intValue() == 4) {
            // Key 4 stops the service.
            serviceControl.stopService();
        } else if (key != null && key.intValue() == 5) {
            // Key 5 restarts: the application context is taken before stopping, since the service
            // context may not stay usable. The restart runnable then runs one second later on the
            // main thread.
            Context applicationContext = serviceControl.getService().getApplicationContext();
            serviceControl.stopService();
            new Handler(Looper.getMainLooper()).postDelayed(new RestartRunnable(applicationContext, 1), 1000L);
        } else if (key != null && key.intValue() == 6) {
            // Key 6 launches ServiceCoroutine in the shared manager scope.
            BuildersKt.launch(CoreServiceManager.scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceCoroutine(2, null, 0));
        } else if (key != null && key.intValue() == 7) {
            Serializable serializableExtra;
            // Key 7 reads "content" as a string with the typed lookup on API 33 and later, and
            // with a cast check on older versions. A missing or non-string value becomes an empty
            // string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                serializableExtra = intent.getSerializableExtra("content", String.class);
            } else {
                Serializable rawExtra = intent.getSerializableExtra("content");
                serializableExtra = !(rawExtra instanceof String) ? null : rawExtra;
            }
            String str = (String) serializableExtra;
            BuildersKt.launch(CoreServiceManager.scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityCoroutine(str == null ? "" : str, null, 4));
        }
        // Action handling runs after the key dispatch, regardless of which key was sent.
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        if (action != null) {
            // The action's hash code is compared first, and equals confirms the match, so a
            // colliding string is not mistaken for a screen event.
            int hashCode = action.hashCode();
            if (hashCode != -2128145023) {
                // Screen-on starts sampling only when no job is active, the service is running and
                // the speed preference is enabled.
                if (hashCode == -1454123155 && action.equals("android.intent.action.SCREEN_ON") && CompatHelper.speedTimerHolder == null && CoreServiceManager.isRunning() && AppPrefs.mmkv().getBoolean("pref_speed_enabled", false)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AppPrefs appPrefs = AppPrefs.mmkv();
                    // The start time is stored before the sampler starts.
                    appPrefs.putLong("connection_start_time", currentTimeMillis);
                    SpeedSampler speedSampler = new SpeedSampler();
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // The job runs on the IO dispatcher, and its handle is saved so screen-off can
                    // cancel it.
                    CompatHelper.speedTimerHolder = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, speedSampler);
                }
            } else if (action.equals("android.intent.action.SCREEN_OFF")) {
                // Screen-off cancels the job, clears the handle so the next screen-on can start
                // again, and blanks the notification text.
                Job speedJob = CompatHelper.speedTimerHolder;
                if (speedJob != null) {
                    speedJob.cancel(null);
                    CompatHelper.speedTimerHolder = null;
                    CompatHelper.updateNotificationText("");
                }
            }
        }
    }
}
