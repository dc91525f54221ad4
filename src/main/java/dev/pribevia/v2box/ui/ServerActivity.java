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
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import com.trinnguyen.SegmentView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.V2rayConfig;
import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.util.IosSwitch;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import unnamed.AppPrefs;
import unnamed.BaseActivity;
import unnamed.ConfigType;
import unnamed.DialogClickListener;
import unnamed.FilePickedCallback;
import unnamed.InsetsListener;
import unnamed.JsonHelper;
import unnamed.KeyModeListener;
import unnamed.MasterDnsConfigs;
import unnamed.MasterDnsModeListener;
import unnamed.ConfigKeyGroup;
import unnamed.ConfigValue;
import unnamed.NetworkUtils;
import unnamed.KeyFileClickListener;
import unnamed.ProfileImporter;
import unnamed.NewProfileDefaults;
import unnamed.ProfileToOutboundMapper;
import unnamed.ServerActivityViewSupplier;
import unnamed.ServerMenuClickListener;
import unnamed.ServerStorage;
import unnamed.ServerViewSupplier;
import unnamed.SocksModeListener;
import unnamed.SpinnerListener;
import unnamed.SpinnerSelection;
import unnamed.SwitchListener;
import unnamed.UriUtils;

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
    public final Lazy profileGuid;
    /**
     * Read as a Boolean in onCreateOptionsMenu. When it is true for an existing profile, both the
     * delete and the save items are hidden.
     */
    public final Lazy readOnlyProfile;
    /**
     * Type used whenever decodeServerConfig returns null or the decoded item has no config type.
     * It picks the layout and the save path for new profiles.
     */
    public final Lazy defaultConfigType;
    /**
     * Subscription id given to a saved profile whose own id is empty, but only if this value is
     * non-empty. New profiles also pass it to NewProfileDefaults.applyDefaults.
     */
    public final Lazy defaultSubscriptionId;
    /**
     * These option arrays are indexed directly with a spinner's selected position, and onCreate
     * finds positions with indexOf. Each array's order is therefore taken to match the entries of
     * the spinner that uses it.
     */
    public final Lazy vmessMethods;
    public final Lazy shadowsocksMethods;
    public final Lazy vlessFlows;
    public final Lazy networkTypes;
    public final Lazy tcpHeaderTypes;
    public final Lazy kcpHeaderTypes;
    public final Lazy grpcHeaderTypes;
    public final Lazy securityTypes;
    public final Lazy insecureOptions;
    public final Lazy fingerprints;
    public final Lazy alpnOptions;
    public final Lazy xhttpModes;
    public final Lazy browserDialerModes;
    /**
     * Registered while the activity is being constructed. AndroidX requires
     * registerForActivityResult to run before the activity reaches STARTED. The picked document is
     * handed to FilePickedCallback.
     */
    public final ActivityResultLauncher<String[]> filePickerLauncher;
    /**
     * Form views and further option arrays. Each is fetched through getValue and cast by the
     * caller. Reads that can meet a layout without that view check for null first.
     */
    public final Lazy remarksInput;
    public final Lazy addressInput;
    public final Lazy portInput;
    public final Lazy passwordInput;
    public final Lazy usernameInput;
    public final Lazy flowSpinner;
    public final Lazy methodSpinner;
    public final Lazy securitySpinner;
    public final Lazy insecureSpinner;
    public final Lazy insecureContainer;
    public final Lazy sniInput;
    public final Lazy sniContainer;
    public final Lazy fingerprintSpinner;
    public final Lazy fingerprintContainer;
    public final Lazy networkSpinner;
    public final Lazy headerTypeSpinner;
    public final Lazy headerTypeTitle;
    public final Lazy hostLabel;
    public final Lazy hostInput;
    public final Lazy pathLabel;
    public final Lazy pathInput;
    public final Lazy finalMaskInput;
    public final Lazy alpnSpinner;
    public final Lazy alpnContainer;
    public final Lazy publicKeyInput;
    public final Lazy preSharedKeyInput;
    public final Lazy publicKeyContainer;
    public final Lazy shortIdInput;
    public final Lazy shortIdContainer;
    public final Lazy spiderXInput;
    public final Lazy spiderXContainer;
    public final Lazy mldsa65VerifyInput;
    public final Lazy mldsa65VerifyContainer;
    public final Lazy reservedInput;
    public final Lazy localAddressInput;
    public final Lazy localAddressLabel;
    public final Lazy remoteDnsInput;
    public final Lazy remoteDnsLabel;
    public final Lazy mtuInput;
    public final Lazy obfsPasswordInput;
    public final Lazy obfsSpinner;
    public final Lazy obfsContainer;
    public final Lazy minPacketSizeInput;
    public final Lazy maxPacketSizeInput;
    public final Lazy obfsTypes;
    public final Lazy masqueHostInput;
    public final Lazy masquePathInput;
    public final Lazy headersInput;
    public final Lazy masqueAlpnSpinner;
    public final Lazy masqueAlpnOptions;
    public final Lazy portHoppingInput;
    public final Lazy portHoppingIntervalInput;
    public final Lazy hysteria2PinInput;
    public final Lazy bandwidthDownInput;
    public final Lazy bandwidthUpInput;
    public final Lazy kcpMtuInput;
    public final Lazy kcpTtiInput;
    public final Lazy kcpContainer;
    public final Lazy xhttpExtraInput;
    public final Lazy xhttpExtraContainer;
    public final Lazy echConfigInput;
    public final Lazy echConfigContainer;
    public final Lazy pinnedCAInput;
    public final Lazy actionLabel;
    public final Lazy actionContainer;
    public final Lazy verifyPeerInput;
    public final Lazy verifyPeerContainer;
    public final Lazy infoLabel;
    public final Lazy infoIcon;
    public final Lazy fragmentationLayout;
    public final Lazy fragmentationSwitch;
    public final Lazy fragmentationLengthInput;
    public final Lazy fragmentationIntervalInput;
    public final Lazy sniSpoofingLayout;
    public final Lazy sniSpoofingSwitch;
    public final Lazy fakeSniInput;
    public final Lazy spoofIpInput;
    public final Lazy fragmentationPacketsInput;
    public final Lazy sshUdpGwPortInput;
    public final Lazy segmentView;
    public final Lazy browserDialerContainer;
    public final Lazy browserDialerSpinner;
    public final Lazy masterDnsSegmentView;
    public final Lazy masterDnsHelpLabel;
    public final Lazy masterDnsLayout;
    public final Lazy masterDnsDomainInput;
    public final Lazy masterDnsKeyInput;
    public final Lazy masterDnsResolversInput;
    public final Lazy masterDnsMethodSpinner;
    public final Lazy masterDnsProtocolSpinner;
    public final Lazy masterDnsConfigInput;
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
        profileGuid = LazyKt.lazy(new ServerActivityViewSupplier(this, 11));
        readOnlyProfile = LazyKt.lazy(new ServerViewSupplier(this, 9));
        defaultConfigType = LazyKt.lazy(new ServerViewSupplier(this, 20));
        defaultSubscriptionId = LazyKt.lazy(new ServerViewSupplier(this, 30));
        vmessMethods = LazyKt.lazy(new ServerViewSupplier(this, 33));
        shadowsocksMethods = LazyKt.lazy(new ServerViewSupplier(this, 34));
        vlessFlows = LazyKt.lazy(new ServerActivityViewSupplier(this, 2));
        networkTypes = LazyKt.lazy(new ServerActivityViewSupplier(this, 14));
        tcpHeaderTypes = LazyKt.lazy(new ServerActivityViewSupplier(this, 26));
        kcpHeaderTypes = LazyKt.lazy(new ServerViewSupplier(this, 1));
        grpcHeaderTypes = LazyKt.lazy(new ServerActivityViewSupplier(this, 22));
        securityTypes = LazyKt.lazy(new ServerViewSupplier(this, 78));
        insecureOptions = LazyKt.lazy(new ServerViewSupplier(this, 2));
        fingerprints = LazyKt.lazy(new ServerViewSupplier(this, 3));
        alpnOptions = LazyKt.lazy(new ServerViewSupplier(this, 4));
        xhttpModes = LazyKt.lazy(new ServerViewSupplier(this, 5));
        browserDialerModes = LazyKt.lazy(new ServerViewSupplier(this, 6));
        // Registration happens here, during construction, so it always comes before onCreate. The
        // int passed to OpenDocumentContract and FilePickedCallback is used as it stands.
        filePickerLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new FilePickedCallback(3, this));
        remarksInput = LazyKt.lazy(new ServerViewSupplier(this, 7));
        addressInput = LazyKt.lazy(new ServerViewSupplier(this, 8));
        portInput = LazyKt.lazy(new ServerViewSupplier(this, 10));
        passwordInput = LazyKt.lazy(new ServerViewSupplier(this, 11));
        usernameInput = LazyKt.lazy(new ServerViewSupplier(this, 12));
        flowSpinner = LazyKt.lazy(new ServerViewSupplier(this, 13));
        methodSpinner = LazyKt.lazy(new ServerViewSupplier(this, 14));
        securitySpinner = LazyKt.lazy(new ServerViewSupplier(this, 15));
        insecureSpinner = LazyKt.lazy(new ServerViewSupplier(this, 16));
        insecureContainer = LazyKt.lazy(new ServerViewSupplier(this, 17));
        sniInput = LazyKt.lazy(new ServerViewSupplier(this, 18));
        sniContainer = LazyKt.lazy(new ServerViewSupplier(this, 19));
        fingerprintSpinner = LazyKt.lazy(new ServerViewSupplier(this, 21));
        fingerprintContainer = LazyKt.lazy(new ServerViewSupplier(this, 22));
        networkSpinner = LazyKt.lazy(new ServerViewSupplier(this, 23));
        headerTypeSpinner = LazyKt.lazy(new ServerViewSupplier(this, 24));
        headerTypeTitle = LazyKt.lazy(new ServerViewSupplier(this, 25));
        hostLabel = LazyKt.lazy(new ServerViewSupplier(this, 26));
        hostInput = LazyKt.lazy(new ServerViewSupplier(this, 27));
        pathLabel = LazyKt.lazy(new ServerViewSupplier(this, 28));
        pathInput = LazyKt.lazy(new ServerViewSupplier(this, 29));
        finalMaskInput = LazyKt.lazy(new ServerViewSupplier(this, 31));
        alpnSpinner = LazyKt.lazy(new ServerViewSupplier(this, 32));
        alpnContainer = LazyKt.lazy(new ServerViewSupplier(this, 35));
        publicKeyInput = LazyKt.lazy(new ServerViewSupplier(this, 36));
        preSharedKeyInput = LazyKt.lazy(new ServerViewSupplier(this, 37));
        publicKeyContainer = LazyKt.lazy(new ServerViewSupplier(this, 38));
        shortIdInput = LazyKt.lazy(new ServerViewSupplier(this, 39));
        shortIdContainer = LazyKt.lazy(new ServerViewSupplier(this, 40));
        spiderXInput = LazyKt.lazy(new ServerViewSupplier(this, 41));
        spiderXContainer = LazyKt.lazy(new ServerViewSupplier(this, 42));
        mldsa65VerifyInput = LazyKt.lazy(new ServerViewSupplier(this, 43));
        mldsa65VerifyContainer = LazyKt.lazy(new ServerViewSupplier(this, 44));
        reservedInput = LazyKt.lazy(new ServerViewSupplier(this, 45));
        localAddressInput = LazyKt.lazy(new ServerViewSupplier(this, 46));
        localAddressLabel = LazyKt.lazy(new ServerViewSupplier(this, 47));
        remoteDnsInput = LazyKt.lazy(new ServerViewSupplier(this, 48));
        remoteDnsLabel = LazyKt.lazy(new ServerViewSupplier(this, 49));
        mtuInput = LazyKt.lazy(new ServerViewSupplier(this, 50));
        obfsPasswordInput = LazyKt.lazy(new ServerViewSupplier(this, 51));
        obfsSpinner = LazyKt.lazy(new ServerViewSupplier(this, 52));
        obfsContainer = LazyKt.lazy(new ServerViewSupplier(this, 53));
        minPacketSizeInput = LazyKt.lazy(new ServerViewSupplier(this, 54));
        maxPacketSizeInput = LazyKt.lazy(new ServerViewSupplier(this, 55));
        obfsTypes = LazyKt.lazy(new ServerViewSupplier(this, 56));
        masqueHostInput = LazyKt.lazy(new ServerViewSupplier(this, 57));
        masquePathInput = LazyKt.lazy(new ServerViewSupplier(this, 58));
        headersInput = LazyKt.lazy(new ServerViewSupplier(this, 59));
        masqueAlpnSpinner = LazyKt.lazy(new ServerViewSupplier(this, 60));
        masqueAlpnOptions = LazyKt.lazy(new ServerViewSupplier(this, 61));
        portHoppingInput = LazyKt.lazy(new ServerViewSupplier(this, 62));
        portHoppingIntervalInput = LazyKt.lazy(new ServerViewSupplier(this, 63));
        hysteria2PinInput = LazyKt.lazy(new ServerViewSupplier(this, 64));
        bandwidthDownInput = LazyKt.lazy(new ServerViewSupplier(this, 65));
        bandwidthUpInput = LazyKt.lazy(new ServerViewSupplier(this, 66));
        kcpMtuInput = LazyKt.lazy(new ServerViewSupplier(this, 67));
        kcpTtiInput = LazyKt.lazy(new ServerViewSupplier(this, 68));
        kcpContainer = LazyKt.lazy(new ServerViewSupplier(this, 69));
        xhttpExtraInput = LazyKt.lazy(new ServerViewSupplier(this, 70));
        xhttpExtraContainer = LazyKt.lazy(new ServerViewSupplier(this, 71));
        echConfigInput = LazyKt.lazy(new ServerViewSupplier(this, 72));
        echConfigContainer = LazyKt.lazy(new ServerActivityViewSupplier(this, 0));
        pinnedCAInput = LazyKt.lazy(new ServerActivityViewSupplier(this, 1));
        actionLabel = LazyKt.lazy(new ServerViewSupplier(this, 73));
        actionContainer = LazyKt.lazy(new ServerViewSupplier(this, 74));
        verifyPeerInput = LazyKt.lazy(new ServerActivityViewSupplier(this, 4));
        verifyPeerContainer = LazyKt.lazy(new ServerActivityViewSupplier(this, 5));
        infoLabel = LazyKt.lazy(new ServerActivityViewSupplier(this, 6));
        infoIcon = LazyKt.lazy(new ServerActivityViewSupplier(this, 7));
        fragmentationLayout = LazyKt.lazy(new ServerActivityViewSupplier(this, 8));
        fragmentationSwitch = LazyKt.lazy(new ServerActivityViewSupplier(this, 9));
        fragmentationLengthInput = LazyKt.lazy(new ServerActivityViewSupplier(this, 10));
        fragmentationIntervalInput = LazyKt.lazy(new ServerActivityViewSupplier(this, 12));
        sniSpoofingLayout = LazyKt.lazy(new ServerActivityViewSupplier(this, 13));
        sniSpoofingSwitch = LazyKt.lazy(new ServerActivityViewSupplier(this, 15));
        fakeSniInput = LazyKt.lazy(new ServerActivityViewSupplier(this, 16));
        spoofIpInput = LazyKt.lazy(new ServerActivityViewSupplier(this, 17));
        fragmentationPacketsInput = LazyKt.lazy(new ServerActivityViewSupplier(this, 18));
        sshUdpGwPortInput = LazyKt.lazy(new ServerActivityViewSupplier(this, 19));
        segmentView = LazyKt.lazy(new ServerActivityViewSupplier(this, 20));
        browserDialerContainer = LazyKt.lazy(new ServerActivityViewSupplier(this, 21));
        browserDialerSpinner = LazyKt.lazy(new ServerActivityViewSupplier(this, 23));
        masterDnsSegmentView = LazyKt.lazy(new ServerActivityViewSupplier(this, 24));
        masterDnsHelpLabel = LazyKt.lazy(new ServerActivityViewSupplier(this, 25));
        masterDnsLayout = LazyKt.lazy(new ServerActivityViewSupplier(this, 27));
        masterDnsDomainInput = LazyKt.lazy(new ServerActivityViewSupplier(this, 28));
        masterDnsKeyInput = LazyKt.lazy(new ServerActivityViewSupplier(this, 29));
        masterDnsResolversInput = LazyKt.lazy(new ServerViewSupplier(this, 75));
        masterDnsMethodSpinner = LazyKt.lazy(new ServerViewSupplier(this, 76));
        masterDnsProtocolSpinner = LazyKt.lazy(new ServerViewSupplier(this, 77));
        masterDnsConfigInput = LazyKt.lazy(new ServerViewSupplier(this, 0));
        masterDnsConfigText = "";
        textSegmentIndex = 1;
        spinnerListener = new SpinnerSelection(this, 0);
    }

    /** Writes the MasterDNS form fields back into the config text. */
    public final void saveMasterDnsFields() {
        // Each MasterDnsConfigs put call takes the text built so far and returns the updated text,
        // which the next call builds on. The field itself is replaced only once, by the last
        // assignment.
        String config = masterDnsConfigText;

        EditText domainInput = (EditText) masterDnsDomainInput.getValue();
        Editable domainText = domainInput != null ? domainInput.getText() : null;
        String domain = domainText != null ? StringsKt.trim((CharSequence) domainText.toString()).toString() : null;
        // A missing view or missing text writes an empty domain; the key is never skipped. The
        // value is trimmed first, so "  a.example " is stored without its spaces.
        String next = MasterDnsConfigs.putString(config, ConfigKeyGroup.DOMAIN, domain == null ? "" : domain);

        EditText keyInput = (EditText) masterDnsKeyInput.getValue();
        Editable keyText = keyInput != null ? keyInput.getText() : null;
        String key = keyText != null ? StringsKt.trim((CharSequence) keyText.toString()).toString() : null;
        // The key gets the same handling as the domain: it is trimmed, and a missing view or text
        // stores "".
        next = MasterDnsConfigs.putString(next, ConfigKeyGroup.KEY, key == null ? "" : key);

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
        next = MasterDnsConfigs.putString(next, ConfigKeyGroup.RESOLVERS, MasterDnsConfigs.normalizeResolvers(resolvers != null ? resolvers : ""));

        Spinner methodSpin = (Spinner) masterDnsMethodSpinner.getValue();
        // A missing method spinner writes 1. This matches the fallback in populateForm and the
        // method in the default config text that onCreate uses.
        next = MasterDnsConfigs.putInt(next, ConfigKeyGroup.METHOD, methodSpin != null ? methodSpin.getSelectedItemPosition() : 1);

        Spinner protoSpin = (Spinner) masterDnsProtocolSpinner.getValue();
        // Position 1 stores "TCP", and any other position, or a missing spinner, stores "SOCKS5".
        // populateForm maps back the same way, so the two mappings must change together.
        masterDnsConfigText = MasterDnsConfigs.putString(next, ConfigKeyGroup.PROTOCOL,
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
            String domain = MasterDnsConfigs.getDomain(config);
            domainInput.setText(domain == null ? "" : domain);
        }
        EditText keyInput = (EditText) masterDnsKeyInput.getValue();
        if (keyInput != null) {
            // first alias of the key that has a value
            String found = null;
            Iterator iterator = ((Iterable) ConfigKeyGroup.KEY.keys).iterator();
            while (iterator.hasNext()) {
                ConfigValue value = MasterDnsConfigs.findValue(config, (String) iterator.next());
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
                String trimmed = StringsKt.trim((CharSequence) found).toString();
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
            resolversInput.setText(TextUtils.join("\n", MasterDnsConfigs.getResolvers(config)));
        }
        Integer method = MasterDnsConfigs.getMethod(config);
        // A config without a method selects position 1, the same value saveMasterDnsFields writes
        // when the spinner is missing.
        int methodIndex = method != null ? method.intValue() : 1;
        Spinner methodSpin = (Spinner) masterDnsMethodSpinner.getValue();
        if (methodSpin != null) {
            // The stored method is clamped into the spinner's range. For example, method 5 with
            // three entries selects position 2, and -1 selects position 0.
            methodSpin.setSelection(RangesKt.coerceIn(methodIndex, 0, methodSpin.getCount() - 1));
        }
        String protocol = MasterDnsConfigs.getProtocol(config);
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
        item.setRemarks(StringsKt.trim((CharSequence) getRemarksInput().getText().toString()).toString());
        item.setServer(StringsKt.trim((CharSequence) getAddressInput().getText().toString()).toString());
        item.setServerPort(StringsKt.trim((CharSequence) getPortInput().getText().toString()).toString());
        item.setPassword(StringsKt.trim((CharSequence) getPasswordInput().getText().toString()).toString());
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
            item.setMethod(StringsKt.trim((CharSequence) String.valueOf(usernameEdit != null ? usernameEdit.getText() : null)).toString());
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
                    item.setSecretKey(StringsKt.trim((CharSequence) getPasswordInput().getText().toString()).toString());
                    EditText publicKeyEdit = getPublicKeyInput();
                    item.setPublicKey(StringsKt.trim((CharSequence) String.valueOf(publicKeyEdit != null ? publicKeyEdit.getText() : null)).toString());
                    EditText preSharedEdit = (EditText) preSharedKeyInput.getValue();
                    item.setPreSharedKey(StringsKt.trim((CharSequence) String.valueOf(preSharedEdit != null ? preSharedEdit.getText() : null)).toString());
                    EditText reservedEdit = (EditText) reservedInput.getValue();
                    item.setReserved(StringsKt.trim((CharSequence) String.valueOf(reservedEdit != null ? reservedEdit.getText() : null)).toString());
                    EditText localAddressEdit = (EditText) localAddressInput.getValue();
                    item.setLocalAddress(StringsKt.trim((CharSequence) String.valueOf(localAddressEdit != null ? localAddressEdit.getText() : null)).toString());
                    EditText remoteDnsEdit = (EditText) remoteDnsInput.getValue();
                    Editable remoteDnsText = remoteDnsEdit != null ? remoteDnsEdit.getText() : null;
                    String remoteDns = remoteDnsText != null ? StringsKt.trim((CharSequence) remoteDnsText.toString()).toString() : null;
                    item.setRemoteDNS(remoteDns != null ? remoteDns : "");
                    EditText finalMaskEdit = getFinalMaskInput();
                    Editable finalMaskText = finalMaskEdit != null ? finalMaskEdit.getText() : null;
                    String finalMask = finalMaskText != null ? StringsKt.trim((CharSequence) finalMaskText.toString()).toString() : null;
                    // An empty final mask is stored as null, not as "". The same rule holds for
                    // the other optional MASQUE strings below.
                    item.setFinalMask(finalMask == null || finalMask.length() == 0 ? null : finalMask);
                    EditText mtuEdit = (EditText) mtuInput.getValue();
                    item.setMtu(NetworkUtils.parseIntOr(0, String.valueOf(mtuEdit != null ? mtuEdit.getText() : null)));
                    return;
                }
                if (item.getConfigType() == ConfigType.MASQUE) {
                    // MASQUE clears the password because the password field's text is stored as
                    // the secret key instead.
                    item.setPassword(null);
                    item.setSecretKey(StringsKt.trim((CharSequence) getPasswordInput().getText().toString()).toString());
                    EditText publicKeyEdit = getPublicKeyInput();
                    Editable publicKeyText = publicKeyEdit != null ? publicKeyEdit.getText() : null;
                    item.setPublicKey(publicKeyText != null ? StringsKt.trim((CharSequence) publicKeyText.toString()).toString() : null);
                    EditText hostEdit = (EditText) masqueHostInput.getValue();
                    Editable hostText = hostEdit != null ? hostEdit.getText() : null;
                    String host = hostText != null ? StringsKt.trim((CharSequence) hostText.toString()).toString() : null;
                    item.setHost(host == null || host.length() == 0 ? null : host);
                    EditText pathEdit = (EditText) masquePathInput.getValue();
                    Editable pathText = pathEdit != null ? pathEdit.getText() : null;
                    String path = pathText != null ? StringsKt.trim((CharSequence) pathText.toString()).toString() : null;
                    item.setPath(path == null || path.length() == 0 ? null : path);
                    EditText headersEdit = (EditText) headersInput.getValue();
                    Editable headersText = headersEdit != null ? headersEdit.getText() : null;
                    String headers = headersText != null ? StringsKt.trim((CharSequence) headersText.toString()).toString() : null;
                    item.setHeaders(headers == null || headers.length() == 0 ? null : headers);
                    EditText localAddressEdit = (EditText) localAddressInput.getValue();
                    Editable localAddressText = localAddressEdit != null ? localAddressEdit.getText() : null;
                    item.setLocalAddress(localAddressText != null ? StringsKt.trim((CharSequence) localAddressText.toString()).toString() : null);
                    EditText remoteDnsEdit = (EditText) remoteDnsInput.getValue();
                    Editable remoteDnsText = remoteDnsEdit != null ? remoteDnsEdit.getText() : null;
                    String remoteDns = remoteDnsText != null ? StringsKt.trim((CharSequence) remoteDnsText.toString()).toString() : null;
                    item.setRemoteDNS(remoteDns != null ? remoteDns : "");
                    EditText finalMaskEdit = getFinalMaskInput();
                    Editable finalMaskText = finalMaskEdit != null ? finalMaskEdit.getText() : null;
                    String finalMask = finalMaskText != null ? StringsKt.trim((CharSequence) finalMaskText.toString()).toString() : null;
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
                    String sni = sniText != null ? StringsKt.trim((CharSequence) sniText.toString()).toString() : null;
                    item.setSni(sni == null || sni.length() == 0 ? null : sni);
                    String fingerprint;
                    // A fingerprint is kept only when the chosen ALPN is exactly "h2". Any other
                    // ALPN stores null, even if a fingerprint is selected.
                    if (Intrinsics.areEqual(alpn, "h2")) {
                        String[] fingerprintValues = (String[]) fingerprints.getValue();
                        Spinner fingerprintSpin = (Spinner) fingerprintSpinner.getValue();
                        fingerprint = fingerprintValues[fingerprintSpin != null ? fingerprintSpin.getSelectedItemPosition() : 0];
                    } else {
                        fingerprint = null;
                    }
                    item.setFingerPrint(fingerprint);
                    EditText verifyPeerEdit = (EditText) verifyPeerInput.getValue();
                    Editable verifyPeerText = verifyPeerEdit != null ? verifyPeerEdit.getText() : null;
                    String verifyPeer = verifyPeerText != null ? StringsKt.trim((CharSequence) verifyPeerText.toString()).toString() : null;
                    item.setVerifyPeerCertByName(verifyPeer == null || verifyPeer.length() == 0 ? null : verifyPeer);
                    EditText pinnedEdit = (EditText) pinnedCAInput.getValue();
                    Editable pinnedText = pinnedEdit != null ? pinnedEdit.getText() : null;
                    String pinned = pinnedText != null ? StringsKt.trim((CharSequence) pinnedText.toString()).toString() : null;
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
                            if (!CharsKt.isWhitespace(charAt)) {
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
                    item.setPortHoppingInterval(intervalText != null ? StringsKt.trim((CharSequence) intervalText.toString()).toString() : null);
                    EditText pinEdit = (EditText) hysteria2PinInput.getValue();
                    Editable pinText = pinEdit != null ? pinEdit.getText() : null;
                    item.setHysteria2Pin(pinText != null ? pinText.toString() : null);
                    Spinner obfsSpin = (Spinner) obfsSpinner.getValue();
                    String obfsType;
                    if (obfsSpin != null) {
                        int selectedItemPosition = obfsSpin.getSelectedItemPosition();
                        // The obfs type is looked up through getOrNull at the spinner's position.
                        // A missing spinner gives null.
                        obfsType = ArraysKt.getOrNull((String[]) obfsTypes.getValue(), selectedItemPosition);
                    } else {
                        obfsType = null;
                    }
                    // Any choice other than "gecko", including a null type, stores no obfs and
                    // clears both packet sizes. Sizes are kept only in gecko mode, and empty sizes
                    // are stored as null.
                    if (Intrinsics.areEqual(obfsType, "gecko")) {
                        item.setObfs("gecko");
                        EditText minEdit = (EditText) minPacketSizeInput.getValue();
                        Editable minText = minEdit != null ? minEdit.getText() : null;
                        String minSize = minText != null ? StringsKt.trim((CharSequence) minText.toString()).toString() : null;
                        item.setMinPacketSize(minSize == null || minSize.length() == 0 ? null : minSize);
                        EditText maxEdit = (EditText) maxPacketSizeInput.getValue();
                        Editable maxText = maxEdit != null ? maxEdit.getText() : null;
                        String maxSize = maxText != null ? StringsKt.trim((CharSequence) maxText.toString()).toString() : null;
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
                    if (serverPort == null || StringsKt.isBlank(serverPort)) {
                        item.setServerPort("0");
                        return;
                    }
                } else if (item.getConfigType() == ConfigType.DNSTT) {
                    EditText hostEdit = (EditText) hostInput.getValue();
                    if (hostEdit != null) {
                        Editable hostText = hostEdit.getText();
                        if (hostText != null) {
                            item.setHost(StringsKt.trim((CharSequence) hostText.toString()).toString());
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
                item.setUsername(StringsKt.trim((CharSequence) String.valueOf(usernameEdit2 != null ? usernameEdit2.getText() : null)).toString());
            }
            if (item.getConfigType() == ConfigType.SSH) {
                // SSH builds one server entry from the form. The literal arguments in both
                // constructor calls are passed as they stand.
                V2rayConfig.OutboundBean.OutSettingsBean.ServersBean sshServer = new V2rayConfig.OutboundBean.OutSettingsBean.ServersBean();
                EditText udpGwEdit = (EditText) sshUdpGwPortInput.getValue();
                // The UDP gateway view is read without a null check, so the SSH layout must
                // contain it.
                sshServer.setUdpGwPort(NetworkUtils.parseIntOr(0, udpGwEdit.getText().toString()));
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
                V2rayConfig.OutboundBean.OutSettingsBean.ServersBean.SocksUsersBean socksUser = new V2rayConfig.OutboundBean.OutSettingsBean.ServersBean.SocksUsersBean();
                String username = item.getUsername();
                socksUser.setUser(username == null ? "" : username);
                String password = item.getPassword();
                socksUser.setPass(password != null ? password : "");
                // The entry carries a single user with the item's username and password. In
                // key-file mode that password is the key password set just above.
                sshServer.setUsers(CollectionsKt.listOf(socksUser));
                // The SSH config is a one-element list. onCreate always reads element 0 back.
                item.setSSHConfig(CollectionsKt.listOf(sshServer));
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
        ProfileItem currentItem = AppPrefs.getProfile(getProfileGuid());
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
                if (!CharsKt.isWhitespace(config.charAt(start))) {
                    trimmedStart = config.subSequence(start, config.length());
                    break;
                }
                start++;
            }
            // Only text that starts with "{" after leading whitespace is parsed as JSON. For
            // example "  {\"method\":1}" is parsed, while text starting with any other character
            // goes straight to the domain, key and resolver checks.
            if (StringsKt.startsWith(trimmedStart.toString(), "{", false)) {
                Object parsed;
                // Any Throwable from parsing is wrapped in ResultFailure, and the instanceof check
                // below turns it into the invalid-config toast.
                try {
                    parsed = new JSONObject(masterDnsConfigText);
                } catch (Throwable e) {
                    parsed = ResultKt.createFailure(e);
                }
                if (parsed instanceof Result.Failure) {
                    UriUtils.toastError(this, R.string.masterdns_toast_config_invalid);
                    return;
                }
            }
            // Domain, key and at least one resolver are required, checked in that order. Only the
            // first missing one is reported.
            String domain = MasterDnsConfigs.getDomain(masterDnsConfigText);
            if (domain == null || domain.length() == 0) {
                UriUtils.toastError(this, R.string.masterdns_toast_domain_required);
                return;
            }
            String key = MasterDnsConfigs.getKey(masterDnsConfigText);
            if (key == null || key.length() == 0) {
                UriUtils.toastError(this, R.string.masterdns_toast_key_required);
                return;
            }
            if (MasterDnsConfigs.getResolvers(masterDnsConfigText).isEmpty()) {
                UriUtils.toastError(this, R.string.masterdns_toast_resolvers_required);
                return;
            }
            // Decodes again instead of reusing the earlier decode, and creates a fresh MASTERDNS
            // item when nothing is stored.
            ProfileItem masterDnsProfile = AppPrefs.getProfile(getProfileGuid());
            if (masterDnsProfile == null) {
                masterDnsProfile = ProfileItem.Companion.create(ConfigType.MASTERDNS);
            }
            masterDnsProfile.setRemarks(StringsKt.trim((CharSequence) getRemarksInput().getText().toString()).toString());
            masterDnsProfile.setMasterDnsConfig(masterDnsConfigText);
            String masterDnsConfig = masterDnsProfile.getMasterDnsConfig();
            // The server address is the domain taken from the stored config, and the port is
            // always "53". The description is built after both are set.
            masterDnsProfile.setServer(MasterDnsConfigs.getDomain(masterDnsConfig == null ? "" : masterDnsConfig));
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
            String newGuid = AppPrefs.saveProfile(getProfileGuid(), masterDnsProfile);
            AppPrefs.mmkv().putString("last_mutated_guid", newGuid);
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
        ProfileItem item = AppPrefs.getProfile(getProfileGuid());
        if (item == null) {
            item = ProfileItem.Companion.create(getDefaultConfigType());
        }
        ConfigType itemType = item.getConfigType();
        // HYSTERIA2 and PING on its first (Socks5) segment need no port
        if (itemType != ConfigType.HYSTERIA2 && (itemType != ConfigType.PING || getSegmentView().getSelectedIndex() != 0)) {
            String portText = getPortInput().getText().toString();
            // The port text passed through toIntOrDefault must yield a value above 0; for example
            // "0" or "-1" fails.
            if (NetworkUtils.parseIntOr(0, portText) <= 0) {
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
        // A non-empty xhttp extra must parse through parseJson. Empty or missing text is allowed
        // here and is normalized later in applyTransportFields.
        if (UriUtils.isNotEmpty(xhttpExtraValue)) {
            EditText xhttpExtraEdit2 = (EditText) xhttpExtraInput.getValue();
            Editable xhttpExtraText2 = xhttpExtraEdit2 != null ? xhttpExtraEdit2.getText() : null;
            String xhttpExtraValue2 = xhttpExtraText2 != null ? xhttpExtraText2.toString() : null;
            if (JsonHelper.parseJson(xhttpExtraValue2) == null) {
                UriUtils.toastError(this, R.string.server_lab_xhttp_extra);
                return;
            }
        }
        EditText headersEdit = (EditText) headersInput.getValue();
        if (headersEdit != null) {
            Editable headersText = headersEdit.getText();
            if (headersText != null) {
                headers = StringsKt.trim((CharSequence) headersText.toString()).toString();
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
        if (fragmentationSwitchView != null && fragmentationSwitchView.isChecked() && item.getFragmentation() == null) {
            item.setFragmentation(new V2rayConfig.OutboundBean.OutSettingsBean.Fragmentation(true, null, null, null));
        }
        V2rayConfig.OutboundBean.OutSettingsBean.Fragmentation fragmentation = item.getFragmentation();
        if (fragmentation != null) {
            IosSwitch fragmentationSwitchView2 = (IosSwitch) fragmentationSwitch.getValue();
            fragmentation.setEnabled(fragmentationSwitchView2 != null ? fragmentationSwitchView2.isChecked() : false);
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
        if (sniSwitchView != null && sniSwitchView.isChecked() && item.getSniSpoofing() == null) {
            item.setSniSpoofing(new V2rayConfig.OutboundBean.SniSpoofing(Boolean.TRUE, null, null, null));
        }
        V2rayConfig.OutboundBean.SniSpoofing sniSpoofing = item.getSniSpoofing();
        if (sniSpoofing != null) {
            IosSwitch sniSwitchView2 = (IosSwitch) sniSpoofingSwitch.getValue();
            sniSpoofing.setActive(sniSwitchView2 != null ? Boolean.valueOf(sniSwitchView2.isChecked()) : Boolean.FALSE);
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
        String guid = AppPrefs.saveProfile(getProfileGuid(), item);
        AppPrefs.mmkv().putString("last_mutated_guid", guid);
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
        String host = StringsKt.trim((CharSequence) hostText.toString()).toString();
        EditText pathEdit = (EditText) pathInput.getValue();
        if (pathEdit == null) {
            return;
        }
        Editable pathText = pathEdit.getText();
        if (pathText == null) {
            return;
        }
        String path = StringsKt.trim((CharSequence) pathText.toString()).toString();
        EditText finalMaskEdit = getFinalMaskInput();
        if (finalMaskEdit == null) {
            return;
        }
        Editable finalMaskText = finalMaskEdit.getText();
        if (finalMaskText == null) {
            return;
        }
        String finalMask = StringsKt.trim((CharSequence) finalMaskText.toString()).toString();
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
        String xhttpExtraValue = xhttpExtraText != null ? StringsKt.trim((CharSequence) xhttpExtraText.toString()).toString() : null;
        // The extra text is trimmed and passed through normalizeExtra. saveProfile has already
        // checked that non-empty text parses.
        item.setXhttpExtra(UriUtils.normalizeExtra(xhttpExtraValue));

        EditText kcpMtuEdit = (EditText) kcpMtuInput.getValue();
        Editable kcpMtuText = kcpMtuEdit != null ? kcpMtuEdit.getText() : null;
        // KCP MTU and TTI go through toIntOrNull, and a missing view stores null.
        item.setKcpMtu(kcpMtuText != null ? StringsKt.toIntOrNull(kcpMtuText.toString()) : null);

        EditText kcpTtiEdit = (EditText) kcpTtiInput.getValue();
        Editable kcpTtiText = kcpTtiEdit != null ? kcpTtiEdit.getText() : null;
        item.setKcpTti(kcpTtiText != null ? StringsKt.toIntOrNull(kcpTtiText.toString()) : null);

        // Only "ws" and "xhttp" keep a browser dialer mode. Every other network clears it.
        if (!Intrinsics.areEqual(getNetworkTypes()[selectedIndex], "ws")
                && !Intrinsics.areEqual(getNetworkTypes()[selectedIndex], "xhttp")) {
            item.setBrowserDialerMode(null);
            return;
        }
        String[] modes = (String[]) browserDialerModes.getValue();
        Spinner spinner3 = (Spinner) browserDialerSpinner.getValue();
        String mode = modes[spinner3 != null ? spinner3.getSelectedItemPosition() : 0];
        // The first entry of browserDialerModes means no dialer. Choosing it stores null, and any
        // other entry is stored as chosen.
        if (!Intrinsics.areEqual(mode, ((String[]) browserDialerModes.getValue())[0])) {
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
        String sniValue = sniText != null ? StringsKt.trim((CharSequence) sniText.toString()).toString() : null;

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
            if (!StringsKt.isBlank(options[insecureIndex.intValue()])) {
                allowInsecureSetting = Boolean.parseBoolean(((String[]) insecureOptions.getValue())[insecureIndex.intValue()]);
            } else {
                allowInsecureSetting = AppPrefs.mmkv().getBoolean("pref_allow_insecure", false);
            }
        } else {
            allowInsecureSetting = AppPrefs.mmkv().getBoolean("pref_allow_insecure", false);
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
        getPasswordInput().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        getSegmentView().setText(0, "Key");
        getSegmentView().setText(1, "Key File");
        getSegmentView().setOnSegmentItemSelectedListener(new KeyModeListener(relKeyPass, this));
        keyPass.setOnClickListener(new ServerMenuClickListener(this, 2));
        ImageView imgKeyPass = (ImageView) findViewById(R.id.imgKeyPass);
        imgKeyPass.setOnClickListener(new KeyFileClickListener(keyPass, imgKeyPass, this, 4));
    }

    /**
     * Chooses the header-type or mode array for a network name. The result is indexed with the
     * header-type spinner's position in applyTransportFields.
     */
    public final String[] getHeaderTypesFor(String network) {
        if (Intrinsics.areEqual(network, "tcp")) {
            return (String[]) tcpHeaderTypes.getValue();
        }
        if (Intrinsics.areEqual(network, "kcp")) {
            return (String[]) kcpHeaderTypes.getValue();
        }
        if (Intrinsics.areEqual(network, "grpc")) {
            return (String[]) grpcHeaderTypes.getValue();
        }
        if (Intrinsics.areEqual(network, "xhttp")) {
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
        ProfileItem profileItem = AppPrefs.getProfile(getProfileGuid());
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
                    StringsKt.replace("1.1.1.1,1.0.0.1,2606:4700:4700::1111,2606:4700:4700::1001", ",", ", ", false)));
        }
        // On API level 35 and above the window is drawn edge to edge, and an insets listener is
        // attached to the content view. The int passed to InsetsListener is used as it stands.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
            View content = getWindow().getDecorView().findViewById(android.R.id.content);
            InsetsListener listener = new InsetsListener(17);
            ViewCompat.setOnApplyWindowInsetsListener(content, listener);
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
                masterDnsConfigText = !StringsKt.isBlank(config) ? config : "{\n  \"method\": 1,\n  \"protocol\": \"SOCKS5\"\n}";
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
                    if (Intrinsics.areEqual(sniSpoofing.getActive(), Boolean.TRUE)) {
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
                        sniSwitchView.setChecked(Intrinsics.areEqual(sniSpoofing.getActive(), Boolean.TRUE));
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
                            if (keyServer != null && Intrinsics.areEqual(keyServer.isKeyFile(), Boolean.TRUE)) {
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
                        int flowIndex = ArraysKt.indexOf(flows, flow == null ? "" : flow);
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
                            int alpnIndex = ArraysKt.indexOf(alpns, alpn != null ? StringsKt.trim((CharSequence) alpn).toString() : null);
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
                            pinEdit.setText(NetworkUtils.toEditable(profileItem.getHysteria2Pin()));
                        }
                        Spinner obfsSpin = (Spinner) obfsSpinner.getValue();
                        if (obfsSpin != null) {
                            // The gecko flag selects "gecko", otherwise "salamander" is looked up.
                            // A name not in obfsTypes selects entry 0.
                            int obfsIndex = ArraysKt.indexOf((String[]) obfsTypes.getValue(), profileItem.isGeckoObfs() ? "gecko" : "salamander");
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
                int methodIndex = ArraysKt.indexOf(methods, method == null ? "" : method);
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
                int securityIndex = ArraysKt.indexOf(securities, security == null ? "" : security);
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
                        int fingerprintIndex = ArraysKt.indexOf((String[]) fingerprints.getValue(), fingerPrint);
                        Spinner fingerprintSpin = (Spinner) fingerprintSpinner.getValue();
                        if (fingerprintSpin != null) {
                            fingerprintSpin.setSelection(fingerprintIndex < 0 ? 0 : fingerprintIndex);
                        }
                    }
                    String alpn = profileItem.getAlpn();
                    if (alpn != null) {
                        int alpnIndex = ArraysKt.indexOf((String[]) alpnOptions.getValue(), alpn);
                        Spinner alpnSpin = (Spinner) alpnSpinner.getValue();
                        if (alpnSpin != null) {
                            alpnSpin.setSelection(alpnIndex < 0 ? 0 : alpnIndex);
                        }
                    }
                    if (Intrinsics.areEqual(profileItem.getSecurity(), "tls")) {
                        // The stored insecure flag is matched as text, for example Boolean.TRUE
                        // becomes "true" and null becomes "null". The spinner changes only when
                        // that text is one of the options.
                        int insecureIndex = ArraysKt.indexOf((String[]) insecureOptions.getValue(), String.valueOf(profileItem.getInsecure()));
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
                    } else if (Intrinsics.areEqual(profileItem.getSecurity(), "reality")) {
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
                int networkIndex = ArraysKt.indexOf(networks, network == null ? "" : network);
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
                int dialerIndex = ArraysKt.indexOf(dialerModes, browserDialerMode != null ? browserDialerMode : "");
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
        ActionBar actionBar = getSupportActionBar();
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
            NewProfileDefaults.applyDefaults(this, getDefaultConfigType(), (String) defaultSubscriptionId.getValue());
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
                if (!Intrinsics.areEqual(guid, AppPrefs.getSelectedServer())) {
                    // With "pref_confirm_remove" on, removal waits for the dialog: OK runs
                    // DialogClickListener with selector 4, and cancel runs the cancel listener.
                    if (AppPrefs.mmkv().getBoolean("pref_confirm_remove", false)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(R.string.del_config_comfirm);
                        builder.setPositiveButton(android.R.string.ok, new DialogClickListener(4, this));
                        builder.setNegativeButton(android.R.string.cancel, null);
                        builder.show();
                        return true;
                    }
                    // Without confirmation the server is removed at once and the editor closes.
                    ServerStorage.removeProfile(getProfileGuid());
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
