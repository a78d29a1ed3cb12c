/*
 * Names javax.inject.Provider in this package, adding no methods.
 */
package provider;

public interface BasicProvider<T> extends javax.inject.Provider<T> {}
