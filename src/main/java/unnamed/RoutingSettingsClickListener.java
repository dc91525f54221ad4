/*
 * Handles clicks on the routing settings screen; the action given at construction decides what a
 * click does. Actions 0, 1 and 3 close the options dialog. Action 2 shows the routing presets, 4
 * imports routing from the clipboard in the background, 5 finishes the activity, and any other
 * value opens a domain strategy picker. activity.optionsDialog may be null and is checked before
 * each dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.RoutingSettingActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class RoutingSettingsClickListener implements View.OnClickListener {
   public final int action;
   public final RoutingSettingActivity activity;

   public RoutingSettingsClickListener(RoutingSettingActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      RoutingSettingActivity activity = this.activity;
      switch(this.action) {
      // Actions 0, 1 and 3 behave identically.
      case 0: {
         Dialog dialog = activity.optionsDialog;
         if(dialog != null) {
            dialog.dismiss();
         }
         return;
      }
      case 1: {
         Dialog dialog = activity.optionsDialog;
         if(dialog != null) {
            dialog.dismiss();
         }
         return;
      }
      // routingPresets must hold a String array; a chosen item goes to an IndexedDialogListener
      // with index 2.
      case 2: {
         int mode = RoutingSettingActivity.DEFAULT_MODE;
         AlertDialog.Builder builder = new AlertDialog.Builder(activity);
         Object presets = activity.routingPresets.getValue();
         List list = Arrays.asList((String[])presets);
         // A String array is a valid CharSequence array, so this cast succeeds.
         CharSequence[] items = (CharSequence[])((Collection)list).toArray(new String[0]);
         IndexedDialogListener listener = new IndexedDialogListener(2, activity);
         builder.setItems(items, listener);
         builder.create().show();
         Dialog dialog = activity.optionsDialog;
         if(dialog != null) {
            dialog.dismiss();
         }
         return;
      }
      case 3: {
         Dialog dialog = activity.optionsDialog;
         if(dialog != null) {
            dialog.dismiss();
         }
         return;
      }
      // A clipboard failure shows a toast and returns early, leaving the options dialog open.
      case 4: {
         int mode = RoutingSettingActivity.DEFAULT_MODE;
         String text;
         try {
            text = NetworkUtils.getClipboardText(activity);
         } catch (Exception e) {
            CoroutineHelpers.showToast(activity, R.string.toast_failure);
            return;
         }

         CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
         // The import runs in the activity's lifecycle scope on the default dispatcher, so it is
         // cancelled when the activity is destroyed. The options dialog closes without waiting for
         // it.
         CoroutineHelpers.launch(scope, Dispatchers.getDefault(), null, new RoutingImportTask(text, activity, null, 1), 2);
         Dialog dialog = activity.optionsDialog;
         if(dialog != null) {
            dialog.dismiss();
         }
         return;
      }
      case 5: {
         int mode = RoutingSettingActivity.DEFAULT_MODE;
         activity.finish();
         return;
      }
      // Reached for 6 or any value outside 0 to 5.
      default: {
         int mode = RoutingSettingActivity.DEFAULT_MODE;
         RoutingSettingActivity owner = this.activity;
         Dialog dialog = new Dialog(owner);
         dialog.setContentView(R.layout.dialog_select_strategy);
         View asIsLayout = dialog.findViewById(R.id.asls_layout);
         View asIsCheck = dialog.findViewById(R.id.asls_check);
         View nonMatchLayout = dialog.findViewById(R.id.ip_if_non_match_layout);
         View nonMatchCheck = dialog.findViewById(R.id.ip_if_non_match_check);
         View onDemandLayout = dialog.findViewById(R.id.ip_on_demand_layout);
         View onDemandCheck = dialog.findViewById(R.id.ip_on_demand_check);
         // Both window calls are skipped when the dialog has no window.
         Window window = dialog.getWindow();
         if(window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         }

         Window layoutWindow = dialog.getWindow();
         if(layoutWindow != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, height fitted to the
            // content.
            layoutWindow.setLayout(-1, -2);
         }

         // With no stored preference the strategy counts as IPIfNonMatch. An unrecognised stored
         // value leaves all three checks hidden.
         String strategy = AppPrefs.prefs().getStringOrDefault("pref_routing_domain_strategy", "IPIfNonMatch");
         // only the check mark of the stored strategy is visible
         asIsCheck.setVisibility(Intrinsics.areEqual(strategy, "AsIs") ? View.VISIBLE : View.GONE);
         onDemandCheck.setVisibility(Intrinsics.areEqual(strategy, "IPOnDemand") ? View.VISIBLE : View.GONE);
         nonMatchCheck.setVisibility(Intrinsics.areEqual(strategy, "IPIfNonMatch") ? View.VISIBLE : View.GONE);
         // Each row's listener gets all three checks in the order AsIs, IPIfNonMatch, IPOnDemand,
         // plus the dialog and its own index 0, 1 or 2.
         asIsLayout.setOnClickListener(new StrategyClickListener(asIsCheck, nonMatchCheck, onDemandCheck, dialog, owner, 0));
         nonMatchLayout.setOnClickListener(new StrategyClickListener(asIsCheck, nonMatchCheck, onDemandCheck, dialog, owner, 1));
         onDemandLayout.setOnClickListener(new StrategyClickListener(asIsCheck, nonMatchCheck, onDemandCheck, dialog, owner, 2));
         dialog.show();
         return;
      }
      }
   }
}
