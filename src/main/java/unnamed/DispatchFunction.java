/*
 * Turns one input into a result along one of four branches, picked by the variant given at
 * construction and driven by three stored objects. Variant 0 builds an AdInfoBuilder from the
 * incoming AdConfig. The other variants take a zzcjl view, an AdConfig and a task. On the view
 * they call c0 only when shouldPrepare is set, then always t2 and onPause, and then return the
 * task's resolve().
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcjl;
import com.google.android.gms.internal.ads.zzgqt;

public final class DispatchFunction implements zzgqt {
    /**
     * 0, 1 and 2 pick their own branches. Any other value falls to the default branch, which
     * expects an AdShowTask as the third object.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The variant comes last in the argument list. The three objects must have the types that the
     * chosen branch casts them to, or apply throws ClassCastException.
     */
    public DispatchFunction(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // Only variant 0 reads the argument. The other branches ignore it and take their
                // AdConfig from the second object.
                AdConfig config = (AdConfig) obj;
                AdInfoBuilder builder = new AdInfoBuilder((Context) this.first);
                builder.source = config.source;
                // The extras are stored as their string form, not as the object.
                builder.extras = config.extras.toString();
                builder.params = ((RequestParams) this.second).params;
                builder.settings = ((AdSettings) this.third).settings;
                return builder;
            case 1:
                zzcjl adView = (zzcjl) this.first;
                // c0 is skipped when shouldPrepare is false, but t2 and onPause still run, in that
                // order, before the task resolves.
                if (((AdConfig) this.second).shouldPrepare) {
                    adView.c0();
                }
                AdLoadTask loadTask = (AdLoadTask) this.third;
                adView.t2();
                adView.onPause();
                return loadTask.resolve();
            case 2:
                zzcjl adView2 = (zzcjl) this.first;
            
                if (((AdConfig) this.second).shouldPrepare) {
                    adView2.c0();
                }
                AdRenderTask renderTask = (AdRenderTask) this.third;
        
                adView2.t2();
                adView2.onPause();
                return renderTask.resolve();
            default:
                zzcjl adView3 = (zzcjl) this.first;
            
                if (((AdConfig) this.second).shouldPrepare) {
                    adView3.c0();
                }
                AdShowTask showTask = (AdShowTask) this.third;
        
                adView3.t2();
                adView3.onPause();
                return showTask.resolve();
            }
    }
}
