/*
 * In onCreate, the layout from getLayoutId, which also receives the saved state, is set before
 * initView and setupViews, so both can find its views. Both do nothing unless overridden.
 */
package com.android.common.uikit.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Screen base of the uikit pages: shows the layout that getLayoutId gives, then calls initView and
 * setupViews, in that order.
 */
abstract class BaseActivity : AppCompatActivity() {
    abstract fun getLayoutId(savedInstanceState: Bundle?): Int

    /**
     * True for a screen that only holds fragments.
     */
    open fun isFragmentHost(): Boolean = false

    open fun initView() {}

    open fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId(savedInstanceState))
        initView()
        setupViews()
    }
}
