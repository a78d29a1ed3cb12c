/*
 * Mutable event message naming a target screen (where) and an action (doWhat), with optional
 * save-game details and a tab index. Each constructor fills a longer prefix of the fields and
 * leaves the rest null, or 0 for tabIndex, and any field can be changed later through its setter.
 * Two sets of getters read the same fields: getTarget and getWhere both return where, getAction
 * and getDoWhat return doWhat, getSaveFrom and getSavefrom return savefrom, getSaveTime returns
 * version, and getExtra returns shiwanArcName.
 */
package app.model;

public class ActivityEvent {
    private String where;
    private String doWhat;

    public String getShiwanArcName() {
        return shiwanArcName;
    }

    public void setShiwanArcName(String shiwanArcName) {
        this.shiwanArcName = shiwanArcName;
    }

    private String shiwanArcName;
    /**
     * Boxed, so it stays null unless the five- or six-argument constructor or the setter sets it;
     * unboxing a null value directly throws.
     */
    private Boolean booSaveGame;
    private String savefrom;
    private String version;

    public Boolean getBooSaveGame() {
        return booSaveGame;
    }

    public void setBooSaveGame(Boolean booSaveGame) {
        this.booSaveGame = booSaveGame;
    }

    public String getSavefrom() {
        return savefrom;
    }

    public void setSavefrom(String savefrom) {
        this.savefrom = savefrom;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public String getDoWhat() {
        return doWhat;
    }

    public void setDoWhat(String doWhat) {
        this.doWhat = doWhat;
    }

    public ActivityEvent( String where, String doWhat) {
        this.where = where;
        this.doWhat = doWhat;
    }

    public ActivityEvent( String where, String doWhat, Boolean booSaveGame, String savefrom, String version) {
        this.where = where;
        this.doWhat = doWhat;
        this.booSaveGame = booSaveGame;
        this.savefrom = savefrom;
        this.version = version;
    }

    public ActivityEvent( String where, String doWhat, Boolean booSaveGame, String savefrom, String version,
                                  String shiwanArcName) {
        this.where = where;
        this.doWhat = doWhat;
        this.booSaveGame = booSaveGame;
        this.savefrom = savefrom;
        this.version = version;
        this.shiwanArcName = shiwanArcName;
    }

    // What the screens read from this event: the target screen, the action, and for a save game its source, version and
    // name; for "switch_tab" the tab to show.

    private int tabIndex;

    public String getTarget() {
        return where;
    }

    public String getAction() {
        return doWhat;
    }

    public String getSaveFrom() {
        return savefrom;
    }

    public String getSaveTime() {
        return version;
    }

    public String getExtra() {
        return shiwanArcName;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * No constructor takes tabIndex, so a "switch_tab" event needs this setter called before it is
     * posted.
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
