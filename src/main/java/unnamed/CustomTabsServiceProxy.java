/*
 * Client-side Binder proxy for ICustomTabsService. Each method writes its arguments into a request
 * Parcel, sends it to the remote IBinder under its own fixed transaction code and reads the reply.
 * The interface token always goes first, and any exception the remote side raised is read before
 * the result. Both Parcels are recycled in finally, even when transact or readException throws.
 * The remote field must be set before any call, or transact throws NullPointerException.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsServiceProxy implements ICustomTabsService {
    /**
     * Binder of the remote service; every call goes through it, and asBinder returns it.
     */
    public IBinder remote;

    @Override // android.support.customtabs.ICustomTabsService
    public final boolean B3(SessionBinder sessionBinder, Uri uri, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            // The token must come first and match the descriptor the receiving stub checks, or the
            // remote side rejects the call.
            obtain.writeInterfaceToken(ICustomTabsService.b);
            obtain.writeStrongInterface(sessionBinder);
            // The Uri and then the Bundle are written in the order the remote reader expects;
            // swapping them would corrupt the call.
            Empty.writeParcelable(obtain, uri);
            Empty.writeParcelable(obtain, bundle);
            // Code 11 selects this method on the remote side; flags 0 make the call two-way, so it
            // blocks until the reply is filled.
            this.remote.transact(11, obtain, obtain2, 0);
            // Rethrows an exception reported by the remote method before the result is read.
            obtain2.readException();
            // The reply int is read as a boolean: any nonzero value means true.
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override // android.support.customtabs.ICustomTabsService
    public final boolean Y1(SessionBinder sessionBinder, Uri uri) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(ICustomTabsService.b);
            obtain.writeStrongInterface(sessionBinder);
            Empty.writeParcelable(obtain, uri);
            this.remote.transact(7, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override // android.support.customtabs.ICustomTabsService
    public final int b4(SessionBinder sessionBinder, String str, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(ICustomTabsService.b);
            obtain.writeStrongInterface(sessionBinder);
            obtain.writeString(str);
            Empty.writeParcelable(obtain, bundle);
            this.remote.transact(8, obtain, obtain2, 0);
            obtain2.readException();
            // Returns the raw int reply instead of turning it into a boolean.
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override // android.support.customtabs.ICustomTabsService
    public final boolean m5() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(ICustomTabsService.b);
            // A single long 0 follows the token as the only argument of this call.
            obtain.writeLong(0);
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override // android.support.customtabs.ICustomTabsService
    public final boolean s1(SessionBinder sessionBinder) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(ICustomTabsService.b);
            obtain.writeStrongInterface(sessionBinder);
            this.remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
