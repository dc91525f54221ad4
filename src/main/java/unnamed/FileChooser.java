/*
 * Picks and creates files for an activity: a chooser launcher whose picked Uri (or null) goes to
 * the pending callback, and a document creator for a zip file. Both are registered when the
 * activity is created, as AndroidX requires.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.functions.Function1;

public final class FileChooser {
    public final ComponentActivity activity;
    /**
     * Called once with the result and then cleared.
     */
    public Function1 callback;
    public final ActivityResultLauncher<Intent> launcher;
    public final ActivityResultLauncher<String> documentCreator;

    public FileChooser(ComponentActivity activity) {
        this.activity = activity;
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            deliver(result.getResultCode() == Activity.RESULT_OK && data != null ? data.getData() : null);
        });
        this.documentCreator = activity.registerForActivityResult(new ActivityResultContracts.CreateDocument("application/zip"), this::deliver);
    }

    private void deliver(Object uri) {
        Function1 pending = callback;
        callback = null;
        if (pending != null) {
            pending.invoke(uri);
        }
    }
}
