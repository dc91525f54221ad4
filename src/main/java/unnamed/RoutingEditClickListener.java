/*
 * Click handler for the routing rule editor, where the action code selects the button's behaviour.
 * Code 0 dismisses the dialog and 2 finishes the activity. Code 3 builds a RulesetItem from the
 * form and stores it through AppPrefs. Codes 4 and 5 open the outbound tag dropdown. Any other
 * code launches AppPickerActivity with the processes currently entered.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.RulesetItem;
import dev.pribevia.v2box.ui.AppPickerActivity;
import dev.pribevia.v2box.ui.RoutingEditActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.text.StringsKt;

public final class RoutingEditClickListener implements View.OnClickListener {
   public final int action;
   public final RoutingEditActivity activity;

   public RoutingEditClickListener(RoutingEditActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      ArrayList protocols = null;
      RoutingEditActivity activity = this.activity;
      switch (action) {
         case 0: {
            // The dialog may be null when none is shown, so dismiss is guarded here and in case 1.
            Dialog dialog = activity.dialog;
            if (dialog != null) {
               dialog.dismiss();
            }
            break;
         }
         // Deletes the edited rule (the job MultiTaskContinuation case 13 ran) and dismisses the
         // dialog.
         case 1: {
            int marker = RoutingEditActivity.MARKER;
            activity.deleteRule();
            Dialog dialog = activity.dialog;
            if (dialog != null) {
               dialog.dismiss();
            }
            break;
         }
         case 2: {
            int marker = RoutingEditActivity.MARKER;
            activity.finish();
            break;
         }
         case 3: {
            int marker = RoutingEditActivity.MARKER;
            // Editing starts from the stored rule at the edit index when that index is
            // non-negative and stored rulesets exist. Otherwise a fresh RulesetItem is filled in.
            int index = activity.getEditIndex();
            RulesetItem item;
            ArrayList rulesets;
            if (index >= 0 && (rulesets = AppPrefs.getRulesets()) != null && !rulesets.isEmpty()) {
               item = (RulesetItem) rulesets.get(index);
            } else {
               item = null;
            }

            if (item == null) {
               item = new RulesetItem();
            }

            item.setRemarks(activity.getBinding().etRemarks.getText().toString());
            item.setLocked(activity.getBinding().switchLocked.isChecked());

            // each list field is a comma separated input; blanks are dropped
            String domainText = StringUtils.nullIfBlank(activity.getBinding().etDomain.getText().toString());
            ArrayList domains;
            if (domainText != null) {
               // For example, " a.com, ,b.com " splits into three parts, trims to "a.com", "" and
               // "b.com", and keeps [a.com, b.com]. When nullIfBlank yields null, the field is set
               // to null rather than to an empty list.
               Iterable parts = (Iterable) StringsKt.split(domainText, new String[]{","}, false, 0);
               ArrayList trimmed = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
               for (String part : (Iterable<String>) parts) {
                  trimmed.add(StringsKt.trim(part).toString());
               }

               domains = new ArrayList<>();
               for (Object value : trimmed) {
                  if (((String) value).length() > 0) {
                     domains.add(value);
                  }
               }
            } else {
               domains = null;
            }

            item.setDomain(domains);
            String ipText = StringUtils.nullIfBlank(activity.getBinding().etIp.getText().toString());
            ArrayList ips;
            if (ipText != null) {
               Iterable parts = (Iterable) StringsKt.split(ipText, new String[]{","}, false, 0);
               ArrayList trimmed = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
               for (String part : (Iterable<String>) parts) {
                  trimmed.add(StringsKt.trim(part).toString());
               }

               ips = new ArrayList<>();
               for (Object value : trimmed) {
                  if (((String) value).length() > 0) {
                     ips.add(value);
                  }
               }
            } else {
               ips = null;
            }

            item.setIp(ips);
            String processText = StringUtils.nullIfBlank(activity.getBinding().etProcess.getText().toString());
            ArrayList processes;
            if (processText != null) {
               Iterable parts = (Iterable) StringsKt.split(processText, new String[]{","}, false, 0);
               ArrayList trimmed = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
               for (String part : (Iterable<String>) parts) {
                  trimmed.add(StringsKt.trim(part).toString());
               }

               processes = new ArrayList<>();
               for (Object value : trimmed) {
                  if (((String) value).length() > 0) {
                     processes.add(value);
                  }
               }
            } else {
               processes = null;
            }

            item.setProcess(processes);
            String protocolText = StringUtils.nullIfBlank(activity.getBinding().etProtocol.getText().toString());
            // When the protocol text is null, protocols keeps the null it was declared with, so
            // setProtocol receives null.
            if (protocolText != null) {
               Iterable parts = (Iterable) StringsKt.split(protocolText, new String[]{","}, false, 0);
               ArrayList trimmed = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
               for (String part : (Iterable<String>) parts) {
                  trimmed.add(StringsKt.trim(part).toString());
               }

               protocols = new ArrayList<>();
               for (Object value : trimmed) {
                  if (((String) value).length() > 0) {
                     protocols.add(value);
                  }
               }
            }

            item.setProtocol(protocols);
            // Port and network are stored as single strings and are not split.
            item.setPort(StringUtils.nullIfBlank(activity.getBinding().etPort.getText().toString()));
            item.setNetwork(StringUtils.nullIfBlank(activity.getBinding().etNetwork.getText().toString()));
            String outboundTag = StringUtils.nullIfBlank(StringsKt.trim(activity.getBinding().etOutboundTag.getText().toString()).toString());
            // A blank outbound tag falls back to the first entry of
            // DnsServerAddresses.OUTBOUND_TAGS.
            item.setOutboundTag(outboundTag == null ? kotlin.collections.CollectionsKt.first(DnsServerAddresses.OUTBOUND_TAGS) : outboundTag);
            String remarks = item.getRemarks();
            // Remarks are required. Without them a toast is shown and the method returns before
            // anything is saved or the screen is closed.
            if (remarks == null || remarks.length() == 0) {
               UriUtils.toastInfo(activity, R.string.sub_setting_remarks);
               return;
            }

            // Saving re-reads the stored rulesets. A valid edit index replaces that rule in place;
            // otherwise the rule is inserted first. For example, with 3 saved rules, index 1
            // overwrites the second rule, and index -1 or 5 puts the item at position 0.
            int editIndex = activity.getEditIndex();
            ArrayList saved = AppPrefs.getRulesets();
            if (saved == null || saved.isEmpty()) {
               saved = new ArrayList<>();
            }

            if (editIndex >= 0 && editIndex < saved.size()) {
               saved.set(editIndex, item);
            } else {
               saved.add(0, item);
            }

            // The list is saved, the success toast shown and the activity finished only after
            // validation passed.
            AppPrefs.setRulesets(saved);
            UriUtils.toastSuccess(activity, R.string.toast_success);
            activity.finish();
            break;
         }
         case 4: {
            int marker = RoutingEditActivity.MARKER;
            // Case 4 moves focus to the tag field before showing its dropdown, while case 5 shows
            // the dropdown without changing focus.
            activity.getBinding().etOutboundTag.requestFocus();
            activity.getBinding().etOutboundTag.showDropDown();
            break;
         }
         case 5: {
            int marker = RoutingEditActivity.MARKER;
            activity.getBinding().etOutboundTag.showDropDown();
            break;
         }
         default: {
            androidx.activity.result.ActivityResultLauncher<Intent> launcher = activity.appPickerLauncher;
            // The process field is split and trimmed the same way as in case 3, but without the
            // blank check first, so empty input yields an empty selection.
            Iterable parts = (Iterable) StringsKt.split(activity.getBinding().etProcess.getText().toString(), new String[]{","}, false, 0);
            ArrayList trimmed = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
               trimmed.add(StringsKt.trim(part).toString());
            }

            ArrayList packages = new ArrayList<>();
            for (Object value : trimmed) {
               if (((String) value).length() > 0) {
                  packages.add(value);
               }
            }

            // toSet then toList drops duplicate packages while keeping the order in which they
            // first appear.
            Collection selected = (Collection) kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.toSet(packages));
            Intent intent = new Intent(activity, AppPickerActivity.class);
            // The picker receives the current selection under selected_packages and its title
            // under picker_title.
            intent.putStringArrayListExtra("selected_packages", new ArrayList<>(selected));
            intent.putExtra("picker_title", "Routing Settings Process");
            launcher.launch(intent, null);
         }
      }

   }
}
