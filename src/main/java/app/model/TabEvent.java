/*
 * Immutable event: the tab number is fixed at construction and read through getType.
 */
package app.model;

/** Asks the home screen to switch tabs: 1 the member games, 2 the ranking, 3 the web tab. */
public class TabEvent {

    private final int type;

    public TabEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
