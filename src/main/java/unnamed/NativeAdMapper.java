/*
 * Converts a loaded native ad into a NativeAdData record and passes it to the holder's callback
 * together with the holder's ad unit ID. Each value is read from the ad in its own try block. A
 * RemoteException on one read is logged and leaves only that field null, while the remaining
 * fields are still filled in.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbmm;

import java.util.ArrayList;

public final class NativeAdMapper extends NativeAdCallbackBase
{
    /**
     * Supplies the ad unit ID and the callback that receives the finished data.
     */
    public final AdHolder2 holder;

    public NativeAdMapper(AdHolder2 adHolder2)
    {
        this.holder = adHolder2;
    }

    @Override
    public final void onNativeAd(zzbmm ad)
    {
        ResponsePair responsePair = new ResponsePair(ad);
        AdHolder2 adHolder2 = this.holder;
        // Fails with a NullPointerException here if holder is null, before any ad data is read.
        adHolder2.getClass();
        Object media = null;
        NativeAdData nativeAdData = new NativeAdData();
        nativeAdData.extras = new Bundle();
        zzbmm nativeAd = (zzbmm) responsePair.nativeAd;
        String headline;
        try
        {
            headline = nativeAd.c();
        } catch (RemoteException e)
        {
            Logger3.logError("", e);
            headline = null;
        }
        nativeAdData.headline = headline;
        // Images and icon come from the ResponsePair wrapper rather than from direct reads of the
        // ad.
        nativeAdData.images = (ArrayList) responsePair.images;
        String body;
        try
        {
            body = nativeAd.g();
        } catch (RemoteException e)
        {
            Logger3.logError("", e);
            body = null;
        }
        nativeAdData.body = body;
        nativeAdData.icon = (AdImageData) responsePair.icon;
        String callToAction;
        try
        {
            callToAction = nativeAd.l();
        } catch (RemoteException e)
        {
            Logger3.logError("", e);
            callToAction = null;
        }
        nativeAdData.callToAction = callToAction;
        String advertiser;
        try
        {
            advertiser = nativeAd.i();
        } catch (RemoteException e)
        {
            Logger3.logError("", e);
            advertiser = null;
        }
        nativeAdData.advertiser = advertiser;
        Double starRating;
        try
        {
            double rating = nativeAd.k();
            // -1 means no rating
            if (rating != -1.0D)
            {
                starRating = rating;
            } else
            {
                starRating = null;
            }
        } catch (RemoteException e)
        {
            Logger3.logError("", e);
            starRating = null;
        }
        nativeAdData.starRating = starRating;
        String store;
        try
        {
            store = nativeAd.j();
        } catch (RemoteException e)
        {
            Logger3.logError("", e);
            store = null;
        }
        nativeAdData.store = store;
        String price;
        try
        {
            price = nativeAd.n();
        } catch (RemoteException e)
        {
            Logger3.logError("", e);
            price = null;
        }
        nativeAdData.price = price;
        try
        {
            IObjectWrapper wrapper = nativeAd.y();
            // Media stays null when the wrapper is null or the read throws; otherwise it holds the
            // unwrapped object.
            if (wrapper != null)
            {
                media = DynamicObjects.unwrap(wrapper);
            }
        } catch (RemoteException e)
        {
            Logger3.logError("", e);
        }
        nativeAdData.mediaContent = media;
        // Both flags are set unconditionally for every ad passed through here.
        nativeAdData.recordImpressions = true;
        nativeAdData.handleClicks = true;
        VideoControllerHolder videoControllerHolder = (VideoControllerHolder) responsePair.videoController;
        try
        {
            if (nativeAd.p() != null)
            {
                videoControllerHolder.setVideoController(nativeAd.p());
            }
        } catch (RemoteException e)
        {
            Logger3.logError("Exception occurred while getting video controller", e);
        }
        // The ResponsePair's holder is stored even when no controller was set on it or the read
        // failed.
        nativeAdData.videoController = videoControllerHolder;
        // Delivery happens once, after every field has been filled or defaulted to null.
        adHolder2.callback.notifyLoaded(adHolder2.adUnitId, nativeAdData);
    }
}
