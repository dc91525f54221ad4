/*
 * Wraps a CompletableTask so callers can complete it with a result or an exception; the try
 * methods set the completion flag and value under the task's lock, so only the first completion
 * wins, then notify listeners.
 */
package unnamed;

public final class TaskCompletion {
    public final CompletableTask task;

    public TaskCompletion() {
        this.task = new CompletableTask();
    }

    public final void setResult(Object result) {
        this.task.setResult(result);
    }

    // Ignored once the task has already completed.
    public final void trySetException(Exception exception) {
        CompletableTask completableTask = this.task;
        completableTask.getClass();
        Closeables.checkNotNull(exception, "Exception must not be null");
        synchronized (completableTask.lock) {
            if (completableTask.complete) {
                return;
            }
            completableTask.complete = true;
            completableTask.exception = exception;
        }
        // Listeners are flushed after the lock is released, so a callback that touches the task
        // does not run while holding it.
        completableTask.listeners.flush(completableTask);
    }

    // Ignored once the task has already completed.
    public final void trySetResult(Object result) {
        CompletableTask completableTask = this.task;
        Object lock = completableTask.lock;
        synchronized (lock) {
            if (completableTask.complete) {
                return;
            }
            completableTask.complete = true;
            completableTask.result = result;
        }
        completableTask.listeners.flush(completableTask);
    }
}
