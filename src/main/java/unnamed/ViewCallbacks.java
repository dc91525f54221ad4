/*
 * Provides one object per role in settings and registration code: kind picks which setting a
 * switch writes, how window insets are applied, or which TransportRegistrar factory is called.
 * onCheckedChanged stores the switch state in PrefStore under a key chosen by kind; Z pads the
 * view by the insets it is given; x0 delegates to a registrar method. The static helpers cast
 * values to platform types, expose platform constants, and throw exceptions with messages built by
 * string concatenation.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.graphics.ColorSpace;
import android.hardware.camera2.CameraCharacteristics;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

import dev.pribevia.v2box.ui.ServerActivity;
import dev.pribevia.v2box.ui.settings.route.RouteActivity;
import dev.pribevia.v2box.ui.settings.subscriptionsettings.SubscriptionSettingsActivity;
import dev.pribevia.v2box.ui.settings.tunnelsettings.TunnelSettingsActivity;
import dev.pribevia.v2box.util.IosSwitch;

import java.util.NoSuchElementException;

public final class ViewCallbacks implements IosSwitch.OnCheckedChangeListener, OnApplyWindowInsetsListener, TransportScheduleCallback, ComponentFactory {
   /**
    * Fixed at construction; each interface method switches on it, and kinds a method does not list
    * fall to its default branch.
    */
   public final int kind;

   @Override
   public void a(Exception error) {
   }

   /**
    * Unchecked cast: a non-TopicsManager throws ClassCastException, while null passes through as
    * null; asColorSpace behaves the same for ColorSpace.
    */
   public static TopicsManager asTopicsManager(Object value) {
      return (TopicsManager)value;
   }

   public static ColorSpace asColorSpace(Object value) {
      return (ColorSpace)value;
   }

   @Override
   public void onCheckedChanged(IosSwitch view, boolean checked) {
      // Writes on each change. Kinds outside 2, 12, 13 and 23 to 28 all write
      // pref_proxy_sharing_enabled.
      switch (this.kind) {
         case 2: {
            int routeFlag = RouteActivity.DEFAULT_FLAG;
            PrefStore.getInstance().putBoolean("pref_route_only_enabled", checked);
            return;
         }
         case 12: {
            int subscriptionIndex = SubscriptionSettingsActivity.DEFAULT_INDEX;
            PrefStore.getInstance().putBoolean("show_announcements", checked);
            return;
         }
         case 13: {
            int subscriptionIndex = SubscriptionSettingsActivity.DEFAULT_INDEX;
            PrefStore.getInstance().putBoolean("send_hwid", checked);
            return;
         }
         case 23: {
            int tunnelFlag = TunnelSettingsActivity.DEFAULT_FLAG;
            PrefStore.getInstance().putBoolean("pref_socks_enable_udp", checked);
            return;
         }
         case 24: {
            int tunnelFlag = TunnelSettingsActivity.DEFAULT_FLAG;
            PrefStore.getInstance().putBoolean("pref_allow_insecure", checked);
            return;
         }
         case 25: {
            int tunnelFlag = TunnelSettingsActivity.DEFAULT_FLAG;
            PrefStore.getInstance().putBoolean("pref_enable_local_proxy", checked);
            return;
         }
         case 26: {
            int tunnelFlag = TunnelSettingsActivity.DEFAULT_FLAG;
            // the stored preference is the inverse of the switch state
            PrefStore.getInstance().putBoolean("pref_use_hev_tunnel_v2", !checked);
            return;
         }
         case 27: {
            int tunnelFlag = TunnelSettingsActivity.DEFAULT_FLAG;
            PrefStore.getInstance().putBoolean("pref_ipv6_enabled", checked);
            return;
         }
         case 28: {
            int tunnelFlag = TunnelSettingsActivity.DEFAULT_FLAG;
            PrefStore.getInstance().putBoolean("pref_prefer_ipv6", checked);
            return;
         }
         default: {
            int tunnelFlag = TunnelSettingsActivity.DEFAULT_FLAG;
            PrefStore.getInstance().putBoolean("pref_proxy_sharing_enabled", checked);
            return;
         }
      }
   }

   @Override
   public InsetsSnapshot Z(View view, InsetsSnapshot insets) {
      // All three branches do the same thing: the view's padding is replaced, not added to, by the
      // insets for type mask 519, and the insets are returned unconsumed.
      switch (this.kind) {
         case 7: {
            int serverFlag = ServerActivity.DEFAULT_FLAG;
            InsetValues bars = insets.impl.getInsets(519);
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
         }
         case 11: {
            int subscriptionIndex = SubscriptionSettingsActivity.DEFAULT_INDEX;
            InsetValues bars = insets.impl.getInsets(519);
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
         }
         default: {
            int tunnelFlag = TunnelSettingsActivity.DEFAULT_FLAG;
            InsetValues bars = insets.impl.getInsets(519);
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
         }
      }
   }

   @Override
   public Object x0(ComponentLookup container) {
      // Kind 19 calls TransportRegistrar.c, kind 20 calls b, and any other kind calls a, each with
      // the same container.
      switch (this.kind) {
         case 19:
            return TransportRegistrar.c(container);
         case 20:
            return TransportRegistrar.b(container);
         default:
            return TransportRegistrar.a(container);
      }
   }

   public static CameraCharacteristics.Key streamUseCasesKey() {
      return CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
   }

   public static Class topicsManagerClass() {
      return TopicsManager.class;
   }

   /**
    * These throw helpers never return normally; their void return lets callers use them as
    * statements.
    */
   public static void throwIllegalArgument() {
      throw new IllegalArgumentException();
   }

   public static void throwWithMessage(Object first, Object second, String prefix) {
      // The message is prefix, then first and second appended with no separator; a null argument
      // appears as "null".
      throw new MessageException((new StringBuilder(prefix)).append(first).append(second).toString());
   }

   public static void throwIllegalState(Object value, String prefix) {
      // Appends a closing quote after the value: prefix "Unknown key '" with value x gives
      // "Unknown key 'x'".
      throw new IllegalStateException((new StringBuilder(prefix)).append(value).append('\'').toString().toString());
   }

   public static void throwRuntime(String message) {
      throw new RuntimeException(message);
   }

   public static void throwFormatted(String prefix, Object first, Object second, Object third) {
      // Adds a closing parenthesis: prefix "Size(" with 1, "x", 2 gives "Size(1x2)".
      throw new DetailedException((new StringBuilder(prefix)).append(first).append(second).append(third).append(')').toString());
   }

   public static void throwWithCause(String prefix, Object value, Throwable cause) {
      // Keeps cause as the exception's cause and puts only prefix and value in the message.
      throw new RuntimeException((new StringBuilder(prefix)).append(value).toString(), cause);
   }

   public static void throwNoSuchElement(String message) {
      throw new NoSuchElementException(message);
   }

   public ViewCallbacks(int kind) {
      this.kind = kind;
   }
}
