/*
 * A bare view whose only role is to run the given listener each time the system delivers a
 * configuration change to it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigurationChangeView extends View {

    public final androidx.activity.b configChangeListener;

    public ConfigurationChangeView(androidx.activity.b configChangeListener, Context context) {
        super(context);
        this.configChangeListener = configChangeListener;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // A null configuration throws before the listener runs; the configuration itself is not
        // passed on.
        newConfig.getClass();
        configChangeListener.run();
    }

}
