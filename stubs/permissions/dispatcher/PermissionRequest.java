// Stands in for PermissionRequest of the PermissionsDispatcher runtime (permissions.dispatcher), which is not on Maven Central.
package permissions.dispatcher;

/**
 * A pending permission request: proceed asks the system again, cancel gives up.
 */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
