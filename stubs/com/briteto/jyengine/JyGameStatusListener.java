// Stand-in for the cloud-game engine's session callbacks (com.briteto.jyengine.JyGameStatusListener).
package com.briteto.jyengine;

import java.util.Map;

public interface JyGameStatusListener {
    void onGameStarting();

    void onGameBegin();

    void onGameStop();

    void onGameFeedBack(JyFeedBackEvent event);

    void onGameQos(Map<String, String> qos);

    void onForwardMsgFromGs(String msg);

    void onEvent(int code, String msg);

    void onError(int code, String msg);
}
