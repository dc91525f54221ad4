/*
 * Builds values for a fragment as a no-argument function, with an integer kind choosing the work.
 * Kind 0 inflates the configs layout, finds each required child view by ID and wraps them in a
 * FragmentConfigsBinding. If it cannot find a view, it reports the first missing ID and returns
 * null. Every other kind returns the fragment's default value. The fragment's cached layout
 * inflater is shared state: kind 0 reads it and fills it in when it is still null, so later calls
 * reuse the same inflater.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import kotlin.jvm.functions.Function0;

/**
 * Implements Function0, so one instance can be passed wherever a no-argument Kotlin function is
 * expected; kind picks the work when invoke runs.
 */
public final class ConfigsFragmentFactory implements Function0
{

    /**
     * Selects the branch in invoke: 0 builds the view binding, and any other value returns the
     * fragment's default value.
     */
    public final int kind;
    /**
     * The fragment is held by reference, so invoke sees the fragment's inflater and default value
     * as they are when it runs, not as they were at construction.
     */
    public final ConfigsFragment fragment;

    public ConfigsFragmentFactory(ConfigsFragment configsFragment, int i)
    {
        this.kind = i;
        this.fragment = configsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke()
    {
        int resId;
        int i = this.kind;
        ConfigsFragment fragment = this.fragment;
        switch (i)
        {
            case 0:
                LayoutInflater layoutInflater = fragment.inflater;
                // Creates the inflater only once and stores it back on the fragment, so later
                // invocations skip creation.
                if (layoutInflater == null)
                {
                    layoutInflater = fragment.createLayoutInflater(null);
                    fragment.inflater = layoutInflater;
                }
                // Inflates with no parent and without attaching, so the returned tree is
                // standalone and the caller decides where it goes.
                View inflate = layoutInflater.inflate(R.layout.fragment_configs, null, false);
                // missingId always holds the ID about to be looked up. When a lookup returns null,
                // every enclosing if is skipped and control falls to the report below with this
                // value still set.
                int missingId = R.id.addconfig;
                // Lookups run in a fixed order and stop at the first absent view. For example, if
                // icon_sort is missing, missingId is R.id.icon_sort when its lookup fails, so that
                // name is reported even if later views are also missing.
                ImageView imageView = (ImageView) ViewFinder.find(inflate, R.id.addconfig);
                if (imageView != null)
                {
                    missingId = R.id.addconfigTvOs;
                    ImageView imageView2 = (ImageView) ViewFinder.find(inflate, R.id.addconfigTvOs);
                    if (imageView2 != null)
                    {
                        missingId = R.id.config_toolbar;
                        Toolbar toolbar = (Toolbar) ViewFinder.find(inflate, R.id.config_toolbar);
                        if (toolbar != null)
                        {
                            missingId = R.id.configs_group_rv;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.find(inflate, R.id.configs_group_rv);
                            if (recyclerView != null)
                            {
                                missingId = R.id.iconPingSettings;
                                ImageView imageView3 = (ImageView) ViewFinder.find(inflate, R.id.iconPingSettings);
                                if (imageView3 != null)
                                {
                                    missingId = R.id.icon_sort;
                                    ImageView imageView4 = (ImageView) ViewFinder.find(inflate, R.id.icon_sort);
                                    if (imageView4 != null)
                                    {
                                        missingId = R.id.icon_sortTvOS;
                                        ImageView imageView5 = (ImageView) ViewFinder.find(inflate, R.id.icon_sortTvOS);
                                        if (imageView5 != null)
                                        {
                                            missingId = R.id.iconSubscription;
                                            ImageView imageView6 = (ImageView) ViewFinder.find(inflate, R.id.iconSubscription);
                                            if (imageView6 != null)
                                            {
                                                missingId = R.id.import_from_qr_code;
                                                ImageView imageView7 = (ImageView) ViewFinder.find(inflate, R.id.import_from_qr_code);
                                                if (imageView7 != null)
                                                {
                                                    missingId = R.id.lin_sort_by_real;
                                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.find(inflate, R.id.lin_sort_by_real);
                                                    if (linearLayout != null)
                                                    {
                                                        missingId = R.id.ping_all_progressbar;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(inflate, R.id.ping_all_progressbar);
                                                        if (linearLayout2 != null)
                                                        {
                                                            missingId = R.id.ping_all_real;
                                                            TextView textView = (TextView) ViewFinder.find(inflate, R.id.ping_all_real);
                                                            if (textView != null)
                                                            {
                                                                missingId = R.id.shimmer_layout;
                                                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.find(inflate, R.id.shimmer_layout);
                                                                if (shimmerFrameLayout != null)
                                                                {
                                                                    missingId = R.id.textView2;
                                                                    // Only checked for presence, not kept in the binding
                                                                    if ((TextView) ViewFinder.find(inflate, R.id.textView2) != null)
                                                                    {
                                                                        missingId = R.id.txt_cancel_ping;
                                                                        TextView textView3 = (TextView) ViewFinder.find(inflate, R.id.txt_cancel_ping);
                                                                        if (textView3 != null)
                                                                        {
                                                                            missingId = R.id.txt_sort_by_real;
                                                                            TextView textView4 = (TextView) ViewFinder.find(inflate, R.id.txt_sort_by_real);
                                                                            if (textView4 != null)
                                                                            {
                                                                                // Reached only when every required view was found;
                                                                                // the root is cast to LinearLayout, so the layout's
                                                                                // top-level element must be one.
                                                                                return new FragmentConfigsBinding((LinearLayout) inflate, imageView, imageView2, toolbar, recyclerView, imageView3, imageView4, imageView5, imageView6, imageView7, linearLayout, linearLayout2, textView, shimmerFrameLayout, textView3, textView4);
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
                // Reached only when some lookup returned null; the reported text is the full
                // resource name of that ID, resolved through the inflated view's resources.
                resId = missingId;
                ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(resId)));
                // Returns null after reporting, so callers using kind 0 must handle a null
                // binding.
                return null;
            // Kind 1 and every other kind take the same path, returning whatever getDefaultValue
            // gives without touching the inflater.
            case 1:
                return fragment.getDefaultValue();
            default:
                return fragment.getDefaultValue();
        }
    }
}
