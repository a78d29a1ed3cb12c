/*
 * Empty marker interface bounding the view type for presenters and activities.
 */
package com.belbevan.gamestore.base;

public interface BaseView {
}
