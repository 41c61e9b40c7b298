// Stands in for @RuntimePermissions of the PermissionsDispatcher runtime (permissions.dispatcher), which is not on Maven Central.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an activity whose permission checks go through its checked-in *PermissionsDispatcher class.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
