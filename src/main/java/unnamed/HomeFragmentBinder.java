/*
 * Supplies one of two results through Function0.invoke, chosen by an index fixed at construction.
 * Index 0 inflates R.layout.fragment_home, finds a fixed list of child views by ID one after
 * another, and builds a FragmentHomeBinding from the root and the fifteen views it keeps. If any
 * lookup comes back null, it stops at once and reports that ID through Logger2.fail. Any other
 * index hands the call to the fragment's createBinding(). The layout inflater is shared state: it
 * is read from the fragment and, when absent, fetched and stored back on it before inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.home.HomeFragment;

import kotlin.jvm.functions.Function0;

/**
 * Implementing Function0 lets callers run either behaviour through the single no-argument
 * invoke().
 */
public final class HomeFragmentBinder implements Function0 {
    /**
     * Fixed at construction; 0 selects layout inflation and view checks, and every other value
     * selects createBinding().
     */
    public final int switchIndex;
    /**
     * Target fragment; case 0 both reads and writes its layoutInflater field, so calls against one
     * fragment share that cached inflater.
     */
    public final HomeFragment fragment;

    public HomeFragmentBinder(HomeFragment homeFragment, int i) {
        this.switchIndex = i;
        this.fragment = homeFragment;
    }

    /**
     * Returns Object because Function0 is used raw here, so callers must cast the result: a
     * FragmentHomeBinding or null for case 0, and whatever createBinding() returns otherwise.
     */
    @Override
    public final Object invoke() {
        // Dispatches on the index fixed at construction; every value except 0 goes to default.
        switch (this.switchIndex) {
            case 0:
                // Reuses the inflater cached on the fragment when present, so the fallback below
                // runs only when that field is null.
                LayoutInflater inflater = this.fragment.layoutInflater;
                FragmentHomeBinding fragmentHomeBinding = null;
                if (inflater == null) {
                    // onGetLayoutInflater is called with a null argument, and its result is
                    // written back to the fragment so the next invoke finds it cached.
                    inflater = this.fragment.onGetLayoutInflater(null);
                    this.fragment.layoutInflater = inflater;
                }
                // Inflates with no parent and attachToRoot false, so the returned root is the
                // layout's own detached top view. It is cast to ConstraintLayout at construction
                // below, which throws ClassCastException if the layout's root is another type.
                View root = inflater.inflate(R.layout.fragment_home, null, false);
                // i holds the ID currently being checked and is set before each lookup, so when
                // one lookup returns null the failure message below names exactly that ID.
                int i = R.id.IvD;
                // Views the binding does not keep, like this one, are still looked up and only
                // tested for null. Casting a null result is harmless in Java, but a view of
                // another class under this ID would throw ClassCastException.
                if (((ImageView) ViewFinder.findChildViewById(root, R.id.IvD)) != null) {
                    i = R.id.IvM;
                    if (((ImageView) ViewFinder.findChildViewById(root, R.id.IvM)) != null) {
                        i = R.id.IvR;
                        if (((ImageView) ViewFinder.findChildViewById(root, R.id.IvR)) != null) {
                            i = R.id.IvT;
                            if (((ImageView) ViewFinder.findChildViewById(root, R.id.IvT)) != null) {
                                i = R.id.IvU;
                                if (((ImageView) ViewFinder.findChildViewById(root, R.id.IvU)) != null) {
                                    i = R.id.TvD;
                                    // The five ImageView checks above are followed by five
                                    // TextView checks with the same suffixes in the same order.
                                    // All ten are required, but none is kept.
                                    if (((TextView) ViewFinder.findChildViewById(root, R.id.TvD)) != null) {
                                        i = R.id.TvM;
                                        if (((TextView) ViewFinder.findChildViewById(root, R.id.TvM)) != null) {
                                            i = R.id.TvR;
                                            if (((TextView) ViewFinder.findChildViewById(root, R.id.TvR)) != null) {
                                                i = R.id.TvT;
                                                if (((TextView) ViewFinder.findChildViewById(root, R.id.TvT)) != null) {
                                                    i = R.id.TvU;
                                                    if (((TextView) ViewFinder.findChildViewById(root, R.id.TvU)) != null) {
                                                        i = R.id.balloon_info;
                                                        // balloonInfo is the first view kept in a local; it
                                                        // becomes the second constructor argument of the
                                                        // binding, right after the root.
                                                        ImageView balloonInfo = (ImageView) ViewFinder.findChildViewById(root, R.id.balloon_info);
                                                        if (balloonInfo != null) {
                                                            i = R.id.cardView2;
                                                            if (((CardView) ViewFinder.findChildViewById(root, R.id.cardView2)) != null) {
                                                                i = R.id.cardView3;
                                                                if (((CardView) ViewFinder.findChildViewById(root, R.id.cardView3)) != null) {
                                                                    i = R.id.constUpdate;
                                                                    // Kept views are captured in locals in the same
                                                                    // order as the arguments of the construction call
                                                                    // below, so adding a kept view means adding a check
                                                                    // here and an argument there in matching position.
                                                                    ConstraintLayout constUpdate = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.constUpdate);
                                                                    if (constUpdate != null) {
                                                                        i = R.id.downloadSpeed;
                                                                        // downloadSpeed and duration are both kept, and
                                                                        // their order here matches their order in the
                                                                        // constructor call.
                                                                        TextView downloadSpeed = (TextView) ViewFinder.findChildViewById(root, R.id.downloadSpeed);
                                                                        if (downloadSpeed != null) {
                                                                            i = R.id.duration;
                                                                            TextView duration = (TextView) ViewFinder.findChildViewById(root, R.id.duration);
                                                                            if (duration != null) {
                                                                                i = R.id.ic_auto_select;
                                                                                // ic_auto_select, ic_connected_status and
                                                                                // layout_auto_select are presence-only checks, yet a
                                                                                // missing one still aborts the whole binding.
                                                                                if (((ImageView) ViewFinder.findChildViewById(root, R.id.ic_auto_select)) != null) {
                                                                                    i = R.id.ic_connected_status;
                                                                                    if (((ImageView) ViewFinder.findChildViewById(root, R.id.ic_connected_status)) != null) {
                                                                                        i = R.id.layout_auto_select;
                                                                                        if (((ConstraintLayout) ViewFinder.findChildViewById(root, R.id.layout_auto_select)) != null) {
                                                                                            i = R.id.layout_tunneled;
                                                                                            // layoutTunneled is kept. The two line lookups that
                                                                                            // follow are plain View lookups with no cast, so any
                                                                                            // view class is accepted for them.
                                                                                            ConstraintLayout layoutTunneled = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.layout_tunneled);
                                                                                            if (layoutTunneled != null) {
                                                                                                i = R.id.line_auto_select;
                                                                                                View lineAutoSelect = ViewFinder.findChildViewById(root, R.id.line_auto_select);
                                                                                                if (lineAutoSelect != null) {
                                                                                                    i = R.id.line_tunneled;
                                                                                                    View lineTunneled = ViewFinder.findChildViewById(root, R.id.line_tunneled);
                                                                                                    if (lineTunneled != null) {
                                                                                                        i = R.id.log_level_arrow;
                                                                                                        if (((ImageView) ViewFinder.findChildViewById(root, R.id.log_level_arrow)) != null) {
                                                                                                            i = R.id.log_level_button;
                                                                                                            // log_level_button is typed only as View, so its
                                                                                                            // concrete class may differ in the layout without a
                                                                                                            // change here; log_level_arrow and logLevelTitle
                                                                                                            // around it are presence-only.
                                                                                                            View logLevelButton = ViewFinder.findChildViewById(root, R.id.log_level_button);
                                                                                                            if (logLevelButton != null) {
                                                                                                                i = R.id.logLevelTitle;
                                                                                                                if (((TextView) ViewFinder.findChildViewById(root, R.id.logLevelTitle)) != null) {
                                                                                                                    i = R.id.pb_destination_ip;
                                                                                                                    // The progress bar is kept as pbDestinationIp and
                                                                                                                    // passed tenth in the constructor call.
                                                                                                                    ProgressBar pbDestinationIp = (ProgressBar) ViewFinder.findChildViewById(root, R.id.pb_destination_ip);
                                                                                                                    if (pbDestinationIp != null) {
                                                                                                                        i = R.id.routing_layout;
                                                                                                                        ConstraintLayout routingLayout = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.routing_layout);
                                                                                                                        if (routingLayout != null) {
                                                                                                                            i = R.id.switch_auto_select;
                                                                                                                            // The cast is to the platform android.widget.Switch
                                                                                                                            // imported above, so a view of any other class under
                                                                                                                            // this ID throws ClassCastException.
                                                                                                                            Switch switchAutoSelect = (Switch) ViewFinder.findChildViewById(root, R.id.switch_auto_select);
                                                                                                                            if (switchAutoSelect != null) {
                                                                                                                                i = R.id.telegramCommunity;
                                                                                                                                // The container under this ID is kept as a
                                                                                                                                // ConstraintLayout, while the image and text views
                                                                                                                                // checked next are presence-only.
                                                                                                                                ConstraintLayout telegramCommunity = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.telegramCommunity);
                                                                                                                                if (telegramCommunity != null) {
                                                                                                                                    i = R.id.telegramCommunityImg;
                                                                                                                                    if (((ImageView) ViewFinder.findChildViewById(root, R.id.telegramCommunityImg)) != null) {
                                                                                                                                        i = R.id.telegramCommunityTxt;
                                                                                                                                        if (((TextView) ViewFinder.findChildViewById(root, R.id.telegramCommunityTxt)) != null) {
                                                                                                                                            i = R.id.textView;
                                                                                                                                            if (((TextView) ViewFinder.findChildViewById(root, R.id.textView)) != null) {
                                                                                                                                                i = R.id.tv_auto_select;
                                                                                                                                                if (((TextView) ViewFinder.findChildViewById(root, R.id.tv_auto_select)) != null) {
                                                                                                                                                    i = R.id.tv_connected_status_title;
                                                                                                                                                    if (((TextView) ViewFinder.findChildViewById(root, R.id.tv_connected_status_title)) != null) {
                                                                                                                                                        i = R.id.tv_destination_ip;
                                                                                                                                                        // tv_destination_ip, tv_log_leve and uploadSpeed are
                                                                                                                                                        // the last three kept views, passed as the final
                                                                                                                                                        // three constructor arguments in this order.
                                                                                                                                                        TextView tvDestinationIp = (TextView) ViewFinder.findChildViewById(root, R.id.tv_destination_ip);
                                                                                                                                                        if (tvDestinationIp != null) {
                                                                                                                                                            i = R.id.tv_log_leve;
                                                                                                                                                            // The lookup uses R.id.tv_log_leve exactly as
                                                                                                                                                            // generated; only the local name differs, so the ID
                                                                                                                                                            // must keep matching the layout.
                                                                                                                                                            TextView tvLogLevel = (TextView) ViewFinder.findChildViewById(root, R.id.tv_log_leve);
                                                                                                                                                            if (tvLogLevel != null) {
                                                                                                                                                                i = R.id.uploadSpeed;
                                                                                                                                                                TextView uploadSpeed = (TextView) ViewFinder.findChildViewById(root, R.id.uploadSpeed);
                                                                                                                                                                if (uploadSpeed != null) {
                                                                                                                                                                    // This last check is presence-only, and reaching its
                                                                                                                                                                    // success branch means every ID above was found.
                                                                                                                                                                    i = R.id.v2box;
                                                                                                                                                                    if (((TextView) ViewFinder.findChildViewById(root, R.id.v2box)) != null) {
                                                                                                                                                                        // The constructor receives the root followed by the
                                                                                                                                                                        // fifteen kept views in the order they were found;
                                                                                                                                                                        // presence-only views are not passed.
                                                                                                                                                                        fragmentHomeBinding = new FragmentHomeBinding((ConstraintLayout) root, balloonInfo, constUpdate, downloadSpeed, duration, layoutTunneled, lineAutoSelect, lineTunneled, logLevelButton, pbDestinationIp, routingLayout, switchAutoSelect, telegramCommunity, tvDestinationIp, tvLogLevel, uploadSpeed);
                                                                                                                                                                        // Only this path returns a non-null binding from
                                                                                                                                                                        // case 0.
                                                                                                                                                                        return fragmentHomeBinding;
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
                            }
                        }
                    }
                }
                // Reached when any lookup fails. getResourceName turns the numeric ID held in i
                // into its resource name for the message, so a missing duration view reports the
                // name for R.id.duration rather than a raw integer.
                Logger2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                // fragmentHomeBinding is still null here, so if Logger2.fail returns, the caller
                // receives null and must handle it.
                return fragmentHomeBinding;
            // Every index other than 0 goes to the fragment's own createBinding(), with no
            // inflation or view checks done here.
            default:
                return this.fragment.createBinding();
        }
    }
}
