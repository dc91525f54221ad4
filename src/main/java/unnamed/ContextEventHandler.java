package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdct;
import com.google.android.gms.internal.ads.zzdel;
import com.google.android.gms.internal.ads.zzdjy;

public final class ContextEventHandler implements zzdel, zzdjy, zzdct {
    public final Context context;
    public final HandlerConfiguration configuration;
    public ContextEventHandler(Context context, HandlerConfiguration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    @Override
    public final void I(String abstractTaskHost) {}

    // Runs the context task in the background when its flag is enabled.
    public final void scheduleContextTask(Context context) {
        ConfigKey key = ConfigKeys.CONTEXT_TASK;
        // An event reaches the executor only when its own trigger flag and this task flag are both
        // true; the background task gets this handler and the passed-in context.
        if ((Boolean)ConfigRegistry.instance.flags.read(key))
            TaskExecutors.background.execute(new FutureListener2(this, 22, context));
    }

    @Override
    public final void a(EventPayload payload) {
        ConfigKey key = ConfigKeys.RUN_ON_EVENT_PAYLOAD;
        // Triggers pass on the context stored at construction, not one taken from the event.
        if ((Boolean)ConfigRegistry.instance.flags.read(key))
            scheduleContextTask(context);
    }

    @Override
    public final void i2(RequestToken requestToken) {
        ConfigKey key = ConfigKeys.RUN_ON_REQUEST_TOKEN;
        if ((Boolean)ConfigRegistry.instance.flags.read(key))
            scheduleContextTask(context);
    }

    @Override
    public final void K1(EventDetails details) {}

    @Override
    public final void g() {
        ConfigKey key = ConfigKeys.RUN_ON_SIGNAL;
        if ((Boolean)ConfigRegistry.instance.flags.read(key))
            scheduleContextTask(context);
    }

}
