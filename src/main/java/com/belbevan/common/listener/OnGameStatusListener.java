/*
 * Callbacks that a caller implements to follow one game start. The failure callbacks carry an
 * error code and message, the queue callback carries a position, and the package download
 * callbacks carry a file path or a percent with an offset.
 */
package com.belbevan.common.listener;

/**
 * What WhaleCloud reports about a game start: the start itself, the queue, the emulator package
 * download and the running game.
 */
public interface OnGameStatusListener {
    void onStartFail(int errCode, String errMsg);

    void onGameStarting();

    void onGameBegin();

    void onGameStop();

    void onGameNoKeyTimeOut();

    void onGameException(int errCode, String errMsg);

    void onQueueing(int position);

    void onQueueSuccess();

    void onQueueFail(int errCode, String errMsg);

    void onUnLogin(int errCode, String errMsg);

    void onSimulatorDownLoad(String filePath, long downOffset);

    void onSimulatorProgress(int percent, long downOffset);

    void onSimulatorDownFail(String filePath);

    void onSimulatorStart();

    void onGameQOS(String json, String jsonMotor);
}
