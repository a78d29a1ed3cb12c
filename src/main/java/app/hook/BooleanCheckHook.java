/*
 * Lets a global override replace a boolean check: callers supply a default checker, and any
 * supplier stored in the shared volatile field answers instead of it.
 */
package app.hook;

import androidx.annotation.Nullable;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BooleanSupplier;

import java.util.Objects;

public final class BooleanCheckHook {
    @Nullable
    public static volatile BooleanSupplier onOverride;

    // Asks the override checker when one is set, otherwise the given default checker.
    public static boolean checkWithDefault(BooleanSupplier defaultChecker) {
        Objects.requireNonNull(defaultChecker, "defaultChecker == null");

        // Reads the volatile field once, so the null test and the call use the same supplier even
        // if another thread changes it in between.
        BooleanSupplier f = onOverride;
        try {
            return f == null ? defaultChecker.getAsBoolean() : f.getAsBoolean();
        } catch (Exception ex) {
            // RxJava's propagate rethrows runtime exceptions as they are and wraps checked ones in
            // a RuntimeException.
            throw Exceptions.propagate(ex);
        }
    }
}
