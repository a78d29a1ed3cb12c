/*
 * A FrameLayout that inflates include_game_setting_operation into itself when it is built. Because
 * of that, the layout's children already exist by the time onFinishInflate looks up the program
 * RecyclerView.
 */
package com.briteto.gamestore.module.cloud.setting

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.briteto.gamestore.R
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean

class GameOperationSettingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {


    init {

        GameProgramSettingAdapter().apply {
            listener =object : GameProgramSettingAdapter.ProgramSettingListener{
                override fun onProgramDetailLoaded(program: CustomLayoutBean.Program) {

                }

                override fun onItemClicked(position: Int) {

                }

                override fun onCustomItemClicked(position: Int) {

                }

            }
        }


        // Passing this as the root attaches the inflated views as direct children. This runs in
        // the constructor, so the views exist before onFinishInflate, which the framework calls
        // only when this view is itself inflated from XML.
        inflate(context, R.layout.include_game_setting_operation, this)

    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        val programRv = findViewById<RecyclerView>(R.id.operation_setting_program_rcv)


    }

}
