// Stands in for GrantableRequest of the PermissionsDispatcher runtime (permissions.dispatcher), which is not on Maven Central.
package permissions.dispatcher;

/**
 * A pending permission request that can also run its call once the permission is granted.
 */
public interface GrantableRequest extends PermissionRequest {
    void grant();
}
