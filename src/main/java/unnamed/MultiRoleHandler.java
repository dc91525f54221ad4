/*
 * Routes callbacks from Android UI, WorkManager, camera, media playback, ad mediation and Kotlin
 * reflection class lookup through a single object. Constructors either build a role's state or
 * store an object passed in: a CopyOnWriteArrayList for kind 18, an ArrayDeque for kind 27, an
 * AtomicInteger for kind 12 and a HandlerExecutor for kind 26. Among the methods, only openEditor,
 * openSettingsPage, m and p0 branch on kind. Every other method casts target straight to the type
 * its role needs, so calling it on a handler built for another role fails at that cast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder$Callback;
import androidx.appcompat.widget.ActionMenuView;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.work.multiprocess.IListenableWorkerImpl;
import androidx.work.multiprocess.RemoteDispatcher;
import androidx.work.multiprocess.RemoteListenableDelegatingWorker;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.ads.zzaaz;
import com.google.android.gms.internal.ads.zzadj;
import com.google.android.gms.internal.ads.zzafx;
import com.google.android.gms.internal.ads.zzakt;
import com.google.android.gms.internal.ads.zzbmu;
import com.google.android.gms.internal.ads.zzbnk;
import com.google.android.gms.internal.ads.zzbnx;
import com.google.android.gms.internal.ads.zzhed;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.contracts.BaseAdapterListener;
import dev.pribevia.v2box.ui.MainActivity;
import dev.pribevia.v2box.ui.RoutingEditActivity;
import dev.pribevia.v2box.ui.RoutingSettingActivity;
import dev.pribevia.v2box.ui.SubEditActivity;
import dev.pribevia.v2box.ui.SubSettingActivity;
import dev.pribevia.v2box.ui.settings.SettingFragment;
import dev.pribevia.v2box.ui.settings.speedtest.SpeedTestActivity;
import dev.pribevia.v2box.ui.settings.tunnelsettings.TunnelSettingsActivity;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ModuleClassResolver;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;

// One class serving many roles; "kind" selects the behaviour and "target" holds the role's state.
public final class MultiRoleHandler implements JavaClassFinder, RemoteDispatcher, BaseAdapterListener, MenuBuilder$Callback, ModuleClassResolver, SupportSQLiteQuery, zzaaz, FutureCallback, zzbmu, ViewPropertyAnimatorUpdateListener, zzadj, RemoteCall, zzafx, zzakt, zzhed, CustomEventInterstitialListener {
   /**
    * Final, so a handler never changes role after construction.
    */
   public final int kind;
   /**
    * Public and non-final, so it can be replaced after construction; its runtime type must match
    * what the methods used by this kind cast it to.
    */
   public Object target;

   /**
    * Stores target as given, with no check that it suits kind.
    */
   public MultiRoleHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 29. A RemoteException or NullPointerException while unwrapping the delegate's context is
    * logged and leaves the context null, and then no AdContextHolder is sent. A failure in N1 is
    * also only logged, so these remote errors never escape the constructor.
    */
   public MultiRoleHandler(zzbnx target) {
      this.kind = 29;
      this.target = target;
      Context context;
      try {
         context = (Context)DynamicWrapper.unwrap(target.m0());
      } catch (NullPointerException | RemoteException e) {
         AdLog.error("", e);
         context = null;
      }

      if (context != null) {
         AdContextHolder holder = new AdContextHolder(context);

         try {
            ((zzbnx)this.target).N1(new DynamicWrapper(holder));
         } catch (RemoteException e) {
            AdLog.error("", e);
         }
      }

   }

   /**
    * Kind 26: deliverResponse later posts through the HandlerExecutor built here.
    */
   public MultiRoleHandler(Handler target) {
      this.kind = 26;
      this.target = new HandlerExecutor(this, target);
   }

   public MultiRoleHandler(CustomEventAdapter adapter, MediationInterstitialListener listener) {
      this.kind = 28;
      this.target = listener;
   }

   /**
    * Kinds 18 and 27 get the fresh collections that dispatchSample and pushSample/peekSample cast
    * target to. Any other kind leaves target null until it is assigned.
    */
   public MultiRoleHandler(int kind) {
      this.kind = kind;
      switch(kind) {
      case 18:
         this.target = new CopyOnWriteArrayList();
         return;
      case 27:
         this.target = new ArrayDeque();
         return;
      default:
      }
   }

   /**
    * Kind 12: target becomes an AtomicInteger counter starting at 0.
    */
   public MultiRoleHandler(CounterOwner owner) {
      this.kind = 12;
      this.target = new AtomicInteger(0);
   }

   @Override
   public final void J(IInterface service, WorkCallback callback) throws RemoteException {
      IListenableWorkerImpl impl = (IListenableWorkerImpl)service;
      impl.getClass();
      RemoteListenableDelegatingWorker worker = (RemoteListenableDelegatingWorker)this.target;
      String className = worker.getInputData().a("androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME");
      if (className != null) {
         byte[] request = ParcelMarshaller.marshall(new WorkerRequestParcel(className, worker.f));
         request.getClass();
         impl.O3(request, callback);
      } else {
         LogUtil.i("Need to specify a class name for the RemoteListenableWorker to delegate to.");
      }
   }

   @Override
   public final void a(QualifiedName name) {
      name.getClass();
   }

   @Override
   public final void accept(Object clientObject, Object taskObject) throws RemoteException {
      ServiceClient client = (ServiceClient)clientObject;
      TaskCompletion task = (TaskCompletion)taskObject;
      RemoteProxy service = (ServiceProxy)client.getService();
      RequestParcel request = (RequestParcel)this.target;
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(service.descriptor);
      int marker = ParcelSupport.marker;
      // A leading 0 or 1 tells the receiver whether a request follows, so a null request can still
      // be sent.
      if (request == null) {
         data.writeInt(0);
      } else {
         data.writeInt(1);
         request.writeToParcel(data, 0);
      }

      try {
         service.remote.transact(1, data, (Parcel)null, 1);
      } finally {
         // Recycling in finally returns the pooled Parcel even when transact throws; in that case
         // the exception propagates and the task result is never set.
         data.recycle();
      }

      task.setResult((Object)null);
   }

   @Override
   public final PackageModel b(QualifiedName name) {
      name.getClass();
      return new PackageModel(name);
   }

   @Override
   public final void c(Object result) {
      Void unused = (Void)result;
   }

   @Override
   public final void d() {
      ((View)((AnimatedViewHost)this.target).animatedView.getParent()).invalidate();
   }

   public final void deliverResponse(com.google.android.gms.internal.ads.a0 request, GenericWrapper response, DeliveryCallback callback) {
      // Sets w0 while holding the request's s0 lock, before posting, so other code that takes the
      // same lock sees the flag.
      synchronized(request.s0) {
         request.w0 = true;
      }

      request.d("post-response");
      DeliveryRunnable runnable = new DeliveryRunnable(3, request, response, callback);
      ((HandlerExecutor)this.target).handler.post(runnable);
   }

   @Override
   public final ClassModel e(ClassRequest request) {
      ClassIdentifier classId = request.classId;
      QualifiedName packageName = classId.packageName;
      String className = StringUtils2.replace(classId.relativeName.raw.text, '.', '$');
      // A class in the root package keeps its bare name with no leading dot.
      if (!packageName.raw.isRoot()) {
         className = packageName.raw.text + "." + className;
      }

      ClassLoader loader = (ClassLoader)this.target;

      Class found;
      try {
         found = Class.forName(className, false, loader);
      } catch (ClassNotFoundException e) {
         found = null;
      }

      // A class that is not found yields null rather than an exception.
      return found != null ? new ClassModel(found) : null;
   }

   @Override
   public final void f(float speed) {
      VideoRendererCore renderer = (VideoRendererCore)this.target;
      FrameRateController controller = renderer.frameTiming.rateController;
      // The controller is updated only when the speed actually changes, but the codec rate is
      // refreshed from the current format on every call.
      if (controller.speed != speed) {
         controller.speed = speed;
         controller.update(false);
      }

      renderer.updateCodecRate(renderer.format);
   }

   @Override
   public final void f0(Throwable error) {
      androidx.camera.camera2.internal.p session = (androidx.camera.camera2.internal.p)this.target;
      session.d();
      SessionRegistry registry = session.b;
      registry.onFinished(session);
      synchronized(registry.lock) {
         ((LinkedHashSet)registry.sessions).remove(session);
      }
   }

   @Override
   public final ClassDescriptor g(JavaClass javaClass) {
      // A null resolver goes to Checks.throwUninitialized, and the throw null after it ensures
      // this path never returns normally.
      DescriptorResolver resolver = (DescriptorResolver)this.target;
      if (resolver != null) {
         return resolver.resolveClass(javaClass);
      } else {
         Checks.throwUninitialized("resolver");
         throw null;
      }
   }

   /**
    * Kind 2 opens RoutingEditActivity with a position extra. Any other kind treats target as
    * SubSettingActivity and opens SubEditActivity with a subId extra. subId must be non-null even
    * for kind 2, because it is dereferenced before the switch.
    */
   public final void openEditor(int position, String subId) {
      int kind = this.kind;
      subId.getClass();
      switch(kind) {
      case 2: {
         Context context = (RoutingSettingActivity)this.target;
         int stableFlags = RoutingSettingActivity.stableFlags;
         context.startActivity(new Intent(context, RoutingEditActivity.class).putExtra("position", position));
         return;
      }
      default: {
         Context context = (SubSettingActivity)this.target;
         int stableFlags = SubSettingActivity.stableFlags;
         context.startActivity(new Intent(context, SubEditActivity.class).putExtra("subId", subId));
      }
      }
   }

   public final void openSettingsPage() {
      // Kind 2 refreshes the routing list; any other kind refreshes the subscription list.
      switch(this.kind) {
      case 2:
         ((RoutingSettingActivity)this.target).refreshList();
         return;
      default:
         ((SubSettingActivity)this.target).refreshList();
      }
   }

   @Override
   public final boolean m(MenuModel menu, MenuItem item) {
      int kind = this.kind;
      boolean handled = false;
      switch(kind) {
      case 3: {
         SettingFragment fragment = (SettingFragment)this.target;
         item.getClass();
         int itemId = item.getItemId();
         if (itemId == R.id.lang_auto) {
            PrefStoreCompanion companion = PrefStore.Companion;
            PrefStore.getInstance().putString("pref_language", "auto");
            // The label is read back from the store, with auto as the default, so it shows what
            // was actually saved.
            fragment.getBinding().txtLanguage.setText(SettingFragment.languageLabel(PrefStore.getInstance().getString("pref_language", "auto")));
            Intent intent = new Intent(fragment.M(), MainActivity.class);
            fragment.L().finish();
            fragment.Q(intent);
         } else if (itemId == R.id.lang_en) {
            PrefStoreCompanion companion = PrefStore.Companion;
            PrefStore.getInstance().putString("pref_language", "en");
            fragment.getBinding().txtLanguage.setText(SettingFragment.languageLabel(PrefStore.getInstance().getString("pref_language", "auto")));
            Intent intent = new Intent(fragment.M(), MainActivity.class);
            fragment.L().finish();
            fragment.Q(intent);
         } else if (itemId == R.id.lang_ar) {
            PrefStoreCompanion companion = PrefStore.Companion;
            PrefStore.getInstance().putString("pref_language", "ar");
            fragment.getBinding().txtLanguage.setText(SettingFragment.languageLabel(PrefStore.getInstance().getString("pref_language", "auto")));
            Intent intent = new Intent(fragment.M(), MainActivity.class);
            fragment.L().finish();
            fragment.Q(intent);
         } else if (itemId == R.id.lang_ru) {
            PrefStoreCompanion companion = PrefStore.Companion;
            PrefStore.getInstance().putString("pref_language", "ru");
            fragment.getBinding().txtLanguage.setText(SettingFragment.languageLabel(PrefStore.getInstance().getString("pref_language", "auto")));
            Intent intent = new Intent(fragment.M(), MainActivity.class);
            fragment.L().finish();
            fragment.Q(intent);
         } else if (itemId == R.id.lang_tw) {
            PrefStoreCompanion companion = PrefStore.Companion;
            PrefStore.getInstance().putString("pref_language", "zh-rTW");
            fragment.getBinding().txtLanguage.setText(SettingFragment.languageLabel(PrefStore.getInstance().getString("pref_language", "auto")));
            Intent intent = new Intent(fragment.M(), MainActivity.class);
            fragment.L().finish();
            fragment.Q(intent);
         } else if (itemId == R.id.lang_ch) {
            PrefStoreCompanion companion = PrefStore.Companion;
            PrefStore.getInstance().putString("pref_language", "zh-rCN");
            fragment.getBinding().txtLanguage.setText(SettingFragment.languageLabel(PrefStore.getInstance().getString("pref_language", "auto")));
            Intent intent = new Intent(fragment.M(), MainActivity.class);
            fragment.L().finish();
            fragment.Q(intent);
         } else if (itemId == R.id.lang_fa) {
            PrefStoreCompanion companion = PrefStore.Companion;
            PrefStore.getInstance().putString("pref_language", "fa");
            fragment.getBinding().txtLanguage.setText(SettingFragment.languageLabel(PrefStore.getInstance().getString("pref_language", "auto")));
            Intent intent = new Intent(fragment.M(), MainActivity.class);
            fragment.L().finish();
            fragment.Q(intent);
         } else {
            // An unrecognised id returns false, which reports the click as unhandled.
            if (itemId != R.id.lang_vi) {
               return handled;
            }

            PrefStoreCompanion companion = PrefStore.Companion;
            PrefStore.getInstance().putString("pref_language", "vi");
            fragment.getBinding().txtLanguage.setText(SettingFragment.languageLabel(PrefStore.getInstance().getString("pref_language", "auto")));
            Intent intent = new Intent(fragment.M(), MainActivity.class);
            fragment.L().finish();
            fragment.Q(intent);
         }

         return true;
      }
      case 5: {
         item.getClass();
         SpeedTestActivity activity = (SpeedTestActivity)this.target;
         int stableFlags = SpeedTestActivity.stableFlags;
         activity.getBinding().txtEndpoint.setText(String.valueOf(item.getTitle()));
         PrefStoreCompanion companion = PrefStore.Companion;
         String endpoint = String.valueOf(item.getTitle());
         PrefStore.getInstance().putString("speed_test_endpoint", endpoint);
         return true;
      }
      // Kind 9 leaves handled false for every item.
      case 9:
         break;
      default: {
         TunnelSettingsActivity activity = (TunnelSettingsActivity)this.target;
         item.getClass();
         int itemId = item.getItemId();
         if (itemId == R.id.muxOptionAllow) {
            TunnelSettingsBinding binding = activity.binding;
            if (binding == null) {
               // A missing binding ends in throwUninitialized and then throw null, so the method
               // never continues without it.
               Checks.throwUninitialized("binding");
               throw null;
            }

            binding.txtMuxXudpQuic.setText(activity.getString(R.string.txt_settingsFragment_allow));
            PrefStoreCompanion companion = PrefStore.Companion;
            // The stored value is the localised string text, not a fixed key, so what is saved
            // depends on the app's current language.
            String value = activity.getString(R.string.txt_settingsFragment_allow);
            PrefStore.getInstance().putString("pref_mux_xudp_quic", value);
         } else if (itemId == R.id.muxOptionReject) {
            TunnelSettingsBinding binding = activity.binding;
            if (binding == null) {
               Checks.throwUninitialized("binding");
               throw null;
            }

            binding.txtMuxXudpQuic.setText(activity.getString(R.string.txt_settingsFragment_reject));
            PrefStoreCompanion companion = PrefStore.Companion;
            String value = activity.getString(R.string.txt_settingsFragment_reject);
            PrefStore.getInstance().putString("pref_mux_xudp_quic", value);
         } else {
            // Any other id leaves handled false.
            if (itemId != R.id.muxOptionSkip) {
               break;
            }

            TunnelSettingsBinding binding = activity.binding;
            if (binding == null) {
               Checks.throwUninitialized("binding");
               throw null;
            }

            binding.txtMuxXudpQuic.setText(activity.getString(R.string.txt_settingsFragment_skip));
            PrefStoreCompanion companion = PrefStore.Companion;
            String value = activity.getString(R.string.txt_settingsFragment_skip);
            PrefStore.getInstance().putString("pref_mux_xudp_quic", value);
         }

         handled = true;
         break;
      }
      }

      return handled;
   }

   @Override
   public final void p0(MenuModel menu) {
      switch(this.kind) {
      case 3:
         menu.getClass();
         return;
      case 5:
         menu.getClass();
         return;
      case 9:
         ToolbarMenuHost host = (ToolbarMenuHost)this.target;
         Window.Callback callback = host.windowCallback;
         ActionMenuView menuView = host.toolbarWrapper.toolbar.menuView;
         if (menuView != null) {
            OverflowPresenter presenter = menuView.K0;
            if (presenter != null && presenter.isOverflowShowing()) {
               callback.onPanelClosed(108, menu);
               return;
            }
         }

         if (callback.onPreparePanel(0, (View)null, menu)) {
            callback.onMenuOpened(108, menu);
         }

         return;
      default:
         menu.getClass();
      }
   }

   @Override
   public final long j(long timeUs) {
      SampleSeekMap seekMap = (SampleSeekMap)this.target;
      seekMap.getClass();
      String deviceInfo = PlatformInfo.DEVICE_INFO;
      long scaled = timeUs * seekMap.sampleRate;
      long count = seekMap.sampleCount;
      return Math.max(0L, Math.min(scaled / 1000000L, count + -1L));
   }

   @Override
   public final FrozenSequence w(int slot, TrackGroupInfo group, int[] supportFlags) {
      ListFactory factory = FrozenList.DEFAULT_FACTORY;
      Preconditions2.checkNonNegative(4, "initialCapacity");
      Object[] items = new Object[4];
      int index = 0;

      int count;
      int next;
      TrackCandidate candidate;
      for(count = 0; index < group.length; count = next) {
         candidate = new TrackCandidate(slot, group, index, (SelectionSettings)this.target, supportFlags[index]);
         next = count + 1;
         int capacity = MathUtil.expandedCapacity(items.length, next);
         // The array starts with 4 slots. The fifth candidate needs 5, so the array is copied to
         // whatever larger capacity expandedCapacity returns.
         if (capacity > items.length) {
            items = Arrays.copyOf(items, capacity);
         }

         items[count] = candidate;
         ++index;
      }

      // Only the first count slots hold candidates.
      return FrozenList.fromArray(count, items);
   }

   /**
    * Pushes onto the top of the kind-27 deque. When its size has reached the limit it throws
    * SampleStackFullException and leaves the deque unchanged. Any throwable leaves unwrapped
    * through sneakyThrow.
    */
   public final void pushSample(long first, long second, long third) {
      try {
         int[] constants = new int[]{1857962504, 67802545, 822753858, 1178641841, 1658857550, -1514359837, 393474692, 1520223205, 452867621};
         int c0 = constants[0];
         int c1 = constants[1];
         int c2 = constants[2];
         int c3 = constants[3];
         int c4 = constants[4];
         int c5 = constants[5];
         int c6 = constants[6];
         int c7 = constants[7];
         // The stack capacity is derived from the mixed constants above.
         int mixed = IntMixer.mix(c1 & ~c0 | c2, c0 & c3 | c4, c5, c6);
         int mask = c7 % 452867621;
         SampleEntry entry = new SampleEntry(first, second, third);
         ArrayDeque deque = (ArrayDeque)this.target;
         if (deque.size() >= (mixed ^ mask)) {
            throw new SampleStackFullException();
         }

         deque.push(entry);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final SampleEntry peekSample() {
      // Returns the most recently pushed entry without removing it. On an empty deque, EMPTY_STACK
      // supplies the exception that orElseThrow throws.
      return (SampleEntry)Optional.ofNullable((SampleEntry)((ArrayDeque)this.target).peek()).orElseThrow(SampleStackErrors.EMPTY_STACK);
   }

   public final void dispatchSample(int eventType, long firstValue, long secondValue) {
      // Iterates a snapshot of the copy-on-write list, so listeners can be added or removed
      // meanwhile without a ConcurrentModificationException. Released entries are skipped, and
      // each event is posted to that listener's own handler.
      for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>)this.target) {
         if (!entry.released) {
            entry.handler.post(new SampleEventRunnable(entry, eventType, firstValue, secondValue));
         }
      }
   }

   public final void setScaleType(ImageView.ScaleType type) {
      // Does nothing when there is no delegate or the type is null; a RemoteException is only
      // logged.
      zzbnk delegate = ((MediaViewHolder)this.target).delegate;
      if (delegate != null && type != null) {
         try {
            delegate.C2(new DynamicWrapper(type));
         } catch (RemoteException e) {
            AdLog.error("Unable to call setMediaViewImageScaleType on delegate", e);
         }
      }

   }

   @Override
   public final void s(Object result) {
      OperationBase operation = (PendingOperation)this.target;
      OperationResult value = (OperationResult)result;
      synchronized(operation) {
         operation.deliver(new ResultEnvelope(4, value));
      }
   }

   @Override
   public final void t(Throwable error) {
      OperationBase operation = (PendingOperation)this.target;
      String message = error.getMessage();
      synchronized(operation) {
         operation.deliver(new ErrorEnvelope(message, false, 16));
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException where this is called, so the unchecked cast compiles and
      // the original throwable propagates as is; the return type lets callers write throw
      // sneakyThrow(...).
      throw (T)thrown;
   }
}
