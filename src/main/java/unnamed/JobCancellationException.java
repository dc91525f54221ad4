/*
 * Cancellation exception that carries the job it concerns; the job field is transient, so
 * serialization leaves it out.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CopyableThrowable;
import kotlinx.coroutines.Job;

public final class JobCancellationException extends CancellationException implements CopyableThrowable {
    public final transient Job job;

    public JobCancellationException(String str, JobHolder jobHolder) {
        super(str);
        this.job = jobHolder;
    }

    @Override
    public JobCancellationException createCopy() {
        return null;
    }
}
