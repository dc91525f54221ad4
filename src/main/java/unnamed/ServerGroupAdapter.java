/*
 * Turns a list of server groups into one flat list of rows for a RecyclerView: a header row per
 * group, then, for expanded groups only, an optional announcement row and one row per server
 * entry. submitItems builds that list, copying each group and entry, replaces the contents of
 * items and dispatches a DiffUtil result, so rows exist only after it has run. getItemViewType
 * picks the row kind from which field of a ConfigItem is set, onCreateViewHolder inflates the
 * matching layout and checks each required child view, and onBindViewHolder fills the views from
 * the row, ServerStorage and subscription data. The hasActiveConfig and isUpdating flags are read
 * only at bind time, so a change to them shows once the affected rows are bound again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.dto.entities.SubscriptionItem;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

public final class ServerGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once in the constructor; the listeners created during binding are handed the adapter
     * itself rather than this field.
     */
    public final AdapterCallback actions;
    /**
     * Raw list whose elements are ConfigItem, cast on every read; RecyclerView positions index it
     * directly, so its contents must match what the last dispatched diff announced.
     */
    public final ArrayList items;
    /**
     * Holds the list last passed to submitItems and starts as an immutable empty list; nothing
     * shown here reads it back.
     */
    public List subscriptions;
    /**
     * When true, the delete button is disabled on whichever server row's guid equals the selected
     * server id in ServerStorage.
     */
    public boolean hasActiveConfig = false;
    /**
     * When true, group headers bind with refresh and group ping disabled and dimmed; rows already
     * on screen keep their old state until rebound.
     */
    public boolean isUpdating;
    /**
     * Shared formatter using the default locale and time zone; it turns epoch milliseconds into
     * yyyy-MM-dd text that formatRemainingDays parses back with the same pattern.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public ServerGroupAdapter(AdapterCallback navigateTo) {
       this.actions = navigateTo;
       this.items = new ArrayList();
       this.subscriptions = Collections.emptyList();
    }

   /**
    * Does nothing for a null or empty URL; otherwise fires a VIEW intent, and any exception from
    * parsing or starting the activity, such as no app handling the link, is swallowed so the
    * caller sees no error.
    */
   public static final void openUrl(ServerGroupAdapter adapter, Context context, String url) {
      if (url == null || url.length() == 0) {
         return;
      }
      try {
         Intent msg = new Intent("android.intent.action.VIEW", Uri.parse(url));
         context.startActivity(msg);
      } catch (Exception e) {
         e.getMessage();
      }
   }

   /**
    * Removes every whitespace character before parsing, so " 1 024 " gives 1024; when that is not
    * a long it falls back to a double rounded to the nearest long, so "2.5" gives 3 and "1e3"
    * gives 1000. Anything unparseable, including an empty string, gives 0. str must be non-null,
    * because the whitespace strip runs outside both try blocks.
    */
   public static final long parseNumber(ServerGroupAdapter adapter, String str) {
      String replace = Pattern.compile("\\s").matcher(str).replaceAll("");
      try {
         return Long.parseLong(replace);
      } catch (NumberFormatException e) {
         try {
            double e2 = Double.parseDouble(replace);
            return Math.round(e2);
         } catch (Exception e3) {
            return 0L;
         }
      }
   }

   /**
    * Parses the date as local midnight, subtracts the current time and picks one of three texts
    * from the sign of the whole-day count. A parse failure is rethrown through sneakyThrow without
    * being wrapped, so the caller needs its own catch.
    */
   public static String formatRemainingDays(Context context, String expiryDateStr) {
      try {
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
         Date expiryDate = sdf.parse(expiryDateStr);
         Date currentDate = new Date();
         // Division truncates toward zero, so both +18 hours and -18 hours give 0 and choose the
         // last-day text; a date that passed 42 hours ago gives -1 and reads as expired.
         long days = (expiryDate.getTime() - currentDate.getTime()) / 86400000L;
         String string;
         if (days > 0) {
            string = days + " " + context.getString(R.string.txt_configAdapter_daysLeft);
         } else if (days == 0L) {
            string = context.getString(R.string.txt_configAdapter_todayIsTheLastDate);
            String str = string;
            return str;
         } else {
            string = context.getString(R.string.txt_configAdapter_expired);
         }
         String str = string;
         return str;
      } catch (Throwable e) {
         // Rethrown unchanged so callers see the original parse failure
         throw sneakyThrow(e);
      }
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final int getItemViewType(int position) {
      // An announcement takes precedence over the other fields; the three returned values match
      // the branches in onCreateViewHolder, where 1 is a server row, 2 an announcement and any
      // other value a group header.
      ConfigItem item = (ConfigItem)this.items.get(position);
      if (item.announcement != null) {
         return 2;
      }
      if (item.parent != null) {
         return 0;
      }
      return 1;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Binding dispatches on the holder's class rather than on the view type, so each block must
      // match the holder created for that type.
      if (holder instanceof AnnouncementHolder) {
         AnnouncementHolder announcementHolder = (AnnouncementHolder)holder;
         String announcement = ((ConfigItem)this.items.get(position)).announcement;
         AnnouncementBinding binding = announcementHolder.binding;
         binding.content.setText(announcement);
         binding.infoButton.setOnClickListener(new HolderClickListener(1, announcementHolder));
      }

      if (holder instanceof ConfigHolder) {
         ConfigHolder configHolder = (ConfigHolder)holder;
         // The row's entry is stored on the holder so code that runs later against this holder
         // sees the entry that was last bound.
         CacheEntry cache = ((ConfigItem)this.items.get(position)).child;
         configHolder.config = cache;
         String raw = cache.profile.getConfigType().getProtocolScheme();
         ServerGroupAdapter adapter = configHolder.adapter;
         ProfileItem behaviorList = cache.profile;
         ServerRowBinding binding = configHolder.binding;
         // An empty protocol scheme marks a manually entered JSON config, shown with fixed labels
         // instead of a masked address.
         if (raw.equals("")) {
            binding.tvProtocol.setText("json");
            binding.tvEndpoint.setText("manual");
         } else {
            TextView label = binding.tvProtocol;
            TextView tvAddress = binding.tvEndpoint;
            String protocol;
            if (raw.equals("")) {
               protocol = "JSON";
            } else {
               protocol = raw.replace("://", "").toUpperCase(Locale.ROOT);
               if (protocol.equals("HYSTERIA2")) {
                  protocol = "HYS2";
               } else if (protocol.equals("PINGTUNNEL")) {
                  protocol = "PING";
               } else if (protocol.equals("MASTERDNS")) {
                  protocol = "MDNS";
               } else if (protocol.equals("WIREGUARD")) {
                  protocol = "WG";
               }
            }
            String label2 = protocol.toLowerCase(Locale.ROOT);
            label.setText(label2);
            // The check runs on the label's current text, which is already lower-case, so only a
            // scheme that reduces to exactly "chain" takes this branch.
            if (label.getText().toString().equals("chain")) {
               label.setText("chain");
               tvAddress.setText("Chain Config");
            } else {
               // A null server shows as an empty address.
               String address = cache.profile.getServer() == null ? "" : cache.profile.getServer();
               String formattedAddress = null;
               // Addresses longer than 8 characters keep only their first and last four
               // characters, so "abcdefghijkl" shows as "abcd****ijkl"; shorter ones are shown
               // whole, so the min in the suffix always yields 4 here.
               if (address.length() > 8) {
                  String substring = address.substring(0, 4);
                  StringBuilder masked = new StringBuilder();
                  masked.append(substring);
                  masked.append("****");
                  String substring2 = address.substring(address.length() - Integer.min(4, address.length()));
                  masked.append(substring2);
                  formattedAddress = masked.toString();
               } else {
                  formattedAddress = address;
               }
               tvAddress.setText(formattedAddress);
            }
         }

         View configEdit = binding.configEdit;
         TextView configPing = binding.configPing;
         View root = binding.root;
         View configDelete = binding.configDelete;
         View configLock = binding.configLock;
         // The selected state drives the protocol text colour and both background drawables, so
         // every one of them is reset on each bind and a recycled view carries no stale highlight.
         binding.tvProtocol.setTextColor((cache.selected ? root.getContext().getColor(R.color.black) : root.getContext().getColor(R.color.colorTextNeutral)));
         binding.etRemarks.setText(cache.profile.getRemarks());
         binding.configBodyLayout.setBackgroundResource((cache.selected ? R.drawable.shape_bg_configprotocol_selected : R.drawable.bg_config_protocol));
         binding.constraintLayout.setBackgroundResource((cache.selected ? R.drawable.bg_config_item_group_selected : R.drawable.bg_config_item_group));
         // The ping label is hidden while a test is running or when the value is 0, and the
         // progress indicator shows only while the test is running.
         boolean isLoading = cache.status == CacheStatus.LOADING;
         configPing.setVisibility(!isLoading && cache.trafficBytes != 0L ? View.VISIBLE : View.GONE);
         binding.configProgressbar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
         configPing.setBackground(cache.trafficBytes == -1L ? root.getContext().getDrawable(R.drawable.bg_config_protocol_bad_ping) : (cache.trafficBytes == 0L ? root.getContext().getDrawable(R.drawable.bg_config_protocol_bad_ping) : root.getContext().getDrawable(R.drawable.bg_config_protocol_good_ping)));
         String pingText = null;
         // trafficBytes is shown as a delay: -1 shows the timeout text, 0 shows nothing, and any
         // other value shows as milliseconds, so 120 becomes "120 ms"; both -1 and 0 get the
         // bad-ping background above.
         if (cache.trafficBytes == -1L) {
            pingText = root.getContext().getString(R.string.txt_configAdapter_timeout);
         } else {
            pingText = cache.trafficBytes == 0L ? "" : cache.trafficBytes + " ms";
         }
         configPing.setText(pingText);
         // The active config cannot be deleted while it is in use
         boolean isEnabled = adapter.hasActiveConfig && Objects.equals(ServerStorage.getSelectedServerId(), cache.guid) ? false : true;
         configDelete.setClickable(isEnabled);
         configDelete.setEnabled(isEnabled);
         configDelete.setAlpha((isEnabled ? 1.0F : 0.5F));
         // The lock message comes from the profile and decides whether the lock badge acts as an
         // info button.
         String lockMessage = behaviorList.getLockMessage();
         boolean isLockMessageEmpty = lockMessage == null || lockMessage.length() == 0;
         // Locked rows hide delete and edit and show the lock badge. It is clickable with an info
         // icon only when a lock message exists; otherwise its listener is cleared so a recycled
         // view cannot keep an old handler. The endpoint text set earlier is then overwritten, so
         // a locked row never shows its address.
         if (cache.locked) {
            configLock.setVisibility(View.VISIBLE);
            configDelete.setVisibility(View.GONE);
            configEdit.setVisibility(View.GONE);
            ImageView configLockIcon = binding.configLockIcon;
            if (!isLockMessageEmpty) {
               configLockIcon.setImageResource(R.drawable.ic_info_outline_24);
               configLock.setOnClickListener(new ConfigActionClickListener(adapter, configHolder, cache, lockMessage));
               configLock.setClickable(true);
               configLock.setFocusable(true);
            } else {
               configLockIcon.setImageResource(R.drawable.baseline_lock_24);
               configLock.setOnClickListener(null);
               configLock.setClickable(false);
               configLock.setFocusable(false);
            }
            binding.tvEndpoint.setText("**LOCKED**");
         } else {
            configLock.setVisibility(View.GONE);
            configDelete.setVisibility(View.VISIBLE);
            // Unlocked rows of the HTTP config type get no edit button; every other unlocked row
            // shows it.
            if (behaviorList.getConfigType() == ConfigType.HTTP) {
               configEdit.setVisibility(View.GONE);
            } else {
               configEdit.setVisibility(View.VISIBLE);
            }
         }

         // Listeners are rebuilt on every bind so they capture the entry copy now shown in this
         // row rather than one from an earlier bind.
         configDelete.setOnClickListener(new ConfigOperationListener(adapter, cache, 0));
         binding.configShare.setOnClickListener(new ConfigOperationListener(adapter, cache, 1));
         configEdit.setOnClickListener(new ConfigActionClickListener(configHolder, adapter, cache, 9));
      }

      if (holder instanceof GroupHolder) {
         GroupHolder groupHolder = (GroupHolder)holder;
         CacheGroup group = ((ConfigItem)this.items.get(position)).parent;
         ServerGroupAdapter adapter = groupHolder.adapter;
         String groupId = group.subscriptionId;
         String title = group.name;
         // A group counts as local only when its title equals "Local (N)" with N its current entry
         // count; with 3 entries, "Local (3)" matches, while "Local (2)" is handled as a
         // subscription.
         String configCount = "Local (" + group.items.size() + ")";
         boolean isLocal = Objects.equals(title, configCount);
         ServerGroupBinding binding = groupHolder.binding;
         // Local groups show the description area and hide the update, spinner and traffic
         // widgets; subscription groups do the opposite.
         if (isLocal) {
            binding.linDescription.setVisibility(View.VISIBLE);
            binding.icRefresh.setVisibility(View.GONE);
            binding.relUpdate.setVisibility(View.GONE);
            binding.progressUpdating.setVisibility(View.GONE);
            binding.constServerProgress.setVisibility(View.GONE);
         } else {
            binding.relUpdate.setVisibility(View.VISIBLE);
            binding.linDescription.setVisibility(View.GONE);
            binding.constServerProgress.setVisibility(View.VISIBLE);
            SubscriptionItem sub = ServerStorage.getSubscription(groupId);
            // A missing subscription counts as not loading, so the refresh icon is shown rather
            // than the spinner.
            boolean loading = sub != null ? sub.isLoading() : false;
            binding.icRefresh.setVisibility(loading ? View.GONE : View.VISIBLE);
            binding.progressUpdating.setVisibility(loading ? View.VISIBLE : View.GONE);
         }
         ProgressBar progressBar = binding.progressBarServer;
         TextView txtProgressGb = binding.txtProgressGb;
         TextView tvDescription = binding.tvDescription;
         View root = binding.root;
         ImageView icArrow = binding.icArrow;
         binding.tvTitle.setText(title);
         tvDescription.setText(group.description);
         if (group.pinned) {
            binding.icPin.setVisibility(View.VISIBLE);
         } else {
            binding.icPin.setVisibility(View.INVISIBLE);
         }
         binding.rvConfigs.setVisibility((group.expanded ? View.VISIBLE : View.GONE));
         icArrow.setImageResource((group.expanded ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_right));
         // While a group is loading, the expand arrow is hidden and both toggle listeners are
         // cleared, so the group cannot be opened or closed until a later bind restores them.
         if (group.loading) {
            icArrow.setVisibility(View.INVISIBLE);
            binding.parentLayout.setOnClickListener(null);
            binding.parentLayout.setClickable(false);
            icArrow.setOnClickListener(null);
            icArrow.setClickable(false);
         } else {
            icArrow.setVisibility(View.VISIBLE);
            binding.parentLayout.setOnClickListener(new GroupToggleListener(groupHolder, group, 0));
            icArrow.setOnClickListener(new GroupToggleListener(groupHolder, group, 1));
         }
         // The subscription is looked up again here because the earlier lookup only exists in the
         // non-local branch; local groups may get null here.
         SubscriptionItem sub = ServerStorage.getSubscription(groupId);
         String userInfo = (sub != null ? sub.getUserInfo() : null);

         StringBuilder descriptionBuilder = new StringBuilder();
         // Stays as the no-expiration text unless an expire key or a subscription timestamp below
         // replaces it.
         String expirationText = root.getContext().getString(R.string.txt_configAdapter_noExpiration);
         long expireTimestamp;
         if (userInfo != null && userInfo.length() != 0) {
            // userInfo holds "key=value" pairs separated by ';'
            Iterator iterator = Arrays.asList(userInfo.trim().split(";", -1)).iterator();
            long usedBytes = 0L;
            long totalBytes = 0L;
            expireTimestamp = 0L;
            while (iterator.hasNext()) {
               // The limit -1 keeps empty parts, parts without '=' are skipped, and only the text
               // between the first and second '=' is used as the value; keys are trimmed here,
               // while parseNumber strips whitespace from values. For example "upload=100;
               // download=200; total=1000; expire=0" gives 300 used, 1000 total and the infinity
               // mark.
               List pair = Arrays.asList(((String)iterator.next()).split("=", -1));
               if (pair.size() >= 2) {
                  String value = (String)pair.get(1);
                  switch (((String)pair.get(0)).trim()) {
                     // expire is in epoch seconds and is scaled to milliseconds for the formatter;
                     // a value of 0, or a failure while formatting, falls through to the infinity
                     // mark.
                     case "expire":
                        try {
                           expireTimestamp = parseNumber(adapter, value);
                           if (expireTimestamp != 0L) {
                              String date = DATE_FORMAT.format(Long.valueOf(expireTimestamp * 1000L));
                              expirationText = formatRemainingDays(root.getContext(), date);
                              continue;
                           }
                        } catch (Exception e) {
                        }
                        expirationText = "\u221e";
                        continue;
                     // Upload and download are added together as used traffic; a repeated key adds
                     // again.
                     case "upload":
                     case "download":
                        usedBytes += parseNumber(adapter, value);
                        break;
                     // A repeated total key replaces the earlier value rather than adding to it.
                     case "total":
                        totalBytes = parseNumber(adapter, value);
                        break;
                     default:
                        break;
                  }
               }
            }
            // A total of 0 is shown as unlimited with the infinity mark.
            txtProgressGb.setText(Formatter.formatShortFileSize(root.getContext(), usedBytes) + " / " + (totalBytes != 0L ? Formatter.formatShortFileSize(root.getContext(), totalBytes) : "\u221e"));
            // Integer percentage of used over total, so 300 of 1000 gives 30; when total is 0 a
            // fixed large divisor is used instead, so the bar stays near empty.
            progressBar.setProgress((int)(usedBytes * 100L / (totalBytes == 0L ? 1072668082176L : totalBytes)));
         } else {
            // Without user info, the traffic text and bar show no data and no expire value is
            // carried into the check below.
            txtProgressGb.setText(root.getContext().getString(R.string.txt_configAdapter_noInformation));
            progressBar.setProgress(0);
            expireTimestamp = 0L;
         }
         if (sub != null) {
            Double expirationTimestamp = sub.getExpirationTimestamp();
            if (expirationTimestamp != null) {
               // The subscription's timestamp is in seconds, truncated to a whole number; with an
               // expire value of 2000 from user info and 1500 here, 1500 is shown, and when user
               // info gave no expire value this one is always used.
               long expiration = (long)expirationTimestamp.doubleValue();
               // The earlier of the two expiration dates wins
               if (expireTimestamp == 0L || expiration < expireTimestamp) {
                  String date = DATE_FORMAT.format(Long.valueOf(expiration * 1000L));
                  expirationText = formatRemainingDays(root.getContext(), date);
               }
            }
         }
         binding.txtProgressDays.setText(expirationText);
         // A trailing comma is trimmed before the builder's text is used as the description.
         if (descriptionBuilder.toString().endsWith(","))
            descriptionBuilder.delete(descriptionBuilder.length() - 1, descriptionBuilder.length());
         // An empty builder falls back to the group's own description if it is non-empty,
         // otherwise to the no-information text.
         String description = descriptionBuilder.length() != 0 ? descriptionBuilder.toString() : (group.description != null && group.description.length() != 0 ? group.description.toString() : root.getContext().getString(R.string.txt_configAdapter_noInformation));
         tvDescription.setText(description);
         binding.icInfo.setOnClickListener(new ConfigActionClickListener(groupHolder, group, adapter, 2, false));
         binding.icRefresh.setOnClickListener(new SubscriptionActionListener(adapter, group, 0));
         // Refresh stays wired but is disabled and dimmed to 0.4 while an update is running.
         binding.icRefresh.setEnabled(!adapter.isUpdating);
         binding.icRefresh.setAlpha(adapter.isUpdating ? 0.4F : 1.0F);
         binding.icPingGroup.setOnClickListener(new SubscriptionActionListener(adapter, group, 1));
         // Group ping needs both no running update and at least one entry in the group.
         boolean canPing = (adapter.isUpdating || group.items.isEmpty()) ? false : true;
         binding.icPingGroup.setEnabled(canPing);
         binding.icPingGroup.setAlpha((canPing ? 1.0F : 0.4F));
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Each branch inflates without attaching to the parent, then looks up each required child in
      // turn. viewId always holds the id being checked, so the exception after a branch names the
      // first missing view. Some children are only checked and not stored, yet the layout must
      // still contain them.
      if (viewType == 1) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_config, parent, false);
         int viewId = R.id.config_actions;
         if ((LinearLayout)ViewBindings.findChildViewById(view, R.id.config_actions) != null) {
            viewId = R.id.config_body_layout;
            ConstraintLayout bodyLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.config_body_layout);
            if (bodyLayout != null) {
               viewId = R.id.config_delete;
               CardView deleteLayout = (CardView)ViewBindings.findChildViewById(view, R.id.config_delete);
               if (deleteLayout != null) {
                  viewId = R.id.config_delete_icon;
                  if ((ShapeableImageView)ViewBindings.findChildViewById(view, R.id.config_delete_icon) != null) {
                     viewId = R.id.config_description;
                     TextView tvAddress = (TextView)ViewBindings.findChildViewById(view, R.id.config_description);
                     if (tvAddress != null) {
                        viewId = R.id.config_edit;
                        CardView editLayout = (CardView)ViewBindings.findChildViewById(view, R.id.config_edit);
                        if (editLayout != null) {
                           viewId = R.id.config_lock;
                           CardView lockLayout = (CardView)ViewBindings.findChildViewById(view, R.id.config_lock);
                           if (lockLayout != null) {
                              viewId = R.id.config_lock_icon;
                              ImageView lockImageView = (ImageView)ViewBindings.findChildViewById(view, R.id.config_lock_icon);
                              if (lockImageView != null) {
                                 viewId = R.id.config_ping;
                                 TextView pingTextView = (TextView)ViewBindings.findChildViewById(view, R.id.config_ping);
                                 if (pingTextView != null) {
                                    viewId = R.id.config_progressbar;
                                    // The progress view is looked up with a TextView cast, and the
                                    // binding only toggles its visibility.
                                    TextView progressBar = (TextView)ViewBindings.findChildViewById(view, R.id.config_progressbar);
                                    if (progressBar != null) {
                                       viewId = R.id.config_share;
                                       CardView shareLayout = (CardView)ViewBindings.findChildViewById(view, R.id.config_share);
                                       if (shareLayout != null) {
                                          viewId = R.id.config_share_icon;
                                          if ((ShapeableImageView)ViewBindings.findChildViewById(view, R.id.config_share_icon) != null) {
                                             viewId = R.id.config_title;
                                             TextView etRemarks = (TextView)ViewBindings.findChildViewById(view, R.id.config_title);
                                             if (etRemarks != null) {
                                                viewId = R.id.constraintLayout;
                                                LinearLayout constraintLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.constraintLayout);
                                                if (constraintLayout != null) {
                                                   viewId = R.id.tv_protocol;
                                                   TextView tvProtocol = (TextView)ViewBindings.findChildViewById(view, R.id.tv_protocol);
                                                   if (tvProtocol != null) {
                                                      // The layout root is cast to LinearLayout, so the
                                                      // server row layout must have one as its root or the
                                                      // cast throws.
                                                      ServerRowBinding binding = new ServerRowBinding(
                                                         (LinearLayout)view,
                                                         bodyLayout,
                                                         deleteLayout,
                                                         tvAddress,
                                                         editLayout,
                                                         lockLayout,
                                                         lockImageView,
                                                         pingTextView,
                                                         progressBar,
                                                         shareLayout,
                                                         etRemarks,
                                                         constraintLayout,
                                                         tvProtocol
                                                      );
                                                      return new ConfigHolder(this, binding);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         // getResourceName gives the full package:type/name form, so the message points at the
         // exact view that is missing.
         String missingId = view.getResources().getResourceName(viewId);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else if (viewType == 2) {
         // Announcement rows need five children, but only the content text and the info button are
         // kept in the binding.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_announcement, parent, false);
         int viewId = R.id.announcement_content;
         TextView tvContent = (TextView)ViewBindings.findChildViewById(view, R.id.announcement_content);
         if (tvContent != null) {
            viewId = R.id.announcement_info_btn;
            ImageView buttonInfo = (ImageView)ViewBindings.findChildViewById(view, R.id.announcement_info_btn);
            if (buttonInfo != null) {
               viewId = R.id.announcement_title;
               if ((TextView)ViewBindings.findChildViewById(view, R.id.announcement_title) != null) {
                  viewId = R.id.constraintLayout;
                  if ((LinearLayout)ViewBindings.findChildViewById(view, R.id.constraintLayout) != null) {
                     viewId = R.id.title_layout;
                     if ((LinearLayout)ViewBindings.findChildViewById(view, R.id.title_layout) != null) {
                        AnnouncementBinding binding = new AnnouncementBinding((LinearLayout)view, tvContent, buttonInfo);
                        return new AnnouncementHolder(binding);
                     }
                  }
               }
            }
         }

         String missingId = view.getResources().getResourceName(viewId);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // Every view type other than 1 and 2 lands here, including the 0 that getItemViewType
         // returns for group headers.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_group, parent, false);
         int viewId = R.id.constServerProgress;
         ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.constServerProgress);
         if (constraintLayout != null) {
            viewId = R.id.ic_arrow;
            ImageView icArrow = (ImageView)ViewBindings.findChildViewById(view, R.id.ic_arrow);
            if (icArrow != null) {
               viewId = R.id.ic_info;
               ImageView icInfo = (ImageView)ViewBindings.findChildViewById(view, R.id.ic_info);
               if (icInfo != null) {
                  viewId = R.id.icPin;
                  ImageView icPin = (ImageView)ViewBindings.findChildViewById(view, R.id.icPin);
                  if (icPin != null) {
                     viewId = R.id.ic_ping_group;
                     ImageView icTime = (ImageView)ViewBindings.findChildViewById(view, R.id.ic_ping_group);
                     if (icTime != null) {
                        viewId = R.id.ic_refresh;
                        ImageView icRefresh = (ImageView)ViewBindings.findChildViewById(view, R.id.ic_refresh);
                        if (icRefresh != null) {
                           viewId = R.id.lin_description;
                           LinearLayout linDescription = (LinearLayout)ViewBindings.findChildViewById(view, R.id.lin_description);
                           if (linDescription != null) {
                              viewId = R.id.linear;
                              if ((LinearLayout)ViewBindings.findChildViewById(view, R.id.linear) != null) {
                                 viewId = R.id.parent_layout;
                                 CardView parentLayout = (CardView)ViewBindings.findChildViewById(view, R.id.parent_layout);
                                 if (parentLayout != null) {
                                    viewId = R.id.progress_bar_server;
                                    ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progress_bar_server);
                                    if (progressBar != null) {
                                       viewId = R.id.progress_updating;
                                       ProgressBar progressUpdating = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progress_updating);
                                       if (progressUpdating != null) {
                                          viewId = R.id.relUpdate;
                                          RelativeLayout relUpdate = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.relUpdate);
                                          if (relUpdate != null) {
                                             viewId = R.id.rv_configs;
                                             RecyclerView rvConfigs = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rv_configs);
                                             if (rvConfigs != null) {
                                                viewId = R.id.tv_description;
                                                TextView tvDescription = (TextView)ViewBindings.findChildViewById(view, R.id.tv_description);
                                                if (tvDescription != null) {
                                                   viewId = R.id.tv_title;
                                                   TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                                                   if (tvTitle != null) {
                                                      viewId = R.id.txt_progress_days;
                                                      TextView txtProgressDays = (TextView)ViewBindings.findChildViewById(view, R.id.txt_progress_days);
                                                      if (txtProgressDays != null) {
                                                         viewId = R.id.txt_progress_gb;
                                                         TextView txtProgressGb = (TextView)ViewBindings.findChildViewById(view, R.id.txt_progress_gb);
                                                         if (txtProgressGb != null) {
                                                            // The group layout's root must also be a
                                                            // LinearLayout, as in the server row branch.
                                                            LinearLayout parentLayout_lin = (LinearLayout)view;
                                                            ServerGroupBinding binding = new ServerGroupBinding(
                                                               parentLayout_lin,
                                                               constraintLayout,
                                                               icArrow,
                                                               icInfo,
                                                               icPin,
                                                               icTime,
                                                               icRefresh,
                                                               linDescription,
                                                               parentLayout,
                                                               progressBar,
                                                               progressUpdating,
                                                               relUpdate,
                                                               rvConfigs,
                                                               tvDescription,
                                                               tvTitle,
                                                               txtProgressDays,
                                                               txtProgressGb
                                                            );
                                                            return new GroupHolder(this, binding);
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         // Reached when any lookup in the group branch returns null; viewId names the first one
         // that failed.
         String missingId = view.getResources().getResourceName(viewId);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }

   /**
    * Builds the complete new row list first and diffs it against a snapshot of the current rows.
    * Only then are the items replaced and the updates sent, so RecyclerView sees the new size when
    * the notifications arrive.
    */
   public final void submitItems(List<CacheGroup> subscriptions) {
      this.subscriptions = subscriptions;
      ArrayList oldItems = new ArrayList(this.items);
      ArrayList newItems = new ArrayList();

      for (CacheGroup group : subscriptions) {
         // Each header gets a copy of its group holding a new ArrayList of the entries, so later
         // changes to the source group's list do not alter the rows compared by the next diff.
         CacheGroup copy$default = group.withItems(new ArrayList<>(group.items));
         newItems.add(new ConfigItem(copy$default, null, null, 6));
         // A collapsed group adds only its header row; its announcement and entries are left out
         // until it is expanded.
         if (!group.expanded) {
            continue;
         }

         SubscriptionItem subscription = ServerStorage.getSubscription(group.subscriptionId);
         String announcement = subscription != null ? subscription.getAnnouncement() : null;
         // The announcement is shown only when the show_announcements preference, true by default,
         // is set and the text is not blank; it goes between the header and the entries.
         if (ServerStorage.getRoutingPrefsKv().getBoolean("show_announcements", true) && announcement != null && !announcement.trim().isEmpty()) {
            // Announcements may be Base64 encoded, either with a "base64:" prefix or bare;
            // a bare value is only taken as decoded when the result is readable text.
            decode: {
               if (announcement.trim().isEmpty()) {
                  announcement = null;
               } else {
                  try {
                     String decoded;
                     // A case-insensitive "base64:" prefix means the remainder is trimmed and
                     // decoded with no text check. A bare value is decoded and kept only if every
                     // character passes the check below. Invalid Base64 throws, and the empty
                     // catch leaves the original text.
                     if (!announcement.regionMatches(true, 0, "base64:", 0, 7)) {
                        byte[] bytes = Base64.decode(announcement, 0);
                        decoded = new String(bytes, StandardCharsets.UTF_8);
                        for (int i = 0; i < decoded.length(); i++) {
                           char ch = decoded.charAt(i);
                           // Any character outside letters, digits, the listed punctuation and the
                           // whitespace set leaves the original text in place. The assignment below is
                           // skipped.
                           if (!Character.isLetterOrDigit(ch) && !Character.isWhitespace(ch)
                                 && ",.?!:;-_@#%&*()[]{}/\\\"'".indexOf(ch) < 0) {
                              break decode;
                           }
                        }
                     } else {
                        byte[] bytes = Base64.decode(announcement.substring(7).trim(), 0);
                        decoded = new String(bytes, StandardCharsets.UTF_8);
                     }
                     announcement = decoded;
                  } catch (Exception e) {
                  }
               }
            }
            // Decoding runs on every submit, and the row holds either the decoded or the original
            // text.
            newItems.add(new ConfigItem(null, null, announcement, 3));
         }

         for (CacheEntry config : group.items) {
            // Entries are copied field by field, so old rows keep the values they were bound with
            // and the diff can see changes made to the source entries since the last submit.
            CacheEntry configCopy = new CacheEntry(config.guid, config.profile, config.trafficBytes, config.status, config.selected, config.locked);
            newItems.add(new ConfigItem(null, configCopy, null, 5));
         }
      }

      // Rows that stay, move or change are found by DiffUtil (Myers' algorithm)
      ConfigItemDiffCallback diffMatrix = new ConfigItemDiffCallback(7, oldItems, newItems, false);
      // Move detection is off, so a reordered row is reported as a removal and an insertion rather
      // than a move.
      DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffMatrix, false);

      // The diff was computed from the oldItems snapshot, so items can be replaced before
      // dispatch; dispatching first would let RecyclerView ask for positions while items still
      // held the old rows.
      items.clear();
      items.addAll(newItems);
      diffResult.dispatchUpdatesTo(this);
   }

   /**
    * The cast to the type variable is erased at run time, so any Throwable, checked or not, leaves
    * unchanged without a throws clause. The method never returns normally; its return type only
    * lets callers write throw sneakyThrow(e) so the compiler treats that path as ending.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
