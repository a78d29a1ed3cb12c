/*
 * Hosts one fragment chosen by class name. The companion builds an intent that carries the
 * fragment class name and an optional argument bundle. On first creation, onCreate reads both back
 * and adds that fragment into the fragment_holder container of the activity layout. The extra keys
 * written in createIntent must match the ones read in onCreate.
 */
package com.android.common.uikit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.android.common.R
import com.android.common.uikit.base.BaseActivity
import fragmentutil.FragmentUtils

class FragmentHolderActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context?, clazz: Class<out Fragment>, bundle: Bundle?): Intent {
            val intent = Intent(context, FragmentHolderActivity::class.java)
            intent.putExtra("fragment_name", clazz.name)
            intent.putExtra("fragment_bundle", bundle)
            return intent
        }

        fun start(context: Context?, clazz: Class<out Fragment>) {
            startWithBundle(context, clazz, null)
        }

        /**
         * Does nothing when context is null, so callers may pass a nullable context.
         */
        fun startWithBundle(context: Context?, clazz: Class<out Fragment>, bundle: Bundle?) {
            if (context != null) {
                context.startActivity(createIntent(context, clazz, bundle))
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // This layout must contain the view with id fragment_holder, which onCreate uses as the
        // fragment container.
        return R.layout.uikit_fragment_holder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            // Runs only on first creation. On recreation the fragment manager restores the
            // fragment itself, so adding it again here would duplicate it.
            if (savedInstanceState == null) {
                var fragmentName: String? = null
                it.getStringExtra("fragment_name")?.let {
                    if (it.isNotEmpty()) {
                        fragmentName = it
                    }
                }
                val bundle = intent.getParcelableExtra<Bundle>("fragment_bundle")

                if (supportFragmentManager.findFragmentByTag(fragmentName) == null) {
                    Fragment.instantiate(this, fragmentName!!, bundle)
                }
                val mClassName = intent.getStringExtra("fragment_name")
                if (mClassName != null) {
                    FragmentUtils.addFragment(this, mClassName, bundle, R.id.fragment_holder)
                }
            }
        } ?: finish()
    }

    override fun isFragmentHost(): Boolean {
        return true
    }

    override fun initView() {

    }
}
