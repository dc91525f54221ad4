package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import dev.pribevia.v2box.R

/** The delay-test service's foreground notification: a title, a text and an optional action. */
object NotificationHelper {
    const val CHANNEL_ID = "speed_test_channel"
    const val NOTIFICATION_ID = 3

    var manager: NotificationManager? = null
        private set

    fun showNotification(context: Context, title: String, text: String, notification: NotificationCompat.Action?) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager = notificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW)
            )
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(true)
        notification?.let { builder.addAction(it) }
        if (context is Service) {
            context.startForeground(NOTIFICATION_ID, builder.build())
        } else {
            notificationManager.notify(NOTIFICATION_ID, builder.build())
        }
    }
}
