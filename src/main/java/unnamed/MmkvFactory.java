package unnamed;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;

/**
 * Opens one of the app's named MMKV stores; kinds 21 to 28 pick a fixed name and any other kind
 * the ping store (the same names SwitchingSupplier gives its kinds 21 to 28).
 */
public final class MmkvFactory implements Function0 {
    public final int kind;

    public MmkvFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String name;
        switch (kind) {
            case 21: name = "MAIN"; break;
            case 22: name = "PROFILE_FULL_CONFIG"; break;
            case 23: name = "SERVER_RAW"; break;
            case 24: name = "SERVER_AFF"; break;
            case 25: name = "SUB"; break;
            case 26: name = "ASSET"; break;
            case 27: name = "SETTING"; break;
            case 28: name = "BOX_USER"; break;
            default: name = "SERVER_PING"; break;
        }
        return MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE);
    }
}
