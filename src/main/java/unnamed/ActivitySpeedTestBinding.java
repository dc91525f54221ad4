/*
 * View binding for the speed-test settings screen: the protocol segment and its description, the
 * endpoint row and its value, the timeout bar and its label, and the run button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.trinnguyen.SegmentView;

import dev.pribevia.v2box.R;

public final class ActivitySpeedTestBinding implements ViewBinding {
    public final LinearLayout root;
    public final SegmentView protocolSegment;
    public final TextView descriptionText;
    public final LinearLayout endpointButton;
    public final TextView endpointField;
    public final SeekBar timeoutSeekBar;
    public final TextView timeoutLabel;
    public final Button runButton;

    private ActivitySpeedTestBinding(LinearLayout root) {
        this.root = root;
        protocolSegment = root.findViewById(R.id.protocolSegment);
        descriptionText = root.findViewById(R.id.descriptionText);
        endpointButton = root.findViewById(R.id.linWebsiteChooser);
        endpointField = root.findViewById(R.id.endpointField);
        timeoutSeekBar = root.findViewById(R.id.seekBarTimeout);
        timeoutLabel = root.findViewById(R.id.timeoutLabel);
        runButton = root.findViewById(R.id.runButton);
    }

    public static ActivitySpeedTestBinding inflate(LayoutInflater inflater) {
        return new ActivitySpeedTestBinding((LinearLayout) inflater.inflate(R.layout.activity_speed_test, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
