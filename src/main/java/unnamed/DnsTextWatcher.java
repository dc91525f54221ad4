package unnamed;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

/** Stores an edited DNS field in the given preferences once each edit ends; kind 1 is the VPN DNS. */
public final class DnsTextWatcher implements TextWatcher {
    public final int kind;
    public final SharedPreferences prefs;

    public DnsTextWatcher(int kind, SharedPreferences prefs) {
        this.kind = kind;
        this.prefs = prefs;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        prefs.edit().putString("pref_vpn_dns", String.valueOf(editable)).apply();
    }
}
