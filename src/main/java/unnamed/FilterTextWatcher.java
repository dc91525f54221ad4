package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import dev.pribevia.v2box.ui.LogcatActivity;

/** The filter field of a list screen (kind 3: the log viewer): each edit refilters the loaded lines and redraws the list. */
public final class FilterTextWatcher implements TextWatcher {
    public final int kind;
    public final Object owner;

    public FilterTextWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        LogcatActivity activity = (LogcatActivity) owner;
        LogcatViewModel viewModel = activity.getViewModel();
        viewModel.setFilter(text.toString());
        viewModel.update();
        activity.adapter.notifyDataSetChanged();
    }
}
