/*
 * Serves as a single RecyclerView adapter for four lists, chosen by the kind each constructor
 * sets: apps with a selection switch, log lines, routing rulesets and subscriptions. Every
 * override switches on kind and casts source and data to the types that constructor took, so kind
 * and source must match. Moves in the routing and subscription lists are written through AppPrefs
 * before the observer is told. Holders are built by finding each required child view and failing
 * with the resource name of the first one missing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.AppInfo;
import dev.pribevia.v2box.dto.entities.RulesetItem;
import dev.pribevia.v2box.dto.entities.SubscriptionCache;
import dev.pribevia.v2box.dto.entities.SubscriptionItem;
import dev.pribevia.v2box.helper.ItemTouchHelperAdapter;
import dev.pribevia.v2box.ui.RoutingSettingActivity;
import dev.pribevia.v2box.ui.SubSettingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public final class ItemAdapter extends RecyclerAdapterBase implements ItemTouchHelperAdapter {
   /**
    * 0 is the app list, 1 the log list, 2 the routing list and 3 the subscription list. The
    * default branches handle 3.
    */
   public final int kind;
   /**
    * Per kind, source holds the selected package names, a ListSource of log lines, a RoutingSource
    * or a SubscriptionSource.
    */
   public final Object source;
   /**
    * Per kind, data holds the AppInfo list, a ProfileUriParser, a TaskHost or a
    * MultiCallbackAdapter. It is not final, so it can be replaced after construction.
    */
   public Object data;

   @Override
   public void reload() {
      MultiCallbackAdapter adapter;
      TaskHost taskHost;
      // The routing list asks the RoutingSettingActivity held by the TaskHost to reload its rules.
      // The default branch asks the SubscriptionSettingActivity held by the adapter to reload
      // subscriptions. A null holder makes the call do nothing.
      switch (this.kind) {
         case 2:
            taskHost = (TaskHost)this.data;
            if (taskHost != null) {
               RoutingSettingActivity settingActivity = (RoutingSettingActivity)taskHost.payload;
               settingActivity.reloadRules();
            }
            break;
         default:
            adapter = (MultiCallbackAdapter)this.data;
            if (adapter != null) {
               SubSettingActivity settingActivity = (SubSettingActivity)adapter.target;
               settingActivity.reloadSubscriptions();
            }
      }

   }

   @Override
   public void onItemMove(int from, int to) {
      int kind = this.kind;
      AdapterObserver observer = this.observable;
      Object source = this.source;
      switch (kind) {
         case 2: {
            ArrayList items = ((RoutingSource)source).items;
            // Bounds are checked against the displayed items. An out-of-range move stores nothing,
            // but the observer is still notified.
            if (from >= 0 && from < items.size() && to >= 0 && to < items.size()) {
               ArrayList rulesets = AppPrefs.loadRulesets();
               if (rulesets != null && !rulesets.isEmpty()) {
                  // Only the saved rulesets change, and they are swapped rather than shifted, so
                  // moving 0 to 2 in [a,b,c] stores [c,b,a]. The displayed items are not changed
                  // here.
                  Collections.swap(rulesets, from, to);
                  AppPrefs.saveRulesets(rulesets);
               }
            }
            observer.notifyItemMoved(from, to);
            return;
         }
         default: {
            ArrayList items = ((SubscriptionSource)source).items;
            if (from >= 0 && from < items.size() && to >= 0 && to < items.size()) {
               // The displayed list is shifted by removing the item at from and inserting it at
               // to.
               items.add(to, (SubscriptionCache)items.remove(from));
               ArrayList subscriptions = AppPrefs.loadSubscriptions();
               // The stored list is moved the same way as items, so the two orders agree. Moving 0
               // to 2 in [a,b,c] gives [b,c,a] in both.
               if (!subscriptions.isEmpty()) {
                  subscriptions.add(to, subscriptions.remove(from));
                  AppPrefs.saveSubscriptions(subscriptions);
               }
               ConfigStore store = ConfigHolder2.store;
               Boolean changed = Boolean.TRUE;
               // TRUE is passed to the shared ConfigHolder2 store after each in-range move, even
               // if the stored list was empty.
               store.set(null, changed);
            }
            observer.notifyItemMoved(from, to);
            return;
         }
      }
   }

   @Override
   public final int getItemCount() {
      int kind = this.kind;
      Object source = this.source;
      int count = 0;
      switch(kind) {
         case 0:
            // The app rows are counted from data; the selected-name set in source does not affect
            // the count.
            count = ((List)this.data).size();
            break;
         case 1:
            count = ((ListSource)source).items.size();
            break;
         case 2:
            // Routing and subscription counts go through CollectionUtils.toList, the same way
            // onBindViewHolder reads those rows by position.
            count = CollectionUtils.toList(((RoutingSource)source).items).size();
            break;
         default:
            count = CollectionUtils.toList(((SubscriptionSource)source).items).size();
      }

      return count;
   }

   @Override
   public final void onBindViewHolder(ViewHolderBase holder, int position) {
      int kind = this.kind;
      Object source = this.source;
      switch(kind) {
         case 0: {
            AppItemHolder appHolder = (AppItemHolder)holder;
            AppInfo info = (AppInfo)((List)this.data).get(position);
            appHolder.appInfo = info;
            // A system app's name gets a "** " prefix, so "Foo" shows as "** Foo". The title shows
            // the package name, and the switch is on when that package is in the selected set.
            ItemBinding binding = appHolder.binding;
            ((AppCompatImageView)binding.primaryView).setImageDrawable(info.getAppIcon());
            ((AppCompatTextView)binding.secondaryView)
                  .setText(info.isSystemApp()
                  ? String.format("** %s", Arrays.copyOf(new Object[]{info.getAppName()}, 1))
                  : info.getAppName());
            ((AppCompatTextView)binding.titleView).setText(info.getPackageName());
            ((Switch)binding.switchView).setChecked(((LinkedHashSet)appHolder.adapter.source).contains(info.getPackageName()));
            // The holder is its own click listener and reads the app from the appInfo set just
            // above.
            appHolder.itemView.setOnClickListener(appHolder);
            return;
         }
         case 1: {
            LogItemHolder logHolder = (LogItemHolder)holder;
            LogItemBinding binding = logHolder.binding;
            try {
               String line = (String)((ListSource)source).items.get(position);
               // An empty line clears both views, so a recycled row shows no text from an earlier
               // line.
               if (line.length() == 0) {
                  ((AppCompatTextView)binding.tagView).setText("");
                  ((AppCompatTextView)binding.contentView).setText("");
               } else {
                  // The line is split at the first "):" only. "D/Tag( 123): hello" gives "D/Tag(
                  // 123" and " hello". The tag is the text before the first "(", trimmed to
                  // "D/Tag", and the content is the last part trimmed to "hello". With no "):" the
                  // content is empty.
                  List parts = StringUtils.split(line, new String[]{"):"}, 2);
                  ((AppCompatTextView)binding.tagView)
                        .setText(StringUtils.trim((String)CollectionUtils.first(StringUtils.split((CharSequence)CollectionUtils.first(parts), new String[]{"("},
                        2))).toString());
                  ((AppCompatTextView)binding.contentView)
                        .setText(parts.size() > 1 ? StringUtils.trim((String)CollectionUtils.last(parts)).toString()
                        : "");
               }
               // The long-press listener gets the raw line, not the split parts.
               logHolder.itemView.setOnLongClickListener(new LogLongClickListener(this, line));
            } catch (Exception e) {
               // a line that cannot be parsed keeps whatever was set before the failure
            }
            return;
         }
         case 2: {
            RoutingItemHolder routingHolder = (RoutingItemHolder)holder;
            RulesetItem item = (RulesetItem)CollectionUtils.toList(((RoutingSource)source).items).get(position);
            RoutingItemBinding binding = routingHolder.binding;
            TextView remarksView = (TextView)binding.remarksView;
            Switch enableSwitch = (Switch)binding.enableSwitch;
            remarksView.setText(item.getRemarks());
            TextView domainIpView = (TextView)binding.domainIpView;
            // The text is the first non-null of domain, IP, process and port. When all four are
            // null, the text is set to null.
            Object target = item.getDomain();
            if (target == null) {
               target = item.getIp();
               if (target == null) {
                  target = item.getProcess();
                  if (target == null) {
                     target = item.getPort();
                  }
               }
            }

            domainIpView.setText(target != null ? target.toString() : null);
            ((TextView)binding.outboundTagView).setText(item.getOutboundTag());
            // The old listener is removed before setChecked, so setting a recycled row's state
            // does not fire a listener bound to a different item.
            enableSwitch.setOnCheckedChangeListener(null);
            enableSwitch.setChecked(item.getEnabled());
            ((ImageView)binding.lockedIcon).setVisibility(EqualityUtils.areEqual(item.getLocked(), Boolean.TRUE) ? 0 : 8);
            // Resets the row background to transparent (0), whatever it held before.
            routingHolder.itemView.setBackgroundColor(0);
            ((LinearLayout)binding.infoContainer).setOnClickListener(new RoutingClickListener(this, position, 1));
            enableSwitch.setOnCheckedChangeListener(new RoutingCheckListener(item, this, position));
            return;
         }
         default: {
            SubscriptionItemHolder subscriptionHolder = (SubscriptionItemHolder)holder;
            List caches = CollectionUtils.toList(((SubscriptionSource)source).items);
            // The guid and the subscription come from the same cache entry at this position.
            String guid = ((SubscriptionCache)caches.get(position)).getGuid();
            SubscriptionItem subscription = ((SubscriptionCache)caches.get(position)).getSubscription();
            ItemBinding binding = subscriptionHolder.binding;
            ((TextView)binding.titleView).setText(subscription.getRemarks());
            ((TextView)binding.subtitleView).setText(subscription.getUrl());
            SwitchCompat enableSwitch = (SwitchCompat)binding.switchView;
            // Same order as the routing row: the listener is removed, the state is set, and then
            // the new listener is attached.
            enableSwitch.setOnCheckedChangeListener(null);
            enableSwitch.setChecked(subscription.getEnabled());
            subscriptionHolder.itemView.setBackgroundColor(0);
            ((LinearLayout)binding.primaryView).setOnClickListener(new SubscriptionClickListener(this, guid, position));
            enableSwitch.setOnCheckedChangeListener(new SubscriptionCheckListener(subscription, this, guid, 1));
            boolean noUrl = TextUtils.isEmpty(subscription.getUrl());
            View shareView = (LinearLayout)binding.secondaryView;
            // Without a URL, the share button is INVISIBLE (4) and still takes up its space. With
            // a URL, it is shown (0) and shares this subscription.
            if (noUrl) {
               shareView.setVisibility(4);
            } else {
               shareView.setVisibility(0);
               shareView.setOnClickListener(new ShareClickListener(this, 7, subscription));
            }
            return;
         }
      }
   }

   @Override
   public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
      int kind = this.kind;
      // missingId starts at the card view ID, so a branch that finds every earlier view but not
      // the card view reports that ID.
      int missingId = R.id.item_cardview;
      ViewHolderBase holder = null;
      switch(kind) {
         case 0: {
            ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new AppItemHolder(this, binding);
         }
         case 1: {
            View view = LayoutInflater.from(parent.getContext())
                  .inflate(R.layout.item_recycler_logcat, parent, false);
            int viewId = R.id.log_content;
            // viewId always names the view being looked up, so the message names the first one
            // missing: the content view, then the tag view.
            AppCompatTextView contentView = (AppCompatTextView)ViewFinder.findChildViewById(view, R.id.log_content);
            if (contentView != null) {
               viewId = R.id.log_tag;
               AppCompatTextView tagView = (AppCompatTextView)ViewFinder.findChildViewById(view, R.id.log_tag);
               if (tagView != null) {
                  LinearLayout root = (LinearLayout)view;
                  LogItemBinding binding = new LogItemBinding(root, contentView, tagView, false);
                  return new LogItemHolder(binding);
               }
            }

            // The message ends with the full resource name of the missing view.
            Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
            return holder;
         }
         case 2: {
            View view = LayoutInflater.from(parent.getContext())
                  .inflate(R.layout.item_recycler_routing_setting, parent, false);
            Switch enableSwitch = (Switch)ViewFinder.findChildViewById(view, R.id.chk_enable);
            if (enableSwitch != null) {
               int viewId = R.id.domainIp;
               TextView domainIpView = (TextView)ViewFinder.findChildViewById(view, R.id.domainIp);
               if (domainIpView != null) {
                  viewId = R.id.img_locked;
                  ImageView lockedIcon = (ImageView)ViewFinder.findChildViewById(view, R.id.img_locked);
                  if (lockedIcon != null) {
                     LinearLayout infoContainer = (LinearLayout)ViewFinder.findChildViewById(view, R.id.info_container);
                     if (infoContainer != null) {
                        LinearLayout root = (LinearLayout)view;
                        // The card view is only checked for presence; the binding does not keep
                        // it.
                        if ((CardView)ViewFinder.findChildViewById(view, R.id.item_cardview) != null) {
                           missingId = R.id.outboundTag;
                           TextView outboundTagView = (TextView)ViewFinder.findChildViewById(view, R.id.outboundTag);
                           if (outboundTagView != null) {
                              missingId = R.id.remarks;
                              TextView remarksView = (TextView)ViewFinder.findChildViewById(view, R.id.remarks);
                              if (remarksView != null) {
                                 RoutingItemBinding routingItemBinding = new RoutingItemBinding(root, enableSwitch, domainIpView, lockedIcon, infoContainer, outboundTagView, remarksView, 3);
                                 return new RoutingItemHolder(routingItemBinding);
                              }
                           }
                        }
                     } else {
                        missingId = R.id.info_container;
                     }
                  } else {
                     missingId = viewId;
                  }
               } else {
                  missingId = viewId;
               }
            } else {
               missingId = R.id.chk_enable;
            }

            // missingId holds the first view not found, in this lookup order: chk_enable,
            // domainIp, img_locked, info_container, item_cardview, outboundTag, remarks.
            Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return holder;
         }
         default: {
            View view = LayoutInflater.from(parent.getContext())
                  .inflate(R.layout.item_recycler_sub_setting, parent, false);
            SwitchCompat enableSwitch = (SwitchCompat)ViewFinder.findChildViewById(view, R.id.chk_enable);
            if (enableSwitch != null) {
               // info_container and the card view are only checked for presence; neither goes into
               // the binding.
               if ((LinearLayout)ViewFinder.findChildViewById(view, R.id.info_container) != null) {
                  LinearLayout root = (LinearLayout)view;
                  if ((CardView)ViewFinder.findChildViewById(view, R.id.item_cardview) != null) {
                     missingId = R.id.layout_edit;
                     LinearLayout editLayout = (LinearLayout)ViewFinder.findChildViewById(view, R.id.layout_edit);
                     if (editLayout != null) {
                        missingId = R.id.layout_share;
                        LinearLayout shareLayout = (LinearLayout)ViewFinder.findChildViewById(view, R.id.layout_share);
                        if (shareLayout != null) {
                           missingId = R.id.tv_name;
                           TextView nameView = (TextView)ViewFinder.findChildViewById(view, R.id.tv_name);
                           if (nameView != null) {
                              missingId = R.id.tv_url;
                              TextView urlView = (TextView)ViewFinder.findChildViewById(view, R.id.tv_url);
                              if (urlView != null) {
                                 ItemBinding binding = new ItemBinding(root, enableSwitch, editLayout, shareLayout, nameView, urlView, 6);
                                 return new SubscriptionItemHolder(binding);
                              }
                           }
                        }
                     }
                  }
               } else {
                  missingId = R.id.info_container;
               }
            } else {
               missingId = R.id.chk_enable;
            }

            // The lookup order here is chk_enable, info_container, item_cardview, layout_edit,
            // layout_share, tv_name, tv_url.
            Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return holder;
         }
      }
   }

   public ItemAdapter(RoutingSource source, TaskHost data) {
      super();
      this.kind = 2;
      this.source = source;
      this.data = data;
   }

   public ItemAdapter(ListSource source, ProfileUriParser data) {
      super();
      this.kind = 1;
      this.source = source;
      this.data = data;
   }

   public ItemAdapter(SubscriptionSource source, MultiCallbackAdapter data) {
      super();
      this.kind = 3;
      this.source = source;
      this.data = data;
   }

   public ItemAdapter(LinkedHashSet source) {
      super();
      this.kind = 0;
      this.source = source;
      // The app list starts as EmptyItems.INSTANCE until data is replaced.
      this.data = EmptyItems.INSTANCE;
   }
}
