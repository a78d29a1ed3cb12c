package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.ui.contract.GameRoomDetailContract$Model;

/**
 * Empty. Any abstract method added to GameRoomDetailContract$Model must be implemented here.
 */
public class GameRoomDetailModel implements GameRoomDetailContract$Model {

}
