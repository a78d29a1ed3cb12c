package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.ui.contract.RoomPlayingContract;

/**
 * Has no members. It compiles only while RoomPlayingContract.Model declares no abstract methods.
 */
public class RoomPlayingModel implements RoomPlayingContract.Model{
}
