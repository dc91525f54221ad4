/*
 * Base of the app's screens: an AppCompat activity whose content view is padded by the system-bar
 * insets, and a short name for registering activity results.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public abstract class BaseActivity extends AppCompatActivity {
    private AlertDialog progressDialog;

    /** Shows a progress spinner over the screen, which can't be dismissed by the user, until hideProgress. */
    public final void showProgress() {
        if (progressDialog == null) {
            progressDialog = new AlertDialog.Builder(this).setView(new ProgressBar(this)).setCancelable(false).create();
        }
        progressDialog.show();
    }

    public final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** Every screen is made in the language chosen in the settings (pref_language). */
    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.setLocale(AppSettings.getLocale());
        super.attachBaseContext(newBase.createConfigurationContext(config));
    }

    /**
     * Sets the view as content and pads it by the system bars, so content drawn edge to edge stays
     * clear of the status and navigation bars.
     */
    public final void setContentViewWithInsets(View view) {
        setContentView(view);
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return windowInsets;
        });
    }

    public final <I, O> ActivityResultLauncher<I> registerForResult(ActivityResultContract<I, O> contract,
                                                                   ActivityResultCallback<O> callback) {
        return registerForActivityResult(contract, callback);
    }
}
