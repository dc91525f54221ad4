/*
 * Runs one of several unrelated deferred actions chosen by kind, casting target to the type that
 * kind expects, so one Runnable class can be posted for many callers. Kind 0 and the default case
 * hand work on to another executor. Kind 2 fetches an emoji font, builds a metadata repository
 * from the typeface and the mapped font file, and reports success or failure to a callback read
 * under a lock. The remaining kinds each make a single call on a fragment, activity, button helper
 * or lifecycle registry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Trace;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.ui.MainActivity;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

/**
 * A kind paired with a target of the wrong type fails with ClassCastException inside run, not at
 * construction.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 6 pick a case in run; every other value falls to the default ExecutorOwner
     * branch.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            //PurchaseStateHolder;
            case 0:
                PurchaseStateHolder subscriptionManagerClient = (PurchaseStateHolder) this.target;
                // The holder is not worked on here; a DeferredTask of kind 2 wrapping it is queued
                // on the holder's own worker.
                subscriptionManagerClient.getWorker().submit(new DeferredTask(2, subscriptionManagerClient));
                return;
            //ConfigsFragment;
            case 1:
                ConfigsFragment mainFragment = (ConfigsFragment) this.target;
                mainFragment.getBinding().recyclerView.i0(0);
                return;
            //EmojiFontLoader;
            case 2: {
                EmojiFontLoader fontLoader = (EmojiFontLoader) this.target;
                // The callback is checked under the lock first, so once it has been cleared no
                // font is fetched at all.
                synchronized (fontLoader.lock) {
                    if (fontLoader.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = fontLoader.fetchFont();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        synchronized (fontLoader.lock) {
                        }
                    }
                    // Any non-zero code, including 2, is thrown here and reaches the outer catch,
                    // which passes it to onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    ViewModelProviderHolder metadataRepo;
                    try {
                        Method traceMethod = TraceReflection.traceMethod;
                        // Trace sections nest as buildTypeface, then createFromFontInfo, then
                        // MetadataRepo.create; each error path ends its own section before
                        // rethrowing, so every begun section is closed exactly once whether
                        // typeface creation, file mapping or metadata reading fails.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FileUtils fontProviderHelper = fontLoader.fontProviderHelper;
                        Context context = fontLoader.context;
                        fontProviderHelper.getClass();
                        // createFromFontInfo takes an array, so the single fetched font is wrapped
                        // in one.
                        FontInfo[] fontInfos = {fontInfo};
                        TypefaceImpl typefaceImpl = TypefaceHelper.impl;
                        Trace.beginSection(Checks.traceLabel("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = TypefaceHelper.impl.createFromFontInfo(context, fontInfos, 0);
                        } catch (Throwable createError) {
                            Trace.endSection();
                            throw createError;
                        }
                        Trace.endSection();
                        // The mapped bytes are needed alongside the typeface: the repository below
                        // is built from the typeface and from readMetadata over this buffer, and a
                        // null from either aborts.
                        MappedByteBuffer map = Default.mapFile(fontLoader.context, fontInfo.uri);
                        if (map == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new ViewModelProviderHolder(typeface, StartupTimer.readMetadata(map));
                        } catch (Throwable metadataError) {
                            Method metadataTraceMethod = TraceReflection.traceMethod;
                            Trace.endSection();
                            throw metadataError;
                        }
                        Trace.endSection();
                    } catch (Throwable buildError) {
                        Method buildTraceMethod = TraceReflection.traceMethod;
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock because it can be cleared while
                    // the font loads; if it is gone, the result is dropped but cleanUp still runs.
                    synchronized (fontLoader.lock) {
                        SharedPrefsProvider callback = fontLoader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }
                    fontLoader.cleanUp();
                    return;
                } catch (Throwable error) {
                    synchronized (fontLoader.lock) {
                        SharedPrefsProvider callback = fontLoader.callback;
                        if (callback != null) {
                            callback.onFailed(error);
                        }
                    }
                    fontLoader.cleanUp();
                    return;
                }
            }
            //SettingFragment2;
            case 3:
                SettingFragment2 settingsFragment = (SettingFragment2) this.target;
                ViewStateOwner settingsViewModel = settingsFragment.viewStateOwner;
                Bundle bundle = settingsFragment.savedViewState;
                // The saved bundle is applied and then set to null, so running this kind a second
                // time does not restore stale state.
                settingsViewModel.stateController.restore(bundle);
                settingsFragment.savedViewState = null;
                return;
            //MainActivity;
            case 4:
                MainActivity mainActivity = (MainActivity) this.target;
                try {
                    // A failure to show the toast is swallowed, so this kind never throws on the
                    // thread that runs it.
                    UriUtils.showToast(mainActivity, R.string.auto_sub_update_toast);
                } catch (Exception e) {
                }
                return;
            //com.google.android.material.button.a;
            case 5:
                com.google.android.material.button.a.a((com.google.android.material.button.a) this.target);
                return;
            //androidx.lifecycle.c;
            case 6:
                androidx.lifecycle.c deferrableSurfaceFinalizer = (androidx.lifecycle.c) this.target;
                LifecycleHandle registry = deferrableSurfaceFinalizer.t0;
                // ON_PAUSE is dispatched only when Y is zero, and Z records that it was; ON_STOP
                // then follows only if X is also zero and Z is set, after which r0 is set.
                if (deferrableSurfaceFinalizer.Y == 0) {
                    deferrableSurfaceFinalizer.Z = true;
                    registry.handleLifecycleEvent(LifecycleEventType.ON_PAUSE);
                }
                if (deferrableSurfaceFinalizer.X == 0 && deferrableSurfaceFinalizer.Z) {
                    registry.handleLifecycleEvent(LifecycleEventType.ON_STOP);
                    deferrableSurfaceFinalizer.r0 = true;
                    return;
                }
                return;
            //ExecutorOwner;
            default:
                ExecutorOwner executorOwner = (ExecutorOwner) this.target;
                // Queues a CallbackTask of kind 15 wrapping the owner on the owner's executor.
                executorOwner.executor.execute(new CallbackTask(15, executorOwner));
                return;
        }
    }
}
