/*
 * One click handler shared by several server-screen controls, where the action code fixed at
 * construction picks the behaviour. Action 0 checks the address and port fields, builds a profile
 * from the form and launches an import task on the activity's lifecycle scope. The other codes
 * open an external page, start a document picker, save the profile, or finish the activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.ui.ServerActivity;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ServerMenuClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; codes 0 to 5 are handled explicitly and any other value
     * finishes the activity.
     */
    public final int action;
    public final ServerActivity activity;


    public ServerMenuClickListener(ServerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        ServerActivity serverActivity;
        switch (this.action) {
            case 0:
                serverActivity = this.activity;
                ProfileItem value;
                // An empty address stops here with a toast and leaves value null, so nothing is
                // launched below.
                if (TextUtils.isEmpty(serverActivity.getAddressInput().getText().toString())) {
                    UriUtils.showToast(serverActivity, R.string.server_lab_address);
                    value = null;
                } else {
                    // The type comes from the stored profile for this guid when one exists,
                    // otherwise from the activity's default type.
                    ProfileItem profile = AppPrefs.getProfile(serverActivity.getProfileGuid());
                    ConfigType profileType = profile != null ? profile.getConfigType() : null;
                    if (profileType == null) {
                        profileType = serverActivity.getDefaultConfigType();
                    }
                    // Hysteria2 profiles do not require a port
                    if (profileType == ConfigType.HYSTERIA2 || !(NetworkUtils.parseIntOr(0, serverActivity.getPortInput().getText().toString()) <= 0)) {
                        value = ProfileItem.Companion.create(profileType);
                        // These three calls copy the form fields, then the transport settings,
                        // then the TLS settings onto the freshly created profile.
                        serverActivity.applyFormToProfile(value);
                        serverActivity.applyTransportFields(value);
                        serverActivity.applyTlsFields(value);
                    } else {
                        UriUtils.showToast(serverActivity, R.string.server_lab_port);
                        value = null;
                    }
                }

                if (value != null) {
                    // The pin field passed to the task depends on the built type: the Hysteria2
                    // pin input for Hysteria2, the pinned CA input for everything else.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(serverActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CertPinFetchTask(serverActivity, value.getConfigType() == ConfigType.HYSTERIA2 ? (EditText) serverActivity.hysteria2PinInput.getValue() : (EditText) serverActivity.pinnedCAInput.getValue(), value, null, 7));
                }
                return;
            case 1:
                serverActivity = this.activity;
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://code.example/dnstt-deploy"));
                serverActivity.startActivity(intent);
                return;
            case 2:
                serverActivity = this.activity;
                // The picker opens with a match-all MIME filter.
                serverActivity.filePickerLauncher.launch(new String[]{"*/*"});
                return;
            case 3:
                serverActivity = this.activity;
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://code.example/pingtunnel-server"));
                serverActivity.startActivity(intent);
                return;
            case 4:
                serverActivity = this.activity;
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://code.example/dns-vpn"));
                serverActivity.startActivity(intent);
                return;
            case 5:
                serverActivity = this.activity;
                // The configs list is flagged for refresh before the profile is saved.
                ConfigsFragment.needsRefresh = true;
                serverActivity.saveProfile();
                return;
            default:
                serverActivity = this.activity;
                serverActivity.finish();
                return;
        }
    }
}
