package com.briteto.gamestore.ui.presenter;

import com.briteto.gamestore.ui.contract.IndexNewContract$Presenter;

/**
 * Declares no members, so all of its behaviour is inherited from IndexNewContract$Presenter.
 */
public class IndexNewPresenter extends IndexNewContract$Presenter {

}
