package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.ui.contract.RoomPlayingContract;

/**
 * Adds no requests of its own; all behaviour comes from RoomPlayingContract.Presenter.
 */
public class RoomPlayingPresenter extends RoomPlayingContract.Presenter{
    public RoomPlayingPresenter(){}
}
