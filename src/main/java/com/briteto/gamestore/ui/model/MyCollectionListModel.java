package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.ui.contract.MyCollectionListContract$Model;

/**
 * Empty. Any abstract method added to MyCollectionListContract$Model must be implemented here.
 */
public class MyCollectionListModel implements MyCollectionListContract$Model {

}
