/*
 * Binds one app row with a switch to a shared package selection: a click toggles the row's package
 * in the set held by the adapter and re-syncs the switch.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import dev.pribevia.v2box.dto.AppInfo;

public final class AppSwitchViewHolder extends AppListItemBase implements View.OnClickListener {
    public final MultiTypeAdapter host;
    public final ItemBinding binding;
    public AppInfo appInfo;

    public AppSwitchViewHolder(MultiTypeAdapter host, ItemBinding binding) {
        super((LinearLayout)binding.root);
        this.host = host;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        // The adapter's extra slot must hold an AppSelectionState, and appInfo must be set before
        // any click, else an uninitialized-property error is raised.
        AppSelectionState appSelectionState = (AppSelectionState)this.host.extra;
        AppInfo appInfo = this.appInfo;
        if(appInfo == null) {
            PropertyChecks.throwUninitialized("appInfo");
            throw null;
        }

        // Toggle the package in the selection and mirror it on the switch
        String packageName = appInfo.getPackageName();
        // Listeners hear notifyChanged only when remove or add actually alters the set.
        if(appSelectionState.selectedPackages.contains(packageName)) {
            if(appSelectionState.selectedPackages.remove(packageName)) {
                appSelectionState.notifyChanged();
            }
        }
        else if(appSelectionState.selectedPackages.add(packageName)) {
            appSelectionState.notifyChanged();
        }

        ((Switch)this.binding.appSwitch).setChecked(appSelectionState.selectedPackages.contains(packageName));
    }
}
