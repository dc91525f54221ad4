package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.settings.SettingFragment;

/**
 * Clicks of the Settings tab; code picks the row: 0 channel, 1 public key, 2 back, 3 docs, 4 chat,
 * 5 group, 6 support mail, 7 developer mail, 8 developer channel, 9 language, 10 copy device id.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingFragment fragment;
    public final int code;

    public SettingsClickListener(SettingFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                open("https://t.me/example_channel");
                return;
            case 1: {
                DeviceKey key = DeviceKeys.currentDeviceKey();
                if (key != null) {
                    copy("public key", Base64.encodeToString(key.getPublicKeyBytes(), Base64.NO_WRAP));
                }
                return;
            }
            case 2:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                open("https://app.example/docs");
                return;
            case 4:
                open("https://chat.company.example/support");
                return;
            case 5:
                open("https://t.me/example_group");
                return;
            case 6:
                open("mailto:admin@company.example");
                return;
            case 7:
                open("mailto:developer@company.example");
                return;
            case 8:
                open("https://t.me/example_developer");
                return;
            case 9: {
                // The language list pops up under the row; its items go to IndexedMenuCallback.
                Context context = fragment.requireContext();
                MenuBuilder menu = new MenuBuilder(context);
                new MenuInflater(context).inflate(R.menu.menu_language, menu);
                menu.setCallback(new IndexedMenuCallback(3, fragment));
                new MenuPopupHelper(context, menu, fragment.getBinding().languageRow).show();
                return;
            }
            default:
                copy("device id", fragment.getBinding().uuidText.getText());
        }
    }

    private void copy(String label, CharSequence text) {
        Context context = fragment.requireContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(context, R.string.set_txt_copied, Toast.LENGTH_SHORT).show();
    }

    /** Views the link; a link no app can open is dropped. */
    private void open(String url) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // no app handles the link
        }
    }
}
