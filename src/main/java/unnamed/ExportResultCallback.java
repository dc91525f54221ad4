package unnamed;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

/**
 * Kind 0: receives the exported file's URI (null when the export failed) off the main thread and
 * reports it on the main thread, where the export button comes back and the file is shared.
 */
public final class ExportResultCallback implements Function1<Uri, Unit> {
    private final ConfigsFragment fragment;
    private final ConfigDialogViews views;

    public ExportResultCallback(ConfigsFragment fragment, int kind, ConfigDialogViews views) {
        this.fragment = fragment;
        this.views = views;
    }

    @Override
    public Unit invoke(Uri uri) {
        CoroutineHelpers.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), null,
                new ConfigActionCoroutine(views, uri, fragment, null), 2);
        return Unit.INSTANCE;
    }
}
