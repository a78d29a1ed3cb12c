/*
 * Runtime-retained type annotation naming a QMUIFragment subclass; value has no default, so every
 * use must supply one, and it can be read through reflection.
 */
package app.route;

import com.qmuiteam.qmui.arch.QMUIFragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentRoute {
  Class<? extends QMUIFragment> value();
}
