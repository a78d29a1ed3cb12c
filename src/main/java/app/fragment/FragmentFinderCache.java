/*
 * Resolves a FragmentFinder for each QMUIFragmentActivity subclass and caches it per class in
 * finderCache. findFinder loads a class named after the activity with a "_FragmentFinder" suffix,
 * so an activity a.B is looked up as a.B_FragmentFinder. If no such class exists, it walks up to
 * the superclass, and as a last resort it uses emptyFinder. getInstance creates the shared
 * instance lazily without locking, and finderCache is a plain HashMap.
 */
package app.fragment;

import androidx.annotation.MainThread;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

import java.util.HashMap;

public class FragmentFinderCache {
  public HashMap<Class<?>, FragmentFinder> finderCache;
  public static FragmentFinderCache instance;
  public static boolean debug;

  @MainThread
  public static FragmentFinderCache getInstance() {
    if (instance == null) {
      instance = new FragmentFinderCache();
    }
    return instance;
  }

  public static final FragmentFinder emptyFinder = new FragmentFinder() {
    @Override
    public Class<? extends QMUIFragment> getFragmentClass(int requestCode) {
      return null;
    }
  };

  public FragmentFinderCache() {
    finderCache = new HashMap<>();
  }

  public FragmentFinder findFinder(Class<? extends QMUIFragmentActivity> fragmentActivityClass) {

    // A cache hit returns at once, and this includes the cached emptyFinder, so a class whose
    // lookup failed is not searched again.
    FragmentFinder finder = finderCache.get(fragmentActivityClass);
    if (finder != null) {
      return finder;
    }
    ClassLoader classLoader = fragmentActivityClass.getClassLoader();
    // A class with no class loader returns null and is not cached, unlike the emptyFinder
    // fallback.
    if (classLoader == null) {
      return null;
    }
    String clazz = fragmentActivityClass.getName();
    try {
      Class<FragmentFinder> finderInterface = FragmentFinder.class;
      Class finderClazz;
      finderClazz = classLoader.loadClass(clazz + "_FragmentFinder");
      // A loaded class that does not implement FragmentFinder leaves finder null, so the class
      // falls back to emptyFinder.
      if (finderInterface.isAssignableFrom(finderClazz)) {
        finder = (FragmentFinder) finderClazz.newInstance();
      }
    } catch (ClassNotFoundException e) {
      // Only a missing class climbs the hierarchy; the recursive call also caches the superclass's
      // result under that superclass.
      Class<?> superClass = fragmentActivityClass.getSuperclass();
      if (superClass != null && QMUIFragmentActivity.class.isAssignableFrom(superClass)) {
        if (debug) {
          String message = "Not found. Trying superclass" + superClass.getName();
        }
        finder = findFinder((Class<? extends QMUIFragmentActivity>) superClass);
      }
    } catch (IllegalAccessException e) {
      if (debug) {
        e.printStackTrace();
      }
    } catch (InstantiationException e) {
      if (debug) {
        e.printStackTrace();
      }
    }
    if (finder == null) {
      finder = emptyFinder;
    }
    finderCache.put(fragmentActivityClass, finder);
    return finder;
  }
}
