/*
 * A foreground service that runs ping tests over server GUIDs named in its start intents. Each
 * start intent carries a serialized TestServiceMessage, and its key picks the action: 7 starts a
 * PingWorker with one coroutine per GUID plus a coroutine that waits for all of them and then
 * calls finish, and 71 cancels every worker and broadcasts 75. Running workers are kept in a
 * shared synchronized list. The callback given to each worker removes that worker and stops the
 * service once the list is empty.
 */
package dev.pribevia.v2box.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.LocaleList
import androidx.core.app.NotificationCompat
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.TestServiceMessage
import java.io.Serializable
import java.util.Collections
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import unnamed.AppInitializer
import unnamed.AppPrefs
import unnamed.AppSettings
import unnamed.NotificationHelper
import unnamed.PingWorker

class CoreTestService : Service() {
    /** The notification's cancel action: sends this service a key-71 message. */
    val notificationLazy = lazy {
        val cancel = Intent(this, CoreTestService::class.java).putExtra("content", TestServiceMessage(71))
        NotificationCompat.Action(
            R.drawable.ic_close_grey_800_24dp,
            getString(android.R.string.cancel),
            PendingIntent.getService(this, 12, cancel, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
    }

    /**
     * Synchronized because workers are added in onStartCommand and removed from worker callbacks,
     * which may run on other threads.
     */
    val workers: MutableList<PingWorker> = Collections.synchronizedList(ArrayList())

    /**
     * Volatile because stopForegroundService reads it from worker callbacks while onStartCommand
     * may be writing it.
     */
    @Volatile
    var lastStartId = -1

    companion object {
        const val DEFAULT_STATUS = 0
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        NotificationHelper.manager
        // Posts the app-name notification with empty text as soon as the service is created,
        // before any command is handled.
        NotificationHelper.showNotification(
            context = this,
            title = getString(R.string.app_name),
            text = "",
            notification = null
        )

        AppInitializer.init(this)
    }

    override fun onDestroy() {
        // iterate over a copy, the callbacks may modify the list
        ArrayList(workers).forEach { worker ->
            worker.job.cancel(null)
        }
        workers.clear()

        NotificationHelper.manager
        stopForeground(STOP_FOREGROUND_REMOVE)

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lastStartId = startId

        // A missing content extra, or one of another type, ends only this start and leaves running
        // workers alone.
        val messageInput = getIntentMessage(intent)
            ?: run {
                stopSelf(startId)
                return START_NOT_STICKY
            }

        // A non-empty "guids_csv" overrides the message's own GUIDs, with blanks dropped: "a,,b"
        // gives [a, b], while "" or null keeps the message list.
        val csv = intent?.getStringExtra("guids_csv")
        val serverGuids: List<String> = csv?.split(",")?.filter {
            it.isNotEmpty()
        } ?: emptyList()
        val message: TestServiceMessage = if (serverGuids.isNotEmpty()) {
            messageInput.copy(serverGuids = serverGuids)
        } else {
            messageInput
        }

        when (message.key) {
            71 -> {
                // Cancels over a copy, because worker callbacks may remove entries from the list
                // during the loop.
                ArrayList(workers).forEach { worker ->
                    worker.job.cancel(null)
                }
                workers.clear()

                send(75)
                stopForegroundService()
            }

            7 -> {
                message.subscriptionId

                NotificationHelper.manager
                NotificationHelper.showNotification(
                    context = this,
                    title = getString(R.string.app_name),
                    text = getString(R.string.title_real_ping_all_server),
                    notification = notificationLazy.value
                )

                // The GUID source is chosen in order: the explicit list, then the subscription's
                // GUIDs, then every stored server.
                val rawToTest: List<String> = when {
                    message.serverGuids.isNotEmpty() -> {
                        message.serverGuids
                    }

                    else -> {
                        if (message.subscriptionId.isNotEmpty()) {
                            AppPrefs.getSubscriptionIds(message.subscriptionId)
                        } else {
                            AppPrefs.getProfileIds()
                        }
                    }
                }

                // With nothing to test, no worker is created and the service stops at once unless
                // other workers are still running.
                if (rawToTest.isEmpty()) {
                    if (workers.isEmpty()) {
                        stopForegroundService()
                    }
                    return START_NOT_STICKY
                }

                // Declared lateinit so the callback can refer to the worker that is being
                // constructed.
                lateinit var worker: PingWorker
                worker = PingWorker(
                    subscriptions = rawToTest,
                    parentService = this,
                    requestId = intent?.getStringExtra("requestId"),
                    callback = {
                        // drop the finished worker and stop once none are left
                        workers.remove(worker)
                        if (workers.isEmpty()) {
                            stopForegroundService()
                        }
                    }
                )
                workers.add(worker)

                // one ping job per server, then a job that waits for all of them
                val scope = worker.scope
                // Each GUID increments pendingCount before its job is launched, so the count
                // covers every test.
                val tasks = worker.subscriptions.map { guid ->
                    worker.pendingCount.incrementAndGet()
                    scope.launch { worker.testServer(guid) }
                }
                // Waits for every ping job to finish, so finish runs exactly once per worker.
                scope.launch {
                    tasks.joinAll()
                    worker.finish()
                }
            }

            else -> {
                // Unknown keys stop the service.
                stopForegroundService()
            }
        }

        // START_NOT_STICKY: the system does not restart the service after it is killed.
        return START_NOT_STICKY
    }

    private fun getIntentMessage(intent: Intent?): TestServiceMessage? {
        // API 33+ uses the typed overload. Older versions cast the result, and a value of the
        // wrong type gives null.
        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("content", TestServiceMessage::class.java)
        } else {
            intent?.getSerializableExtra("content") as? TestServiceMessage
        }

        return serializable
    }

    private fun send(key: Int) {
        try {
            val imsg = Intent()
            imsg.action = "dev.pribevia.v2box.action.activity"
            imsg.setPackage("dev.pribevia.v2box")
            imsg.putExtra("key", key)
            imsg.putExtra("content", "" as Serializable)
            // Any exception while building or sending the broadcast is ignored, so the cancel path
            // still goes on to stop the service.
            sendBroadcast(imsg)
        } catch (ex: Exception) {
        }
    }

    private fun stopForegroundService() {
        // stopSelfResult succeeds only when lastStartId is the newest start id. The notification
        // is removed only in that case.
        if (stopSelfResult(lastStartId)) {
            NotificationHelper.manager

            // remove sticky notification
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Applies AppSettings.locale to the configuration and to the default locale list, so
        // getString returns strings in that locale. A null base stays null.
        val context = newBase?.let {
            val locale = AppSettings.getLocale()

            val config = it.resources.configuration
            config.setLocale(locale)
            val newList = LocaleList(locale)
            LocaleList.setDefault(newList)
            config.setLocales(newList)

            val nContext = it.createConfigurationContext(config)

            ContextWrapper(nContext)
        }

        super.attachBaseContext(context)
    }
}
