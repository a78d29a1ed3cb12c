package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.ui.contract.GameRoomDetailContract$Presenter;

/**
 * Declares no members, so all of its behaviour is inherited from GameRoomDetailContract$Presenter.
 */
public class GameRoomDetailPresenter extends GameRoomDetailContract$Presenter {

}
