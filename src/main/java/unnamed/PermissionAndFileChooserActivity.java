/*
 * An activity base that creates three helpers in onCreate: a file chooser, a permission requester
 * and a camera launcher. It offers calls to run an action once a permission is granted, to open
 * the system content chooser for a MIME type with the result sent to a callback, and to request
 * the camera permission. Calling these before onCreate hits throwUninitialized because the helpers
 * are still null.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import dev.pribevia.v2box.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class PermissionAndFileChooserActivity extends BaseActivity {
    public FileChooser fileChooser;
    public PermissionRequester permissionRequester;
    public CameraLauncher cameraLauncher;

    public final void requestPermission(AppPermission permission, Function0 onGranted) {
        PermissionRequester requester = this.permissionRequester;
        if (requester == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionRequester");
            throw null;
        }
        String permissionName = permission.permissionName();
        // A result of 0 means the permission is already granted, so the action runs at once.
        // Otherwise the pending action is stored before the request is launched. Only one action
        // is kept, and a second request overwrites the first.
        if (ContextCompat.checkSelfPermission(requester.activity, permissionName) == 0) {
            onGranted.invoke();
        } else {
            requester.pendingAction = new PermissionResultCallback(2, onGranted, requester, permission);
            requester.launcher.launch(permissionName, null);
        }
    }

    public final void openFileChooser(String mimeType, Function1 callback) {
        FileChooser chooser = this.fileChooser;
        if (chooser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileChooser");
            throw null;
        }
        Context context = chooser.activity;
        // The callback is stored before launching so that the chooser's result can reach it.
        chooser.callback = callback;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType(mimeType);
        intent.addCategory("android.intent.category.OPENABLE");
        try {
            androidx.activity.result.ActivityResultLauncher<Intent> launcher = chooser.launcher;
            Intent chooserIntent = Intent.createChooser(intent, context.getString(R.string.title_file_chooser));
            chooserIntent.getClass();
            launcher.launch(chooserIntent, null);
        } catch (ActivityNotFoundException e) {
            Log.e("com.example.app", "File chooser activity not found", e);
            UriUtils.showToast(context, R.string.toast_require_file_manager);
            Function1 pendingCallback = chooser.callback;
            if (pendingCallback != null) {
                pendingCallback.invoke(null);
            }
            chooser.callback = null;
        }
    }

    public final void requestCameraPermission(Function1 callback) {
        // Requests CAMERA, and once it is granted runs a DeferredAction of kind 4 that wraps this
        // activity and the callback.
        this.requestPermission(AppPermission.CAMERA, new DeferredAction(this, 4, callback));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fileChooser = new FileChooser(this);
        PermissionRequester requester = new PermissionRequester();
        requester.activity = this;
        // The result launcher is registered while the activity is being created, and its callback
        // is bound to this requester, whose activity is set just before.
        requester.launcher = registerForResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(1, requester));
        this.permissionRequester = requester;
        this.cameraLauncher = new CameraLauncher(this);
    }
}
