// Stand-in for androidx.work.multiprocess (work-multiprocess is not served): a call made on a bound remote binder.
package androidx.work.multiprocess;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteDispatcher<T extends IInterface> {
    void execute(T binder, IWorkManagerImplCallback callback) throws RemoteException;
}
