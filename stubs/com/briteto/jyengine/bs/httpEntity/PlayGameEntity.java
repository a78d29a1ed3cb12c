// Stand-in for the cloud-game engine's start-game reply (com.briteto.jyengine.bs.httpEntity.PlayGameEntity): its filter commands.
package com.briteto.jyengine.bs.httpEntity;

public class PlayGameEntity {
    public static class FilterCommand {
        private String ret_data;

        public String getRet_data() {
            return ret_data;
        }

        public void setRet_data(String ret_data) {
            this.ret_data = ret_data;
        }
    }
}
