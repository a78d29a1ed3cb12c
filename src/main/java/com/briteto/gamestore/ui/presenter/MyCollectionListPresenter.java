package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.ui.contract.MyCollectionListContract$Presenter;

/**
 * Declares no members, so all of its behaviour is inherited from
 * MyCollectionListContract$Presenter.
 */
public class MyCollectionListPresenter extends MyCollectionListContract$Presenter {

}
