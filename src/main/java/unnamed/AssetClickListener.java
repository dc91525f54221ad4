package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.AssetUrlCache;
import dev.pribevia.v2box.ui.UserAssetActivity;
import dev.pribevia.v2box.ui.UserAssetUrlActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Click handler for an asset row. Kind 0 opens the URL screen for the asset, and any other kind
 * asks to confirm deleting it.
 */
public final class AssetClickListener implements View.OnClickListener {

   public final int kind;
   public final ConfigRecyclerAdapter config;
   public final AssetUrlCache aset;
   public final int position;

   public AssetClickListener(ConfigRecyclerAdapter config, AssetUrlCache aset, int position, int kind) {
      this.kind = kind;
      this.config = config;
      this.aset = aset;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      AssetUrlCache asset = this.aset;
      ConfigRecyclerAdapter config = this.config;
      switch(kind) {
         case 0:
            {
               DispatchingListener listener = (DispatchingListener)config.host;
               // Does nothing when the adapter has no host.
               if(listener != null) {
                  String guid = asset.getGuid();
                  // Throws NullPointerException if the asset has no guid.
                  guid.getClass();
                  Context context = (UserAssetActivity)listener.target;
                  int stable = UserAssetActivity.STABLE_FLAGS;
                  context.startActivity(new Intent(context, UserAssetUrlActivity.class).putExtra("assetId", guid));
               }
               return;
            }
         default:
            {
               DispatchingListener listener = (DispatchingListener)config.host;
               if(listener != null) {
                  String guid = asset.getGuid();
                  guid.getClass();
                  UserAssetActivity activity = (UserAssetActivity)listener.target;
                  int stable = UserAssetActivity.STABLE_FLAGS;
                  ArrayList items = activity.getAssetAdapter().items;
                  // The stored position may be stale, so the item there is used only if its guid
                  // still matches.
                  AssetUrlCache target = (AssetUrlCache)CollectionOpsKt.getOrNull(this.position, items);
                  File file = null;
                  found: {
                     if(target != null) {
                        if(!EqualityUtils.areEqual(target.getGuid(), guid)) {
                           target = null;
                        }

                        if(target != null) {
                           break found;
                        }
                     }

                     // the item moved: look it up by guid
                     Iterator iterator = ((Iterable)CollectionOpsKt.toList(activity.getAssetAdapter().items)).iterator();
                     Object candidate;
                     do {
                        if(!iterator.hasNext()) {
                           candidate = null;
                           break;
                        }

                        candidate = iterator.next();
                     } while(!EqualityUtils.areEqual(((AssetUrlCache)candidate).getGuid(), guid));

                     // If no item has the guid, the click is ignored.
                     target = (AssetUrlCache)candidate;
                     if(target == null) {
                        return;
                     }
                  }

                  // Picks the file whose name equals the asset URL's remarks. The file stays null
                  // when listFiles returns null or no name matches.
                  File[] files = ((File)activity.assetDirectory.getValue()).listFiles();
                  if(files != null) {
                     for(File candidateFile : files) {
                        if(EqualityUtils.areEqual(candidateFile.getName(), target.getAssetUrl().getRemarks())) {
                           file = candidateFile;
                           break;
                        }
                     }
                  }

                  AlertDialogBuilder builder = new AlertDialogBuilder(activity, R.style.AppAlertDialog);
                  builder.setMessageText(R.string.del_config_comfirm);
                  // Deletion runs only on confirm. The listener receives the guid and a file that
                  // may be null.
                  builder.setConfirmButton(android.R.string.ok, new DeleteAssetListener(file, guid, activity));
                  builder.addCancelButton();
                  builder.show();
               }
               return;
            }
      }
   }
}
