/*
 * An Activity base that owns a lifecycle handle and sends key events to KeyDispatchHelper before
 * the view hierarchy sees them. Both dispatch methods first let the helper try the event on the
 * decor view. Plain key events then go back through the helper, which receives this activity as a
 * component and can reach the framework path through superDispatchKeyEvent. onSaveInstanceState
 * moves the lifecycle to CREATED before the framework saves state.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.KeyEventDispatcher$Component;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ReportFragment;

public abstract class LifecycleActivity extends Activity implements LifecycleOwner, KeyEventDispatcher$Component {
    public final LifecycleHandle lifecycleRegistry = new LifecycleHandle(this);

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        if (KeyDispatchHelper.dispatchBeforeHierarchy(decorView, event)) {
            return true;
        }
        return KeyDispatchHelper.dispatchKeyEvent(this, decorView, this, event);
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        if (KeyDispatchHelper.dispatchBeforeHierarchy(decorView, event)) {
            return true;
        }
        return super.dispatchKeyShortcutEvent(event);
    }

    /**
     * Calls the framework's dispatchKeyEvent and skips the override above, so the helper can use
     * the default path without looping back into it.
     */
    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int i = ReportFragment.Y;
        androidx.lifecycle.d.b(this);
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle outState) {
        this.lifecycleRegistry.setState(LifecycleState.CREATED);
        super.onSaveInstanceState(outState);
    }
}
