package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dev.pribevia.v2box.R;

/** View of activity_app_picker: the app list. */
public final class ActivityAppPickerBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    private ActivityAppPickerBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static ActivityAppPickerBinding inflate(LayoutInflater inflater) {
        return new ActivityAppPickerBinding((RecyclerView) inflater.inflate(R.layout.activity_app_picker, null, false));
    }

    @Override
    public View getRoot() {
        return recyclerView;
    }
}
