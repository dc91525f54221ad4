/*
 * BackupActions runs one of several screen actions when perform() is called, and the action code
 * passed at construction picks which one. Codes 0 to 3 drive backup and restore on a
 * BackupActivity. Code 0 asks the user where to save a timestamped zip, and code 2 asks the user
 * to pick any file. Codes 1 and 3 start WebDavBackupTask or WebDavRestoreTask on the IO
 * dispatcher, but only after checking for a WebDAV config. Any other code shuts down a
 * ConnectionController. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.util.Log;

import dev.pribevia.v2box.dto.entities.WebDavConfig;
import dev.pribevia.v2box.ui.settings.about.BackupActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class BackupActions extends HandlerFunctionReference implements Function0 {
    /**
     * Chooses the branch in perform(). Codes 0 to 3 cast the receiver to BackupActivity and every
     * other code casts it to ConnectionController, with no type check, so the receiver must match
     * the code or the cast fails.
     */
    public final int action;

    public BackupActions(int arity, Object receiver, Class owner, String name, String signature, int flags, int referenceFlags, int action) {
        super(arity, receiver, owner, name, signature, flags, referenceFlags);
        this.action = action;
    }

    @Override
    public final Object perform() {
        switch (this.action) {
            case 0:
                BackupActivity backupActivity = (BackupActivity) this.receiver;
                int INITIAL_INDEX = BackupActivity.INITIAL_INDEX;
                backupActivity.getClass();
                // The pattern writes zero-padded fields from year to second, joined by dashes, in
                // the default locale. A name such as "App_" plus this stamp plus ".zip" therefore
                // sorts by time and changes every second.
                final String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
                final String fileName = backupActivity.getString(dev.pribevia.v2box.R.string.app_name) + "_" + timeStamp + ".zip";
                FileChooser fileChooser = backupActivity.fileChooser;
                // fileChooser must be set before this action runs. If it is not,
                // throwUninitialized fails and names the field.
                if (fileChooser == null) {
                    EqualityUtils.throwUninitialized("fileChooser");
                    throw null;
                }
                BackupResultHandler saveHandler = new BackupResultHandler(backupActivity, 0);
                // The save handler is stored before launching, so the result path can reach it. If
                // the launch fails, the catch block below uses it too.
                fileChooser.callback = saveHandler;
                try {
                    ((ResultLauncher) fileChooser.documentCreator).launch(fileName, null);
                } catch (ActivityNotFoundException e) {
                    // No app on the device can create documents. The code logs the error, shows a
                    // toast asking for a file manager, calls the pending handler with null as a
                    // cancelled result, and then clears callback so a stale handler cannot be
                    // reused.
                    Log.e("dev.pribevia.v2box", "Document creator activity not found", e);
                    CoroutineHelpers.showToast((ToastHost) fileChooser.host, dev.pribevia.v2box.R.string.toast_require_file_manager);
                    BackupResultHandler pendingHandler = (BackupResultHandler) fileChooser.callback;
                    if (pendingHandler != null) {
                        pendingHandler.invoke(null);
                    }
                    fileChooser.callback = null;
                }
                return UnitValue.INSTANCE;
            case 1:
                BackupActivity backupActivity2 = (BackupActivity) this.receiver;
                int INITIAL_INDEX2 = BackupActivity.INITIAL_INDEX;
                backupActivity2.getClass();
                WebDavConfig webDavConfig = ServerStorage.getWebDavConfig();
                // A missing config or an empty base URL both count as not configured. Only a
                // message is shown and no task starts.
                if (webDavConfig == null || webDavConfig.getBaseUrl().length() == 0) {
                    CoroutineHelpers.showMessage(backupActivity2, dev.pribevia.v2box.R.string.title_webdav_config_setting_unknown);
                } else {
                    // The progress indicator is shown before the task is launched in the
                    // activity's lifecycle scope.
                    backupActivity2.showProgress();
                    CoroutineHelpers.launch(LifecycleScopes.scopeOf(backupActivity2), IoDispatcher.INSTANCE, null, new WebDavBackupTask(backupActivity2, webDavConfig, null, 0), 2);
                }
                return UnitValue.INSTANCE;
            case 2:
                BackupActivity backupActivity3 = (BackupActivity) this.receiver;
                int INITIAL_INDEX3 = BackupActivity.INITIAL_INDEX;
                backupActivity3.getClass();
                backupActivity3.pickFile("*/*", new BackupResultHandler(backupActivity3, 1));
                return UnitValue.INSTANCE;
            case 3:
                BackupActivity backupActivity4 = (BackupActivity) this.receiver;
                int INITIAL_INDEX4 = BackupActivity.INITIAL_INDEX;
                backupActivity4.getClass();
                WebDavConfig webDavConfig2 = ServerStorage.getWebDavConfig();
                // This is the same configuration check as the WebDAV backup branch.
                if (webDavConfig2 == null || webDavConfig2.getBaseUrl().length() == 0) {
                    CoroutineHelpers.showMessage(backupActivity4, dev.pribevia.v2box.R.string.title_webdav_config_setting_unknown);
                } else {
                    backupActivity4.showProgress();
                    CoroutineHelpers.launch(LifecycleScopes.scopeOf(backupActivity4), IoDispatcher.INSTANCE, null, new WebDavRestoreTask(backupActivity4, webDavConfig2, null), 2);
                }
                return UnitValue.INSTANCE;
            default:
                ConnectionController controller = (ConnectionController) this.receiver;
                CoroutineScopeHolder coroutineScope = controller.coroutineScope;
                // The steps run in order: cancel the scope, release the controller, then close the
                // connection manager's channel. A null scope fails before anything is released.
                if (coroutineScope != null) {
                    ScopeUtils.cancel(coroutineScope);
                    controller.release();
                    ConnectionManager connectionManager = controller.connectionManager;
                    if (connectionManager == null) {
                        EqualityUtils.throwUninitialized("connectionManager");
                        throw null;
                    }
                    connectionManager.channel.close();
                    return UnitValue.INSTANCE;
                }
                EqualityUtils.throwUninitialized("coroutineScope");
                throw null;
        }
    }
}
