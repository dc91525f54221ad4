package unnamed;

import dev.pribevia.v2box.ui.AppPickerActivity;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.functions.Function0;

/**
 * Lazy values of AppPickerActivity: index 0 inflates its binding and sets it as content, 1 reads
 * the preselected "selected_packages" extra (empty when absent).
 */
public final class AppPickerInitializer implements Function0 {
    public final AppPickerActivity activity;
    public final int index;

    public AppPickerInitializer(AppPickerActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object invoke() {
        if (index == 0) {
            ActivityAppPickerBinding binding = ActivityAppPickerBinding.inflate(activity.getLayoutInflater());
            activity.setContentView(binding.getRoot());
            return binding;
        }
        ArrayList<String> selected = activity.getIntent().getStringArrayListExtra("selected_packages");
        return selected != null ? selected : Collections.emptyList();
    }
}
