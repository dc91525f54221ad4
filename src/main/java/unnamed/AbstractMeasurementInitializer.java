/*
 * Guards one-time setup of a helper tied to a measurement service. The constructor increments the
 * service's F counter. initialize runs the subclass's performInitialize at most once, and
 * checkInitialized calls StateChecks.fail until a run has marked the helper initialized.
 */
package unnamed;

public abstract class AbstractMeasurementInitializer extends BaseMeasurementHelper {
    public boolean initialized;

    public AbstractMeasurementInitializer(com.google.android.gms.measurement.internal.n service) {
        super(service);
        this.measurementService.F++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            StateChecks.fail("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            StateChecks.fail("Can't initialize twice");
            return;
        }
        // Only a false result from performInitialize increments H and sets initialized. A true
        // result leaves the helper uninitialized, so a later initialize call runs the hook again.
        if (!performInitialize()) {
            this.measurementService.H.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean performInitialize();
}
