package provider;

/** A {@link uh.a} implementation that simply returns an object. */
public final class InstanceProvider<T> implements BasicProvider<T>, dagger.Lazy<T> {
  static {
    // Instance holding null, created once when the class loads.
    new InstanceProvider<Object>(null);
  }

  public final T instance;

  public InstanceProvider(T instance) {
    this.instance = instance;
  }

  public static <T> BasicProvider<T> of(T instance) {
    // Rejects null with a NullPointerException, although the constructor itself accepts null.
    return new InstanceProvider<T>(NullChecks.checkNotNull(instance, "instance cannot be null"));
  }

  /**
   * Returns the same object on every call.
   */
  @Override
  public T get() {
    return instance;
  }
}
