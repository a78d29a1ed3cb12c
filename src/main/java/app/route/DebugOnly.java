/*
 * Runtime-retained type annotation with one flag, onlyForDebug, defaulting to false and readable
 * through reflection.
 */
package app.route;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.TYPE)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface DebugOnly {
  boolean onlyForDebug() default false;
}
