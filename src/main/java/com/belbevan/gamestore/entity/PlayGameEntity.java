package com.belbevan.gamestore.entity;

/**
 * The play data of api/playGame: the same data the engine gets when it starts a game.
 */
public class PlayGameEntity extends com.briteto.cloudgame.entity.PlayGameEntity {
}
