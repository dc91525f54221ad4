/*
 * Builds the routing settings screen, filling the rules switch, the route-only switch, the
 * fragmentation switch and four fragmentation text fields from AppPrefs, then wiring listeners and
 * watchers to them. The rules switch state also styles the rules row through updateRulesViews. The
 * fragmentation details block is shown or hidden from the same stored flag that checks its switch.
 * Each control receives its stored value before its listener is attached, so loading does not
 * write anything back.
 */
package dev.pribevia.v2box.ui.settings.route;

import android.os.Bundle;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import dev.pribevia.v2box.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ActivityRouteBinding;
import unnamed.AppPrefs;
import unnamed.BaseActivity;
import unnamed.PrefTextWatcher;
import unnamed.PreferenceToggleListener;
import unnamed.RouteClickListener;
import unnamed.RouteSwitchListener;

public final class RouteActivity extends BaseActivity {
   public static final int INITIAL_INDEX = 0;

   public final Lazy binding$delegate = LazyKt.lazy(() -> ActivityRouteBinding.inflate(getLayoutInflater()));

   public final ActivityRouteBinding getBinding() {
      return (ActivityRouteBinding)this.binding$delegate.getValue();
   }

   /**
    * Enabled gives the rules row full opacity and the label appBlue; disabled greys it out to
    * alpha 0.5 with colorUnselected and makes the row unclickable.
    */
   public final void updateRulesViews(boolean enabled) {
      this.getBinding().rulesRow.setEnabled(enabled);
      this.getBinding().rulesRow.setAlpha(enabled ? 1.0F : 0.5F);
      int colorRes;
      if (enabled) {
         colorRes = R.color.appBlue;
      } else {
         colorRes = R.color.colorUnselected;
      }

      this.getBinding().rulesLabel.setTextColor(this.getColor(colorRes));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ConstraintLayout layout = this.getBinding().root;
      this.setContentViewWithInsets(layout);
      // Unlike the other switches here, rules default to on when nothing is stored.
      boolean useRules = AppPrefs.prefs().getBoolean("pref_use_rules", true);
      this.getBinding().rulesSwitch.setChecked(useRules);
      this.updateRulesViews(useRules);
      this.getBinding().rulesSwitch.setOnCheckedChangeListener(new RouteSwitchListener(this, 0));
      // The whole row and its switch get separate listeners, so tapping the row is handled apart
      // from toggling the switch itself.
      this.getBinding().useRulesLayout.setOnClickListener(new RouteClickListener(this, 0));
      this.getBinding().routeOnlySwitch.setChecked(AppPrefs.prefs().getBoolean("pref_route_only_enabled", false));
      this.getBinding().routeOnlyRow.setOnClickListener(new RouteClickListener(this, 1));
      this.getBinding().routeOnlySwitch.setOnCheckedChangeListener(new PreferenceToggleListener(2));
      // 0 and 8 are View.VISIBLE and View.GONE, so the details appear only when
      // fragmentation_status is true; the flag is read again on the next line for the switch.
      this.getBinding().fragmentationDetails.setVisibility(AppPrefs.prefs().getBoolean("fragmentation_status", false) ? View.VISIBLE : View.GONE);
      this.getBinding().fragmentationSwitch.setChecked(AppPrefs.prefs().getBoolean("fragmentation_status", false));
      this.getBinding().fragmentationSwitch.setOnCheckedChangeListener(new RouteSwitchListener(this, 1));
      // Stored strings are shown as is; with nothing saved the fields read 10-100, 80-250,
      // tlshello and empty.
      this.getBinding().intervalField.setText((CharSequence)AppPrefs.prefs().getStringOrDefault("fragmentation_interval", "10-100"));
      this.getBinding().intervalField.addTextChangedListener(new PrefTextWatcher(0));
      this.getBinding().lengthField.setText((CharSequence)AppPrefs.prefs().getStringOrDefault("fragmentation_length", "80-250"));
      this.getBinding().lengthField.addTextChangedListener(new PrefTextWatcher(1));
      this.getBinding().packetsField.setText((CharSequence)AppPrefs.prefs().getStringOrDefault("fragmentation_packets", "tlshello"));
      this.getBinding().packetsField.addTextChangedListener(new PrefTextWatcher(2));
      this.getBinding().maxSplitField.setText((CharSequence)AppPrefs.prefs().getStringOrDefault("fragmentation_maxsplit", ""));
      this.getBinding().maxSplitField.addTextChangedListener(new PrefTextWatcher(3));
      // The row and its edit button get separate RouteClickListener instances with their own
      // indexes.
      this.getBinding().rulesRow.setOnClickListener(new RouteClickListener(this, 2));
      this.getBinding().rulesEditButton.setOnClickListener(new RouteClickListener(this, 3));
   }
}
