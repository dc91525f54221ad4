/*
 * An exception that cancels a flow once no more elements are needed, carrying the collector that
 * was aborted.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAbortException extends CancellationException {
    public final transient FlowCollector collector;

    public FlowAbortException(FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // An empty trace skips capturing frames for this control-flow signal.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
