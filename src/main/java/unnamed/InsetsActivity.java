package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** A screen with its own toolbar whose list runs under the navigation bar (edge to edge). */
public abstract class InsetsActivity extends BaseActivity {

    public final void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** Keeps the list's last rows clear of the navigation bar: the list is padded at the bottom by it and scrolls under it. */
    public static void applyInsets(Context context, View list, InsetsActivity activity) {
        if (list instanceof ViewGroup) {
            ((ViewGroup) list).setClipToPadding(false);
        }
        ViewCompat.setOnApplyWindowInsetsListener(list, (view, insets) -> {
            int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
            return insets;
        });
    }
}
