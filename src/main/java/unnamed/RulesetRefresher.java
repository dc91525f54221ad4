package unnamed;

/** Notes that routing or core settings changed, so a running service must restart to use them. */
public final class RulesetRefresher {
    public static volatile boolean changed;

    public static void refresh() {
        changed = true;
    }
}
