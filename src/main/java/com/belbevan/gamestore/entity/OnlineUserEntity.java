package com.belbevan.gamestore.entity;

/**
 * The user list of an online room, as the room socket sends it; no field of it is read.
 */
public class OnlineUserEntity {
}
