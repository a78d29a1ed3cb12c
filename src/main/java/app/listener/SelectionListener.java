/*
 * Callback interface for item selection, item changes, refresh requests and error messages.
 */
package app.listener;

public interface SelectionListener {
    void onItemSelected(int x);

    void onRefresh();

    void onItemChanged(int x);

    void onError(String msg);

}
