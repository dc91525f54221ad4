/*
 * Handles a tap on one asset row of the UserAssetActivity list, with kind choosing the action:
 * kind 0 opens UserAssetUrlActivity for the asset's guid, and any other kind asks for confirmation
 * before deleting. Both paths act only while the adapter's host activity is set. For deletion the
 * asset is found again in the adapter's current items, first at the remembered position and then
 * by guid, so a list that shifted since binding still resolves to the right entry. A file in the
 * activity's asset directory whose name equals the asset URL's remarks is then handed, with guid
 * and activity, to DeleteAssetListener.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.AssetUrlCache;
import dev.pribevia.v2box.ui.UserAssetActivity;
import dev.pribevia.v2box.ui.UserAssetUrlActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AssetClickListener implements View.OnClickListener {

   /**
    * Selects the action in onClick: 0 opens the URL screen, any other value starts the delete
    * flow.
    */
   public final int kind;
   public final UserAssetActivity.AssetAdapter config;
   public final AssetUrlCache aset;
   /**
    * Adapter index the row had when this listener was created; only a hint, since onClick checks
    * the guid found there.
    */
   public final int position;

   public AssetClickListener(UserAssetActivity.AssetAdapter config, AssetUrlCache aset, int position, int kind) {
      this.kind = kind;
      this.config = config;
      this.aset = aset;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      AssetUrlCache asset = this.aset;
      UserAssetActivity.AssetAdapter config = this.config;
      switch(kind) {
         case 0:
            {
               UserAssetActivity listener = config.host;
               if(listener != null) {
                  String guid = asset.getGuid();
                  // Fails fast with a NullPointerException if the asset has no guid, before any
                  // screen is started.
                  guid.getClass();
                  Context context = listener;
                  int stable = UserAssetActivity.STABLE_FLAGS;
                  // The guid travels as the "assetId" extra, and the host activity serves as the
                  // Context that starts the screen.
                  context.startActivity(new Intent(context, UserAssetUrlActivity.class).putExtra("assetId", guid));
               }
               return;
            }
         default:
            {
               UserAssetActivity listener = config.host;
               if(listener != null) {
                  String guid = asset.getGuid();
                  guid.getClass();
                  UserAssetActivity activity = listener;
                  int stable = UserAssetActivity.STABLE_FLAGS;
                  ArrayList items = activity.getAssetAdapter().items;
                  // getOrNull yields null instead of throwing when position is outside the current
                  // list, e.g. after items were removed.
                  AssetUrlCache target = (AssetUrlCache)CollectionsKt.getOrNull(items, this.position);
                  File file = null;
                  found: {
                     if(target != null) {
                        // A different guid at the old position means the list changed, so that
                        // item is dropped and a guid search follows.
                        if(!Intrinsics.areEqual(target.getGuid(), guid)) {
                           target = null;
                        }

                        if(target != null) {
                           break found;
                        }
                     }

                     // the item moved: look it up by guid
                     Iterator iterator = ((Iterable)CollectionsKt.toList(activity.getAssetAdapter().items)).iterator();
                     // Linear search over a snapshot copy of the items; it stops at the first guid
                     // match or leaves candidate null when none matches.
                     Object candidate;
                     do {
                        if(!iterator.hasNext()) {
                           candidate = null;
                           break;
                        }

                        candidate = iterator.next();
                     } while(!Intrinsics.areEqual(((AssetUrlCache)candidate).getGuid(), guid));

                     target = (AssetUrlCache)candidate;
                     // The asset is no longer in the adapter, so no dialog is shown.
                     if(target == null) {
                        return;
                     }
                  }

                  // listFiles returns null when the directory can't be listed; file then stays
                  // null and is still passed on.
                  File[] files = ((File)activity.assetDirectory.getValue()).listFiles();
                  if(files != null) {
                     for(File candidateFile : files) {
                        // Exact file-name match against the remarks of the asset URL; the first
                        // match wins.
                        if(Intrinsics.areEqual(candidateFile.getName(), target.getAssetUrl().getRemarks())) {
                           file = candidateFile;
                           break;
                        }
                     }
                  }

                  AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity, R.style.AppAlertDialog);
                  builder.setMessage(R.string.del_config_comfirm);
                  // Only the listener is built here; nothing is deleted until OK is pressed, and
                  // Cancel with a null listener just dismisses the dialog.
                  builder.setPositiveButton(android.R.string.ok, new DeleteAssetListener(file, guid, activity));
                  builder.setNegativeButton(android.R.string.cancel, (DialogInterface.OnClickListener) null);
                  builder.show();
               }
               return;
            }
      }
   }
}
