package unnamed;

import android.view.View;
import android.widget.TextView;

/** Kind 1: the info button of an announcement row shows the whole text, or folds it to two lines again. */
public final class HolderClickListener implements View.OnClickListener {
    public final int kind;
    public final AnnouncementHolder holder;

    public HolderClickListener(int kind, AnnouncementHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        TextView content = holder.binding.content;
        content.setMaxLines(content.getMaxLines() == 2 ? Integer.MAX_VALUE : 2);
    }
}
