/*
 * Works the same way as the generic holder, but as a separate activity class. createIntent stores
 * the fragment class name under fragment_name and the optional arguments under fragment_bundle. On
 * first creation only, onCreate reads both back and adds the fragment to the fragment_holder
 * container, so both sides must use the same extra keys.
 */
package com.android.common.uikit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.android.common.R
import com.android.common.uikit.base.BaseActivity
import fragmentutil.FragmentUtils

class MenberWelfareFragmentHolderActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context?, clazz: Class<out Fragment>, bundle: Bundle?): Intent {
            val intent = Intent(context, MenberWelfareFragmentHolderActivity::class.java)
            intent.putExtra("fragment_name", clazz.name)
            intent.putExtra("fragment_bundle", bundle)
            return intent
        }

        fun start(context: Context?, clazz: Class<out Fragment>) {
            startWithBundle(context, clazz, null)
        }

        /**
         * A null context is ignored; start delegates here with no arguments bundle.
         */
        fun startWithBundle(context: Context?, clazz: Class<out Fragment>, bundle: Bundle?) {
            if (context != null) {
                context.startActivity(createIntent(context, clazz, bundle))
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // Shares the holder layout, which must provide the fragment_holder container.
        return R.layout.uikit_fragment_holder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            // Skipped when restoring from saved state, since the fragment manager brings the
            // fragment back and adding it here would stack a second copy.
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
