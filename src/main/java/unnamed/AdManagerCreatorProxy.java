/*
 * Client-side Binder proxy for IAdManagerCreator. createAdManager writes its arguments in a fixed
 * order, with a constant int just before version, sends transaction 2 and returns the IBinder the
 * service replies with.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbwg;

public final class AdManagerCreatorProxy extends BinderProxyBase {
   public AdManagerCreatorProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.client.IAdManagerCreator", 2);
   }

   public final IBinder createAdManager(DynamicWrapper wrapper, AdSizeParcel sizeParcel, String id, zzbwg adapterCreator, int version) {
      Parcel data = this.obtainRequest();
      ParcelWriter.writeInterface(data, wrapper);
      ParcelWriter.writeParcelable(data, sizeParcel);
      data.writeString(id);
      ParcelWriter.writeInterface(data, adapterCreator);
      data.writeInt(263305000);
      data.writeInt(version);
      Parcel reply = this.transactAndReadReply(data, 2);
      IBinder binder = reply.readStrongBinder();
      // The reply is recycled only after the binder has been read from it.
      reply.recycle();
      return binder;
   }
}
