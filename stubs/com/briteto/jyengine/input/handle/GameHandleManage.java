// Stand-in for the cloud-game engine's gamepad slots (com.briteto.jyengine.input.handle.GameHandleManage): four players.
package com.briteto.jyengine.input.handle;

public class GameHandleManage {
    public GameHandle[] handles = new GameHandle[4];

    public GameHandleManage() {
        for (int i = 0; i < handles.length; i++) {
            handles[i] = new GameHandle();
        }
    }
}
