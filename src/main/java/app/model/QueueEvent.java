/*
 * Mutable event message between screens and the queue service: where and doWhat say who should act
 * and what to do, and every other field is payload. The constructors set up one of four payload
 * shapes: two strings (para and paratwo), save-game details, a play-game response, or an untyped
 * value. A play-game response may sit either in mPlayGameResponse or in value, and
 * getPlayGameResponse looks in both. Any field a constructor does not take stays null.
 */
package app.model;

import com.briteto.gamestore.bean.PlayGameResponse;
import com.briteto.gamestore.bean.CheckGameResponse;

public class QueueEvent {
    private String where;
    private String doWhat;

    public PlayGameResponse getmPlayGameResponse() {
        return mPlayGameResponse;
    }

    public void setmPlayGameResponse(PlayGameResponse mPlayGameResponse) {
        this.mPlayGameResponse = mPlayGameResponse;
    }

    private PlayGameResponse mPlayGameResponse;
   public String getPara() {
      return para;
   }
   public void setPara(String para) {
      this.para = para;
   }
   public String getParatwo() {
      return paratwo;
   }
   public void setParatwo(String paratwo) {
      this.paratwo = paratwo;
   }
   private String para;
    private String paratwo;
   public String getShiwanArcName() {
      return shiwanArcName;
   }
   public void setShiwanArcName(String shiwanArcName) {
      this.shiwanArcName = shiwanArcName;
   }
    private String shiwanArcName;
    /**
     * Boxed, so it is null for events built without save-game details.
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

    public QueueEvent( String where, String doWhat) {
        this.where = where;
        this.doWhat = doWhat;
    }

   public QueueEvent( String where, String doWhat,String para,String paratwo) {
      this.where = where;
      this.doWhat = doWhat;
      this.para = para;
      this.paratwo = paratwo;
   }
    public QueueEvent( String where, String doWhat, Boolean booSaveGame, String savefrom, String version) {
        this.where = where;
        this.doWhat = doWhat;
        this.booSaveGame = booSaveGame;
        this.savefrom = savefrom;
        this.version = version;
    }

    public QueueEvent(String where, String doWhat, Boolean booSaveGame, String savefrom, String version,
                                     String shiwanArcName) {
        this.where = where;
        this.doWhat = doWhat;
        this.booSaveGame = booSaveGame;
        this.savefrom = savefrom;
        this.version = version;
        this.shiwanArcName = shiwanArcName;
    }

    /**
     * Java picks the most specific overload, so passing a PlayGameResponse to a three-argument
     * constructor lands here rather than in the Object one, and value stays null.
     */
    public QueueEvent(String where, String doWhat, PlayGameResponse mPlayGameResponse) {
        this.where = where;
        this.doWhat = doWhat;
        this.mPlayGameResponse = mPlayGameResponse;
    }

    // What the screens and the queue service read from this event: the target, the action and a
    // payload: the queue position, the play-game or the check-game response.

    private Object value;

    /**
     * Any payload is stored here untyped. The getters below test its type with instanceof, so a
     * payload of the wrong type reads as null instead of throwing a ClassCastException.
     */
    public QueueEvent(String where, String doWhat, Object value) {
        this.where = where;
        this.doWhat = doWhat;
        this.value = value;
    }

    public String getTarget() {
        return where;
    }

    public String getAction() {
        return doWhat;
    }

    public Object getValue() {
        return value;
    }

    /** The queue position carried by a "lineup" event; null when there is none. */
    public Integer getQueueInfo() {
        // For example, new QueueEvent(t, "lineup", Integer.valueOf(3)) gives 3 here, but a String
        // "3" or a Long 3L gives null, because only Integer matches.
        return value instanceof Integer ? (Integer) value : null;
    }

    public PlayGameResponse getPlayGameResponse() {
        // The dedicated field wins, so when both are set the untyped value is ignored; an event
        // built with an Object payload and then given setmPlayGameResponse(r) returns r.
        if (mPlayGameResponse != null) {
            return mPlayGameResponse;
        }
        return value instanceof PlayGameResponse ? (PlayGameResponse) value : null;
    }

    public CheckGameResponse getCheckGameResponse() {
        // A check-game response can only arrive through the untyped value; no other field holds
        // one.
        return value instanceof CheckGameResponse ? (CheckGameResponse) value : null;
    }
}
