package unnamed

import androidx.work.CoroutineWorker

// kind 0 asks for foreground info, which is not supported; any other kind runs the worker
internal suspend fun workerWork(worker: CoroutineWorker, kind: Int) : Any? {
    return when (kind) {
        0 -> {
            throw IllegalStateException("Not implemented")
        }
        else -> worker.doWork()
    }
}
