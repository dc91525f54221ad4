package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Notes that routing or core settings changed, so a running service must restart to use them. */
public final class RulesetRefresher {
    public static volatile boolean changed;
    /** Turns true when the stored groups changed as a whole (a restored backup), so the lists rebuild their tabs. */
    public static final MutableStateFlow state = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public static void refresh() {
        changed = true;
    }
}
