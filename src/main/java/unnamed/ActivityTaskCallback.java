package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Completion of a Play task started from an activity (kind 0: the in-app review request). Once the
 * review info arrives the review flow is shown over the activity; a failed request shows nothing.
 */
public final class ActivityTaskCallback implements OnCompleteListener {
    public final Activity activity;
    public final int kind;
    public final ReviewManager manager;

    public ActivityTaskCallback(Activity activity, int kind, ReviewManager manager) {
        this.activity = activity;
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            manager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
        }
    }
}
