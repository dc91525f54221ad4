/*
 * Click handler for the about screen whose action is fixed by the int given at construction: 0
 * closes the activity, 1 requests an in-app review flow, 2 and 3 open web pages, 4 composes a
 * support email carrying app and device details, and any other value opens BackupActivity.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import dev.pribevia.v2box.ui.settings.about.AboutActivity;
import dev.pribevia.v2box.ui.settings.about.BackupActivity;

public final class AboutClickListener implements View.OnClickListener {

    /**
     * @param i selector for which click handler to install
     */
    public AboutClickListener(AboutActivity activity, final int i) {
        kind = i;
        this.activity = activity;
    }

    public final int kind;
    public final AboutActivity activity;

    @Override
    public void onClick(View view) {
        final AboutActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                try {
                    Context context = activity.getApplicationContext();
                    // Falls back to the activity itself as the context when no application context
                    // is returned.
                    if (context == null) context = activity;
                    ReviewManager cleaner = ReviewManagerFactory.create(context);
                    Task task = cleaner.requestReviewFlow();
                    // The same ReviewManager is handed to ActivityTaskCallback, which runs once
                    // the review-flow request completes.
                    task.addOnCompleteListener(new ActivityTaskCallback(activity, 0, cleaner));
                } catch (Exception e) {
                }
                break;
            case 2:
                ContentUtils.openUrl(activity, "https://company.example/terms/");
                break;
            case 3:
                ContentUtils.openUrl(activity, "https://chat.company.example/support");
                break;
            case 4:
                String device = "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n";
                String android = "Android: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")\n";
                // Uri.encode percent-encodes subject and body so spaces and newlines survive
                // inside the mailto URI, and the leading blank lines leave room for the user's
                // text above the diagnostics.
                String mailto = "mailto:admin@company.example?subject=" + Uri.encode("V2Box Support") + "&body=" + Uri.encode("\n\n\n------------------------------\n" + "App version: " + "6.2.3 (88)" + "\n" + device + android);
                Uri uri = Uri.parse(mailto);
                // ACTION_SENDTO with a mailto URI resolves only to apps that handle mailto links.
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // With no such app installed, startActivity throws, and a toast is shown
                    // instead of the exception propagating.
                    Toast.makeText(activity, "No email app found", Toast.LENGTH_SHORT).show();
                }
                break;
            // Reached for every kind other than 0 to 4, including negative values.
            default:
                activity.startActivity(new Intent(activity, BackupActivity.class));
                break;
        }
    }

}
