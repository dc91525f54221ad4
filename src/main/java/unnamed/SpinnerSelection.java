package unnamed;

import android.view.View;
import android.widget.AdapterView;

import dev.pribevia.v2box.ui.ServerActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item-selected listener of the server form's spinners, the kind picking the spinner: 0 the shared
 * listener of spinners without their own, 1 the Hysteria2 obfs type (gecko shows the packet sizes),
 * 2 the MASQUE ALPN (h2 shows the fingerprint), 3 the stream security (shows the TLS or REALITY
 * fields).
 */
public final class SpinnerSelection implements AdapterView.OnItemSelectedListener {
    public final ServerActivity activity;
    public final int kind;

    public SpinnerSelection(ServerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    private static void show(Object view, boolean visible) {
        if (view != null) {
            ((View) view).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ServerActivity a = activity;
        switch (kind) {
            case 1:
                show(a.obfsContainer.getValue(), Intrinsics.areEqual(((String[]) a.obfsTypes.getValue())[position], "gecko"));
                return;
            case 2:
                show(a.fingerprintContainer.getValue(), Intrinsics.areEqual(((String[]) a.masqueAlpnOptions.getValue())[position], "h2"));
                return;
            case 3: {
                String security = a.getSecurityTypes()[position];
                boolean tls = Intrinsics.areEqual(security, "tls");
                boolean reality = Intrinsics.areEqual(security, "reality");
                show(a.sniContainer.getValue(), tls || reality);
                show(a.fingerprintContainer.getValue(), tls || reality);
                show(a.alpnContainer.getValue(), tls);
                show(a.insecureContainer.getValue(), tls);
                show(a.echConfigContainer.getValue(), tls);
                show(a.verifyPeerContainer.getValue(), tls);
                show(a.publicKeyContainer.getValue(), reality);
                show(a.shortIdContainer.getValue(), reality);
                show(a.spiderXContainer.getValue(), reality);
                show(a.mldsa65VerifyContainer.getValue(), reality);
                return;
            }
            default:
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
