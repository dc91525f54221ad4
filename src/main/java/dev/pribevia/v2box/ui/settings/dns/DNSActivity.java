/*
 * Builds the DNS settings screen by loading saved preferences into two switches and a text field,
 * then attaching listeners that write later edits back through the same SharedPreferences. The
 * local-DNS switch state decides, through updateDnsViews, whether the remote label and the
 * fake-DNS switch are active or the VPN DNS label and field are. Every control is given its stored
 * value before its listener is attached.
 */
package dev.pribevia.v2box.ui.settings.dns;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import dev.pribevia.v2box.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ActivityClickListener;
import unnamed.ActivityDnsBinding;
import unnamed.BaseActivity;
import unnamed.DnsTextWatcher;
import unnamed.PrefSwitchListener;

public final class DNSActivity extends BaseActivity {
   public static final int INITIAL_INDEX = 0;

   /**
    * Holds the lazily made view binding; getBinding reads its value and casts it to
    * ActivityDnsBinding.
    */
   public final Lazy binding$delegate = LazyKt.lazy(() -> ActivityDnsBinding.inflate(getLayoutInflater()));

   public final ActivityDnsBinding getBinding() {
      return (ActivityDnsBinding)this.binding$delegate.getValue();
   }

   /**
    * Toggles two groups against each other: with useRemote true the remote label gets colorText
    * and the fake-DNS switch is enabled, while the VPN label turns neutral and its field is
    * disabled; false gives the reverse.
    */
   public final void updateDnsViews(boolean useRemote) {
      int colorNeutral = this.getColor(R.color.colorTextNeutral);
      int colorActive = this.getColor(R.color.colorText);
      this.getColor(R.color.colorTextNeutral);
      int textColorRemote = !useRemote ? colorNeutral : colorActive;
      this.getBinding().remoteDnsLabel.setTextColor(textColorRemote);
      this.getBinding().fakeDnsSwitch.setClickable(useRemote);
      this.getBinding().fakeDnsSwitch.setEnabled(useRemote);
      int textColorVpn = !useRemote ? colorActive : colorNeutral;
      this.getBinding().vpnDnsLabel.setTextColor(textColorVpn);
      this.getBinding().vpnDnsField.setEnabled(!useRemote);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ConstraintLayout layout = this.getBinding().root;
      this.setContentViewWithInsets(layout);
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
      boolean localDnsEnabled = prefs.getBoolean("pref_local_dns_enabled", false);
      this.getBinding().localDnsSwitch.setChecked(localDnsEnabled);
      // Runs with the stored flag so the enabled state matches the switch at start; the listener
      // is attached at a later step, so this setChecked does not fire it.
      this.updateDnsViews(localDnsEnabled);
      this.getBinding().fakeDnsSwitch.setChecked(prefs.getBoolean("pref_fake_dns_enabled", false));
      this.getBinding().fakeDnsSwitch.setOnCheckedChangeListener(new PrefSwitchListener(3, prefs));
      this.getBinding().localDnsSwitch.setOnCheckedChangeListener(new PrefSwitchListener(4, this));
      String remoteText = prefs.getString("pref_remote_dns", "");
      // Guards against a null read so length() below is safe.
      if (remoteText == null) {
         remoteText = "";
      }

      String computeRemote;
      if (remoteText.length() == 0) {
         computeRemote = "1.1.1.1";
      } else {
         computeRemote = remoteText;
      }

      String savedText = prefs.getString("pref_vpn_dns", "");
      if (savedText == null) {
         savedText = "";
      }

      if (savedText.length() == 0) {
         savedText = computeRemote;
      }

      this.getBinding().vpnDnsField.setText((CharSequence)savedText);
      // Added after setText, so the initial text is not written back to preferences.
      this.getBinding().vpnDnsField.addTextChangedListener(new DnsTextWatcher(1, prefs));
      this.getBinding().backButton.setOnClickListener(new ActivityClickListener(2, this));
   }
}
