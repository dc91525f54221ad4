/*
 * Reports the lite SDK version name of the ad client resolved from the source, or null when no
 * client resolves, the remote call throws RemoteException, or the client returns no version.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzcy;
import com.google.android.gms.internal.ads.zzikg;

public final class LiteSdkVersionProvider implements zzikg {
    public final AdClientSource source;

    public LiteSdkVersionProvider(AdClientSource source) {
        this.source = source;
    }

    @Override // com.google.android.gms.internal.ads.zzikg
    public final String b() {
        // The source is read and resolved on every call, so each b() sees the client the source
        // currently yields.
        zzcy client = (zzcy) AdClientResolver.resolve(this.source.get()).client;
        SdkVersionInfo liteSdkVersion;
        if (client != null) {
            try {
                liteSdkVersion = client.getLiteSdkVersion();
            } catch (RemoteException e) {
                liteSdkVersion = null;
            }
        } else {
            liteSdkVersion = null;
        }
        if (liteSdkVersion != null) {
            return liteSdkVersion.versionName;
        }
        return null;
    }
}
