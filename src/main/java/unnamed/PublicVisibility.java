package unnamed;

public final class PublicVisibility extends i3 {
    /**
     * Shared instance, named "public", created with the boolean flag true.
     */
    public static final PublicVisibility PUBLIC = new PublicVisibility("public", true);

    public PublicVisibility(String name, boolean isPublic) {
        super(name, isPublic);
    }
}
