/*
 * Reflectively instantiates one type argument of the owner's direct generic superclass, using that
 * type's no-argument constructor.
 */
package factory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter or the model of a screen from the type arguments of its base class
 * (index 0 the presenter, 1 the model).
 */
public class PresenterFactory {
    /**
     * Returns null when the screen gives no such type argument or it cannot be instantiated (an
     * interface or abstract class).
     */
    public static Object create(Object owner, int index) {
        Type type = owner.getClass().getGenericSuperclass();
        // Only the immediate superclass is checked, so a screen two levels below the parameterized
        // base gets null.
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        // A type variable or a generic type such as List<X> is not a Class, so it also yields
        // null; index 1 with a single argument returns null too.
        if (index >= args.length || !(args[index] instanceof Class)) {
            return null;
        }
        try {
            // A missing, inaccessible or throwing no-argument constructor ends in the catch.
            return ((Class<?>) args[index]).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
