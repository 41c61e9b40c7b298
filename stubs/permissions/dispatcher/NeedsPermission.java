// Stands in for @NeedsPermission of the PermissionsDispatcher runtime (permissions.dispatcher), which is not on Maven Central.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method that needs the permissions; the dispatcher runs it once they are held.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
    String[] value();
}
