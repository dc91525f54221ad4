/*
 * Runs one of two deferred actions, picked by kind, from four untyped arguments. Kind 0 builds a
 * configuration for a profile, runs it through the controller's pinger tunnel and passes the
 * result to an IndexedLambda. Any other kind checks that a work spec is still unfinished, starts
 * it in the foreground with the given notification and sends an ACTION_NOTIFY intent to
 * SystemForegroundService. Callers must pass the arguments in the order and types the chosen
 * branch casts to, or invoke fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

import dev.pribevia.v2box.dto.ConfigResult;
import dev.pribevia.v2box.dto.entities.ProfileItem;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import libv2ray.CoreController;

public final class WorkerLambda implements Function0 {
	public final int kind;
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	public final Object arg4;

	public WorkerLambda(Object arg1, Object arg2, Object arg3, Object arg4, int kind) {
		this.kind = kind;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
		this.arg4 = arg4;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Object obj = this.arg1;
		Object obj2 = this.arg2;
		Object obj3 = this.arg3;
		Object obj4 = this.arg4;

		switch (kind) {
			case 0: {
				ProfileItem profileItem = (ProfileItem) obj;
				ConfigResult configResult = (ConfigResult) obj2;
				CoreController coreController = (CoreController) obj3;
				IndexedLambda indexedLambda = (IndexedLambda) obj4;
				Integer socksPort = configResult.getSocksPort();
				// Falls back to port 10702 when the config result has no socks port.
				int port = socksPort != null ? socksPort.intValue() : 10702;
				// The result is cast to int before it reaches indexedLambda, and this branch
				// returns VoidResult.INSTANCE rather than null.
				indexedLambda.invoke((int) coreController.runPingerTunnel(ConfigConverter.buildConfig(profileItem, port).content, "-1", "none"));
				return VoidResult.INSTANCE;
			}
			default: {
				NotificationUpdater notificationUpdater = (NotificationUpdater) obj;
				UUID uuid = (UUID) obj2;
				NotificationPayload notificationPayload = (NotificationPayload) obj3;
				Context context = (Context) obj4;
				String workSpecId = uuid.toString();
				WorkerState workerState = notificationUpdater.workSpecs.getWorkSpec(workSpecId);
				// A missing spec, or one whose state is finished, is passed to Errors.fail with
				// the message below instead of being started, and null is returned.
				if (workerState == null || workerState.state.isFinished()) {
					Errors.fail("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
					return null;
				}
				// Runs before the intent is built, so the processor is told before the service
				// receives ACTION_NOTIFY.
				notificationUpdater.foregroundProcessor.startForeground(workSpecId, notificationPayload);
				ForegroundInfoKeys foregroundKeys = WorkSpecMapper.generationalId(workerState);
				String tag = WorkStrings.FOREGROUND_TAG;
				// The intent carries the notification id, the service type and the notification,
				// plus the work spec id and generation taken from WorkSpecMapper.
				Intent intent = new Intent(context, SystemForegroundService.class);
				intent.setAction("ACTION_NOTIFY");
				intent.putExtra("KEY_NOTIFICATION_ID", notificationPayload.notificationId);
				intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", notificationPayload.foregroundServiceType);
				intent.putExtra("KEY_NOTIFICATION", notificationPayload.notification);
				intent.putExtra("KEY_WORKSPEC_ID", foregroundKeys.workSpecId);
				intent.putExtra("KEY_GENERATION", foregroundKeys.generation);
				context.startService(intent);
				return null;
			}
		}
	}
}
