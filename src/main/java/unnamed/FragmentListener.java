/*
 * Listeners of HomeFragment: kind 7 is the smart-connect switch, which stores its state and updates
 * the connect button; kind 8 hands a successful task result to the wrapped callback.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnSuccessListener;

import dev.pribevia.v2box.ui.MainActivity;
import dev.pribevia.v2box.util.IosSwitch;

import kotlin.jvm.functions.Function1;

public final class FragmentListener implements IosSwitch.OnCheckedChangeListener, OnSuccessListener<Object> {
    public final int kind;
    public final Object target;

    public FragmentListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(IosSwitch switchView, boolean isChecked) {
        ServerStorage.getRoutingPrefsKv().putBoolean("auto_connect_fastest_server", isChecked);
        FragmentActivity activity = ((BaseFragment) target).getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).refreshConnectButton();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            ((Function1) target).invoke(result);
        } catch (Exception e) {
            Log.w("dev.pribevia.v2box", "Task result not handled", e);
        }
    }
}
