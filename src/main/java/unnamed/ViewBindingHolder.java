package unnamed;

import android.view.View;

/** A small row binding: Y the row's root view, Z its one inner view (kind 13: the chain divider's icon). */
public final class ViewBindingHolder {
    public final View Y;
    public final View Z;
    public final int kind;

    public ViewBindingHolder(View root, int kind, View view) {
        this.Y = root;
        this.kind = kind;
        this.Z = view;
    }
}
