package unnamed;

/** A group the Configs list can be narrowed to: a subscription, "" for the local configs, null for all. */
public final class GroupItem {
    public final String id;
    public final String name;

    public GroupItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
