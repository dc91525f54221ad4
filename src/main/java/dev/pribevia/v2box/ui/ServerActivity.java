/*
 * Edits one stored proxy server profile, or creates a new one, with a form whose layout depends on
 * the profile's config type. onCreate decodes the profile for the guid, or falls back to the
 * default type when there is none, sets the layout for that type, fills the form and wires the
 * listeners. The save menu item runs saveProfile, which validates the form and then copies it into
 * a ProfileItem through applyFormToProfile, applyTransportFields and applyTlsFields, in that
 * order. MasterDNS profiles take their own path: their settings live in masterDnsConfigText, which
 * populateForm and saveMasterDnsFields keep in step with the field form or with a raw text editor.
 * Views and string arrays sit in lazily resolved fields that callers cast, and many reads
 * null-check the result because a given layout may not hold every view.
 */
package dev.pribevia.v2box.ui;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.trinnguyen.SegmentView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.V2rayConfig;
import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.util.IosSwitch;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import unnamed.OpenDocumentContract;
import unnamed.ArrayProvider;
import unnamed.ConfigMapBase;
import unnamed.DialogCancelListener;
import unnamed.StringProvider;
import unnamed.ProfileImporter;
import unnamed.ProfileTypeSwitchMap;
import unnamed.SpinnerSelection;
import unnamed.AppPrefs;
import unnamed.SpinnerListener;
import unnamed.MasterDnsModeListener;
import unnamed.LazyNotification;
import unnamed.ResultLauncher;
import unnamed.SocksModeListener;
import unnamed.IterableUtils;
import unnamed.ProfileToOutboundMapper;
import unnamed.KeyModeListener;
import unnamed.ConfigType;
import unnamed.UriUtils;
import unnamed.DialogClickListener;
import unnamed.FilePickedCallback;
import unnamed.ActionBarHolder;
import unnamed.InsetsListener;
import unnamed.Checks;
import unnamed.ProfileLauncher;
import unnamed.StringUtils;
import unnamed.PasswordToggle;
import unnamed.BaseActivity;
import unnamed.DialogParams;
import unnamed.ResultFailure;
import unnamed.ConfigUtils;
import unnamed.InsetsCompat;
import unnamed.Default;
import unnamed.NetworkUtils;
import unnamed.JsonHelper;
import unnamed.ConfigKeyGroup;
import unnamed.StringUtils2;
import unnamed.ConfigValue;
import unnamed.ServerMenuClickListener;
import unnamed.WidgetProvider;
import unnamed.AlertBuilder;
import unnamed.ViewProvider;
import unnamed.ListUtils2;
import unnamed.SwitchListener;

public final class ServerActivity extends BaseActivity {

    public static final int NO_REQUEST = 0;

    /**
     * Key password for SSH key-file mode, kept apart from the password input. onCreate loads it
     * from the stored password when the first SSH server is a key file. saveProfile requires it to
     * be non-empty on segment 1, and applyFormToProfile then writes it into the item's password.
     */
    public String sshKeyPassword;

    /**
     * The stored profile's guid, read through getProfileGuid. Every decode and encode in this
     * class uses it, and a zero length marks a new profile, which onCreateOptionsMenu and
     * onOptionsItemSelected check.
     */
    public final LazyNotification profileGuid;
    /**
     * Read as a Boolean in onCreateOptionsMenu. When it is true for an existing profile, both the
     * delete and the save items are hidden.
     */
    public final LazyNotification readOnlyProfile;
    /**
     * Type used whenever decodeServerConfig returns null or the decoded item has no config type.
     * It picks the layout and the save path for new profiles.
     */
    public final LazyNotification defaultConfigType;
    /**
     * Subscription id given to a saved profile whose own id is empty, but only if this value is
     * non-empty. New profiles also pass it to ProfileLauncher.applyDefaults.
     */
    public final LazyNotification defaultSubscriptionId;
    /**
     * These option arrays are indexed directly with a spinner's selected position, and onCreate
     * finds positions with indexOf. Each array's order is therefore taken to match the entries of
     * the spinner that uses it.
     */
    public final LazyNotification vmessMethods;
    public final LazyNotification shadowsocksMethods;
    public final LazyNotification vlessFlows;
    public final LazyNotification networkTypes;
    public final LazyNotification tcpHeaderTypes;
    public final LazyNotification kcpHeaderTypes;
    public final LazyNotification grpcHeaderTypes;
    public final LazyNotification securityTypes;
    public final LazyNotification insecureOptions;
    public final LazyNotification fingerprints;
    public final LazyNotification alpnOptions;
    public final LazyNotification xhttpModes;
    public final LazyNotification browserDialerModes;
    /**
     * Registered while the activity is being constructed. AndroidX requires
     * registerForActivityResult to run before the activity reaches STARTED. The picked document is
     * handed to FilePickedCallback.
     */
    public final ResultLauncher filePickerLauncher;
    /**
     * Form views and further option arrays. Each is fetched through getValue and cast by the
     * caller. Reads that can meet a layout without that view check for null first.
     */
    public final LazyNotification remarksInput;
    public final LazyNotification addressInput;
    public final LazyNotification portInput;
    public final LazyNotification passwordInput;
    public final LazyNotification usernameInput;
    public final LazyNotification flowSpinner;
    public final LazyNotification methodSpinner;
    public final LazyNotification securitySpinner;
    public final LazyNotification insecureSpinner;
    public final LazyNotification insecureContainer;
    public final LazyNotification sniInput;
    public final LazyNotification sniContainer;
    public final LazyNotification fingerprintSpinner;
    public final LazyNotification fingerprintContainer;
    public final LazyNotification networkSpinner;
    public final LazyNotification headerTypeSpinner;
    public final LazyNotification headerTypeTitle;
    public final LazyNotification hostLabel;
    public final LazyNotification hostInput;
    public final LazyNotification pathLabel;
    public final LazyNotification pathInput;
    public final LazyNotification finalMaskInput;
    public final LazyNotification alpnSpinner;
    public final LazyNotification alpnContainer;
    public final LazyNotification publicKeyInput;
    public final LazyNotification preSharedKeyInput;
    public final LazyNotification publicKeyContainer;
    public final LazyNotification shortIdInput;
    public final LazyNotification shortIdContainer;
    public final LazyNotification spiderXInput;
    public final LazyNotification spiderXContainer;
    public final LazyNotification mldsa65VerifyInput;
    public final LazyNotification mldsa65VerifyContainer;
    public final LazyNotification reservedInput;
    public final LazyNotification localAddressInput;
    public final LazyNotification localAddressLabel;
    public final LazyNotification remoteDnsInput;
    public final LazyNotification remoteDnsLabel;
    public final LazyNotification mtuInput;
    public final LazyNotification obfsPasswordInput;
    public final LazyNotification obfsSpinner;
    public final LazyNotification obfsContainer;
    public final LazyNotification minPacketSizeInput;
    public final LazyNotification maxPacketSizeInput;
    public final LazyNotification obfsTypes;
    public final LazyNotification masqueHostInput;
    public final LazyNotification masquePathInput;
    public final LazyNotification headersInput;
    public final LazyNotification masqueAlpnSpinner;
    public final LazyNotification masqueAlpnOptions;
    public final LazyNotification portHoppingInput;
    public final LazyNotification portHoppingIntervalInput;
    public final LazyNotification hysteria2PinInput;
    public final LazyNotification bandwidthDownInput;
    public final LazyNotification bandwidthUpInput;
    public final LazyNotification kcpMtuInput;
    public final LazyNotification kcpTtiInput;
    public final LazyNotification kcpContainer;
    public final LazyNotification xhttpExtraInput;
    public final LazyNotification xhttpExtraContainer;
    public final LazyNotification echConfigInput;
    public final LazyNotification echConfigContainer;
    public final LazyNotification pinnedCAInput;
    public final LazyNotification actionLabel;
    public final LazyNotification actionContainer;
    public final LazyNotification verifyPeerInput;
    public final LazyNotification verifyPeerContainer;
    public final LazyNotification infoLabel;
    public final LazyNotification infoIcon;
    public final LazyNotification fragmentationLayout;
    public final LazyNotification fragmentationSwitch;
    public final LazyNotification fragmentationLengthInput;
    public final LazyNotification fragmentationIntervalInput;
    public final LazyNotification sniSpoofingLayout;
    public final LazyNotification sniSpoofingSwitch;
    public final LazyNotification fakeSniInput;
    public final LazyNotification spoofIpInput;
    public final LazyNotification fragmentationPacketsInput;
    public final LazyNotification sshUdpGwPortInput;
    public final LazyNotification segmentView;
    public final LazyNotification browserDialerContainer;
    public final LazyNotification browserDialerSpinner;
    public final LazyNotification masterDnsSegmentView;
    public final LazyNotification masterDnsHelpLabel;
    public final LazyNotification masterDnsLayout;
    public final LazyNotification masterDnsDomainInput;
    public final LazyNotification masterDnsKeyInput;
    public final LazyNotification masterDnsResolversInput;
    public final LazyNotification masterDnsMethodSpinner;
    public final LazyNotification masterDnsProtocolSpinner;
    public final LazyNotification masterDnsConfigInput;
    /**
     * Text form of the MasterDNS config, shared by the field form and the raw text editor. It
     * starts empty here. onCreate replaces it before populateForm reads it, and saveProfile
     * validates and stores it.
     */
    public String masterDnsConfigText;
    /**
     * Position of the raw-text segment in the MasterDNS segment control. onCreate labels position
     * 0 as the field view and this index as the text view.
     */
    public final int textSegmentIndex;
    /**
     * Shared selection listener that bindSpinnerListener installs on any spinner that has no
     * listener yet.
     */
    public final SpinnerSelection spinnerListener;

    /**
     * Each lazy field pairs a provider class with this activity and an int selector. Fields built
     * from the same provider class differ only by that selector, so changing one selector changes
     * which value its field yields.
     */
    public ServerActivity() {
        profileGuid = new LazyNotification(new StringProvider(this, 6));
        readOnlyProfile = new LazyNotification(new ViewProvider(this, 6));
        defaultConfigType = new LazyNotification(new ViewProvider(this, 17));
        defaultSubscriptionId = new LazyNotification(new ViewProvider(this, 27));
        vmessMethods = new LazyNotification(new ArrayProvider(this, 7));
        shadowsocksMethods = new LazyNotification(new ArrayProvider(this, 18));
        vlessFlows = new LazyNotification(new ArrayProvider(this, 29));
        networkTypes = new LazyNotification(new StringProvider(this, 11));
        tcpHeaderTypes = new LazyNotification(new WidgetProvider(this, 5));
        kcpHeaderTypes = new LazyNotification(new WidgetProvider(this, 17));
        grpcHeaderTypes = new LazyNotification(new WidgetProvider(this, 26));
        securityTypes = new LazyNotification(new WidgetProvider(this, 28));
        insecureOptions = new LazyNotification(new WidgetProvider(this, 29));
        fingerprints = new LazyNotification(new ViewProvider(this, 0));
        alpnOptions = new LazyNotification(new ViewProvider(this, 1));
        xhttpModes = new LazyNotification(new ViewProvider(this, 2));
        browserDialerModes = new LazyNotification(new ViewProvider(this, 3));
        // Registration happens here, during construction, so it always comes before onCreate. The
        // int passed to OpenDocumentContract and FilePickedCallback is used as it stands.
        filePickerLauncher = registerForActivityResult(new OpenDocumentContract(1), new FilePickedCallback(3, this));
        remarksInput = new LazyNotification(new ViewProvider(this, 4));
        addressInput = new LazyNotification(new ViewProvider(this, 5));
        portInput = new LazyNotification(new ViewProvider(this, 7));
        passwordInput = new LazyNotification(new ViewProvider(this, 8));
        usernameInput = new LazyNotification(new ViewProvider(this, 9));
        flowSpinner = new LazyNotification(new ViewProvider(this, 10));
        methodSpinner = new LazyNotification(new ViewProvider(this, 11));
        securitySpinner = new LazyNotification(new ViewProvider(this, 12));
        insecureSpinner = new LazyNotification(new ViewProvider(this, 13));
        insecureContainer = new LazyNotification(new ViewProvider(this, 14));
        sniInput = new LazyNotification(new ViewProvider(this, 15));
        sniContainer = new LazyNotification(new ViewProvider(this, 16));
        fingerprintSpinner = new LazyNotification(new ViewProvider(this, 18));
        fingerprintContainer = new LazyNotification(new ViewProvider(this, 19));
        networkSpinner = new LazyNotification(new ViewProvider(this, 20));
        headerTypeSpinner = new LazyNotification(new ViewProvider(this, 21));
        headerTypeTitle = new LazyNotification(new ViewProvider(this, 22));
        hostLabel = new LazyNotification(new ViewProvider(this, 23));
        hostInput = new LazyNotification(new ViewProvider(this, 24));
        pathLabel = new LazyNotification(new ViewProvider(this, 25));
        pathInput = new LazyNotification(new ViewProvider(this, 26));
        finalMaskInput = new LazyNotification(new ViewProvider(this, 28));
        alpnSpinner = new LazyNotification(new ViewProvider(this, 29));
        alpnContainer = new LazyNotification(new ArrayProvider(this, 0));
        publicKeyInput = new LazyNotification(new ArrayProvider(this, 1));
        preSharedKeyInput = new LazyNotification(new ArrayProvider(this, 2));
        publicKeyContainer = new LazyNotification(new ArrayProvider(this, 3));
        shortIdInput = new LazyNotification(new ArrayProvider(this, 4));
        shortIdContainer = new LazyNotification(new ArrayProvider(this, 5));
        spiderXInput = new LazyNotification(new ArrayProvider(this, 6));
        spiderXContainer = new LazyNotification(new ArrayProvider(this, 8));
        mldsa65VerifyInput = new LazyNotification(new ArrayProvider(this, 9));
        mldsa65VerifyContainer = new LazyNotification(new ArrayProvider(this, 10));
        reservedInput = new LazyNotification(new ArrayProvider(this, 11));
        localAddressInput = new LazyNotification(new ArrayProvider(this, 12));
        localAddressLabel = new LazyNotification(new ArrayProvider(this, 13));
        remoteDnsInput = new LazyNotification(new ArrayProvider(this, 14));
        remoteDnsLabel = new LazyNotification(new ArrayProvider(this, 15));
        mtuInput = new LazyNotification(new ArrayProvider(this, 16));
        obfsPasswordInput = new LazyNotification(new ArrayProvider(this, 17));
        obfsSpinner = new LazyNotification(new ArrayProvider(this, 19));
        obfsContainer = new LazyNotification(new ArrayProvider(this, 20));
        minPacketSizeInput = new LazyNotification(new ArrayProvider(this, 21));
        maxPacketSizeInput = new LazyNotification(new ArrayProvider(this, 22));
        obfsTypes = new LazyNotification(new ArrayProvider(this, 23));
        masqueHostInput = new LazyNotification(new ArrayProvider(this, 24));
        masquePathInput = new LazyNotification(new ArrayProvider(this, 25));
        headersInput = new LazyNotification(new ArrayProvider(this, 26));
        masqueAlpnSpinner = new LazyNotification(new ArrayProvider(this, 27));
        masqueAlpnOptions = new LazyNotification(new ArrayProvider(this, 28));
        portHoppingInput = new LazyNotification(new StringProvider(this, 0));
        portHoppingIntervalInput = new LazyNotification(new StringProvider(this, 1));
        hysteria2PinInput = new LazyNotification(new StringProvider(this, 2));
        bandwidthDownInput = new LazyNotification(new StringProvider(this, 3));
        bandwidthUpInput = new LazyNotification(new StringProvider(this, 4));
        kcpMtuInput = new LazyNotification(new StringProvider(this, 5));
        kcpTtiInput = new LazyNotification(new StringProvider(this, 7));
        kcpContainer = new LazyNotification(new StringProvider(this, 8));
        xhttpExtraInput = new LazyNotification(new StringProvider(this, 9));
        xhttpExtraContainer = new LazyNotification(new StringProvider(this, 10));
        echConfigInput = new LazyNotification(new StringProvider(this, 12));
        echConfigContainer = new LazyNotification(new StringProvider(this, 13));
        pinnedCAInput = new LazyNotification(new StringProvider(this, 14));
        actionLabel = new LazyNotification(new StringProvider(this, 15));
        actionContainer = new LazyNotification(new StringProvider(this, 16));
        verifyPeerInput = new LazyNotification(new WidgetProvider(this, 0));
        verifyPeerContainer = new LazyNotification(new WidgetProvider(this, 1));
        infoLabel = new LazyNotification(new WidgetProvider(this, 2));
        infoIcon = new LazyNotification(new WidgetProvider(this, 3));
        fragmentationLayout = new LazyNotification(new WidgetProvider(this, 4));
        fragmentationSwitch = new LazyNotification(new WidgetProvider(this, 6));
        fragmentationLengthInput = new LazyNotification(new WidgetProvider(this, 7));
        fragmentationIntervalInput = new LazyNotification(new WidgetProvider(this, 8));
        sniSpoofingLayout = new LazyNotification(new WidgetProvider(this, 9));
        sniSpoofingSwitch = new LazyNotification(new WidgetProvider(this, 11));
        fakeSniInput = new LazyNotification(new WidgetProvider(this, 12));
        spoofIpInput = new LazyNotification(new WidgetProvider(this, 13));
        fragmentationPacketsInput = new LazyNotification(new WidgetProvider(this, 14));
        sshUdpGwPortInput = new LazyNotification(new WidgetProvider(this, 15));
        segmentView = new LazyNotification(new WidgetProvider(this, 16));
        browserDialerContainer = new LazyNotification(new StringProvider(this, 17));
        browserDialerSpinner = new LazyNotification(new WidgetProvider(this, 10));
        masterDnsSegmentView = new LazyNotification(new WidgetProvider(this, 18));
        masterDnsHelpLabel = new LazyNotification(new WidgetProvider(this, 19));
        masterDnsLayout = new LazyNotification(new WidgetProvider(this, 20));
        masterDnsDomainInput = new LazyNotification(new WidgetProvider(this, 21));
        masterDnsKeyInput = new LazyNotification(new WidgetProvider(this, 22));
        masterDnsResolversInput = new LazyNotification(new WidgetProvider(this, 23));
        masterDnsMethodSpinner = new LazyNotification(new WidgetProvider(this, 24));
        masterDnsProtocolSpinner = new LazyNotification(new WidgetProvider(this, 25));
        masterDnsConfigInput = new LazyNotification(new WidgetProvider(this, 27));
        masterDnsConfigText = "";
        textSegmentIndex = 1;
        spinnerListener = new SpinnerSelection(this, 0);
    }

    /** Writes the MasterDNS form fields back into the config text. */
    public final void saveMasterDnsFields() {
        // Each ConfigUtils put call takes the text built so far and returns the updated text,
        // which the next call builds on. The field itself is replaced only once, by the last
        // assignment.
        String config = masterDnsConfigText;

        EditText domainInput = (EditText) masterDnsDomainInput.getValue();
        Editable domainText = domainInput != null ? domainInput.getText() : null;
        String domain = domainText != null ? StringUtils.trim(domainText.toString()).toString() : null;
        // A missing view or missing text writes an empty domain; the key is never skipped. The
        // value is trimmed first, so "  a.example " is stored without its spaces.
        String next = ConfigUtils.putString(config, ConfigKeyGroup.DOMAIN, domain == null ? "" : domain);

        EditText keyInput = (EditText) masterDnsKeyInput.getValue();
        Editable keyText = keyInput != null ? keyInput.getText() : null;
        String key = keyText != null ? StringUtils.trim(keyText.toString()).toString() : null;
        // The key gets the same handling as the domain: it is trimmed, and a missing view or text
        // stores "".
        next = ConfigUtils.putString(next, ConfigKeyGroup.KEY, key == null ? "" : key);

        String resolvers = null;
        EditText resolversInput = (EditText) masterDnsResolversInput.getValue();
        if (resolversInput != null) {
            Editable resolversText = resolversInput.getText();
            if (resolversText != null) {
                resolvers = resolversText.toString();
            }
        }
        // Resolver text is not trimmed here. The raw multi-line text goes through
        // normalizeResolvers, and null becomes "" before that call.
        next = ConfigUtils.putString(next, ConfigKeyGroup.RESOLVERS, ConfigUtils.normalizeResolvers(resolvers != null ? resolvers : ""));

        Spinner methodSpin = (Spinner) masterDnsMethodSpinner.getValue();
        // A missing method spinner writes 1. This matches the fallback in populateForm and the
        // method in the default config text that onCreate uses.
        next = ConfigUtils.putInt(next, ConfigKeyGroup.METHOD, methodSpin != null ? methodSpin.getSelectedItemPosition() : 1);

        Spinner protoSpin = (Spinner) masterDnsProtocolSpinner.getValue();
        // Position 1 stores "TCP", and any other position, or a missing spinner, stores "SOCKS5".
        // populateForm maps back the same way, so the two mappings must change together.
        masterDnsConfigText = ConfigUtils.putString(next, ConfigKeyGroup.PROTOCOL,
                (protoSpin != null ? protoSpin.getSelectedItemPosition() : 0) == 1 ? "TCP" : "SOCKS5");
    }

    public final TextView getActionLabel() {
        return (TextView) actionLabel.getValue();
    }

    public final ConfigType getDefaultConfigType() {
        return (ConfigType) defaultConfigType.getValue();
    }

    public final String getProfileGuid() {
        return (String) profileGuid.getValue();
    }

    public final EditText getAddressInput() {
        return (EditText) addressInput.getValue();
    }

    public final EditText getFinalMaskInput() {
        return (EditText) finalMaskInput.getValue();
    }

    public final EditText getPasswordInput() {
        return (EditText) passwordInput.getValue();
    }

    public final EditText getPortInput() {
        return (EditText) portInput.getValue();
    }

    public final EditText getPublicKeyInput() {
        return (EditText) publicKeyInput.getValue();
    }

    public final EditText getRemarksInput() {
        return (EditText) remarksInput.getValue();
    }

    public final EditText getUsernameInput() {
        return (EditText) usernameInput.getValue();
    }

    public final String[] getNetworkTypes() {
        return (String[]) networkTypes.getValue();
    }

    public final SegmentView getSegmentView() {
        return (SegmentView) segmentView.getValue();
    }

    public final Spinner getHeaderTypeSpinner() {
        return (Spinner) headerTypeSpinner.getValue();
    }

    public final Spinner getSecuritySpinner() {
        return (Spinner) securitySpinner.getValue();
    }

    public final String[] getSecurityTypes() {
        return (String[]) securityTypes.getValue();
    }

    /** Fills the MasterDNS form fields from the config text. */
    public final void populateForm() {
        // Fills only the views that exist. Nothing is written back to masterDnsConfigText here.
        String config = masterDnsConfigText;
        EditText domainInput = (EditText) masterDnsDomainInput.getValue();
        if (domainInput != null) {
            String domain = ConfigUtils.getDomain(config);
            domainInput.setText(domain == null ? "" : domain);
        }
        EditText keyInput = (EditText) masterDnsKeyInput.getValue();
        if (keyInput != null) {
            // first alias of the key that has a value
            String found = null;
            Iterator iterator = ((Iterable) ConfigKeyGroup.KEY.aliases).iterator();
            while (iterator.hasNext()) {
                ConfigValue value = ConfigUtils.findValue(config, (String) iterator.next());
                found = value != null ? value.stringValue() : null;
                if (found != null) {
                    break;
                }
            }
            // Only the first alias whose value is non-null counts. If that value trims to empty,
            // the field is cleared even when a later alias holds text, because the loop has
            // already stopped.
            String key = null;
            if (found != null) {
                String trimmed = StringUtils.trim(found).toString();
                if (trimmed.length() > 0) {
                    key = trimmed;
                }
            }
            keyInput.setText(key != null ? key : "");
        }
        EditText resolversInput = (EditText) masterDnsResolversInput.getValue();
        if (resolversInput != null) {
            // Resolvers are shown one per line, joined with "\n". The trailing null arguments and
            // the final int are passed to joinToString as they stand.
            resolversInput.setText(IterableUtils.joinToString((Iterable) ConfigUtils.getResolvers(config), "\n", null, null, null, 62));
        }
        Integer method = ConfigUtils.getMethod(config);
        // A config without a method selects position 1, the same value saveMasterDnsFields writes
        // when the spinner is missing.
        int methodIndex = method != null ? method.intValue() : 1;
        Spinner methodSpin = (Spinner) masterDnsMethodSpinner.getValue();
        if (methodSpin != null) {
            // The stored method is clamped into the spinner's range. For example, method 5 with
            // three entries selects position 2, and -1 selects position 0.
            methodSpin.setSelection(ConfigMapBase.coerceIn(methodIndex, 0, methodSpin.getCount() - 1));
        }
        String protocol = ConfigUtils.getProtocol(config);
        if (protocol == null) {
            protocol = "SOCKS5";
        }
        Spinner protoSpin = (Spinner) masterDnsProtocolSpinner.getValue();
        if (protoSpin != null) {
            // Only the exact, case-sensitive string "TCP" selects position 1. "tcp", "SOCKS5" or a
            // missing protocol all select position 0.
            protoSpin.setSelection(protocol.equals("TCP") ? 1 : 0);
        }
    }

    /**
     * Copies the common fields and then the fields of the item's config type. Each typed branch
     * returns as soon as its fields are set. saveProfile calls this after its checks and before
     * applyTransportFields and applyTlsFields, which write over some of the same fields, such as
     * host, path, mode, security, sni, alpn and fingerprint, when their views exist.
     */
    public final void applyFormToProfile(ProfileItem item) {
        // Remarks, address, port and password are read with no null check, so every layout that
        // reaches this method must contain those four inputs.
        item.setRemarks(StringUtils.trim(getRemarksInput().getText().toString()).toString());
        item.setServer(StringUtils.trim(getAddressInput().getText().toString()).toString());
        item.setServerPort(StringUtils.trim(getPortInput().getText().toString()).toString());
        item.setPassword(StringUtils.trim(getPasswordInput().getText().toString()).toString());
        // VMess and Shadowsocks both use methodSpinner but index different arrays. Position 2, for
        // example, picks vmessMethods[2] for VMess and shadowsocksMethods[2] for Shadowsocks.
        if (item.getConfigType() == ConfigType.VMESS) {
            String[] methods = (String[]) vmessMethods.getValue();
            Spinner spinner = (Spinner) methodSpinner.getValue();
            item.setMethod(methods[spinner != null ? spinner.getSelectedItemPosition() : 0]);
            return;
        }
        if (item.getConfigType() == ConfigType.VLESS) {
            EditText usernameEdit = getUsernameInput();
            // VLESS keeps the username input's trimmed text in the method field, and onCreate
            // loads it back into the same input. The flow comes from vlessFlows at the flow
            // spinner's position, or position 0 when that spinner is missing.
            item.setMethod(StringUtils.trim(String.valueOf(usernameEdit != null ? usernameEdit.getText() : null)).toString());
            String[] flows = (String[]) vlessFlows.getValue();
            Spinner spinner = (Spinner) flowSpinner.getValue();
            item.setFlow(flows[spinner != null ? spinner.getSelectedItemPosition() : 0]);
            return;
        }
        if (item.getConfigType() == ConfigType.SHADOWSOCKS) {
            String[] methods = (String[]) shadowsocksMethods.getValue();
            Spinner spinner = (Spinner) methodSpinner.getValue();
            item.setMethod(methods[spinner != null ? spinner.getSelectedItemPosition() : 0]);
            return;
        }
        // SOCKS, HTTP and SSH take the final else branch. TROJAN passes the inner check and leaves
        // with only the common fields set here.
        if (item.getConfigType() != ConfigType.SOCKS && item.getConfigType() != ConfigType.HTTP
                && item.getConfigType() != ConfigType.SSH) {
            if (item.getConfigType() != ConfigType.TROJAN) {
                if (item.getConfigType() == ConfigType.WIREGUARD) {
                    // WireGuard stores the password field's text as the secret key. The password
                    // was already set from the same text above.
                    item.setSecretKey(StringUtils.trim(getPasswordInput().getText().toString()).toString());
                    EditText publicKeyEdit = getPublicKeyInput();
                    item.setPublicKey(StringUtils.trim(String.valueOf(publicKeyEdit != null ? publicKeyEdit.getText() : null)).toString());
                    EditText preSharedEdit = (EditText) preSharedKeyInput.getValue();
                    item.setPreSharedKey(StringUtils.trim(String.valueOf(preSharedEdit != null ? preSharedEdit.getText() : null)).toString());
                    EditText reservedEdit = (EditText) reservedInput.getValue();
                    item.setReserved(StringUtils.trim(String.valueOf(reservedEdit != null ? reservedEdit.getText() : null)).toString());
                    EditText localAddressEdit = (EditText) localAddressInput.getValue();
                    item.setLocalAddress(StringUtils.trim(String.valueOf(localAddressEdit != null ? localAddressEdit.getText() : null)).toString());
                    EditText remoteDnsEdit = (EditText) remoteDnsInput.getValue();
                    Editable remoteDnsText = remoteDnsEdit != null ? remoteDnsEdit.getText() : null;
                    String remoteDns = remoteDnsText != null ? StringUtils.trim(remoteDnsText.toString()).toString() : null;
                    item.setRemoteDNS(remoteDns != null ? remoteDns : "");
                    EditText finalMaskEdit = getFinalMaskInput();
                    Editable finalMaskText = finalMaskEdit != null ? finalMaskEdit.getText() : null;
                    String finalMask = finalMaskText != null ? StringUtils.trim(finalMaskText.toString()).toString() : null;
                    // An empty final mask is stored as null, not as "". The same rule holds for
                    // the other optional MASQUE strings below.
                    item.setFinalMask(finalMask == null || finalMask.length() == 0 ? null : finalMask);
                    EditText mtuEdit = (EditText) mtuInput.getValue();
                    item.setMtu(NetworkUtils.toIntOrDefault(0, String.valueOf(mtuEdit != null ? mtuEdit.getText() : null)));
                    return;
                }
                if (item.getConfigType() == ConfigType.MASQUE) {
                    // MASQUE clears the password because the password field's text is stored as
                    // the secret key instead.
                    item.setPassword(null);
                    item.setSecretKey(StringUtils.trim(getPasswordInput().getText().toString()).toString());
                    EditText publicKeyEdit = getPublicKeyInput();
                    Editable publicKeyText = publicKeyEdit != null ? publicKeyEdit.getText() : null;
                    item.setPublicKey(publicKeyText != null ? StringUtils.trim(publicKeyText.toString()).toString() : null);
                    EditText hostEdit = (EditText) masqueHostInput.getValue();
                    Editable hostText = hostEdit != null ? hostEdit.getText() : null;
                    String host = hostText != null ? StringUtils.trim(hostText.toString()).toString() : null;
                    item.setHost(host == null || host.length() == 0 ? null : host);
                    EditText pathEdit = (EditText) masquePathInput.getValue();
                    Editable pathText = pathEdit != null ? pathEdit.getText() : null;
                    String path = pathText != null ? StringUtils.trim(pathText.toString()).toString() : null;
                    item.setPath(path == null || path.length() == 0 ? null : path);
                    EditText headersEdit = (EditText) headersInput.getValue();
                    Editable headersText = headersEdit != null ? headersEdit.getText() : null;
                    String headers = headersText != null ? StringUtils.trim(headersText.toString()).toString() : null;
                    item.setHeaders(headers == null || headers.length() == 0 ? null : headers);
                    EditText localAddressEdit = (EditText) localAddressInput.getValue();
                    Editable localAddressText = localAddressEdit != null ? localAddressEdit.getText() : null;
                    item.setLocalAddress(localAddressText != null ? StringUtils.trim(localAddressText.toString()).toString() : null);
                    EditText remoteDnsEdit = (EditText) remoteDnsInput.getValue();
                    Editable remoteDnsText = remoteDnsEdit != null ? remoteDnsEdit.getText() : null;
                    String remoteDns = remoteDnsText != null ? StringUtils.trim(remoteDnsText.toString()).toString() : null;
                    item.setRemoteDNS(remoteDns != null ? remoteDns : "");
                    EditText finalMaskEdit = getFinalMaskInput();
                    Editable finalMaskText = finalMaskEdit != null ? finalMaskEdit.getText() : null;
                    String finalMask = finalMaskText != null ? StringUtils.trim(finalMaskText.toString()).toString() : null;
                    item.setFinalMask(finalMask == null || finalMask.length() == 0 ? null : finalMask);
                    // MASQUE fixes the network to "masque", security to "tls" and insecure to
                    // false, whatever the general spinners show. applyTlsFields runs later and
                    // writes security, insecure, sni, fingerprint and alpn again when the security
                    // spinner exists.
                    item.setNetwork("masque");
                    String[] alpns = (String[]) masqueAlpnOptions.getValue();
                    Spinner alpnSpin = (Spinner) masqueAlpnSpinner.getValue();
                    String alpn = alpns[alpnSpin != null ? alpnSpin.getSelectedItemPosition() : 0];
                    item.setSecurity("tls");
                    item.setInsecure(Boolean.FALSE);
                    item.setAlpn(alpn);
                    EditText sniEdit = (EditText) sniInput.getValue();
                    Editable sniText = sniEdit != null ? sniEdit.getText() : null;
                    String sni = sniText != null ? StringUtils.trim(sniText.toString()).toString() : null;
                    item.setSni(sni == null || sni.length() == 0 ? null : sni);
                    String fingerprint;
                    // A fingerprint is kept only when the chosen ALPN is exactly "h2". Any other
                    // ALPN stores null, even if a fingerprint is selected.
                    if (Checks.areEqual(alpn, "h2")) {
                        String[] fingerprintValues = (String[]) fingerprints.getValue();
                        Spinner fingerprintSpin = (Spinner) fingerprintSpinner.getValue();
                        fingerprint = fingerprintValues[fingerprintSpin != null ? fingerprintSpin.getSelectedItemPosition() : 0];
                    } else {
                        fingerprint = null;
                    }
                    item.setFingerPrint(fingerprint);
                    EditText verifyPeerEdit = (EditText) verifyPeerInput.getValue();
                    Editable verifyPeerText = verifyPeerEdit != null ? verifyPeerEdit.getText() : null;
                    String verifyPeer = verifyPeerText != null ? StringUtils.trim(verifyPeerText.toString()).toString() : null;
                    item.setVerifyPeerCertByName(verifyPeer == null || verifyPeer.length() == 0 ? null : verifyPeer);
                    EditText pinnedEdit = (EditText) pinnedCAInput.getValue();
                    Editable pinnedText = pinnedEdit != null ? pinnedEdit.getText() : null;
                    String pinned = pinnedText != null ? StringUtils.trim(pinnedText.toString()).toString() : null;
                    item.setPinnedCA256(pinned == null || pinned.length() == 0 ? null : pinned);
                    return;
                }
                // Hysteria2 stores the obfs password, pin and bandwidth values without trimming.
                // The port hopping interval is trimmed.
                if (item.getConfigType() == ConfigType.HYSTERIA2) {
                    EditText obfsPasswordEdit = (EditText) obfsPasswordInput.getValue();
                    Editable obfsPasswordText = obfsPasswordEdit != null ? obfsPasswordEdit.getText() : null;
                    item.setObfsPassword(obfsPasswordText != null ? obfsPasswordText.toString() : null);
                    EditText portHoppingEdit = (EditText) portHoppingInput.getValue();
                    Editable portHoppingText = portHoppingEdit != null ? portHoppingEdit.getText() : null;
                    String portHoppingRaw = portHoppingText != null ? portHoppingText.toString() : null;
                    String portHopping;
                    if (portHoppingRaw != null) {
                        // drop whitespace and write ranges with '-'
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < portHoppingRaw.length(); i++) {
                            char charAt = portHoppingRaw.charAt(i);
                            if (!ConfigMapBase.isWhitespace(charAt)) {
                                builder.append(charAt);
                            }
                        }
                        // For example, " 20000 : 30000, 443" becomes "20000-30000,443". Text that
                        // is empty after whitespace is removed is stored as null.
                        portHopping = builder.toString().replace(':', '-');
                        if (portHopping.length() == 0) {
                            portHopping = null;
                        }
                    } else {
                        portHopping = null;
                    }
                    item.setPortHopping(portHopping);
                    EditText intervalEdit = (EditText) portHoppingIntervalInput.getValue();
                    Editable intervalText = intervalEdit != null ? intervalEdit.getText() : null;
                    item.setPortHoppingInterval(intervalText != null ? StringUtils.trim(intervalText.toString()).toString() : null);
                    EditText pinEdit = (EditText) hysteria2PinInput.getValue();
                    Editable pinText = pinEdit != null ? pinEdit.getText() : null;
                    item.setHysteria2Pin(pinText != null ? pinText.toString() : null);
                    Spinner obfsSpin = (Spinner) obfsSpinner.getValue();
                    String obfsType;
                    if (obfsSpin != null) {
                        int selectedItemPosition = obfsSpin.getSelectedItemPosition();
                        // The obfs type is looked up through getOrNull at the spinner's position.
                        // A missing spinner gives null.
                        obfsType = (String) ListUtils2.getOrNull(selectedItemPosition, (String[]) obfsTypes.getValue());
                    } else {
                        obfsType = null;
                    }
                    // Any choice other than "gecko", including a null type, stores no obfs and
                    // clears both packet sizes. Sizes are kept only in gecko mode, and empty sizes
                    // are stored as null.
                    if (Checks.areEqual(obfsType, "gecko")) {
                        item.setObfs("gecko");
                        EditText minEdit = (EditText) minPacketSizeInput.getValue();
                        Editable minText = minEdit != null ? minEdit.getText() : null;
                        String minSize = minText != null ? StringUtils.trim(minText.toString()).toString() : null;
                        item.setMinPacketSize(minSize == null || minSize.length() == 0 ? null : minSize);
                        EditText maxEdit = (EditText) maxPacketSizeInput.getValue();
                        Editable maxText = maxEdit != null ? maxEdit.getText() : null;
                        String maxSize = maxText != null ? StringUtils.trim(maxText.toString()).toString() : null;
                        item.setMaxPacketSize(maxSize == null || maxSize.length() == 0 ? null : maxSize);
                    } else {
                        item.setObfs(null);
                        item.setMinPacketSize(null);
                        item.setMaxPacketSize(null);
                    }
                    EditText downEdit = (EditText) bandwidthDownInput.getValue();
                    Editable downText = downEdit != null ? downEdit.getText() : null;
                    item.setBandwidthDown(downText != null ? downText.toString() : null);
                    EditText upEdit = (EditText) bandwidthUpInput.getValue();
                    Editable upText = upEdit != null ? upEdit.getText() : null;
                    item.setBandwidthUp(upText != null ? upText.toString() : null);
                    return;
                }
                if (item.getConfigType() == ConfigType.PING) {
                    // Segments 0, 1 and 2 store "Socks5", "TCP" and "UDP". Any other index leaves
                    // the item's mode unchanged. applyTransportFields later sets mode again when
                    // its views exist.
                    int selectedIndex = getSegmentView().getSelectedIndex();
                    if (selectedIndex == 0) {
                        item.setMode("Socks5");
                    } else if (selectedIndex == 1) {
                        item.setMode("TCP");
                    } else if (selectedIndex == 2) {
                        item.setMode("UDP");
                    }
                    // A null or blank port is stored as "0" and the method returns at once. A
                    // non-blank port is left as the common step set it.
                    String serverPort = item.getServerPort();
                    if (serverPort == null || StringUtils.isBlank(serverPort)) {
                        item.setServerPort("0");
                        return;
                    }
                } else if (item.getConfigType() == ConfigType.DNSTT) {
                    EditText hostEdit = (EditText) hostInput.getValue();
                    if (hostEdit != null) {
                        Editable hostText = hostEdit.getText();
                        if (hostText != null) {
                            item.setHost(StringUtils.trim(hostText.toString()).toString());
                        }
                    }
                }
            }
        } else {
            // SOCKS, HTTP and SSH write the username only when the username or the password field
            // has text. When both are empty, the item keeps whatever username it had before.
            EditText usernameEdit = getUsernameInput();
            if (!TextUtils.isEmpty(usernameEdit != null ? usernameEdit.getText() : null)
                    || !TextUtils.isEmpty(getPasswordInput().getText())) {
                EditText usernameEdit2 = getUsernameInput();
                item.setUsername(StringUtils.trim(String.valueOf(usernameEdit2 != null ? usernameEdit2.getText() : null)).toString());
            }
            if (item.getConfigType() == ConfigType.SSH) {
                // SSH builds one server entry from the form. The literal arguments in both
                // constructor calls are passed as they stand.
                V2rayConfig.OutboundBean.OutSettingsBean.ServersBean sshServer = new V2rayConfig.OutboundBean.OutSettingsBean.ServersBean(null,
                        null, false, null, 0, null, null, null, 0, null, null, null, null, 8191, null);
                EditText udpGwEdit = (EditText) sshUdpGwPortInput.getValue();
                // The UDP gateway view is read without a null check, so the SSH layout must
                // contain it.
                sshServer.setUdpGwPort(NetworkUtils.toIntOrDefault(0, udpGwEdit.getText().toString()));
                String server = item.getServer();
                sshServer.setAddress(server == null ? "" : server);
                // Segment 1 is key-file mode. There the item's password becomes sshKeyPassword,
                // and the key file name is the text shown in txtKeyPass.
                if (getSegmentView().getSelectedIndex() == 1) {
                    item.setPassword(sshKeyPassword);
                    sshServer.setSshKeyFileName(((TextView) findViewById(R.id.txtKeyPass)).getText().toString());
                }
                sshServer.setKeyFile(getSegmentView().getSelectedIndex() == 1);
                String serverPort = item.getServerPort();
                // Integer.parseInt throws NumberFormatException when the text is not a decimal
                // int. saveProfile checks the port before it calls this method.
                sshServer.setPort(Integer.parseInt(serverPort == null ? "" : serverPort));
                V2rayConfig.OutboundBean.OutSettingsBean.ServersBean.SocksUsersBean socksUser = new V2rayConfig.OutboundBean.OutSettingsBean.ServersBean.SocksUsersBean(null,
                        null, 0, 7, null);
                String username = item.getUsername();
                socksUser.setUser(username == null ? "" : username);
                String password = item.getPassword();
                socksUser.setPass(password != null ? password : "");
                // The entry carries a single user with the item's username and password. In
                // key-file mode that password is the key password set just above.
                sshServer.setUsers(Default.listOf(socksUser));
                // The SSH config is a one-element list. onCreate always reads element 0 back.
                item.setSSHConfig(Default.listOf(sshServer));
            }
        }
    }

    /**
     * Validates the form and stops with an error toast on the first failed check. Otherwise it
     * builds or updates a ProfileItem, encodes it under the guid, records the guid it gets back
     * under "last_mutated_guid", shows a success toast and finishes. MasterDNS profiles are
     * handled in the first branch, which returns on its own.
     */
    public final void saveProfile() {
        ProfileItem currentItem = AppPrefs.decodeServerConfig(getProfileGuid());
        ConfigType configType;
        // The type comes from the stored profile when it has one, otherwise from the default.
        // onCreate resolves the type the same way, so the save path matches the layout that was
        // shown.
        if (currentItem == null || (configType = currentItem.getConfigType()) == null) {
            configType = getDefaultConfigType();
        }
        String headers = null;
        // The MasterDNS path checks only remarks and its config. It skips the address, port and
        // password checks further down.
        if (configType == ConfigType.MASTERDNS) {
            if (TextUtils.isEmpty(getRemarksInput().getText().toString())) {
                UriUtils.toastError(this, R.string.server_lab_remarks);
                return;
            }
            LinearLayout textLayout = (LinearLayout) masterDnsLayout.getValue();
            // Whichever view is visible wins. A visible text editor supplies masterDnsConfigText
            // verbatim; otherwise the text is rebuilt from the field form, so the hidden view's
            // edits are not used.
            if (textLayout != null && textLayout.getVisibility() == View.VISIBLE) {
                String configText = null;
                EditText configInput = (EditText) masterDnsConfigInput.getValue();
                if (configInput != null) {
                    Editable text = configInput.getText();
                    if (text != null) {
                        configText = text.toString();
                    }
                }
                masterDnsConfigText = configText == null ? "" : configText;
            } else {
                saveMasterDnsFields();
            }
            String config = masterDnsConfigText;
            // skip leading whitespace
            int length = config.length();
            int start = 0;
            CharSequence trimmedStart;
            while (true) {
                if (start >= length) {
                    trimmedStart = "";
                    break;
                }
                if (!ConfigMapBase.isWhitespace(config.charAt(start))) {
                    trimmedStart = config.subSequence(start, config.length());
                    break;
                }
                start++;
            }
            // Only text that starts with "{" after leading whitespace is parsed as JSON. For
            // example "  {\"method\":1}" is parsed, while text starting with any other character
            // goes straight to the domain, key and resolver checks.
            if (StringUtils2.startsWith(trimmedStart.toString(), "{", false)) {
                Object parsed;
                // Any Throwable from parsing is wrapped in ResultFailure, and the instanceof check
                // below turns it into the invalid-config toast.
                try {
                    parsed = new JSONObject(masterDnsConfigText);
                } catch (Throwable e) {
                    parsed = new ResultFailure(e);
                }
                if (parsed instanceof ResultFailure) {
                    UriUtils.toastError(this, R.string.masterdns_toast_config_invalid);
                    return;
                }
            }
            // Domain, key and at least one resolver are required, checked in that order. Only the
            // first missing one is reported.
            String domain = ConfigUtils.getDomain(masterDnsConfigText);
            if (domain == null || domain.length() == 0) {
                UriUtils.toastError(this, R.string.masterdns_toast_domain_required);
                return;
            }
            String key = ConfigUtils.getKey(masterDnsConfigText);
            if (key == null || key.length() == 0) {
                UriUtils.toastError(this, R.string.masterdns_toast_key_required);
                return;
            }
            if (ConfigUtils.getResolvers(masterDnsConfigText).isEmpty()) {
                UriUtils.toastError(this, R.string.masterdns_toast_resolvers_required);
                return;
            }
            // Decodes again instead of reusing the earlier decode, and creates a fresh MASTERDNS
            // item when nothing is stored.
            ProfileItem masterDnsProfile = AppPrefs.decodeServerConfig(getProfileGuid());
            if (masterDnsProfile == null) {
                masterDnsProfile = ProfileItem.Companion.create(ConfigType.MASTERDNS);
            }
            masterDnsProfile.setRemarks(StringUtils.trim(getRemarksInput().getText().toString()).toString());
            masterDnsProfile.setMasterDnsConfig(masterDnsConfigText);
            String masterDnsConfig = masterDnsProfile.getMasterDnsConfig();
            // The server address is the domain taken from the stored config, and the port is
            // always "53". The description is built after both are set.
            masterDnsProfile.setServer(ConfigUtils.getDomain(masterDnsConfig == null ? "" : masterDnsConfig));
            masterDnsProfile.setServerPort("53");
            masterDnsProfile.setDescription(ProfileImporter.describeServer(masterDnsProfile));
            // A subscription is assigned only when the item has none and the default id is
            // non-empty. An existing subscription is never replaced.
            if (masterDnsProfile.getSubscriptionId().length() == 0) {
                String subId = (String) defaultSubscriptionId.getValue();
                if (subId != null && subId.length() != 0) {
                    String subValue = (String) defaultSubscriptionId.getValue();
                    masterDnsProfile.setSubscriptionId(subValue != null ? subValue : "");
                }
            }
            // The guid returned by encodeServerConfig is the one recorded, not getProfileGuid.
            String newGuid = AppPrefs.encodeServerConfig(getProfileGuid(), masterDnsProfile);
            AppPrefs.settings().putString("last_mutated_guid", newGuid);
            UriUtils.toastSuccess(this, R.string.toast_success);
            finish();
            return;
        }
        // Every other type needs remarks and an address before the type-specific checks run.
        if (TextUtils.isEmpty(getRemarksInput().getText().toString())) {
            UriUtils.toastError(this, R.string.server_lab_remarks);
            return;
        }
        if (TextUtils.isEmpty(getAddressInput().getText().toString())) {
            UriUtils.toastError(this, R.string.server_lab_address);
            return;
        }
        // A new item of the default type is created when nothing is stored, so the checks below
        // always have an item.
        ProfileItem item = AppPrefs.decodeServerConfig(getProfileGuid());
        if (item == null) {
            item = ProfileItem.Companion.create(getDefaultConfigType());
        }
        ConfigType itemType = item.getConfigType();
        int typeCase;
        if (itemType == null) {
            typeCase = -1;
        } else {
            // typeCase is the switch-map entry for the type's ordinal, or -1 when the type is
            // null. A null type therefore always gets the port check.
            typeCase = ProfileTypeSwitchMap.$SwitchMap$unnamed$ConfigType[itemType.ordinal()];
        }
        // cases 9 and 12 (the latter only on the first segment) need no port
        if (typeCase != 9 && (typeCase != 12 || getSegmentView().getSelectedIndex() != 0)) {
            String portText = getPortInput().getText().toString();
            // The port text passed through toIntOrDefault must yield a value above 0; for example
            // "0" or "-1" fails.
            if (NetworkUtils.toIntOrDefault(0, portText) <= 0) {
                UriUtils.toastError(this, R.string.server_lab_port);
                return;
            }
        }
        // This block runs only when the password field is empty. TROJAN, SHADOWSOCKS and HYSTERIA2
        // then always fail. SSH on segment 0 also always fails, because its inner test repeats the
        // outer one. SSH on segment 1 fails only when sshKeyPassword is empty.
        if (item.getConfigType() != ConfigType.SOCKS && item.getConfigType() != ConfigType.HTTP
                && TextUtils.isEmpty(getPasswordInput().getText().toString())) {
            if (item.getConfigType() == ConfigType.TROJAN || item.getConfigType() == ConfigType.SHADOWSOCKS
                    || item.getConfigType() == ConfigType.HYSTERIA2) {
                UriUtils.toastError(this, R.string.server_lab_id3);
                return;
            }
            if (item.getConfigType() == ConfigType.SSH) {
                if (getSegmentView().getSelectedIndex() == 0) {
                    CharSequence passwordText = getPasswordInput().getText();
                    if (passwordText == null || passwordText.length() == 0) {
                        UriUtils.toastError(this, R.string.server_lab_id3);
                        return;
                    }
                }
                if (getSegmentView().getSelectedIndex() == 1) {
                    String keyPassword = this.sshKeyPassword;
                    if (keyPassword == null || keyPassword.length() == 0) {
                        UriUtils.toastError(this, R.string.server_lab_id3);
                        return;
                    }
                }
            }
        }
        Spinner securitySpinnerView = getSecuritySpinner();
        // TROJAN needs a security entry whose text is non-empty at the selected position. Layouts
        // without a security spinner skip this check.
        if (securitySpinnerView != null && item.getConfigType() == ConfigType.TROJAN
                && TextUtils.isEmpty(getSecurityTypes()[securitySpinnerView.getSelectedItemPosition()])) {
            UriUtils.toastError(this, R.string.server_lab_stream_security);
            return;
        }
        EditText xhttpExtraEdit = (EditText) xhttpExtraInput.getValue();
        Editable xhttpExtraText = xhttpExtraEdit != null ? xhttpExtraEdit.getText() : null;
        String xhttpExtraValue = xhttpExtraText != null ? xhttpExtraText.toString() : null;
        // A non-empty xhttp extra must parse through parseOrNull. Empty or missing text is allowed
        // here and is normalized later in applyTransportFields.
        if (UriUtils.isNotNullEmpty(xhttpExtraValue)) {
            EditText xhttpExtraEdit2 = (EditText) xhttpExtraInput.getValue();
            Editable xhttpExtraText2 = xhttpExtraEdit2 != null ? xhttpExtraEdit2.getText() : null;
            String xhttpExtraValue2 = xhttpExtraText2 != null ? xhttpExtraText2.toString() : null;
            if (JsonHelper.parseOrNull(xhttpExtraValue2) == null) {
                UriUtils.toastError(this, R.string.server_lab_xhttp_extra);
                return;
            }
        }
        EditText headersEdit = (EditText) headersInput.getValue();
        if (headersEdit != null) {
            Editable headersText = headersEdit.getText();
            if (headersText != null) {
                headers = StringUtils.trim(headersText.toString()).toString();
            }
        }
        // Non-empty headers must be accepted by parseHeaders. The error toast joins two strings
        // with ": ".
        if (headers != null && headers.length() != 0 && ProfileToOutboundMapper.parseHeaders(headers) == null) {
            UriUtils.toastErrorText(this,
                    getString(R.string.toast_malformed_josn) + ": " + getString(R.string.sub_setting_request_headers));
            return;
        }
        IosSwitch fragmentationSwitchView = (IosSwitch) fragmentationSwitch.getValue();
        // A Fragmentation object is created only when the switch is on and none exists. After that
        // it is kept and rewritten on every save, so turning the switch off stores enabled false
        // instead of removing it.
        if (fragmentationSwitchView != null && fragmentationSwitchView.checked && item.getFragmentation() == null) {
            item.setFragmentation(new V2rayConfig.OutboundBean.OutSettingsBean.Fragmentation(true, null, null, null,
                    14, null));
        }
        V2rayConfig.OutboundBean.OutSettingsBean.Fragmentation fragmentation = item.getFragmentation();
        if (fragmentation != null) {
            IosSwitch fragmentationSwitchView2 = (IosSwitch) fragmentationSwitch.getValue();
            fragmentation.setEnabled(fragmentationSwitchView2 != null ? fragmentationSwitchView2.checked : false);
            EditText packetsEdit = (EditText) fragmentationPacketsInput.getValue();
            CharSequence packetsText = packetsEdit != null ? packetsEdit.getText() : null;
            // The fallbacks "tlshello", "80-250" and "10-100" apply only when the view or its text
            // is null. An empty field is saved as an empty string.
            if (packetsText == null) {
                packetsText = "tlshello";
            }
            fragmentation.setPackets(packetsText.toString());
            EditText lengthEdit = (EditText) fragmentationLengthInput.getValue();
            CharSequence lengthText = lengthEdit != null ? lengthEdit.getText() : null;
            if (lengthText == null) {
                lengthText = "80-250";
            }
            fragmentation.setLength(lengthText.toString());
            EditText intervalEdit = (EditText) fragmentationIntervalInput.getValue();
            CharSequence intervalText = intervalEdit != null ? intervalEdit.getText() : null;
            if (intervalText == null) {
                intervalText = "10-100";
            }
            fragmentation.setInterval(intervalText.toString());
        }
        // SNI spoofing follows the same rule as fragmentation: it is created only when switched
        // on, then rewritten with active set from the switch. Missing views store "" for the fake
        // SNI and the spoof IP.
        IosSwitch sniSwitchView = (IosSwitch) sniSpoofingSwitch.getValue();
        if (sniSwitchView != null && sniSwitchView.checked && item.getSniSpoofing() == null) {
            item.setSniSpoofing(new V2rayConfig.OutboundBean.SniSpoofing(Boolean.TRUE, null, null, null, 14, null));
        }
        V2rayConfig.OutboundBean.SniSpoofing sniSpoofing = item.getSniSpoofing();
        if (sniSpoofing != null) {
            IosSwitch sniSwitchView2 = (IosSwitch) sniSpoofingSwitch.getValue();
            sniSpoofing.setActive(sniSwitchView2 != null ? Boolean.valueOf(sniSwitchView2.checked) : Boolean.FALSE);
            EditText fakeSniEdit = (EditText) fakeSniInput.getValue();
            CharSequence fakeSniText = fakeSniEdit != null ? fakeSniEdit.getText() : null;
            if (fakeSniText == null) {
                fakeSniText = "";
            }
            sniSpoofing.setFakeSni(fakeSniText.toString());
            EditText spoofIpEdit = (EditText) spoofIpInput.getValue();
            CharSequence spoofIpText = spoofIpEdit != null ? spoofIpEdit.getText() : null;
            if (spoofIpText == null) {
                spoofIpText = "";
            }
            sniSpoofing.setSpoofIp(spoofIpText.toString());
        }
        // The order matters. Transport and TLS values are applied after the type-specific ones, so
        // where their views exist they replace fields such as host, path, mode, security and sni.
        applyFormToProfile(item);
        applyTransportFields(item);
        applyTlsFields(item);
        // The description is computed only after every field is set, because it is derived from
        // the finished item.
        item.setDescription(ProfileImporter.describeServer(item));
        if (item.getSubscriptionId().length() == 0) {
            String subId = (String) defaultSubscriptionId.getValue();
            if (subId != null && subId.length() != 0) {
                String subValue = (String) defaultSubscriptionId.getValue();
                item.setSubscriptionId(subValue != null ? subValue : "");
            }
        }
        // The profile is normalized right before it is encoded, so the stored form is the
        // normalized one.
        JsonHelper.normalizeProfile(item);
        String guid = AppPrefs.encodeServerConfig(getProfileGuid(), item);
        AppPrefs.settings().putString("last_mutated_guid", guid);
        UriUtils.toastSuccess(this, R.string.toast_success);
        finish();
    }

    /**
     * Returns without changing anything when the network spinner, the header-type spinner, or the
     * host, path or final mask view or its text is missing. Layouts without a transport section
     * keep the values set by applyFormToProfile. Otherwise the one host text feeds host,
     * quicSecurity and authority, the one path text feeds path, seed, quicKey and serviceName, and
     * the header-type choice feeds headerType, mode and xhttpMode.
     */
    public final void applyTransportFields(ProfileItem item) {
        Spinner spinner = (Spinner) networkSpinner.getValue();
        if (spinner == null) {
            return;
        }
        int selectedIndex = spinner.getSelectedItemPosition();
        Spinner spinner2 = getHeaderTypeSpinner();
        if (spinner2 == null) {
            return;
        }
        int selectedIndex2 = spinner2.getSelectedItemPosition();
        EditText hostEdit = (EditText) hostInput.getValue();
        if (hostEdit == null) {
            return;
        }
        Editable hostText = hostEdit.getText();
        if (hostText == null) {
            return;
        }
        String host = StringUtils.trim(hostText.toString()).toString();
        EditText pathEdit = (EditText) pathInput.getValue();
        if (pathEdit == null) {
            return;
        }
        Editable pathText = pathEdit.getText();
        if (pathText == null) {
            return;
        }
        String path = StringUtils.trim(pathText.toString()).toString();
        EditText finalMaskEdit = getFinalMaskInput();
        if (finalMaskEdit == null) {
            return;
        }
        Editable finalMaskText = finalMaskEdit.getText();
        if (finalMaskText == null) {
            return;
        }
        String finalMask = StringUtils.trim(finalMaskText.toString()).toString();
        // The network comes from getNetworkTypes at the spinner's position. The same position
        // picks the header-type array below.
        item.setNetwork(getNetworkTypes()[selectedIndex]);
        // The header-type position indexes the array for that network. Networks other than tcp,
        // kcp, grpc and xhttp get the one-element "---" array, so for "ws" the position must be 0
        // and headerType becomes "---".
        item.setHeaderType(getHeaderTypesFor(getNetworkTypes()[selectedIndex])[selectedIndex2]);
        item.setHost(host);
        item.setPath(path);
        item.setSeed(path);
        item.setQuicSecurity(host);
        item.setQuicKey(path);
        item.setMode(getHeaderTypesFor(getNetworkTypes()[selectedIndex])[selectedIndex2]);
        item.setServiceName(path);
        // The final mask is stored trimmed even when empty. This replaces the null that
        // applyFormToProfile stores for an empty mask.
        item.setFinalMask(finalMask);
        item.setAuthority(host);
        item.setXhttpMode(getHeaderTypesFor(getNetworkTypes()[selectedIndex])[selectedIndex2]);

        EditText xhttpExtraEdit = (EditText) xhttpExtraInput.getValue();
        Editable xhttpExtraText = xhttpExtraEdit != null ? xhttpExtraEdit.getText() : null;
        String xhttpExtraValue = xhttpExtraText != null ? StringUtils.trim(xhttpExtraText.toString()).toString() : null;
        // The extra text is trimmed and passed through normalizeExtra. saveProfile has already
        // checked that non-empty text parses.
        item.setXhttpExtra(UriUtils.normalizeExtra(xhttpExtraValue));

        EditText kcpMtuEdit = (EditText) kcpMtuInput.getValue();
        Editable kcpMtuText = kcpMtuEdit != null ? kcpMtuEdit.getText() : null;
        // KCP MTU and TTI go through toIntOrNull, and a missing view stores null.
        item.setKcpMtu(kcpMtuText != null ? StringUtils2.toIntOrNull(kcpMtuText.toString()) : null);

        EditText kcpTtiEdit = (EditText) kcpTtiInput.getValue();
        Editable kcpTtiText = kcpTtiEdit != null ? kcpTtiEdit.getText() : null;
        item.setKcpTti(kcpTtiText != null ? StringUtils2.toIntOrNull(kcpTtiText.toString()) : null);

        // Only "ws" and "xhttp" keep a browser dialer mode. Every other network clears it.
        if (!Checks.areEqual(getNetworkTypes()[selectedIndex], "ws")
                && !Checks.areEqual(getNetworkTypes()[selectedIndex], "xhttp")) {
            item.setBrowserDialerMode(null);
            return;
        }
        String[] modes = (String[]) browserDialerModes.getValue();
        Spinner spinner3 = (Spinner) browserDialerSpinner.getValue();
        String mode = modes[spinner3 != null ? spinner3.getSelectedItemPosition() : 0];
        // The first entry of browserDialerModes means no dialer. Choosing it stores null, and any
        // other entry is stored as chosen.
        if (!Checks.areEqual(mode, ((String[]) browserDialerModes.getValue())[0])) {
            item.setBrowserDialerMode(mode);
            return;
        }
        item.setBrowserDialerMode(null);
    }

    /**
     * Applies the TLS and REALITY fields to the profile item.
     */
    public final void applyTlsFields(ProfileItem item) {
        // With no security spinner in the layout, none of the TLS or REALITY fields are changed.
        Spinner securitySpinnerView = getSecuritySpinner();
        if (securitySpinnerView == null) {
            return;
        }

        int securityIndex = securitySpinnerView.getSelectedItemPosition();
        EditText sniEditText = (EditText) sniInput.getValue();
        Editable sniText = sniEditText != null ? sniEditText.getText() : null;
        String sniValue = sniText != null ? StringUtils.trim(sniText.toString()).toString() : null;

        // The insecure index stays null when that spinner is missing. The global preference
        // decides the value in that case.
        Integer insecureIndex = null;
        Spinner insecureSpinnerView = (Spinner) insecureSpinner.getValue();
        if (insecureSpinnerView != null) {
            insecureIndex = insecureSpinnerView.getSelectedItemPosition();
        }

        Spinner fingerprintSpinnerView = (Spinner) fingerprintSpinner.getValue();
        int fingerprintIndex = fingerprintSpinnerView != null ? fingerprintSpinnerView.getSelectedItemPosition() : 0;

        Spinner alpnSpinnerView = (Spinner) alpnSpinner.getValue();
        int alpnIndex = alpnSpinnerView != null ? alpnSpinnerView.getSelectedItemPosition() : 0;

        // REALITY fields
        EditText pkEditText = getPublicKeyInput();
        Editable pkText = pkEditText != null ? pkEditText.getText() : null;
        // REALITY and TLS extra values are stored untrimmed, unlike the SNI above.
        String publicKeyValue = pkText != null ? pkText.toString() : null;

        EditText shortIdEditText = (EditText) shortIdInput.getValue();
        Editable shortIdText = shortIdEditText != null ? shortIdEditText.getText() : null;
        String shortIdValue = shortIdText != null ? shortIdText.toString() : null;

        EditText spiderXEditText = (EditText) spiderXInput.getValue();
        Editable spiderXText = spiderXEditText != null ? spiderXEditText.getText() : null;
        String spiderXValue = spiderXText != null ? spiderXText.toString() : null;

        EditText mldsaVerifyEditText = (EditText) mldsa65VerifyInput.getValue();
        Editable mldsaVerifyText = mldsaVerifyEditText != null ? mldsaVerifyEditText.getText() : null;
        String mldsaVerifyValue = mldsaVerifyText != null ? mldsaVerifyText.toString() : null;

        // TLS fields
        EditText echConfigEditText = (EditText) echConfigInput.getValue();
        Editable echConfigText = echConfigEditText != null ? echConfigEditText.getText() : null;
        String echConfigValue = echConfigText != null ? echConfigText.toString() : null;

        EditText pinnedCaEditText = (EditText) pinnedCAInput.getValue();
        Editable pinnedCaText = pinnedCaEditText != null ? pinnedCaEditText.getText() : null;
        String pinnedCaValue = pinnedCaText != null ? pinnedCaText.toString() : null;

        EditText verifyPeerEditText = (EditText) verifyPeerInput.getValue();
        Editable verifyPeerText = verifyPeerEditText != null ? verifyPeerEditText.getText() : null;
        String verifyPeerValue = verifyPeerText != null ? verifyPeerText.toString() : null;

        // a blank option falls back to the global allowInsecure setting
        boolean allowInsecureSetting;
        // For example, an option text of "true" stores true and "false" stores false. Any other
        // non-blank text stores false through parseBoolean. A blank option or a missing spinner
        // uses "pref_allow_insecure", which defaults to false.
        if (insecureIndex != null) {
            String[] options = (String[]) insecureOptions.getValue();
            if (!StringUtils.isBlank(options[insecureIndex.intValue()])) {
                allowInsecureSetting = Boolean.parseBoolean(((String[]) insecureOptions.getValue())[insecureIndex.intValue()]);
            } else {
                allowInsecureSetting = AppPrefs.settings().getBoolean("pref_allow_insecure", false);
            }
        } else {
            allowInsecureSetting = AppPrefs.settings().getBoolean("pref_allow_insecure", false);
        }

        // All TLS and REALITY fields are written whatever security is chosen. A "tls" profile, for
        // example, also stores whatever the public key field holds.
        item.setSecurity(getSecurityTypes()[securityIndex]);
        item.setInsecure(allowInsecureSetting);
        item.setSni(sniValue);
        // Fingerprint and ALPN are indexed by spinner position, and a missing spinner selects
        // entry 0 of each array.
        item.setFingerPrint(((String[]) fingerprints.getValue())[fingerprintIndex]);
        item.setAlpn(((String[]) alpnOptions.getValue())[alpnIndex]);

        item.setPublicKey(publicKeyValue);
        item.setShortId(shortIdValue);
        item.setSpiderX(spiderXValue);
        item.setMldsa65Verify(mldsaVerifyValue);
        item.setEchConfigList(echConfigValue);

        // Pinned CA and verify-peer values are replaced only when their views exist. Otherwise the
        // item keeps its earlier values.
        if ((EditText) pinnedCAInput.getValue() != null) {
            item.setPinnedCA256(pinnedCaValue);
        }
        if ((EditText) verifyPeerInput.getValue() != null) {
            item.setVerifyPeerCertByName(verifyPeerValue);
        }
    }

    /**
     * Sets the shared spinner listener, or wraps the spinner's existing listener
     * in a {@link SpinnerListener}.
     */
    public final void bindSpinnerListener(Spinner spinner) {
        // A null spinner does nothing. A spinner that has no listener gets the shared
        // spinnerListener directly.
        if ((spinner != null ? spinner.getOnItemSelectedListener() : null) == null) {
            if (spinner != null) {
                spinner.setOnItemSelectedListener(this.spinnerListener);
            }
            return;
        }
        AdapterView.OnItemSelectedListener existing = spinner.getOnItemSelectedListener();
        // onCreate calls this after installing its type-specific listeners, so those spinners keep
        // their listener inside the wrapper instead of losing it.
        spinner.setOnItemSelectedListener(new SpinnerListener(existing, this));
    }

    /**
     * Relabels the two segments "Key" and "Key File". KeyModeListener switches between the
     * password input and the key-file row relKeyPass. The key name and the icon get click
     * handlers. The views are looked up without null checks, so this is called only after the SSH
     * layout is set, once right after setContentView and again when a stored key file is shown.
     */
    public final void setupSshKeyPicker() {
        TextView keyPass = (TextView) findViewById(R.id.txtKeyPass);
        RelativeLayout relKeyPass = (RelativeLayout) findViewById(R.id.relKeyPass);
        getPasswordInput().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        getSegmentView().setText(0, "Key");
        getSegmentView().setText(1, "Key File");
        getSegmentView().setOnSegmentItemSelectedListener(new KeyModeListener(relKeyPass, this));
        keyPass.setOnClickListener(new ServerMenuClickListener(this, 2));
        ImageView imgKeyPass = (ImageView) findViewById(R.id.imgKeyPass);
        imgKeyPass.setOnClickListener(new PasswordToggle(keyPass, imgKeyPass, this, 4));
    }

    /**
     * Chooses the header-type or mode array for a network name. The result is indexed with the
     * header-type spinner's position in applyTransportFields.
     */
    public final String[] getHeaderTypesFor(String network) {
        if (Checks.areEqual(network, "tcp")) {
            return (String[]) tcpHeaderTypes.getValue();
        }
        if (Checks.areEqual(network, "kcp")) {
            return (String[]) kcpHeaderTypes.getValue();
        }
        if (Checks.areEqual(network, "grpc")) {
            return (String[]) grpcHeaderTypes.getValue();
        }
        if (Checks.areEqual(network, "xhttp")) {
            return (String[]) xhttpModes.getValue();
        }
        // A new one-element array is returned on each call. It makes headerType, mode and
        // xhttpMode "---" for networks without options.
        return new String[]{"---"};
    }

    /**
     * Sets the layout for the resolved type, shows the hints, handles insets and wires the network
     * and security listeners. It then fills the form from the stored profile, or clears it for a
     * new one. It sets up the segment controls per type, wraps spinner listeners and, for new
     * profiles only, applies launcher defaults last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.title_server));
        // Null means a new profile, and several later branches test this same value.
        ProfileItem profileItem = AppPrefs.decodeServerConfig(getProfileGuid());
        ConfigType configType;
        if (profileItem == null || (configType = profileItem.getConfigType()) == null) {
            configType = getDefaultConfigType();
        }
        // layout per config type ordinal
        switch (configType.ordinal()) {
            // The cases follow ConfigType ordinals, so reordering the enum changes which layout
            // each type gets. Cases 1 and 16 stop onCreate at once, and 16 also finishes. Ordinals
            // without a case continue with no layout set here.
            case 0:
                setContentView(R.layout.activity_server_vmess);
                break;
            case 1:
                return;
            case 2:
                setContentView(R.layout.activity_server_shadowsocks);
                break;
            case 3:
                setContentView(R.layout.activity_server_socks);
                break;
            case 4:
                setContentView(R.layout.activity_server_vless);
                break;
            case 5:
                setContentView(R.layout.activity_server_trojan);
                break;
            case 6:
                setContentView(R.layout.activity_server_wireguard);
                break;
            case 7:
                setContentView(R.layout.activity_server_ssh);
                // The key picker is set up right after the SSH layout is inflated, because it
                // looks up views that exist only there.
                setupSshKeyPicker();
                break;
            case 8: {
                setContentView(R.layout.activity_server_hysteria2);
                Spinner spinner = (Spinner) obfsSpinner.getValue();
                if (spinner != null) {
                    // The Hysteria2 obfs spinner gets its own listener here, and
                    // bindSpinnerListener later wraps it.
                    spinner.setOnItemSelectedListener(new SpinnerSelection(this, 1));
                }
                break;
            }
            case 10:
                setContentView(R.layout.activity_server_socks);
                break;
            case 11:
                setContentView(R.layout.activity_server_pingtunnel);
                break;
            case 13:
                setContentView(R.layout.activity_server_dnstt);
                break;
            case 14:
                setContentView(R.layout.activity_server_masterdns);
                break;
            case 15: {
                setContentView(R.layout.activity_server_masque);
                Spinner spinner2 = (Spinner) masqueAlpnSpinner.getValue();
                if (spinner2 != null) {
                    // MASQUE's ALPN spinner gets a listener with selector 2. bindSpinnerListener
                    // later wraps it in the same way as the obfs spinner.
                    spinner2.setOnItemSelectedListener(new SpinnerSelection(this, 2));
                }
                break;
            }
            case 16:
                finish();
                return;
            default:
                break;
        }

        View actionLabelView = getActionLabel();
        if (actionLabelView != null) {
            actionLabelView.setOnClickListener(new ServerMenuClickListener(this, 0));
        }
        ConfigType currentType;
        if (profileItem == null || (currentType = profileItem.getConfigType()) == null) {
            currentType = getDefaultConfigType();
        }
        // MASQUE shows a local address hint with both an IPv4 and an IPv6 sample. Every other type
        // shows only the IPv4 sample.
        boolean isMasque = currentType == ConfigType.MASQUE;
        TextView localAddressHint = (TextView) localAddressLabel.getValue();
        if (localAddressHint != null) {
            localAddressHint.setText(isMasque
                    ? getString(R.string.server_lab_local_address_hint, "172.16.0.2/32, 2606:4700:110:8a36::2/128")
                    : getString(R.string.server_lab_local_address_hint_v4, "172.16.0.2/32"));
        }
        TextView remoteDnsHint = (TextView) remoteDnsLabel.getValue();
        if (remoteDnsHint != null) {
            // Commas in the sample list get a following space for display only; the stored remote
            // DNS is whatever the user types.
            remoteDnsHint.setText(getString(R.string.server_lab_remote_dns_hint,
                    StringUtils2.replace("1.1.1.1,1.0.0.1,2606:4700:4700::1111,2606:4700:4700::1001", ",", ", ")));
        }
        // On API level 35 and above the window is drawn edge to edge, and an insets listener is
        // attached to the content view. The int passed to InsetsListener is used as it stands.
        if (Build.VERSION.SDK_INT >= 35) {
            EdgeToEdge.enable(this);
            View content = getWindow().getDecorView().findViewById(android.R.id.content);
            InsetsListener listener = new InsetsListener(17);
            InsetsCompat.setInsetsListener(content, listener);
        }

        Spinner networkSpinnerView = (Spinner) networkSpinner.getValue();
        if (networkSpinnerView != null) {
            // The network spinner's listener receives the stored profile, which is null for new
            // profiles, and bindSpinnerListener later wraps it.
            networkSpinnerView.setOnItemSelectedListener(new SpinnerListener(this, profileItem));
        }

        Spinner securitySpinnerView = getSecuritySpinner();
        if (securitySpinnerView != null) {
            // The security spinner gets a listener with selector 3 before its selection is
            // restored below.
            securitySpinnerView.setOnItemSelectedListener(new SpinnerSelection(this, 3));
        }

        // WireGuard shows 1420 when the stored profile has no MTU. New profiles also get "1420" in
        // the last branch.
        String defaultMtu = "1420";
        if (profileItem != null) {
            if (profileItem.getConfigType() == ConfigType.MASTERDNS) {
                getRemarksInput().setText(NetworkUtils.toEditable(profileItem.getRemarks()));
                String masterDnsConfig = profileItem.getMasterDnsConfig();
                String config = masterDnsConfig != null ? masterDnsConfig : "";
                // A blank stored config is replaced with a default JSON text with method 1 and
                // protocol SOCKS5. populateForm fills the fields from it and the editor gets the
                // same text, so both views start in step.
                masterDnsConfigText = !StringUtils.isBlank(config) ? config : "{\n  \"method\": 1,\n  \"protocol\": \"SOCKS5\"\n}";
                populateForm();
                EditText configInput = (EditText) masterDnsConfigInput.getValue();
                if (configInput != null) {
                    configInput.setText(masterDnsConfigText);
                }
            } else {
                // The fragmentation section is shown only when the stored object is enabled, and
                // the switch mirrors that flag. Profiles without the object leave the section as
                // the layout defines it.
                V2rayConfig.OutboundBean.OutSettingsBean.Fragmentation fragmentation = profileItem.getFragmentation();
                if (fragmentation != null) {
                    LinearLayout fragmentationLayoutView = (LinearLayout) fragmentationLayout.getValue();
                    if (fragmentation.isEnabled()) {
                        if (fragmentationLayoutView != null) {
                            fragmentationLayoutView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (fragmentationLayoutView != null) {
                            fragmentationLayoutView.setVisibility(View.GONE);
                        }
                    }
                    IosSwitch fragmentationSwitchView = (IosSwitch) fragmentationSwitch.getValue();
                    if (fragmentationSwitchView != null) {
                        fragmentationSwitchView.setChecked(fragmentation.isEnabled());
                    }
                    EditText lengthEdit = (EditText) fragmentationLengthInput.getValue();
                    if (lengthEdit != null) {
                        lengthEdit.setText(fragmentation.getLength());
                    }
                    EditText packetsEdit = (EditText) fragmentationPacketsInput.getValue();
                    if (packetsEdit != null) {
                        packetsEdit.setText(fragmentation.getPackets());
                    }
                    EditText intervalEdit = (EditText) fragmentationIntervalInput.getValue();
                    if (intervalEdit != null) {
                        intervalEdit.setText(fragmentation.getInterval());
                    }
                }
                V2rayConfig.OutboundBean.SniSpoofing sniSpoofing = profileItem.getSniSpoofing();
                if (sniSpoofing != null) {
                    LinearLayout sniSpoofingLayoutView = (LinearLayout) sniSpoofingLayout.getValue();
                    if (Checks.areEqual(sniSpoofing.getActive(), Boolean.TRUE)) {
                        if (sniSpoofingLayoutView != null) {
                            sniSpoofingLayoutView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (sniSpoofingLayoutView != null) {
                            sniSpoofingLayoutView.setVisibility(View.GONE);
                        }
                    }
                    IosSwitch sniSwitchView = (IosSwitch) sniSpoofingSwitch.getValue();
                    if (sniSwitchView != null) {
                        sniSwitchView.setChecked(Checks.areEqual(sniSpoofing.getActive(), Boolean.TRUE));
                    }
                    EditText fakeSniEdit = (EditText) fakeSniInput.getValue();
                    if (fakeSniEdit != null) {
                        fakeSniEdit.setText(sniSpoofing.getFakeSni());
                    }
                    EditText spoofIpEdit = (EditText) spoofIpInput.getValue();
                    if (spoofIpEdit != null) {
                        spoofIpEdit.setText(sniSpoofing.getSpoofIp());
                    }
                }
                getRemarksInput().setText(NetworkUtils.toEditable(profileItem.getRemarks()));
                String server = profileItem.getServer();
                getAddressInput().setText(NetworkUtils.toEditable(server == null ? "" : server));
                String serverPort = profileItem.getServerPort();
                // A stored port of null shows "443", the same default as a new profile.
                getPortInput().setText(NetworkUtils.toEditable(serverPort != null ? serverPort : "443"));
                String password = profileItem.getPassword();
                getPasswordInput().setText(NetworkUtils.toEditable(password == null ? "" : password));
                // SOCKS and HTTP only load the username, in the else branch. Other types branch on
                // their own fields.
                if (profileItem.getConfigType() != ConfigType.SOCKS && profileItem.getConfigType() != ConfigType.HTTP) {
                    if (profileItem.getConfigType() == ConfigType.SSH) {
                        EditText usernameEdit = getUsernameInput();
                        if (usernameEdit != null) {
                            usernameEdit.setText(NetworkUtils.toEditable(profileItem.getUsername()));
                        }
                        EditText udpGwEdit = (EditText) sshUdpGwPortInput.getValue();
                        List<V2rayConfig.OutboundBean.OutSettingsBean.ServersBean> sshConfig = profileItem.getSSHConfig();
                        V2rayConfig.OutboundBean.OutSettingsBean.ServersBean firstServer;
                        Integer udpGwPort;
                        int udpGwValue;
                        // The UDP gateway port comes from the first SSH server entry. A missing
                        // list, entry or port shows 0.
                        if (sshConfig != null && (firstServer = sshConfig.get(0)) != null
                                && (udpGwPort = firstServer.getUdpGwPort()) != null) {
                            udpGwValue = udpGwPort;
                        } else {
                            udpGwValue = 0;
                        }
                        udpGwEdit.setText(NetworkUtils.toEditable(String.valueOf(udpGwValue)));
                        getPasswordInput().setText(NetworkUtils.toEditable(profileItem.getPassword()));
                        List<V2rayConfig.OutboundBean.OutSettingsBean.ServersBean> sshConfig1 = profileItem.getSSHConfig();
                        if (sshConfig1 != null) {
                            V2rayConfig.OutboundBean.OutSettingsBean.ServersBean keyServer = sshConfig1.get(0);
                            // Key-file mode shows the stored key name, hides and clears the
                            // password input, and selects segment 1. It keeps the stored password
                            // in sshKeyPassword. Clearing the input matters because saveProfile
                            // checks sshKeyPassword only when the password field is empty.
                            if (keyServer != null && Checks.areEqual(keyServer.isKeyFile(), Boolean.TRUE)) {
                                ((TextView) findViewById(R.id.txtKeyPass)).setText(keyServer.getSshKeyFileName());
                                ((RelativeLayout) findViewById(R.id.relKeyPass)).setVisibility(View.VISIBLE);
                                getPasswordInput().setVisibility(View.GONE);
                                getPasswordInput().setText("");
                                // The key picker is set up again here, on the views that were just
                                // filled, before segment 1 is selected.
                                setupSshKeyPicker();
                                getSegmentView().setSelectedIndex(1);
                                sshKeyPassword = profileItem.getPassword();
                                ((ImageView) findViewById(R.id.imgKeyPass))
                                        .setImageDrawable(getDrawable(R.drawable.baseline_delete_outline_24));
                            }
                        }
                    } else if (profileItem.getConfigType() == ConfigType.VLESS) {
                        EditText usernameEdit = getUsernameInput();
                        if (usernameEdit != null) {
                            // VLESS keeps its user id in the method field, so the username input
                            // is filled from getMethod, the reverse of applyFormToProfile.
                            String method = profileItem.getMethod();
                            usernameEdit.setText(NetworkUtils.toEditable(method == null ? "" : method));
                        }
                        String[] flows = (String[]) vlessFlows.getValue();
                        String flow = profileItem.getFlow();
                        // indexOf gives a negative index for an unknown flow. The spinner then
                        // keeps its current selection.
                        int flowIndex = ListUtils2.indexOf(flows, flow == null ? "" : flow);
                        if (flowIndex >= 0) {
                            Spinner flowSpin = (Spinner) flowSpinner.getValue();
                            if (flowSpin != null) {
                                flowSpin.setSelection(flowIndex);
                            }
                        }
                    } else if (profileItem.getConfigType() == ConfigType.WIREGUARD) {
                        // WireGuard shows the secret key in the password input. This is the
                        // reverse of applyFormToProfile, which stores that input as the secret
                        // key.
                        String secretKey = profileItem.getSecretKey();
                        getPasswordInput().setText(NetworkUtils.toEditable(secretKey == null ? "" : secretKey));
                        EditText publicKeyEdit = getPublicKeyInput();
                        if (publicKeyEdit != null) {
                            String publicKey = profileItem.getPublicKey();
                            publicKeyEdit.setText(NetworkUtils.toEditable(publicKey == null ? "" : publicKey));
                        }
                        EditText preSharedVisible = (EditText) preSharedKeyInput.getValue();
                        if (preSharedVisible != null) {
                            preSharedVisible.setVisibility(View.VISIBLE);
                        }
                        EditText preSharedEdit = (EditText) preSharedKeyInput.getValue();
                        if (preSharedEdit != null) {
                            String preSharedKey = profileItem.getPreSharedKey();
                            preSharedEdit.setText(NetworkUtils.toEditable(preSharedKey == null ? "" : preSharedKey));
                        }
                        EditText reservedEdit = (EditText) reservedInput.getValue();
                        if (reservedEdit != null) {
                            String reserved = profileItem.getReserved();
                            // A stored reserved value of null shows "0,0,0", the same as a new
                            // profile.
                            reservedEdit.setText(NetworkUtils.toEditable(reserved != null ? reserved : "0,0,0"));
                        }
                        EditText localAddressEdit = (EditText) localAddressInput.getValue();
                        if (localAddressEdit != null) {
                            String localAddress = profileItem.getLocalAddress();
                            localAddressEdit.setText(NetworkUtils.toEditable(localAddress == null ? "" : localAddress));
                        }
                        EditText remoteDnsEdit = (EditText) remoteDnsInput.getValue();
                        if (remoteDnsEdit != null) {
                            String remoteDNS = profileItem.getRemoteDNS();
                            remoteDnsEdit.setText(NetworkUtils.toEditable(remoteDNS == null ? "" : remoteDNS));
                        }
                        EditText finalMaskEdit = getFinalMaskInput();
                        if (finalMaskEdit != null) {
                            String finalMask = profileItem.getFinalMask();
                            finalMaskEdit.setText(NetworkUtils.toEditable(finalMask == null ? "" : finalMask));
                        }
                        EditText mtuEdit = (EditText) mtuInput.getValue();
                        if (mtuEdit != null) {
                            Integer mtu = profileItem.getMtu();
                            if (mtu != null) {
                                defaultMtu = String.valueOf(mtu.intValue());
                            }
                            mtuEdit.setText(NetworkUtils.toEditable(defaultMtu));
                        }
                    } else if (profileItem.getConfigType() == ConfigType.MASQUE) {
                        String secretKey = profileItem.getSecretKey();
                        getPasswordInput().setText(NetworkUtils.toEditable(secretKey == null ? "" : secretKey));
                        EditText publicKeyEdit = getPublicKeyInput();
                        if (publicKeyEdit != null) {
                            String publicKey = profileItem.getPublicKey();
                            publicKeyEdit.setText(NetworkUtils.toEditable(publicKey == null ? "" : publicKey));
                        }
                        EditText hostEdit = (EditText) masqueHostInput.getValue();
                        if (hostEdit != null) {
                            String host = profileItem.getHost();
                            hostEdit.setText(NetworkUtils.toEditable(host == null ? "" : host));
                        }
                        EditText pathEdit = (EditText) masquePathInput.getValue();
                        if (pathEdit != null) {
                            String path = profileItem.getPath();
                            pathEdit.setText(NetworkUtils.toEditable(path == null ? "" : path));
                        }
                        EditText headersEdit = (EditText) headersInput.getValue();
                        if (headersEdit != null) {
                            String headers = profileItem.getHeaders();
                            headersEdit.setText(NetworkUtils.toEditable(headers == null ? "" : headers));
                        }
                        EditText localAddressEdit = (EditText) localAddressInput.getValue();
                        if (localAddressEdit != null) {
                            String localAddress = profileItem.getLocalAddress();
                            localAddressEdit.setText(NetworkUtils.toEditable(localAddress == null ? "" : localAddress));
                        }
                        EditText remoteDnsEdit = (EditText) remoteDnsInput.getValue();
                        if (remoteDnsEdit != null) {
                            String remoteDNS = profileItem.getRemoteDNS();
                            remoteDnsEdit.setText(NetworkUtils.toEditable(remoteDNS == null ? "" : remoteDNS));
                        }
                        EditText finalMaskEdit = getFinalMaskInput();
                        if (finalMaskEdit != null) {
                            String finalMask = profileItem.getFinalMask();
                            finalMaskEdit.setText(NetworkUtils.toEditable(finalMask == null ? "" : finalMask));
                        }
                        Spinner alpnSpin = (Spinner) masqueAlpnSpinner.getValue();
                        if (alpnSpin != null) {
                            String[] alpns = (String[]) masqueAlpnOptions.getValue();
                            String alpn = profileItem.getAlpn();
                            // The stored ALPN is trimmed before lookup, and a value not found
                            // selects entry 0.
                            int alpnIndex = ListUtils2.indexOf(alpns, alpn != null ? StringUtils.trim(alpn).toString() : null);
                            alpnSpin.setSelection(alpnIndex < 0 ? 0 : alpnIndex);
                        }
                    } else if (profileItem.getConfigType() == ConfigType.HYSTERIA2) {
                        EditText obfsPasswordEdit = (EditText) obfsPasswordInput.getValue();
                        if (obfsPasswordEdit != null) {
                            obfsPasswordEdit.setText(NetworkUtils.toEditable(profileItem.getObfsPassword()));
                        }
                        EditText portHoppingEdit = (EditText) portHoppingInput.getValue();
                        if (portHoppingEdit != null) {
                            portHoppingEdit.setText(NetworkUtils.toEditable(profileItem.getPortHopping()));
                        }
                        EditText intervalEdit = (EditText) portHoppingIntervalInput.getValue();
                        if (intervalEdit != null) {
                            intervalEdit.setText(NetworkUtils.toEditable(profileItem.getPortHoppingInterval()));
                        }
                        EditText pinEdit = (EditText) hysteria2PinInput.getValue();
                        if (pinEdit != null) {
                            pinEdit.setText(NetworkUtils.toEditable(profileItem.hysteria2Pin()));
                        }
                        Spinner obfsSpin = (Spinner) obfsSpinner.getValue();
                        if (obfsSpin != null) {
                            // The gecko flag selects "gecko", otherwise "salamander" is looked up.
                            // A name not in obfsTypes selects entry 0.
                            int obfsIndex = ListUtils2.indexOf((String[]) obfsTypes.getValue(), profileItem.isGeckoObfs() ? "gecko" : "salamander");
                            obfsSpin.setSelection(obfsIndex < 0 ? 0 : obfsIndex);
                        }
                        EditText minEdit = (EditText) minPacketSizeInput.getValue();
                        if (minEdit != null) {
                            minEdit.setText(NetworkUtils.toEditable(profileItem.getMinPacketSize()));
                        }
                        EditText maxEdit = (EditText) maxPacketSizeInput.getValue();
                        if (maxEdit != null) {
                            maxEdit.setText(NetworkUtils.toEditable(profileItem.getMaxPacketSize()));
                        }
                        EditText downEdit = (EditText) bandwidthDownInput.getValue();
                        if (downEdit != null) {
                            downEdit.setText(NetworkUtils.toEditable(profileItem.getBandwidthDown()));
                        }
                        EditText upEdit = (EditText) bandwidthUpInput.getValue();
                        if (upEdit != null) {
                            upEdit.setText(NetworkUtils.toEditable(profileItem.getBandwidthUp()));
                        }
                    } else if (profileItem.getConfigType() == ConfigType.PING) {
                        LinearLayout portLayout = (LinearLayout) findViewById(R.id.lin_port);
                        String mode = profileItem.getMode();
                        if (mode != null) {
                            // "UDP" and "TCP" select segments 2 and 1 and show the port row.
                            // "Socks5" selects 0 and leaves the row as the layout defines it. A
                            // null or unknown mode changes nothing.
                            switch (mode) {
                                case "UDP":
                                    getSegmentView().setSelectedIndex(2);
                                    portLayout.setVisibility(View.VISIBLE);
                                    break;
                                case "TCP":
                                    getSegmentView().setSelectedIndex(1);
                                    portLayout.setVisibility(View.VISIBLE);
                                    break;
                                case "Socks5":
                                    getSegmentView().setSelectedIndex(0);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else if (profileItem.getConfigType() == ConfigType.DNSTT) {
                        EditText hostEdit = (EditText) hostInput.getValue();
                        if (hostEdit != null) {
                            hostEdit.setText(NetworkUtils.toEditable(profileItem.getHost()));
                        }
                    }
                } else {
                    // SOCKS and HTTP only restore the username here. Their password was already
                    // filled with the common fields.
                    EditText usernameEdit = getUsernameInput();
                    if (usernameEdit != null) {
                        String username = profileItem.getUsername();
                        usernameEdit.setText(NetworkUtils.toEditable(username == null ? "" : username));
                    }
                }
                // Shadowsocks uses its own method list, and every other type looks up in
                // vmessMethods. An unknown method leaves the spinner as it is.
                String[] methods;
                if (profileItem.getConfigType() == ConfigType.SHADOWSOCKS) {
                    methods = (String[]) shadowsocksMethods.getValue();
                } else {
                    methods = (String[]) vmessMethods.getValue();
                }
                String method = profileItem.getMethod();
                int methodIndex = ListUtils2.indexOf(methods, method == null ? "" : method);
                if (methodIndex >= 0) {
                    Spinner methodSpin = (Spinner) methodSpinner.getValue();
                    if (methodSpin != null) {
                        methodSpin.setSelection(methodIndex);
                    }
                }
                String[] securities = getSecurityTypes();
                String security = profileItem.getSecurity();
                // SNI, fingerprint, ALPN and the TLS or REALITY details are loaded only when the
                // stored security is found in securityTypes.
                int securityIndex = ListUtils2.indexOf(securities, security == null ? "" : security);
                if (securityIndex >= 0) {
                    Spinner securitySpin = getSecuritySpinner();
                    if (securitySpin != null) {
                        securitySpin.setSelection(securityIndex);
                    }
                    EditText sniEdit = (EditText) sniInput.getValue();
                    if (sniEdit != null) {
                        sniEdit.setText(NetworkUtils.toEditable(profileItem.getSni()));
                    }
                    String fingerPrint = profileItem.getFingerPrint();
                    if (fingerPrint != null) {
                        int fingerprintIndex = ListUtils2.indexOf((String[]) fingerprints.getValue(), fingerPrint);
                        Spinner fingerprintSpin = (Spinner) fingerprintSpinner.getValue();
                        if (fingerprintSpin != null) {
                            fingerprintSpin.setSelection(fingerprintIndex < 0 ? 0 : fingerprintIndex);
                        }
                    }
                    String alpn = profileItem.getAlpn();
                    if (alpn != null) {
                        int alpnIndex = ListUtils2.indexOf((String[]) alpnOptions.getValue(), alpn);
                        Spinner alpnSpin = (Spinner) alpnSpinner.getValue();
                        if (alpnSpin != null) {
                            alpnSpin.setSelection(alpnIndex < 0 ? 0 : alpnIndex);
                        }
                    }
                    if (Checks.areEqual(profileItem.getSecurity(), "tls")) {
                        // The stored insecure flag is matched as text, for example Boolean.TRUE
                        // becomes "true" and null becomes "null". The spinner changes only when
                        // that text is one of the options.
                        int insecureIndex = ListUtils2.indexOf((String[]) insecureOptions.getValue(), String.valueOf(profileItem.getInsecure()));
                        if (insecureIndex >= 0) {
                            Spinner insecureSpin = (Spinner) insecureSpinner.getValue();
                            if (insecureSpin != null) {
                                insecureSpin.setSelection(insecureIndex);
                            }
                        }
                        EditText echEdit = (EditText) echConfigInput.getValue();
                        if (echEdit != null) {
                            echEdit.setText(NetworkUtils.toEditable(profileItem.getEchConfigList()));
                        }
                        EditText pinnedEdit = (EditText) pinnedCAInput.getValue();
                        if (pinnedEdit != null) {
                            pinnedEdit.setText(NetworkUtils.toEditable(profileItem.getPinnedCA256()));
                        }
                        EditText verifyPeerEdit = (EditText) verifyPeerInput.getValue();
                        if (verifyPeerEdit != null) {
                            verifyPeerEdit.setText(NetworkUtils.toEditable(profileItem.getVerifyPeerCertByName()));
                        }
                    } else if (Checks.areEqual(profileItem.getSecurity(), "reality")) {
                        EditText publicKeyEdit = getPublicKeyInput();
                        if (publicKeyEdit != null) {
                            String publicKey = profileItem.getPublicKey();
                            publicKeyEdit.setText(NetworkUtils.toEditable(publicKey == null ? "" : publicKey));
                        }
                        EditText shortIdEdit = (EditText) shortIdInput.getValue();
                        if (shortIdEdit != null) {
                            String shortId = profileItem.getShortId();
                            shortIdEdit.setText(NetworkUtils.toEditable(shortId == null ? "" : shortId));
                        }
                        EditText spiderXEdit = (EditText) spiderXInput.getValue();
                        if (spiderXEdit != null) {
                            String spiderX = profileItem.getSpiderX();
                            spiderXEdit.setText(NetworkUtils.toEditable(spiderX == null ? "" : spiderX));
                        }
                        EditText mldsaEdit = (EditText) mldsa65VerifyInput.getValue();
                        if (mldsaEdit != null) {
                            String mldsa65Verify = profileItem.getMldsa65Verify();
                            mldsaEdit.setText(NetworkUtils.toEditable(mldsa65Verify == null ? "" : mldsa65Verify));
                        }
                    }
                }
                String[] networks = getNetworkTypes();
                String network = profileItem.getNetwork();
                int networkIndex = ListUtils2.indexOf(networks, network == null ? "" : network);
                if (networkIndex >= 0) {
                    Spinner networkSpin = (Spinner) networkSpinner.getValue();
                    if (networkSpin != null) {
                        networkSpin.setSelection(networkIndex);
                    }
                }
                String[] dialerModes = (String[]) browserDialerModes.getValue();
                String browserDialerMode = profileItem.getBrowserDialerMode();
                // A null dialer mode is looked up as "". The spinner changes only when the mode is
                // found.
                int dialerIndex = ListUtils2.indexOf(dialerModes, browserDialerMode != null ? browserDialerMode : "");
                if (dialerIndex >= 0) {
                    Spinner dialerSpin = (Spinner) browserDialerSpinner.getValue();
                    if (dialerSpin != null) {
                        dialerSpin.setSelection(dialerIndex);
                    }
                }
            }
        } else if (getDefaultConfigType() == ConfigType.MASTERDNS) {
            getRemarksInput().setText(null);
            masterDnsConfigText = "{\n  \"method\": 1,\n  \"protocol\": \"SOCKS5\"\n}";
            populateForm();
            EditText configInput = (EditText) masterDnsConfigInput.getValue();
            if (configInput != null) {
                configInput.setText(masterDnsConfigText);
            }
        } else {
            // A new profile of any other type gets cleared inputs, port "443", every spinner at
            // position 0, reserved "0,0,0" and MTU "1420". Views the layout lacks are skipped.
            getRemarksInput().setText(null);
            getAddressInput().setText(null);
            getPortInput().setText(NetworkUtils.toEditable("443"));
            getPasswordInput().setText(null);
            Spinner methodSpin = (Spinner) methodSpinner.getValue();
            if (methodSpin != null) {
                methodSpin.setSelection(0);
            }
            Spinner networkSpin = (Spinner) networkSpinner.getValue();
            if (networkSpin != null) {
                networkSpin.setSelection(0);
            }
            Spinner headerTypeSpin = getHeaderTypeSpinner();
            if (headerTypeSpin != null) {
                headerTypeSpin.setSelection(0);
            }
            EditText hostEdit = (EditText) hostInput.getValue();
            if (hostEdit != null) {
                hostEdit.setText(null);
            }
            EditText pathEdit = (EditText) pathInput.getValue();
            if (pathEdit != null) {
                pathEdit.setText(null);
            }
            EditText finalMaskEdit = getFinalMaskInput();
            if (finalMaskEdit != null) {
                finalMaskEdit.setText(null);
            }
            EditText xhttpExtraEdit = (EditText) xhttpExtraInput.getValue();
            if (xhttpExtraEdit != null) {
                xhttpExtraEdit.setText(null);
            }
            Spinner securitySpin = getSecuritySpinner();
            if (securitySpin != null) {
                securitySpin.setSelection(0);
            }
            Spinner insecureSpin = (Spinner) insecureSpinner.getValue();
            if (insecureSpin != null) {
                insecureSpin.setSelection(0);
            }
            EditText sniEdit = (EditText) sniInput.getValue();
            if (sniEdit != null) {
                sniEdit.setText(null);
            }
            Spinner flowSpin = (Spinner) flowSpinner.getValue();
            if (flowSpin != null) {
                flowSpin.setSelection(0);
            }
            EditText publicKeyEdit = getPublicKeyInput();
            if (publicKeyEdit != null) {
                publicKeyEdit.setText(null);
            }
            EditText reservedEdit = (EditText) reservedInput.getValue();
            if (reservedEdit != null) {
                reservedEdit.setText(NetworkUtils.toEditable("0,0,0"));
            }
            EditText localAddressEdit = (EditText) localAddressInput.getValue();
            if (localAddressEdit != null) {
                localAddressEdit.setText(null);
            }
            EditText remoteDnsEdit = (EditText) remoteDnsInput.getValue();
            if (remoteDnsEdit != null) {
                remoteDnsEdit.setText(null);
            }
            EditText mtuEdit = (EditText) mtuInput.getValue();
            if (mtuEdit != null) {
                mtuEdit.setText(NetworkUtils.toEditable("1420"));
            }
        }
        // The type is resolved again with the same fallback, once for each of the three
        // type-specific setups below.
        ConfigType pingCheckType;
        if (profileItem == null || (pingCheckType = profileItem.getConfigType()) == null) {
            pingCheckType = getDefaultConfigType();
        }
        // PING labels three segments. SocksModeListener receives the port row to control. The
        // how-to-use row gets the menu listener with selector 3.
        if (pingCheckType == ConfigType.PING) {
            LinearLayout portLayout = (LinearLayout) findViewById(R.id.lin_port);
            ((LinearLayout) findViewById(R.id.linHowToUse)).setOnClickListener(new ServerMenuClickListener(this, 3));
            getSegmentView().setText(0, "Socks5");
            getSegmentView().setText(1, "TCP");
            getSegmentView().setText(2, "UDP");
            getSegmentView().setOnSegmentItemSelectedListener(new SocksModeListener(portLayout));
        }
        ConfigType dnsttCheckType;
        if (profileItem == null || (dnsttCheckType = profileItem.getConfigType()) == null) {
            dnsttCheckType = getDefaultConfigType();
        }
        // DNSTT only wires its how-to-use row, with selector 1, and the row is not null-checked
        // here.
        if (dnsttCheckType == ConfigType.DNSTT) {
            ((LinearLayout) findViewById(R.id.linHowToUse)).setOnClickListener(new ServerMenuClickListener(this, 1));
        }
        ConfigType masterDnsCheckType;
        if (profileItem == null || (masterDnsCheckType = profileItem.getConfigType()) == null) {
            masterDnsCheckType = getDefaultConfigType();
        }
        if (masterDnsCheckType == ConfigType.MASTERDNS) {
            View howToUse = (LinearLayout) findViewById(R.id.linHowToUse);
            if (howToUse != null) {
                howToUse.setOnClickListener(new ServerMenuClickListener(this, 4));
            }
            // MasterDNS labels segment 0 as the field view and textSegmentIndex as the text view.
            // MasterDnsModeListener handles switching between the two views.
            SegmentView masterDnsSegments = (SegmentView) masterDnsSegmentView.getValue();
            if (masterDnsSegments != null) {
                masterDnsSegments.setText(0, getString(R.string.masterdns_view_fields));
                String textLabel = getString(R.string.masterdns_view_text);
                masterDnsSegments.setText(textSegmentIndex, textLabel);
                masterDnsSegments.setOnSegmentItemSelectedListener(new MasterDnsModeListener(this));
            }
        }
        // Shows the up arrow in the action bar when the activity has one.
        ActionBarHolder actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        View infoLabelView = (TextView) infoLabel.getValue();
        if (infoLabelView != null) {
            infoLabelView.setOnClickListener(new ServerMenuClickListener(this, 5));
        }
        View infoIconView = (ImageView) infoIcon.getValue();
        if (infoIconView != null) {
            infoIconView.setOnClickListener(new ServerMenuClickListener(this, 6));
        }
        IosSwitch fragmentationSwitchView = (IosSwitch) fragmentationSwitch.getValue();
        if (fragmentationSwitchView != null) {
            fragmentationSwitchView.setOnCheckedChangeListener(new SwitchListener(this, 0));
        }
        IosSwitch sniSwitchView = (IosSwitch) sniSpoofingSwitch.getValue();
        if (sniSwitchView != null) {
            sniSwitchView.setOnCheckedChangeListener(new SwitchListener(this, 1));
        }
        // Runs after every selection is restored and every type-specific listener is installed.
        // Spinners that already have a listener are wrapped, and the rest get the shared one.
        bindSpinnerListener((Spinner) flowSpinner.getValue());
        bindSpinnerListener((Spinner) methodSpinner.getValue());
        bindSpinnerListener(getSecuritySpinner());
        bindSpinnerListener((Spinner) insecureSpinner.getValue());
        bindSpinnerListener((Spinner) fingerprintSpinner.getValue());
        bindSpinnerListener((Spinner) networkSpinner.getValue());
        bindSpinnerListener(getHeaderTypeSpinner());
        bindSpinnerListener((Spinner) alpnSpinner.getValue());
        bindSpinnerListener((Spinner) masqueAlpnSpinner.getValue());
        bindSpinnerListener((Spinner) obfsSpinner.getValue());
        // Defaults from the launcher apply only to new profiles and run last, after the form has
        // been cleared and wired.
        if (profileItem == null) {
            ProfileLauncher.applyDefaults(this, getDefaultConfigType(), (String) defaultSubscriptionId.getValue());
        }
    }

    /**
     * A new profile, with an empty guid, hides delete. An existing read-only profile hides both
     * delete and save.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_server, menu);
        MenuItem delItem = menu.findItem(R.id.del_config);
        MenuItem saveItem = menu.findItem(R.id.save_config);

        if (getProfileGuid().length() > 0) {
            if ((Boolean) readOnlyProfile.getValue()) {
                if (delItem != null) {
                    delItem.setVisible(false);
                }

                if (saveItem != null) {
                    saveItem.setVisible(false);
                }
            }
        } else if (delItem != null) {
            delItem.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.del_config) {
            if (getProfileGuid().length() > 0) {
                String guid = getProfileGuid();
                // The currently selected server cannot be removed. That case falls through to an
                // info toast, and the item still counts as handled.
                if (!Checks.areEqual(guid, AppPrefs.getSelectedServer())) {
                    // With "pref_confirm_remove" on, removal waits for the dialog: OK runs
                    // DialogClickListener with selector 4, and cancel runs the cancel listener.
                    if (AppPrefs.settings().getBoolean("pref_confirm_remove", false)) {
                        AlertBuilder builder = new AlertBuilder(this);
                        DialogParams params = (DialogParams) builder.params;
                        params.message = params.context.getText(R.string.del_config_comfirm);
                        builder.setPositiveButton(android.R.string.ok, new DialogClickListener(4, this));
                        DialogCancelListener cancelListener = new DialogCancelListener(0);
                        params.negativeButtonText = params.context.getText(android.R.string.cancel);
                        params.negativeButtonListener = cancelListener;
                        builder.show();
                        return true;
                    }
                    // Without confirmation the server is removed at once and the editor closes.
                    AppPrefs.removeServer(getProfileGuid());
                    finish();
                    return true;
                }
                Application application = getApplication();
                UriUtils.toastInfo(application, R.string.toast_action_not_allowed);
            }
            // Delete on a new profile, with an empty guid, does nothing but is still reported as
            // handled.
            return true;
        }
        // Save runs saveProfile, which finishes the activity only on success. On a failed check
        // the form stays open with a toast.
        if (itemId == R.id.save_config) {
            saveProfile();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
