/*
 * Routes incoming intents to import work and then hands off to MainActivity. A VIEW of a file or
 * content URI launches a background import and leaves this activity open. Shared plain text,
 * install-sub links and install-config links go through importSubscription, which URL-decodes the
 * link, may append a fragment and launches the import on the IO dispatcher. A masterdns link
 * passes its whole data string to another IO task. After dispatching, or when an exception is
 * caught, the activity opens MainActivity and finishes, while importWithPassword and
 * showPasswordDialog re-run the file import with a typed password.
 */
package dev.pribevia.v2box.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.databinding.ActivityNoneBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Dispatchers;

import unnamed.ActionCoroutine;
import unnamed.CoroutineHelpers;
import unnamed.CoroutineTaskLambda;
import unnamed.InsetsActivity;
import unnamed.PasswordConfirmListener;

public final class UrlSchemeActivity extends InsetsActivity {
    public static final int STABLE = 0;
    /**
     * Inflated only on first read, so the file/content path, which returns before
     * setContentViewWithInsets, never inflates it.
     */
    public final Lazy binding = LazyKt.lazy(() -> ActivityNoneBinding.inflate(getLayoutInflater()));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // File and content URIs are handed to the import task directly, without showing this screen
            Uri dataUri = getIntent().getData();
            if (Intrinsics.areEqual(getIntent().getAction(), "android.intent.action.VIEW") && dataUri != null && (Intrinsics.areEqual(dataUri.getScheme(), "file") || Intrinsics.areEqual(dataUri.getScheme(), "content"))) {
                // Returning here skips finish(), so the activity and its lifecycle scope stay
                // alive while the import runs; Android cancels that scope when the activity is
                // destroyed.
                CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ActionCoroutine(this, dataUri, null, null, 11), 3);
                return;
            }

            setContentViewWithInsets(((ActivityNoneBinding) binding.getValue()).getRoot());

            if (Intrinsics.areEqual(getIntent().getAction(), "android.intent.action.SEND")) {
                if ("text/plain".equals(getIntent().getType())) {
                    // A null extra imports nothing, and control still reaches the MainActivity
                    // launch below.
                    String sharedText = getIntent().getStringExtra("android.intent.extra.TEXT");
                    if (sharedText != null) {
                        importSubscription(sharedText, null);
                    }
                }
            } else if (Intrinsics.areEqual(getIntent().getAction(), "android.intent.action.VIEW") && Intrinsics.areEqual(getIntent().getData() != null ? getIntent().getData().getScheme() : null, "masterdns")) {
                String dataString = getIntent().getDataString();
                if (dataString != null && dataString.length() != 0) {
                    // The raw, undecoded data string is passed, unlike install links, which
                    // importSubscription decodes; a null or empty data string shows the failure
                    // toast instead.
                    CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), null, new CoroutineTaskLambda(dataString, this, null, 27), 2);
                } else {
                    CoroutineHelpers.showToast(this, R.string.toast_failure);
                }
            } else if (Intrinsics.areEqual(getIntent().getAction(), "android.intent.action.VIEW")) {
                Uri data = getIntent().getData();
                String host = data != null ? data.getHost() : null;
                if (host == null) {
                    CoroutineHelpers.showToast(this, R.string.toast_failure);
                } else if (host.hashCode() != -132361292) {
                    if (host.hashCode() == 2142376718 && host.equals("install-sub")) {
                        Uri data2 = getIntent().getData();
                        // A link with no url parameter becomes "", which importSubscription
                        // ignores, so only MainActivity opens; the outer link's own fragment, such
                        // as "Work" in ...?url=...#Work, is passed as the fallback name.
                        String url = data2 != null ? data2.getQueryParameter("url") : null;
                        if (url == null) {
                            url = "";
                        }
                        importSubscription(url, data2 != null ? data2.getFragment() : null);
                    } else {
                        CoroutineHelpers.showToast(this, R.string.toast_failure);
                    }
                } else if (host.equals("install-config")) {
                    Uri data3 = getIntent().getData();
                    String url = data3 != null ? data3.getQueryParameter("url") : null;
                    if (url == null) {
                        url = "";
                    }
                    importSubscription(url, data3 != null ? data3.getFragment() : null);
                } else {
                    CoroutineHelpers.showToast(this, R.string.toast_failure);
                }
            }

            // Reached after every non-file branch, including toasts and unrecognised actions, once
            // any import coroutine has been launched.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        } catch (Exception e) {
            // Any failure falls back to opening the main screen
            e.toString();
            // For example, URLDecoder throws IllegalArgumentException on a malformed % escape in
            // the url parameter, and that ends up here.
            CoroutineHelpers.showToast(this, R.string.toast_failure);
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Callers substitute "" for a missing value, so url is never null here.
     */
    public final void importSubscription(String url, String fallbackHash) throws UnsupportedEncodingException {
        if (url.length() == 0) {
            return;
        }

        // The Ref box lets the coroutine read the final string after the optional fragment has
        // been appended.
        Ref.ObjectRef<String> uriString = new Ref.ObjectRef<>();
        String decoded = URLDecoder.decode(url, "UTF-8");
        uriString.element = decoded;
        Uri uri = Uri.parse(decoded);
        if (uri == null) {
            return;
        }

        // Keep any fragment emitted by the source URL intact.
        String fragment = uri.getFragment();
        if ((fragment == null || fragment.length() == 0) && fallbackHash != null && fallbackHash.length() != 0) {
            uriString.element = uriString.element + "#" + fallbackHash;
        }

        CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), null, new CoroutineTaskLambda(uriString, this, null, 28), 2);
    }

    /** Imports the file again with the password the user typed. */
    public final void importWithPassword(Uri uri, String password) {
        // Uses the same coroutine type and scope as the file/content branch in onCreate, differing
        // only in passing the password where that branch passes null.
        CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ActionCoroutine(this, uri, password, null, 11), 3);
    }

    /**
     * Static, taking the activity explicitly; cancelling by button, back key or outside tap
     * finishes the activity without opening MainActivity.
     */
    public static final void showPasswordDialog(UrlSchemeActivity activity, final Uri uri) {
        Dialog passwordDialog = new Dialog(activity);
        passwordDialog.setContentView(R.layout.dialog_import_password);
        Window window = passwordDialog.getWindow();
        if (window != null) {
            // Transparent, so only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        window = passwordDialog.getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            window.setLayout(-1, -2);
        }

        // findViewById returns null when the layout lacks an id, so each listener is attached only
        // if its view exists; edtPassword is handed on even when null.
        TextView buttonCancel = (TextView) passwordDialog.findViewById(R.id.buttonCancel);
        TextView buttonConfirm = (TextView) passwordDialog.findViewById(R.id.buttonConfirm);
        EditText edtPassword = (EditText) passwordDialog.findViewById(R.id.edtPassword);
        if (buttonCancel != null) {
            buttonCancel.setOnClickListener(v -> {
                passwordDialog.dismiss();
                activity.finish();
            });
        }

        if (buttonConfirm != null) {
            buttonConfirm.setOnClickListener(new PasswordConfirmListener(edtPassword, passwordDialog, activity, uri, 2));
        }

        passwordDialog.setOnCancelListener(d -> activity.finish());
        passwordDialog.show();
    }
}
