/*
 * Binds each pending play-control application to a row with three action buttons: tv_agree refuses
 * the application, tv_agree_master grants master control, and the view held as tv_name grants
 * assistant control. Each button starts a RoomApi or RoomGameHelper request. Its success callback
 * sets the item's status, removes the row at its current adapter position and may report to the
 * optional ControlListener, which gets onDataChanged once the list is empty. controlMode and
 * roomId are read when rows bind and when master control is granted, so they need to be set before
 * that.
 */
package com.briteto.gamestore.adapter.togethernew

import android.view.View
import android.widget.TextView
import yf.RoomApi
import click.bindClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse
import com.briteto.gamestore.module.live.RoomGameHelper
import com.briteto.gamestore.R

class RoomGameApplyControlAdapter :
    BaseQuickAdapter<RoomInfoPollingResponse.DataBean.ApplyPlayInfo, BaseViewHolder>(
        R.layout.item_room_game_apply_control
    ) {

    /**
     * Read in updateStatusViews: a value of 1 hides the assistant-control button on pending rows,
     * and any other value shows it.
     */
    var controlMode = 0
    var listener: ControlListener? = null
    var roomId: String? = null

    override fun convert(
        helper: BaseViewHolder,
        item: RoomInfoPollingResponse.DataBean.ApplyPlayInfo
    ) {
        val tv_name = helper.getView(R.id.tv_agree_slave) as TextView
        helper.setText(R.id.tv_name, item.has_user?.nickname)
        updateStatusViews(helper, item.status)
        helper.getView<TextView>(R.id.tv_agree).bindClick {
            refuseApply(helper, item)
        }
        helper.getView<TextView>(R.id.tv_agree_master).bindClick {
            handleMasterControl(helper, item)
        }
        tv_name.setOnClickListener { view: View? ->
            RoomGameHelper.agreeAssistantControl(
                item.id.toString()
            ) {
                item.status = 1
                // bindingAdapterPosition is read when the callback runs, not when the row was
                // bound, so the removal follows rows that have shifted since; removeItem ignores
                // -1 (NO_POSITION) once the row is gone.
                removeItem(helper.bindingAdapterPosition)
                notifyListChanged()
            }
        }
    }

    fun updateStatusViews(holder: BaseViewHolder, status: Int) {
        val tvAgree = holder.getView(R.id.tv_agree) as TextView
        val tvAgreeMaster = holder.getView(R.id.tv_agree_master) as TextView
        val tvAgreeSlave = holder.getView(R.id.tv_agree_slave) as TextView
        val tvIsAgree = holder.getView(R.id.tv_is_agree) as TextView

        // Status 0 means pending. For example, status 2 shows 已拒绝, while 1 or any other non-zero
        // value shows 已接收.
        if (status == 0) {
            tvIsAgree.visibility = View.GONE
            tvAgree.visibility = View.VISIBLE
            tvAgreeMaster.visibility = View.VISIBLE
            tvAgreeSlave.visibility = if (controlMode == 1) View.GONE else View.VISIBLE
        } else {
            tvAgree.visibility = View.GONE
            tvAgreeMaster.visibility = View.GONE
            tvAgreeSlave.visibility = View.GONE
            tvIsAgree.text = if (status == 2) "已拒绝" else "已接收"
            tvIsAgree.visibility = View.VISIBLE
        }
    }

    private fun handleMasterControl(holder: BaseViewHolder, item: RoomInfoPollingResponse.DataBean.ApplyPlayInfo) {
        // RoomGameHelper decides which callback runs. The first sets status 1 and calls onRefuse
        // with the apply id; the trailing one forwards its roomId and apply_id to onApplyControl.
        // Both remove the row before notifying.
        RoomGameHelper.agreeMasterControl(
            roomId,
            item.id.toString(),
            item.has_user?.user_key,
            {
                item.status = 1
                removeItem(holder.bindingAdapterPosition)
                notifyListChanged()
                listener?.onRefuse(item.id.toString())
            },
        ) { roomId, apply_id ->
            removeItem(holder.bindingAdapterPosition)
            notifyListChanged()
            listener?.onApplyControl(roomId, apply_id)
        }
    }

    private fun refuseApply(holder: BaseViewHolder, item: RoomInfoPollingResponse.DataBean.ApplyPlayInfo) {
        RoomApi.cancelMicApply(item.id.toString()) {
            item.status = 2
            removeItem(holder.bindingAdapterPosition)
            notifyListChanged()
        }
    }

    private fun removeItem(position: Int) {
        // Skips stale positions, such as -1 or an index past the end when two callbacks finish for
        // the same row.
        if (position in data.indices) {
            remove(position)
        }
    }

    // Tells the listener once the last entry has been removed.
    private fun notifyListChanged() {
        if (data.isEmpty()) {
            listener?.onDataChanged()
        }
    }
    interface ControlListener {
        fun onApplyControl(roomId: String?, apply_id: String?)
        fun onRefuse(apply_id: String?)
        fun onDataChanged()
    }

    /**
     * Supplies empty bodies for the two action callbacks only, so a subclass must still implement
     * onDataChanged.
     */
    abstract class ControlListenerAdapter : ControlListener {
        override fun onApplyControl(roomId: String?, apply_id: String?) {}
        override fun onRefuse(apply_id: String?) {}
    }
}
