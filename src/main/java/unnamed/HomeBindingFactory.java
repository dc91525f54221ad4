/*
 * Supplies values to HomeFragment on demand. For index 0, invoke inflates fragment_home and looks
 * up forty child IDs one by one in a fixed nested order. Only when all of them exist does it build
 * a FragmentHomeBinding from the root and a subset of those views; the first absent ID aborts with
 * a NullPointerException naming it. Other indexes return the fragment's host activity. Both paths
 * read the fragment passed at construction, so invoke must run while that fragment is attached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.home.HomeFragment;
import dev.pribevia.v2box.util.IosSwitch;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 class serves several lazy providers of HomeFragment, and caseIndex, fixed at
 * construction, picks which value invoke produces. Case 0 inflates and builds a new
 * FragmentHomeBinding on every call, so a caller wanting a single instance must cache it. Every
 * other index returns the fragment's activity, the owner of its view models.
 */
public final class HomeBindingFactory implements Function0 {
    /**
     * Only 0 has its own branch; 1 and any other value, negatives included, produce the same
     * activity.
     */
    public final int caseIndex;
    /**
     * Read afresh on every invoke rather than snapshotting its inflater or activity here, so
     * results track the fragment's current attachment; case 0 uses its layout inflater and the
     * other cases its activity.
     */
    public final HomeFragment fragment;

    /**
     * Only stores its arguments, with no checks or calls on the fragment, so a provider can be
     * built before the fragment is attached as long as invoke waits until it is.
     */
    public HomeBindingFactory(HomeFragment homeFragment, int i) {
        this.caseIndex = i;
        this.fragment = homeFragment;
    }

    /**
     * Returns Object to satisfy Function0, so callers must cast: to FragmentHomeBinding when the
     * index is 0 and to FragmentActivity otherwise. A cast that does not match the index fails in
     * the caller, not here.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Switching on a final field means a given instance always produces the same kind of
        // value; only a different instance can yield the other kind.
        switch (caseIndex) {
            // Fragment.getLayoutInflater throws IllegalStateException when the fragment is not yet
            // attached to a FragmentManager, so this case also needs an attached fragment, not
            // just a created one.
            case 0:
                // Inflates fragment_home and binds its required views; throws if one is missing.
                // The fragment makes its inflater once and keeps it, so later calls reuse it.
                LayoutInflater layoutInf = fragment.getLayoutInflater();
                // A null parent with attachToRoot false returns the root unattached, and the
                // root's layout_ attributes get no parent to turn them into LayoutParams; whoever
                // receives the binding must place its root into a container.
                View inflate = layoutInf.inflate(R.layout.fragment_home, null, false);
                // i holds the ID of the lookup in progress and is reassigned just before each one.
                // When a lookup returns null, control falls out of every enclosing if with i still
                // naming that view. When adding or reordering a view, keep its assignment directly
                // above its lookup, or the error will name the wrong ID.
                int i = R.id.IvD;
                // findChildViewById searches the descendants of the inflated root for this ID. The
                // cast needs an ImageView or subclass there; a view of another class under the ID
                // throws ClassCastException instead of the missing-view message, so type changes
                // in the layout must be mirrored in these casts.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.IvD);
                if (imageView != null) {
                    i = R.id.IvM;
                    // The four ImageView IDs IvD, IvM, IvT and IvU are checked in that order, each
                    // only after the previous one was found.
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.IvM);
                    if (imageView2 != null) {
                        i = R.id.IvT;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.IvT);
                        if (imageView3 != null) {
                            i = R.id.IvU;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.IvU);
                            if (imageView4 != null) {
                                i = R.id.TvD;
                                // Because lookups stop at the first null, only one missing view is
                                // ever reported per call. With both TvD and TvU absent, i is still
                                // R.id.TvD when the lookups stop, so the message names TvD and TvU
                                // stays unnoticed until TvD is restored.
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.TvD);
                                if (textView != null) {
                                    i = R.id.TvM;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.TvM);
                                    if (textView2 != null) {
                                        i = R.id.TvT;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.TvT);
                                        if (textView3 != null) {
                                            i = R.id.TvU;
                                            // TvU is the last of the eight uppercase-named IDs;
                                            // all eight must exist before any of the
                                            // lowercase-named views is even looked up.
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.TvU);
                                            if (textView4 != null) {
                                                i = R.id.balloon_info;
                                                // balloon_info is the first child the binding
                                                // receives, as its second constructor argument right
                                                // after the root.
                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.balloon_info);
                                                if (imageView5 != null) {
                                                    i = R.id.btnPromotion;
                                                    // Declared as TextView, so a Button or any other
                                                    // TextView subclass under btnPromotion still passes
                                                    // the cast; the binding then sees it only as a
                                                    // TextView. It is the third constructor argument.
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnPromotion);
                                                    if (textView5 != null) {
                                                        i = R.id.cardPromotion;
                                                        // The cast is to the androidx CardView, which
                                                        // MaterialCardView extends, so either class in the
                                                        // layout passes; a plain FrameLayout would not.
                                                        // cardPromotion is the fourth argument.
                                                        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cardPromotion);
                                                        if (cardView != null) {
                                                            i = R.id.cardView2;
                                                            // cardView2 uses the same CardView cast as
                                                            // cardPromotion, so the two IDs can swap places in
                                                            // the layout without any failure here.
                                                            CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, R.id.cardView2);
                                                            if (cardView2 != null) {
                                                                i = R.id.constUpdate;
                                                                // constUpdate, downloadSpeed and duration become
                                                                // arguments five to seven, in this lookup order.
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.constUpdate);
                                                                if (textView6 != null) {
                                                                    i = R.id.downloadSpeed;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.downloadSpeed);
                                                                    if (textView7 != null) {
                                                                        i = R.id.duration;
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.duration);
                                                                        if (textView8 != null) {
                                                                            i = R.id.ic_auto_select;
                                                                            // ic_auto_select, ic_connected_status and icon_key
                                                                            // all need an ImageView or a subclass, and all three
                                                                            // must be present for case 0 to return.
                                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ic_auto_select);
                                                                            if (imageView6 != null) {
                                                                                i = R.id.ic_connected_status;
                                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ic_connected_status);
                                                                                if (imageView7 != null) {
                                                                                    i = R.id.icon_key;
                                                                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon_key);
                                                                                    if (imageView8 != null) {
                                                                                        i = R.id.ivPromotionIcon;
                                                                                        // ShapeableImageView is narrower than ImageView: the
                                                                                        // layout must declare this Material class or a
                                                                                        // subclass for ivPromotionIcon, and a plain
                                                                                        // ImageView there fails the cast. It becomes
                                                                                        // argument eight.
                                                                                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.ivPromotionIcon);
                                                                                        if (shapeableImageView != null) {
                                                                                            i = R.id.layout_auto_select;
                                                                                            // Cast to the androidx ConstraintLayout;
                                                                                            // layout_auto_select becomes argument nine and
                                                                                            // layout_selected_server argument ten.
                                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_auto_select);
                                                                                            if (constraintLayout != null) {
                                                                                                i = R.id.layout_selected_server;
                                                                                                // A LinearLayout cast rejects a ConstraintLayout or
                                                                                                // FrameLayout used in its place, even though each is
                                                                                                // a ViewGroup.
                                                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_selected_server);
                                                                                                if (linearLayout != null) {
                                                                                                    i = R.id.layout_tunneled;
                                                                                                    // layout_tunneled is argument eleven, the second
                                                                                                    // ConstraintLayout after layout_auto_select; both
                                                                                                    // share a type, so passing them in swapped order
                                                                                                    // would still compile.
                                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_tunneled);
                                                                                                    if (constraintLayout2 != null) {
                                                                                                        i = R.id.linCommunity;
                                                                                                        // linCommunity, linPremium and linRouting become
                                                                                                        // arguments twelve to fourteen; as three
                                                                                                        // LinearLayouts in a row, their order in the
                                                                                                        // constructor call is checked by nothing but
                                                                                                        // position.
                                                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linCommunity);
                                                                                                        if (linearLayout2 != null) {
                                                                                                            i = R.id.linPremium;
                                                                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linPremium);
                                                                                                            if (linearLayout3 != null) {
                                                                                                                i = R.id.linRouting;
                                                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linRouting);
                                                                                                                if (linearLayout4 != null) {
                                                                                                                    i = R.id.line_tunneled;
                                                                                                                    // No cast is applied, so line_tunneled may be any
                                                                                                                    // widget type; it becomes argument fifteen as a
                                                                                                                    // plain View.
                                                                                                                    View findView = ViewBindings.findChildViewById(inflate, R.id.line_tunneled);
                                                                                                                    if (findView != null) {
                                                                                                                        i = R.id.log_level_arrow;
                                                                                                                        // log_level_arrow and logLevelTitle are looked up
                                                                                                                        // around log_level_button and need an ImageView and
                                                                                                                        // a TextView respectively.
                                                                                                                        ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.log_level_arrow);
                                                                                                                        if (imageView9 != null) {
                                                                                                                            i = R.id.log_level_button;
                                                                                                                            // Like line_tunneled, log_level_button is kept as a
                                                                                                                            // plain View of any class and becomes argument
                                                                                                                            // sixteen.
                                                                                                                            View findView2 = ViewBindings.findChildViewById(inflate, R.id.log_level_button);
                                                                                                                            if (findView2 != null) {
                                                                                                                                i = R.id.logLevelTitle;
                                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.logLevelTitle);
                                                                                                                                if (textView9 != null) {
                                                                                                                                    i = R.id.pb_destination_ip;
                                                                                                                                    // A ProgressBar or any subclass is accepted for
                                                                                                                                    // pb_destination_ip, argument seventeen.
                                                                                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pb_destination_ip);
                                                                                                                                    if (progressBar != null) {
                                                                                                                                        i = R.id.switch_auto_select;
                                                                                                                                        // IosSwitch is the app's own view class; the layout
                                                                                                                                        // must name it or a subclass for switch_auto_select,
                                                                                                                                        // which becomes argument eighteen.
                                                                                                                                        IosSwitch iosSwitch = (IosSwitch) ViewBindings.findChildViewById(inflate, R.id.switch_auto_select);
                                                                                                                                        if (iosSwitch != null) {
                                                                                                                                            i = R.id.tv_auto_select;
                                                                                                                                            // tv_auto_select and tv_connected_status_title sit
                                                                                                                                            // between the switch and tv_destination_ip in the
                                                                                                                                            // lookup order and must also be present before the
                                                                                                                                            // binding is built.
                                                                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_auto_select);
                                                                                                                                            if (textView10 != null) {
                                                                                                                                                i = R.id.tv_connected_status_title;
                                                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_connected_status_title);
                                                                                                                                                if (textView11 != null) {
                                                                                                                                                    i = R.id.tv_destination_ip;
                                                                                                                                                    // From tv_destination_ip on, each passed view is a
                                                                                                                                                    // TextView, filling arguments nineteen to
                                                                                                                                                    // twenty-four in lookup order: tv_destination_ip,
                                                                                                                                                    // tv_log_leve, tvPromotionDescription,
                                                                                                                                                    // tvPromotionTitle, tv_selected_server, uploadSpeed.
                                                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_destination_ip);
                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                        i = R.id.tv_log_leve;
                                                                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_log_leve);
                                                                                                                                                        if (textView13 != null) {
                                                                                                                                                            i = R.id.tvPromotionDescription;
                                                                                                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPromotionDescription);
                                                                                                                                                            if (textView14 != null) {
                                                                                                                                                                i = R.id.tvPromotionTitle;
                                                                                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPromotionTitle);
                                                                                                                                                                if (textView15 != null) {
                                                                                                                                                                    i = R.id.tv_selected_server;
                                                                                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_selected_server);
                                                                                                                                                                    if (textView16 != null) {
                                                                                                                                                                        i = R.id.uploadSpeed;
                                                                                                                                                                        // uploadSpeed is the last argument, while
                                                                                                                                                                        // downloadSpeed sits at position six; keep the two
                                                                                                                                                                        // apart when editing the call.
                                                                                                                                                                        TextView textView17 = (TextView) ViewBindings.findChildViewById(inflate, R.id.uploadSpeed);
                                                                                                                                                                        if (textView17 != null) {
                                                                                                                                                                            i = R.id.v2box;
                                                                                                                                                                            // This ID is required like the rest; a layout
                                                                                                                                                                            // without it makes case 0 throw.
                                                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.v2box)) != null) {
                                                                                                                                                                                // Reached only after every lookup succeeded. The
                                                                                                                                                                                // cast requires fragment_home's top-level element to
                                                                                                                                                                                // be a ConstraintLayout. Arguments are purely
                                                                                                                                                                                // positional and ten of them are TextViews, so two
                                                                                                                                                                                // swapped text views still compile but bind the
                                                                                                                                                                                // wrong fields; keep this order matched to
                                                                                                                                                                                // FragmentHomeBinding's constructor.
                                                                                                                                                                                return new FragmentHomeBinding((ConstraintLayout) inflate, imageView5, textView5, cardView, textView6, textView7, textView8, shapeableImageView, constraintLayout, linearLayout, constraintLayout2, linearLayout2, linearLayout3, linearLayout4, findView, findView2, progressBar, iosSwitch, textView12, textView13, textView14, textView15, textView16, textView17);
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
                    }
                }
                // Reached only by falling out of the nest after a null lookup. getResourceName
                // turns the numeric ID into package:type/name form, so a missing duration view
                // gives a message ending in id/duration rather than a raw number.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity, so this provider must be invoked between attach and detach.
            case 1:
                return this.fragment.requireActivity();
            // The same attachment rule as in case 1 applies: calling this on a detached fragment
            // throws rather than returning null.
            default:
                return this.fragment.requireActivity();
        }
    }
}
