package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.ui.contract.GameRoomListContract$Presenter;

/**
 * Declares no members, so all of its behaviour is inherited from GameRoomListContract$Presenter.
 */
public class GameRoomListPresenter extends GameRoomListContract$Presenter {

}
