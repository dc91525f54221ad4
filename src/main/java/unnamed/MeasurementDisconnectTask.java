/*
 * Runs one of two disconnect reactions for a measurement service connection, picked by the index
 * given when the task is built. Index 0 drops the client's bound service and reports the lost
 * connection. Any other index checks the worker thread, then clears the binding, logs and
 * reconnects.
 */
package unnamed;

import android.content.ComponentName;

public final class MeasurementDisconnectTask implements Runnable {
	public final int index;
	public final MeasurementServiceConnection service;

	public MeasurementDisconnectTask(MeasurementServiceConnection connection, int i) {
		this.index = i;
		this.service = connection;
	}

	@Override // java.lang.Runnable
	public final void run() {
		int i = this.index;
		MeasurementServiceConnection connection = this.service;
		switch (i) {
			case 0:
				MeasurementServiceClient client = connection.client;
				client.boundService = null;
				client.onConnectionLost();
				return;
			default:
				MeasurementServiceClient client2 = connection.client;
				ComponentName componentName = new ComponentName(client2.host.context, "com.google.android.gms.measurement.AppMeasurementService");
				client2.checkOnWorkerThread();
				// If the binding is already null, this branch does nothing, so reconnect runs only
				// while a service was still bound.
				if (client2.boundService != null) {
					client2.boundService = null;
					client2.getLogger().verbose.log(componentName, "Disconnected from device MeasurementService");
					client2.checkOnWorkerThread();
					client2.reconnect();
					return;
				}
				return;
		}
	}
}
