/*
 * The runtime permissions the app requests, each with its Android permission name.
 */
package unnamed;

public enum AppPermission {
    CAMERA("android.permission.CAMERA"),
    POST_NOTIFICATIONS("android.permission.POST_NOTIFICATIONS"),
    ACCESS_LOCAL_NETWORK("android.permission.ACCESS_LOCAL_NETWORK");

    private final String name;

    AppPermission(String name) {
        this.name = name;
    }

    public final String permissionName() {
        return name;
    }
}
