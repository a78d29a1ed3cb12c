package com.briteto.gamestore.event;

import com.briteto.gamestore.bean.PlayGameResponse;

public class ServiceThinkActivityEvent {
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

    public ServiceThinkActivityEvent( String where, String doWhat) {
        this.where = where;
        this.doWhat = doWhat;
    }

   public ServiceThinkActivityEvent( String where, String doWhat,String para,String paratwo) {
      this.where = where;
      this.doWhat = doWhat;
      this.para = para;
      this.paratwo = paratwo;
   }
    public ServiceThinkActivityEvent( String where, String doWhat, Boolean booSaveGame, String savefrom, String version) {
        this.where = where;
        this.doWhat = doWhat;
        this.booSaveGame = booSaveGame;
        this.savefrom = savefrom;
        this.version = version;
    }

    public ServiceThinkActivityEvent(String where, String doWhat, Boolean booSaveGame, String savefrom, String version,
                                     String shiwanArcName) {
        this.where = where;
        this.doWhat = doWhat;
        this.booSaveGame = booSaveGame;
        this.savefrom = savefrom;
        this.version = version;
        this.shiwanArcName = shiwanArcName;
    }

    public ServiceThinkActivityEvent(String where, String doWhat, PlayGameResponse mPlayGameResponse) {
        this.where = where;
        this.doWhat = doWhat;
        this.mPlayGameResponse = mPlayGameResponse;
    }
}
