package provider;

import java.util.Objects;

/**
 * Each method returns its argument unchanged, so a check can wrap an expression, as in
 * InstanceProvider.of.
 */
public final class NullChecks {
  /** Throws a {@link NullPointerException} if the argument is null. */
  public static <T> T checkNotNull(T object) {
    Objects.requireNonNull(object);
    return object;
  }

  /** Throws a {@link NullPointerException} with the given message if the argument is null. */
  public static <T> T checkNotNull(T object, String message) {
    Objects.requireNonNull(object, message);
    return object;
  }

  /** Throws a {@link NullPointerException} if the return value is null. */
  public static <T> T checkReturnValue(T object) {
    Objects.requireNonNull(object, "Cannot return null from a non-@Nullable @Provides method");
    return object;
  }
}
