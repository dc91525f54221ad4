/*
 * Records timing data for ad sessions into a builder, saves snapshots of it to a DataStore, and
 * passes finished or stored entries to an uploader. startSession creates the builder.
 * pauseRecording and resumeRecording add pause and resume timestamps and keep a running paused
 * total. finishSession or finishSessionAndReset then computes the active duration, saves the entry
 * and uploads it. builderMutex guards the builder and the session flag, pauseMutex guards the
 * pause flag, and storeMutex guards all DataStore access; the locks are taken one at a time and
 * never nested. sendStoredData later flushes everything in the store and resets it through
 * initialize.
 */
package unnamed

import androidx.datastore.core.DataStore

import com.google.android.gms.internal.ads.s4
import com.google.android.gms.internal.ads.t4
import com.google.android.gms.internal.ads.zzgdn
import com.google.android.gms.internal.ads.zzihn

import java.util.concurrent.ExecutorService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AdQualityRecorder(
    private val dataStore: DataStore<t4>,
    coroutineHandler: ExecutorHolder,
    private val dataUploader: AdDataUploader,
    config: RecorderConfig
) : zzgdn {
    private val coroutineScope: CoroutineScope =
        CoroutineScope((coroutineHandler.executor as ExecutorService).asCoroutineDispatcher())

    private val sessionId = SequenceCounter(21)

    /**
     * True from startSession until a finish call. It is guarded by builderMutex and makes repeated
     * starts and repeated finishes no-ops.
     */
    private var isPaused: Boolean = false
    /**
     * True between pauseRecording and resumeRecording. It is guarded by pauseMutex, so each pause
     * pairs with exactly one resume.
     */
    private var isEnded: Boolean = false


    private val builderMutex = Mutex()
    private val pauseMutex = Mutex()
    private val storeMutex = Mutex()
    /**
     * Assigned only in startSession. Every method that reads it must run after a startSession
     * call, or Kotlin throws on the uninitialized access.
     */
    private lateinit var adQualityDataBuilder: AdQualityDataBuilder

    /** Marks stale stored entries as abandoned, hands every stored entry to the uploader and clears the store. */
    suspend fun sendStoredData() {
        storeMutex.withLock {
        val data = dataStore.data.firstOrNull()

        // Nothing is uploaded or cleared when the store is empty or C() is zero.
        if (data != null && data.C() != 0) {
            data.D().forEach { entry ->
                val currentBuilder = entry.value.u() as AdQualityDataBuilder

                val timestamps: zzihn? = entry.value.O()
                val lastTimestamp = timestamps?.lastOrNull()

                // Kotlin binds && tighter than ||, so an entry is marked when P() exceeds Q()
                // while I() is false, or independently when M() is more than 5000 ms after the
                // last O() timestamp. For example, M()=20000 and a last O() of 14000 give 6000,
                // which marks it.
                if (entry.value.P() > entry.value.Q() &&
                    !entry.value.I() ||
                    (lastTimestamp != null && entry.value.M() - lastTimestamp > 5000L)
                ) {
                    currentBuilder.markAbandoned()
                }

                // The upload result is ignored here, so every entry is sent once whether or not
                // its upload succeeds.
                dataUploader.upload(currentBuilder.d() as s4)
            }
            // The store is reset only after all entries have been handed to the uploader.
            dataStore.updateData { t4.S() }
        }
        }
    }

    suspend fun startSession(id: String) {
        val timeStampMs = System.currentTimeMillis()
        builderMutex.withLock {
            // A second start while a session is open keeps the existing builder and its start
            // time.
            if (!isPaused) {
                isPaused = true
                adQualityDataBuilder = s4.T()
                    .u() as AdQualityDataBuilder

                adQualityDataBuilder.setSessionId(id)
                adQualityDataBuilder.setStartTimeMs(timeStampMs)
            }
        }
    }

    suspend fun pauseRecording() {
        // Only the first pause after a resume records anything; a second pause call returns
        // without touching the builder.
        pauseMutex.withLock {
            if(!isEnded){
                isEnded = true
            }
            else return
        }

        val timeStampMs = System.currentTimeMillis()
        builderMutex.withLock {
            adQualityDataBuilder.addPauseTimeMs(timeStampMs)
        }
        // Active duration is refreshed and the snapshot saved, so a paused session stays in the
        // store even if it is never finished.
        recordDuration(timeStampMs)
        saveEntry()
    }

    suspend fun resumeRecording() {
        pauseMutex.withLock {
            if (isEnded){
                isEnded = false
            }
            else return
        }

        val timeStampMs = System.currentTimeMillis()
        builderMutex.withLock {
            if(adQualityDataBuilder.getLastSeenTimeCount() > 0){
                // Gap from the most recent updateLastSeen timestamp. The list is cleared whenever
                // it has entries, so the next resume compares only against newer ones.
                val lastResumed = timeStampMs - adQualityDataBuilder.getLastSeenTimeList().last().toLong()
                adQualityDataBuilder.clearLastSeenTime()
                // counts resumes that follow the last recorded timestamp within 5 seconds
                if(lastResumed < 5000L){
                    adQualityDataBuilder.setQuickResumeCount( adQualityDataBuilder.getQuickResumeCount() + 1 )
                }
            }

            if(adQualityDataBuilder.getPauseTimeCount() > 0){
                // The last pause timestamp is the one added by the matching pauseRecording; for
                // example, a pause at 4000 and a resume at 6000 add 2000 ms to the total.
                val lastPause = timeStampMs - adQualityDataBuilder.getPauseTimeList().last().toLong()
                adQualityDataBuilder.setTotalPausedMs( adQualityDataBuilder.getTotalPausedMs() + lastPause )
            }

            adQualityDataBuilder.addResumeTimeMs(timeStampMs)
        }
    }

    /** Runs only for a started session; stores the entry and, if the uploader accepts it, its session id. */
    suspend fun finishSession() {
        builderMutex.withLock {
            if (isPaused){
                isPaused = false
            } else return
        }

        val timeStampMs = System.currentTimeMillis()
        val adDataEntry = builderMutex.withLock {
            // Active time is wall time since start minus total paused time. With a start at 1000,
            // one 2000 ms pause and a finish at 10000, it is 9000 - 2000 = 7000 ms.
            val sessionDuration = timeStampMs - adQualityDataBuilder.getStartTimeMs()
            adQualityDataBuilder.setActiveDurationMs(sessionDuration - adQualityDataBuilder.getTotalPausedMs())
            adQualityDataBuilder.setEndTimeMs(timeStampMs)
            adQualityDataBuilder.d() as s4
        }
        // The entry is saved before uploading, so it stays in the store for sendStoredData even if
        // the upload fails.
        saveEntry()
        if (dataUploader.upload(adDataEntry))
            storeSessionId(adDataEntry.F())
    }

    /** Like [finishSession], but records the completion time and marks the entry as completed. */
    suspend fun finishSessionAndReset() {
        builderMutex.withLock {
            if (isPaused){
                isPaused = false
            } else return
        }

        val timeStampMs = System.currentTimeMillis()
        val adDataEntry = builderMutex.withLock {
            val sessionDuration = timeStampMs - adQualityDataBuilder.getStartTimeMs()
            adQualityDataBuilder.setActiveDurationMs(sessionDuration - adQualityDataBuilder.getTotalPausedMs())
            adQualityDataBuilder.setCompletionTimeMs(timeStampMs)
            adQualityDataBuilder.markCompleted()
            adQualityDataBuilder.d() as s4
        }
        saveEntry()
        if (dataUploader.upload(adDataEntry))
            storeSessionId(adDataEntry.F())
    }

    /**
     * Adds a timestamp that the next resumeRecording compares against for its quick-resume count.
     */
    suspend fun updateLastSeen() {
        val timeStampMs = System.currentTimeMillis()
        builderMutex.withLock {
            adQualityDataBuilder.addLastSeenTimeMs(timeStampMs)
        }
    }


    /**
     * Replaces whatever the store holds with t4.S(), under storeMutex like every other store
     * access.
     */
    suspend fun initialize(){
        storeMutex.withLock {
            dataStore.updateData { t4.S() }
        }
    }

    /**
     * Takes builderMutex itself, so callers must not already hold it.
     */
    suspend fun recordDuration(timeStampMs: Long) = builderMutex.withLock {
        val sessionDuration = timeStampMs  - adQualityDataBuilder.getStartTimeMs()
        adQualityDataBuilder.setActiveDurationMs(sessionDuration - adQualityDataBuilder.getTotalPausedMs())
    }

    suspend fun saveEntry() {
        // The snapshot is taken under builderMutex and written under storeMutex separately, so a
        // builder change made in between is not included in this save.
        val adData = builderMutex.withLock {
            adQualityDataBuilder.d() as s4
        }

        storeMutex.withLock {
            dataStore.updateData {
                it.e(adData)
            }

        }
    }

    /**
     * Called by the finish methods only after upload returns true.
     */
    suspend fun storeSessionId(sessionIdStr: String) {
        storeMutex.withLock {
            dataStore.updateData {
                it.b(sessionIdStr)
            }

        }
    }
}
