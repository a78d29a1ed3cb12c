package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.ui.contract.GameRoomListContract$Model;

/**
 * Empty. Any abstract method added to GameRoomListContract$Model must be implemented here.
 */
public class GameRoomListModel implements GameRoomListContract$Model {

}
