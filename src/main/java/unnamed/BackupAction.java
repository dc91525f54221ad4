/*
 * Runs one of four backup-screen actions each time invoke is called, and always returns Unit. Kind
 * 0 asks fileChooser's launcher to create a zip with a timestamped name. Kind 2 opens the file
 * chooser for any type. The other kinds read the stored WebDAV config and launch a coroutine task.
 * Picked files are handled by BackupFileCallback.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import dev.pribevia.v2box.dto.entities.WebDavConfig;
import dev.pribevia.v2box.ui.settings.about.BackupActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BackupAction extends FunctionReferenceImpl implements Function0 {
    /**
     * Picks the branch of invoke: 0, 1 and 2 have their own case, and every other value takes the
     * default branch.
     */
    public final int kind;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl; tag is not kept, only kind.
     */
    public BackupAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int tag, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int index = this.kind;
        Unit unit = Unit.INSTANCE;
        Object activityObject = receiver;
        // Each kind is a separate action of the backup screen, bound to the activity.
        switch (index) {
            case 0: {
                BackupActivity activity = (BackupActivity) activityObject;
                int defaultValue = BackupActivity.defaultValue;
                activity.getClass();
                // The suggested name is the app_name string, an underscore, the current local time
                // down to the second with dashes between fields, and ".zip", so two taps within
                // one second suggest the same name.
                String timestamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())
                        .format(Long.valueOf(System.currentTimeMillis()));
                String fileName = activity.getString(dev.pribevia.v2box.R.string.app_name) + "_" + timestamp + ".zip";
                BackupFileCallback callback = new BackupFileCallback(activity, 0);
                FileChooser fileChooser = activity.fileChooser;
                // The chooser must be set before this action runs; when it is null the branch
                // always ends in an exception.
                if (fileChooser == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileChooser");
                    throw null;
                }
                // Stored before the launch call, so it is already in place whether that call
                // returns or throws.
                fileChooser.callback = callback;
                try {
                    fileChooser.documentCreator.launch(fileName, null);
                } catch (ActivityNotFoundException e) {
                    Log.e("com.example.app", "Document creator activity not found", e);
                    Toast.makeText(fileChooser.activity, dev.pribevia.v2box.R.string.toast_require_file_manager, Toast.LENGTH_SHORT).show();
                    // On failure the stored callback still runs once, with null, and is then
                    // cleared so a later launch does not reuse it.
                    BackupFileCallback pending = (BackupFileCallback) fileChooser.callback;
                    if (pending != null) {
                        pending.invoke(null);
                    }
                    fileChooser.callback = null;
                }
                return unit;
            }
            case 1: {
                BackupActivity activity = (BackupActivity) activityObject;
                int defaultValue = BackupActivity.defaultValue;
                activity.getClass();
                Lazy lazy = ServerStorage.settingsKv;
                WebDavConfig config = ServerStorage.getWebDavConfig();
                // A missing config or an empty base URL only shows the unknown-setting title;
                // nothing is launched and no progress is shown.
                if (config != null && config.getBaseUrl().length() != 0) {
                    activity.showProgress();
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // Progress is shown before launching, and WebDavTask receives the config that
                    // passed the check above.
                    BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new WebDavTask(activity, config, null, 0));
                } else {
                    Toast.makeText(activity, dev.pribevia.v2box.R.string.title_webdav_config_setting_unknown, Toast.LENGTH_SHORT).show();
                }
                return unit;
            }
            case 2: {
                BackupActivity activity = (BackupActivity) activityObject;
                int defaultValue = BackupActivity.defaultValue;
                activity.getClass();
                activity.openFileChooser("*/*", new BackupFileCallback(activity, 1));
                return unit;
            }
            default: {
                BackupActivity activity = (BackupActivity) activityObject;
                int defaultValue = BackupActivity.defaultValue;
                activity.getClass();
                Lazy lazy = ServerStorage.settingsKv;
                WebDavConfig config = ServerStorage.getWebDavConfig();
                if (config != null && config.getBaseUrl().length() != 0) {
                    activity.showProgress();
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // Same guard and launch as kind 1, but the coroutine body is WebDavJob instead
                    // of WebDavTask.
                    BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, new WebDavJob(activity, config, null));
                } else {
                    Toast.makeText(activity, dev.pribevia.v2box.R.string.title_webdav_config_setting_unknown, Toast.LENGTH_SHORT).show();
                }
                return unit;
            }
        }
    }
}
