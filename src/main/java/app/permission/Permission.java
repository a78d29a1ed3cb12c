/*
 * Immutable record of one permission request: the permission name, whether it was granted and
 * whether a rationale should be shown. Equality and hashing use all three fields.
 */
package app.permission;

/**
 * A request permission result.
 */
public class Permission {

    /** The name of the permission requested */
    public final String name;
    /** Indicates whether the permission was granted */
    public final boolean granted;
    /**
     * Whether the app should explain the request before asking again.
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a Permission.
        if (o == null || Permission.class != o.getClass()) return false;

        final Permission that = (Permission) o;

        if (granted != that.granted) return false;
        if (shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale) return false;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Example: for a name hash h, with granted true and rationale false, the result is (31*h +
        // 1)*31 + 0, which is 961h + 31.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale +
                '}';
    }
}
