package unnamed;

public final class PackageAccess extends AccessLevel {
    public static final PackageAccess PACKAGE = new PackageAccess("package", false);

    @Override
    public final Integer compareTo(AccessLevel visibility) {
        visibility.getClass();
        if (this == visibility) {
            return 0;
        }
        // reading the table forces its static initialisation
        AccessOrdering ordering = AccessLevels.ORDERING;
        // Only the two private levels rank as narrower and return 1. Every other distinct level
        // returns -1.
        if (visibility != PrivateAccess.INSTANCE && visibility != InstancePrivateAccess.INSTANCE) {
            return -1;
        }
        return 1;
    }

    @Override
    public final String getDisplayName() {
        return "public/*package*/";
    }

    @Override
    public final AccessLevel getBroader() {
        return ProtectedAccess.INSTANCE;
    }

    public PackageAccess(String str, boolean z) {
        super(str, z);
    }
}
