package provider;

/** A {@link uh.a} implementation that memoizes the result of another {@link uh.a}. */
public final class MemoizingProvider<T> implements javax.inject.Provider<T>, dagger.Lazy<T> {
  /**
   * Sentinel meaning nothing is cached yet. Because of it, a null result from the delegate is
   * cached like any other value.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile javax.inject.Provider<T> provider;
  public volatile Object instance = UNINITIALIZED;

  public MemoizingProvider(javax.inject.Provider<T> provider) {
    this.provider = provider;
  }

  /**
   * Returns a {@link sh.a} that delegates to the provided {@link uh.a}. If the provided
   * {@link uh.a} is already a {@link sh.a}, it is returned.
   */
  public static <P extends javax.inject.Provider<T>, T> dagger.Lazy<T> toLazy(P provider) {
    // An sh.a is returned as is rather than wrapped again, and MemoizingProvider is itself one.
    if (provider instanceof dagger.Lazy) {
      return (dagger.Lazy<T>) provider;
    }
    return new MemoizingProvider<T>(NullChecks.checkNotNull(provider));
  }

  /**
   * Returns a memoizing {@link uh.a} that delegates to the provided {@link uh.a}.
   * If the provided {@link uh.a} is already a {@link MemoizingProvider}, it is returned.
   */
  public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> toProvider(P provider) {
    NullChecks.checkNotNull(provider);
    if (provider instanceof MemoizingProvider) {
      return provider;
    }
    return new MemoizingProvider<T>(provider);
  }

  /**
   * Passes newInstance through unless currentInstance is already set to a different object, in
   * which case it throws.
   */
  public static Object reentrantCheck(Object currentInstance, Object newInstance) {
    boolean isReentrant = currentInstance != UNINITIALIZED;
    if (isReentrant && currentInstance != newInstance) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning "
          + "different results: " + currentInstance + " & " + newInstance + ". This is likely "
          + "due to a circular dependency.");
    }
    return newInstance;
  }

  @Override
  public T get() {
    // A local variable is used to keep track of the instance so that it isn't
    // reread volatilely in the return statement
    Object result = instance;
    // Once a value is cached, the volatile read skips the lock. The second read under the lock
    // stops two threads from both calling the delegate.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          instance = result = reentrantCheck(instance, result);
          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC. */
          provider = null;
        }
      }
    }
    @SuppressWarnings("unchecked") // This cast only happens when result is not UNINITIALIZED.
    T typedResult = (T) result;
    return typedResult;
  }
}
