package com.briteto.gamestore.bean.together;

/**
 * Declares no fields, so any response content mapped onto it is dropped.
 */
public class CheckInRoomResponse {
}
