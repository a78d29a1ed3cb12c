package com.briteto.gamestore.ui.model;

import com.briteto.gamestore.ui.contract.IndexNewContract$Model;

/**
 * Empty. Any abstract method added to IndexNewContract$Model must be implemented here.
 */
public class IndexNewModel implements IndexNewContract$Model {
}
