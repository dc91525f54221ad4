/*
 * Delivers the result of an ad load to one of two targets, chosen by which constructor built the
 * callback. Kind 0 keeps an AdHolder and a BaseActivity: on success it stores the response in the
 * holder and hands an AdLoadListener to the response's remote client, and on failure it clears the
 * holder. Kind 1 keeps an AdHelper and an ad unit id and forwards both outcomes to the helper.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbx;

public final class RemoteAdCallback extends ResultCallback {
    public final Object payload;
    public final Object listener;
    /**
     * Set only by the constructors, 0 for the AdHolder form and 1 for the AdHelper form; payload
     * and listener hold different types per kind and are cast back in each callback.
     */
    public final int kind;

    public RemoteAdCallback(AdHelper adHelper, String adUnitId) {
        super(5);
        this.kind = 1;
        this.payload = adUnitId;
        this.listener = adHelper;
    }

    public RemoteAdCallback(AdHolder adHolder, BaseActivity baseActivity) {
        super(5);
        this.kind = 0;
        this.payload = adHolder;
        this.listener = baseActivity;
    }

    @Override
    public final void onFailed(LoadError error) {
        switch(this.kind) {
            case 0:
                ((AdHolder)this.payload).loadedAd = null;
                return;
            default:
                AdHelper adHelper = (AdHelper)this.listener;
                adHelper.handleFailure(AdHelper.describeError(error));
        }
    }

    @Override
    public final void onLoaded(Object result){

        Object payload = this.payload;
        Object listener = this.listener;
        switch(kind) {
            case 0:
                AdBinder binder=(AdBinder)result;
                // The result must be an AdResponse, or this cast throws ClassCastException.
                AdResponse response=(AdResponse)binder;
                ((AdHolder)payload).loadedAd=response;
                AdLoadListener adLoadListener=new AdLoadListener((AdHolder)payload,(BaseActivity)listener);
                try{
                    zzbx client=response.client;
                    // With no client nothing is registered, and a RemoteException is logged rather
                    // than rethrown, so the holder still keeps the response either way.
                    if(client!=null){client.Y3(new ListenerWrapper(adLoadListener)); }
                }
                catch (RemoteException remoteException){
                    Logger3.logError("#007 Could not call remote method.",remoteException);
                }
                return;
            default:
                AdHelper adHelper=(AdHelper)listener;
                String adUnitId = (String)payload;
                // Any kind other than 0 takes this branch.
                adHelper.handleLoaded((AdBinder) result, adUnitId);
        }
    }

}
