/*
 * Static helpers around Android platform calls: looking up private fields by reflection, tinting
 * the cursor of a TextProcessor, starting foreground services, and judging whether video decoders'
 * performance points cover a requested size and rate. tintCursor uses findField to reach TextView
 * internals on platforms below API 29. getPerformancePointLevel calls queryAvcPerformanceLevel
 * when no point covers a request. It caches the outcome in
 * ConfigUtils.compositionSupportedBasedOnAvcSupport, so the AVC decoder query runs only while that
 * static field is null. Failures in reflection, service start and decoder lookup are caught and
 * logged or turned into a 0 result rather than thrown.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Insets;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.media.MediaCodecInfo.VideoCapabilities;
import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.graphics.drawable.WrappedDrawable;
import androidx.work.impl.foreground.SystemForegroundService;

import com.blacksquircle.ui.editorkit.widget.TextProcessor;

import java.lang.reflect.Field;
import java.util.List;

public abstract class PlatformCompat {
   // Returns the first declared field of the given names, made accessible, or null if none exists.
   public static final Field findField(Class<?> clazz, String... names) {
      // Names are tried in the order given, and the first that resolves on the class itself wins;
      // inherited fields are not searched. An empty names array returns null at once.
      int count = names.length;

      for(int i = 0; i < count; ++i) {
         String name = names[i];

         try {
            Field field = clazz.getDeclaredField(name);
            // Fields such as TextView internals are private, so access checks are turned off
            // before the caller reads or writes them.
            field.setAccessible(true);
            return field;
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      return null;
   }

   public static String getOpPackageName(Context context) {
      return context.getOpPackageName();
   }

   public static Insets createInsets(int left, int top, int right, int bottom) {
      return Insets.of(left, top, right, bottom);
   }

   public static void notifyCameraAccessPrioritiesChanged(CameraAvailabilityCallback listener) {
      listener.onCameraAccessPrioritiesChanged();
   }

   public static final void tintCursor(TextProcessor textProcessor, int color) {
      int sdkInt = Build.VERSION.SDK_INT;
      // API 29 added TextView.setTextCursorDrawable, so no reflection is needed there.
      if (sdkInt >= 29) {
         // Giving both gradient stops the same colour produces a solid bar.
         GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{color, color});
         // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the cursor is 2 sp wide; with a scaledDensity
         // of 3 that is 6 px. Its height equals the current text size in pixels.
         int size = (int)TypedValue.applyDimension(2, 2.0F, textProcessor.getResources().getDisplayMetrics());
         drawable.setSize(size, (int)textProcessor.getTextSize());
         textProcessor.setTextCursorDrawable(drawable);
      } else {
         // Older platforms have no public API for the cursor drawable, so it is replaced through reflection.
         try {
            // When the mEditor field exists, its value is the object whose fields are patched.
            // Otherwise the TextView itself is used and TextView.class is searched.
            Field editorField = findField(TextView.class, new String[]{"mEditor"});
            Object targetObject = null;
            if (editorField != null) {
               targetObject = editorField.get(textProcessor);
            }

            Object target = targetObject != null ? targetObject : textProcessor;
            Class<?> targetClass = editorField != null ? target.getClass() : TextView.class;
            // The cursor resource id is always read from the TextView, even when the drawable is
            // later stored on the editor object.
            Field field = findField(TextView.class, new String[]{"mCursorDrawableRes"});
            Integer cursorResource = null;
            Object resourceValue;
            if (field != null) {
               resourceValue = field.get(textProcessor);
            } else {
               resourceValue = null;
            }

            if (resourceValue instanceof Integer) {
               cursorResource = (Integer)resourceValue;
            }

            // Without a readable integer resource id there is nothing to tint, so the cursor stays
            // as it is.
            if (cursorResource == null) {
               return;
            }

            int resId = cursorResource;
            Drawable drawable = textProcessor.getContext().getDrawable(resId);
            if (drawable == null) {
               return;
            }

            if (drawable instanceof CompatVectorDrawable) {
               ((CompatVectorDrawable)drawable).setTintList(ColorStateList.valueOf(color));
            } else if (drawable instanceof VectorDrawable) {
               ((VectorDrawable)drawable).setTintList(ColorStateList.valueOf(color));
            } else {
               // Other drawables get a plain tint, and a WrappedDrawable is then unwrapped so that
               // its inner drawable is the one stored.
               drawable.setTint(color);
               if (drawable instanceof WrappedDrawable) {
                  drawable = ((WrappedDrawable)drawable).getWrappedDrawable();
               }
            }

            // On API 28 a single-drawable field mDrawableForCursor is tried first.
            if (sdkInt >= 28) {
               field = findField(targetClass, new String[]{"mDrawableForCursor"});
            } else {
               field = null;
            }

            if (field != null) {
               field.set(target, drawable);
            } else {
               // The fallback stores a two-element array holding the same drawable twice, under
               // whichever of the two field names is found first.
               Drawable[] drawables = new Drawable[]{drawable, drawable};
               field = findField(targetClass, new String[]{"mCursorDrawable", "mDrawableForCursor"});
               if (field != null) {
                  field.set(target, drawables);
               }
            }
         } catch (Throwable e) {
            // Any reflection failure only prints its stack trace, leaving the default cursor in
            // place.
            e.printStackTrace();
         }
      }

   }

   public static void startForegroundLegacy(Service service, int notificationId, Notification notification) {
      // The third argument 0 is passed as the foreground service type.
      service.startForeground(notificationId, notification, 0);
   }

   public static void startForegroundWithType(SystemForegroundService service, int notificationId, Notification notification, int serviceType) {
      service.startForeground(notificationId, notification, serviceType);
   }

   public static void startForegroundSafely(SystemForegroundService service, int notificationId, Notification notification,
                                            int serviceType) {
      // Both refusal exceptions are caught and logged as warnings without being rethrown, so the
      // caller goes on as if the start had succeeded.
      try {
         service.startForeground(notificationId, notification, serviceType);
      } catch (ForegroundServiceStartNotAllowedException e) {
         WorkLog log = WorkLog.getInstance();
         String tag = SystemForegroundService.TAG;
         // 5 is the warning level
         if (log.minLevel <= 5) {
            Log.w(tag, "Unable to start foreground service", e);
         }
      } catch (SecurityException e) {
         WorkLog log = WorkLog.getInstance();
         String tag = SystemForegroundService.TAG;
         if (log.minLevel <= 5) {
            Log.w(tag, "Unable to start foreground service", e);
         }
      }

   }

   // Returns 0 if performance points are unavailable or ignored, 1 if none covers the request, 2 if one does.
   public static int getPerformancePointLevel(VideoCapabilities videoCapabilities, int width, int height, double frameRate) {
      // 0 is kept when the decoder reports no performance points, or when the AVC check below
      // decides to ignore them.
      int result = 0;
      List<PerformancePoint> performancePoints = videoCapabilities.getSupportedPerformancePoints();
      if (performancePoints != null && !performancePoints.isEmpty()) {
         // The frame rate is truncated, so a request for 29.97 fps is checked as 29 fps.
         PerformancePoint supportedPerformancePoint = new PerformancePoint(width, height, (int)frameRate);
         int i = 0;

         // Scans in order and stops at the first supported point that covers the request (2). If
         // the list runs out, the result is 1.
         while(true) {
            if (i >= performancePoints.size()) {
               result = 1;
               break;
            }

            if (CodecCompat.asPerformancePoint(performancePoints.get(i)).covers(supportedPerformancePoint)) {
               result = 2;
               break;
            }

            ++i;
         }

         // The AVC-based decision is only consulted when no point covers the request. A covering
         // point returns 2 without it.
         if (result == 1) {
            Boolean compositionSupported = ConfigUtils.compositionSupportedBasedOnAvcSupport;
            // The decision is computed once and stored in the static field, so later calls reuse
            // it.
            if (compositionSupported == null) {
               int sdkInt = Build.VERSION.SDK_INT;
               boolean ignorePerformancePoints = true;
               // On API 37 and up, performance points are always trusted. Below that, the
               // hardware-preferring AVC query decides first.
               if (sdkInt < 37) {
                  int avcSupport = queryAvcPerformanceLevel(true);
                  // On API 35 and 36, points are kept unless that query returns 1. Below 35, the
                  // non-hardware query must also return 2. Example: on API 34 with results 0 and
                  // 2, the points are kept and the method returns 1.
                  if (sdkInt >= 35 ? avcSupport != 1 : queryAvcPerformanceLevel(false) == 2 && avcSupport != 1) {
                     ignorePerformancePoints = false;
                  }
               } else {
                  ignorePerformancePoints = false;
               }

               compositionSupported = ignorePerformancePoints;
               ConfigUtils.compositionSupportedBasedOnAvcSupport = compositionSupported;
            }

            // When the points are ignored, the request is reported as 0, the same as having no
            // performance points.
            if (compositionSupported) {
               return 0;
            }
         }

         return result;
      } else {
         return 0;
      }
   }

   // Returns 0 if unknown, 1 if an AVC decoder lacks 720p60 coverage, 2 if it covers it.
   public static int queryAvcPerformanceLevel(boolean preferHardwareDecoder) {
      try {
         // A format carrying only the video/avc MIME type is built to drive the decoder lookup.
         TrackFormatBuilder builder = new TrackFormatBuilder();
         builder.setSampleMimeType("video/avc");
         TrackFormat format = new TrackFormat(builder);
         String mimeType = format.sampleMimeType;
         if (mimeType != null) {
            // Decoders for the main type come first, followed by those for any alternative MIME
            // type. They are merged into one read-only list, starting from a capacity of 4.
            List defaultFormatsList = DecoderLookup.getDecoderInfos(mimeType, preferHardwareDecoder, false);
            String alternativeMimeType = DecoderLookup.getAlternativeMimeType(format);
            List availableFormats = alternativeMimeType == null
               ? ArrayReadOnlyList.EMPTY
               : DecoderLookup.getDecoderInfos(alternativeMimeType, preferHardwareDecoder, false);

            ListFactory listFactory = ReadOnlyList.FACTORY;
            ReadOnlyListBuilder builderForFormats = new ReadOnlyListBuilder(4);
            builderForFormats.addAll(defaultFormatsList);
            builderForFormats.addAll(availableFormats);
            ArrayReadOnlyList decoders = builderForFormats.build();

            // Only the first decoder that reports a non-empty performance point list decides the
            // answer: 2 if any point covers 1280x720 at 60 fps, otherwise 1. Later decoders are
            // not examined.
            for(int i = 0; i < decoders.count; ++i) {
               if (((DecoderInfo)decoders.get(i)).capabilities != null) {
                  VideoCapabilities videoCapabilities = ((DecoderInfo)decoders.get(i)).capabilities.getVideoCapabilities();
                  if (videoCapabilities != null) {
                     List<PerformancePoint> performancePoints = videoCapabilities.getSupportedPerformancePoints();
                     if (performancePoints != null && !performancePoints.isEmpty()) {
                        PerformancePoint targetPerformancePoint = new PerformancePoint(1280, 720, 60);

                        for(int j = 0; j < performancePoints.size(); ++j) {
                           if (CodecCompat.asPerformancePoint(performancePoints.get(j)).covers(targetPerformancePoint)) {
                              return 2;
                           }
                        }

                        return 1;
                     }
                  }
               }
            }
         }
      } catch (DecoderQueryFailedException e) {
      }

      // Reached when no decoder reports performance points, when the MIME type is null, or after a
      // DecoderQueryFailedException.
      return 0;
   }
}
