/*
 * Declares a lookup from an integer request code to a QMUIFragment subclass.
 */
package app.fragment;

import com.qmuiteam.qmui.arch.QMUIFragment;

public interface FragmentFinder {
    Class<? extends QMUIFragment> getFragmentClass(int requestCode);
}
