/*
 * Static helpers that build, post and update the running service's foreground notification, plus
 * single-call wrappers for menus, notifications, bitmaps, receivers, displays and views. The
 * notification methods share state. getActiveService resolves the service through
 * CoreServiceManager's soft reference, and startForegroundNotification caches notificationManager
 * and stores its builder in foregroundNotification. updateNotificationText reuses both to repost
 * notification id 1, so it does nothing until startForegroundNotification has run. isInstantApp2
 * keeps its own synchronized cache keyed by application context.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.NotificationCompat;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.contracts.ServiceControl;
import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.ui.MainActivity;

import java.lang.ref.SoftReference;

import kotlin.internal.ProgressionUtilKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;

public abstract class CompatHelper {

	/**
	 * Application context that instantAppCache was computed for; isInstantApp2 recomputes when a
	 * different one arrives.
	 */
	public static Context appContext;

	public static Boolean instantAppCache;

	
	/**
	 * Wall-clock time of the last startForegroundNotification call that reached a running service.
	 */
	public static long startTimeMillis;
	public static long previousSampleTime;
	public static long lastSampleTime;
	/**
	 * The running traffic sampler (SpeedSampler) while the speed display is on; null otherwise.
	 */
	public static Job speedTimerHolder;
	/**
	 * Filled lazily from the active service; it stays null while no service is reachable, so the
	 * next call tries again.
	 */
	public static NotificationManager notificationManager;
	/**
	 * Builder kept so updateNotificationText can change the text and rebuild it; null until
	 * startForegroundNotification has got past its early return.
	 */
	public static NotificationCompat.Builder foregroundNotification;

	public static void startForegroundNotification() {
		Service context = getActiveService();
		if (context == null) {
			// With no running service there is nothing to post, so no state changes, not even the
			// start time.
			return;
		}

		startTimeMillis = System.currentTimeMillis();

		// 1. Tıklama
		int pendingFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

		PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), pendingFlags);

		// 2. Durdurma
		Intent stopV2RayIntent = new Intent("dev.pribevia.v2box.action.service");
		stopV2RayIntent.setPackage("dev.pribevia.v2box");
		stopV2RayIntent.putExtra("key", 4);
		// The key 4 and key 5 intents share action and package and differ only in extras, which
		// intent matching ignores. Request codes 1 and 2 therefore keep them as separate
		// PendingIntents; with equal codes FLAG_UPDATE_CURRENT would overwrite one's extras with
		// the other's.
		PendingIntent stopV2RayPendingIntent = PendingIntent.getBroadcast(context, 1, stopV2RayIntent, pendingFlags);

		// 3. key 5 yayını oluşturulur, bildirime eklenmez
		Intent latencyIntent = new Intent("dev.pribevia.v2box.action.service");
		latencyIntent.setPackage("dev.pribevia.v2box");
		latencyIntent.putExtra("key", 5);
		PendingIntent.getBroadcast(context, 2, latencyIntent, pendingFlags);

		// 4. Kanal Oluşturma (Android 8+)
		String channelId = "";
		// Below Android 8 the channel step is skipped and the builder gets the empty channel id.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String channelName = "V2BOX Background Service";
			channelId = "RAY_NG_M_CH_ID";
			NotificationChannel notificationChannel =
				new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

			notificationChannel.setLightColor(Color.DKGRAY);
			// This runs before the channel is registered, so it is created with IMPORTANCE_NONE
			// rather than the IMPORTANCE_HIGH passed to the constructor.
			notificationChannel.setImportance(NotificationManager.IMPORTANCE_NONE);
			notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

			if (notificationManager == null) {
				Context context2 = getActiveService();
				if (context2 != null) {
					Object systemService = context2.getSystemService(Context.NOTIFICATION_SERVICE);
					notificationManager = (NotificationManager) systemService;
				} else {
					notificationManager = null;
				}
			}

			if (notificationManager != null) {
				notificationManager.createNotificationChannel(notificationChannel);
			}
		}

		// 5. Builder Yapısı
		NotificationCompat.Builder foregroundNotificationBuilder = new NotificationCompat.Builder(context, channelId);
		foregroundNotificationBuilder.setSmallIcon(R.drawable.ic_stat);

		// The title is the selected profile's remarks; with no profile it is null.
		ProfileItem selectedProfile = CoreServiceManager.currentConfig;
		String remarks = selectedProfile != null ? selectedProfile.getRemarks() : null;
		foregroundNotificationBuilder.setContentTitle(remarks);

		foregroundNotificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
		foregroundNotificationBuilder.setOngoing(true);
		foregroundNotificationBuilder.setShowWhen(false);
		// updateNotificationText reposts id 1 many times, and this keeps those reposts from
		// alerting again.
		foregroundNotificationBuilder.setOnlyAlertOnce(true);
		
		// Sadece ana dokunuş
		foregroundNotificationBuilder.setContentIntent(intent);

		// 6. Butonlar: sadece "Durdur" butonu
		String stopActionName = context.getString(R.string.notification_action_stop_v2ray);
		foregroundNotificationBuilder.addAction(R.drawable.ic_close_grey_800_24dp, stopActionName, stopV2RayPendingIntent);

		// Stored so later text updates keep the title, intents and stop action set here.
		foregroundNotification = foregroundNotificationBuilder;

		Notification notification = foregroundNotificationBuilder.build();
		if (notification != null) {
			// Id 1 is shared with showServiceNotification and updateNotificationText, so each
			// replaces the same notification.
			NotificationPoster.startForeground(context, 1, notification);
		}
	}

	// Posts a minimal foreground notification that only shows the app name.
	public static boolean showServiceNotification(Service context) {
		String channelId = "";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String channelName = "V2BOX Background Service";
			channelId = "RAY_NG_M_CH_ID";
			// Unlike startForegroundNotification, this looks the manager up on every call and
			// never caches it in notificationManager.
			NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
			notificationChannel.setLightColor(Color.DKGRAY);
			notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			Object systemService = context.getSystemService(Context.NOTIFICATION_SERVICE);
			NotificationManager notificationManager = (systemService instanceof NotificationManager) ? (NotificationManager) systemService : null;
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(notificationChannel);
			}
		}

		NotificationCompat.Builder foregroundNotificationBuilder = new NotificationCompat.Builder(context, channelId);
		foregroundNotificationBuilder.setSmallIcon(R.drawable.ic_stat);
		foregroundNotificationBuilder.setContentTitle(context.getString(R.string.app_name));
		foregroundNotificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
		foregroundNotificationBuilder.setOngoing(true);
		foregroundNotificationBuilder.setShowWhen(false);

		Notification notification = foregroundNotificationBuilder.build();
		// foregroundNotification is left untouched, so updateNotificationText keeps using whatever
		// builder was stored before, if any.
		return NotificationPoster.startForeground(context, 1, notification);
	}

	public static void startForegroundServiceCompat(Context context, Intent intent) {
		context.startForegroundService(intent);
	}

	public static void updateNotificationText(String message) {
		NotificationCompat.Builder notification = foregroundNotification;
		// Text sent before startForegroundNotification has stored a builder is dropped.
		if (notification != null) {
			notification.setSmallIcon(R.drawable.ic_stat);
			// BigTextStyle lets a multi-line message expand fully; setContentText supplies the
			// collapsed single line.
			notification.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
			notification.setContentText(message);
			NotificationManager manager = null;
			if (notificationManager == null) {
				Context context = getActiveService();
				if (context != null) {
					Object systemService = context.getSystemService(Context.NOTIFICATION_SERVICE);
					notificationManager = (NotificationManager) systemService;
					manager = notificationManager;
				} else {
					notificationManager = null;
					manager = null;
				}
			} else {
				manager = notificationManager;
			}
			if (manager != null) {
				manager.notify(1, notification.build());
            }
		}
	}

	public static boolean isHdrDisplaySupported(Context context) {
		DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
		Display display = (manager != null) ? manager.getDisplay(Display.DEFAULT_DISPLAY) : null;
		// False whenever the display manager, default display or capability object is missing, or
		// the display is not HDR.
		if (display != null && display.isHdr()) {
			Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
			if (hdrCapabilities == null) {
				return false;
			}
			int[] supportedHdrTypes = hdrCapabilities.getSupportedHdrTypes();
			for (int t : supportedHdrTypes) {
				// HDR type 1 is Dolby Vision
                if (t == 1) {
					return true;
				}
			}
		}

		return false;
	}

	public static void appendSpeedRow(StringBuilder builder, String label, double up, double down) {
		// Labels are cut to at most six characters, so the tab loop below always ends.
		int limit = Math.min(label.length(), 6);
		String prefix = StringsKt.take(label, limit);
		builder.append(prefix);
		int len = prefix.length();
		// target is the last value of len, len+2, … that does not exceed 6, and one tab is
		// appended per step. For example, "direct" (6) gets one tab, "up" (2) gets three (2, 4, 6)
		// and an empty label gets four.
		int target = ProgressionUtilKt.getProgressionLastElement(len, 6, 2);
		if (len <= target) {
			while (true) {
				builder.append("\t");
				if (len == target) {
					break;
				}
				len += 2;
			}
		}
		// Rates are truncated to whole bytes before formatting, so 1536.9 becomes 1536.
		builder.append("•  " + StringUtils.formatByteSize((long) up).concat("/s") + "↑  " + StringUtils.formatByteSize((long) down).concat("/s") + "↓\n");
	}

	public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
		return new Notification.Builder(context, channelId);
	}

	public static Icon createAdaptiveIcon(Bitmap bitmap) {
		return Icon.createWithAdaptiveBitmap(bitmap);
	}

	public static void mergeConfigurationFlags(Configuration appConfig, Configuration systemConfig, Configuration merged) {
		// Mask 3 covers the two low bits of colorMode and mask 12 the next two. For each field
		// whose value differs, the system value is OR-ed into merged, not assigned, so bits
		// already set there stay. For example, app 1 and system 2 add 2.
		int baseRotation = appConfig.colorMode & 3;
		int appRotation = systemConfig.colorMode & 3;
		if (baseRotation != appRotation) {
			merged.colorMode |= appRotation;
		}
		int baseUiMode = appConfig.colorMode & 12;
		int appUiMode = systemConfig.colorMode & 12;
		if (baseUiMode != appUiMode) {
			merged.colorMode |= appUiMode;
		}
	}
 
	public static final int getBitmapAllocationSize(Bitmap bitmap) {
		if (!bitmap.isRecycled()) {
			try {
				return bitmap.getAllocationByteCount();
			} catch (Exception e) {
				// The fallback estimates width × height × bytes per pixel: 1 for ALPHA_8, 2 for
				// RGB_565 or ARGB_4444, 8 for RGBA_F16 on Android 8+, otherwise 4. A 100×50
				// RGB_565 bitmap gives 10000.
				Bitmap.Config config = bitmap.getConfig();
				return bitmap.getWidth() * bitmap.getHeight() * (config == Bitmap.Config.ALPHA_8 ? 1 : (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) ? 2 : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16 ? 8 : 4);
			}
		}
		// Only recycled bitmaps reach this line.
		throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
	}
 
	public static PackageInfo getWebViewPackageInfo() {
		return WebView.getCurrentWebViewPackage();
	}

	public static float getHorizontalScrollFactor(ViewConfiguration configuration) {
		return configuration.getScaledHorizontalScrollFactor();
	}

	public static float getVerticalScrollFactor(ViewConfiguration configuration) {
		return configuration.getScaledVerticalScrollFactor();
	}

	/**
	 * Returns null when there is no reference, the soft reference was cleared, or the control has
	 * no service.
	 */
	public static Service getActiveService() {
		Service context = null;
		SoftReference softRef = CoreServiceManager.serviceControlRef;
		if (softRef != null) {
			ServiceControl serviceControl = (ServiceControl) softRef.get();
			if (serviceControl != null) {
				context = serviceControl.getService();
			}
		}
		return context;
	}

	public static WebViewClient getWebViewClient(WebView webView) {
		return webView.getWebViewClient();
	}

	public static final boolean isHardwareBitmapConfig(Bitmap.Config config) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE;
	}

	public static synchronized boolean isInstantApp2(Context context) {
		Context applicationContext = context.getApplicationContext();
		Context context2 = appContext;
		// The cached value is reused only while it is set and the same application context object
		// is passed. Otherwise it is recomputed under the class lock.
		if (context2 == null || instantAppCache == null || context2 != applicationContext) {
			instantAppCache = null;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				PackageManager packageManager = applicationContext.getPackageManager();
				instantAppCache = Boolean.valueOf(packageManager.isInstantApp());
			} else {
				try {
					// Before Android 8 the answer is whether this runtime class can be loaded.
					context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
					instantAppCache = true;
				} catch (ClassNotFoundException e) {
					instantAppCache = false;
				}
			}
			appContext = applicationContext;
		}
		return instantAppCache.booleanValue();
	}

	public static void notifyCaptureQueueEmpty(CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession session) {
		stateCallback.onCaptureQueueEmpty(session);
	}

	public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, int i) {
		// When bit 4 is set and no permission is given, a permission string built from the package
		// name guards the receiver and no flags are passed. Otherwise only bit 1 of the flags goes
		// through.
		if ((i & 4) != 0 && broadcastPermission == null) {
			return context.registerReceiver(receiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
		}
		return context.registerReceiver(receiver, filter, broadcastPermission, null, i & 1);
	}

	public static Intent registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, int i) {
		// Unlike registerReceiverCompat, all flag bits pass through unchanged.
		return context.registerReceiver(receiver, filter, broadcastPermission, null, i);
	}

	public static void setMenuAlphabeticShortcut(MenuItem menuItem, char c, int i) {
		menuItem.setAlphabeticShortcut(c, i);
	}

	public static void setBadgeIconTypeNone(Notification.Builder builder) {
		builder.setBadgeIconType(0);
	}

	public static void setMenuContentDescription(MenuItem menuItem, CharSequence charSequence) {
		menuItem.setContentDescription(charSequence);
	}

	public static void setGroupAlertBehaviorDefault(Notification.Builder builder) {
		builder.setGroupAlertBehavior(0);
	}

	public static void setMenuIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
		menuItem.setIconTintList(colorStateList);
	}

	public static void setMenuIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
		menuItem.setIconTintMode(mode);
	}

	public static void setMenuNumericShortcut(MenuItem menuItem, char c, int i) {
		menuItem.setNumericShortcut(c, i);
	}

	public static void clearSettingsText(Notification.Builder builder) {
		builder.setSettingsText(null);
	}

	public static void clearShortcutId(Notification.Builder builder) {
		builder.setShortcutId(null);
	}

	public static void clearTimeoutAfter(Notification.Builder builder) {
		builder.setTimeoutAfter(0L);
	}

	public static void setMenuTooltipText(MenuItem menuItem, CharSequence charSequence) {
		menuItem.setTooltipText(charSequence);
	}

}
