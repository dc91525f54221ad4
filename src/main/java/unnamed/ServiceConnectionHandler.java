/*
 * Bridges Android service-binding callbacks to a GmsServiceClient. A connected binder becomes an
 * IGmsServiceBroker stored in the client's w0 under the v0 lock, and a disconnect clears w0 under
 * the same lock. Each outcome is then reported by posting a message to the client's handler t0.
 * The index given at construction is the first argument of the connected and disconnected
 * messages.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.IGmsServiceBroker;

public final class ServiceConnectionHandler implements ServiceConnection {
    public final GmsServiceClient client;
    public final int connectionIndex;

    public ServiceConnectionHandler(GmsServiceClient serviceClient, int i) {
        this.client = serviceClient;
        this.connectionIndex = i;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i;
        GmsServiceClient serviceClient = this.client;
        // A null binder stores nothing. B0 is read under the u0 lock: if it equals 3, I0 is set
        // and code 5 is posted, otherwise code 4, both with K0.get() and 16 as arguments.
        if (iBinder == null) {
            synchronized (serviceClient.u0) {
                i = serviceClient.B0;
            }
            int what = 4;
            if (i == 3) {
                serviceClient.I0 = true;
                what = 5;
            }
            serviceClient.t0.sendMessage(serviceClient.t0.obtainMessage(what, serviceClient.K0.get(), 16));
            return;
        }
        synchronized (serviceClient.v0) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            IGmsServiceBroker serviceBroker;
            // Remote binders are wrapped in a proxy
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IGmsServiceBroker)) {
                serviceBroker = new ServiceBrokerProxy(iBinder);
            } else {
                serviceBroker = (IGmsServiceBroker) queryLocalInterface;
            }
            serviceClient.w0 = serviceBroker;
        }
        GmsServiceClient connectedClient = this.client;
        int index = this.connectionIndex;
        ServiceConnectedTask connectedTask = new ServiceConnectedTask(connectedClient, 0, null);
        Handler handler = connectedClient.t0;
        // The ServiceConnectedTask travels as the message object with code 7 and -1 as the second
        // argument.
        handler.sendMessage(handler.obtainMessage(7, index, -1, connectedTask));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        GmsServiceClient serviceClient = this.client;
        synchronized (serviceClient.v0) {
            // w0 is cleared before code 6 is posted, so by the time the handler runs, the broker
            // is already gone.
            serviceClient.w0 = null;
        }
        GmsServiceClient disconnectedClient = this.client;
        int i = this.connectionIndex;
        Handler handler = disconnectedClient.t0;
        handler.sendMessage(handler.obtainMessage(6, i, 1));
    }
}
