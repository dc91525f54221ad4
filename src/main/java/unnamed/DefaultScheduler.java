/*
 * Schedules transport events by wrapping each request in a ScheduleTask and handing it to the
 * executor, so schedule returns as soon as the task is submitted. The backend registry, work
 * scheduler, event store and synchronization guard are kept as final fields, and the task reaches
 * them through the scheduler it is given.
 */
package unnamed;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DefaultScheduler implements Scheduler {
   /**
    * The logger is named after another class, not after DefaultScheduler.
    */
   public static final Logger logger = Logger.getLogger(com.google.android.datatransport.runtime.b.class.getName());
   public final BackendRegistry backendRegistry;
   public final EventStore eventStore;
   public final Executor executor;
   public final SynchronizationGuard synchronizationGuard;
   public final WorkScheduler workScheduler;

   public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore, SynchronizationGuard synchronizationGuard) {
      this.executor = executor;
      this.backendRegistry = backendRegistry;
      this.workScheduler = workScheduler;
      this.eventStore = eventStore;
      this.synchronizationGuard = synchronizationGuard;
   }

   @Override
   public final void schedule(TransportEvent event, EventPayload payload, TransportScheduleCallback callback) {
      // The task gets this scheduler, not the individual collaborators, so it reads them from the
      // fields set in the constructor.
      this.executor.execute(new ScheduleTask(this, event, callback, payload, 3));
   }
}
