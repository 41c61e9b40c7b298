// Stands in for @OnNeverAskAgain of the PermissionsDispatcher runtime (permissions.dispatcher), which is not on Maven Central.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method the dispatcher runs when the permissions are denied for good.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnNeverAskAgain {
    String[] value();
}
