/*
 * Binder stub base that registers itself as the local interface for a descriptor and routes
 * incoming transactions to a subclass's dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub extends Binder implements IInterface {
    public InterfaceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        // Codes above LAST_CALL_TRANSACTION (0x00ffffff) are system transactions that Binder
        // itself may answer; if it returns false they still fall through to dispatchTransaction.
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // Application codes must carry the matching interface token; enforceInterface throws
            // on a mismatch before any dispatch happens.
            data.enforceInterface(getInterfaceDescriptor());
        }

        if (!handled) {
            return dispatchTransaction(code, data, reply);
        }
        return true;
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);
}
