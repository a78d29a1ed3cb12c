package com.belbevan.gamestore.entity;

/**
 * Answer of an endpoint that no screen here calls; no field of it is read.
 */
public class OnlineGameEntity {
}
