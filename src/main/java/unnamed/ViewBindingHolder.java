package unnamed;

import android.view.View;

/** A small row binding: the row's root view and its one inner view (kind 13: the chain divider's icon). */
public final class ViewBindingHolder {
    public final View root;
    public final View view;
    public final int kind;

    public ViewBindingHolder(View root, int kind, View view) {
        this.root = root;
        this.kind = kind;
        this.view = view;
    }
}
