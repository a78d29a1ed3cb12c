/*
 * Shows a full-width bottom-sheet dialog with three tabs, each backed by a
 * RoomGameInviteListFragment that gets its tab position and the shared invite parameters.
 * newInstance stores a RoomGameInviteParams in the arguments bundle, and mParams lazily reads it
 * back. InvitePagerAdapter builds each page's fragment on first request and keeps it in
 * mFragments, so later requests for that position reuse the same instance. setupViews links the
 * ViewPager and the SlidingTabLayout. It also sizes a spacer to a quarter of the screen height,
 * and tapping that spacer closes the dialog.
 */
package com.briteto.gamestore.module.live.invite

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter
import com.briteto.gamestore.R
import com.briteto.gamestore.module.cloud.dialog.BaseDialogFragment
import roomui.WindowConfig
import util.ScreenUtil

/**
 * 邀请好友游戏
 *
 */
class RoomGameInviteUserDialog : BaseDialogFragment() {

    /**
     * Lazy, so the bundle is read on first use; it yields null if the dialog was built without
     * newInstance or the key is absent.
     */
    private val mParams: RoomGameInviteParams? by lazy {
        arguments?.getParcelable<RoomGameInviteParams?>("extra_room_game_invite")
    }
    /**
     * Keyed by tab position 0 to 2 and filled only by InvitePagerAdapter.createFragment; it lives
     * as long as this dialog instance.
     */
    private val mFragments: MutableMap<Int, QMUIFragment> = mutableMapOf()

    /**
     * Equality and hashing cover all four fields, so two params with the same values compare
     * equal.
     */
    class RoomGameInviteParams(
        val roomId: String? = null,
        var gameName: String? = null,
        var gamePic: String? = null,
        val hotNum: Int = 0,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RoomGameInviteParams) return false

            if (roomId != other.roomId) return false
            if (gameName != other.gameName) return false
            if (gamePic != other.gamePic) return false
            if (hotNum != other.hotNum) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the fields with 31 as the multiplier; for example, all strings null and hotNum
            // 5 gives ((0*31+0)*31+0)*31+5 = 5.
            var result = roomId?.hashCode() ?: 0
            result = 31 * result + (gameName?.hashCode() ?: 0)
            result = 31 * result + (gamePic?.hashCode() ?: 0)
            result = 31 * result + hotNum
            return result
        }

        override fun toString(): String {
            return "RoomGameInviteParams(roomId=$roomId, gameName=$gameName, gamePic=$gamePic, hotNum=$hotNum)"
        }

        // The write order (three strings, then an int) must match the read order in
        // createFromParcel, or fields come back shifted.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(roomId)
            dest.writeString(gameName)
            dest.writeString(gamePic)
            dest.writeInt(hotNum)
        }

        // Named CREATOR so the Parcelable machinery finds it as the class's static CREATOR field.
        companion object CREATOR : Parcelable.Creator<RoomGameInviteParams> {
            override fun createFromParcel(parcel: Parcel): RoomGameInviteParams {
                return RoomGameInviteParams(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RoomGameInviteParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        fun newInstance(params: RoomGameInviteParams): RoomGameInviteUserDialog {
            val dialog = RoomGameInviteUserDialog()
            val bundle = Bundle()
            // This key must match the one mParams reads, or mParams stays null.
            bundle.putParcelable("extra_room_game_invite", params)
            dialog.arguments = bundle
            return dialog
        }
    }

    private fun setupBottomSheet() {
        // For example, a 2000 px screen gives a 500 px spacer. The LinearLayout params assume the
        // spacer sits inside a LinearLayout.
        val occupiedHeight = ScreenUtil.getScreenHeight() / 4
        requireView().findViewById<View>(R.id.bottomSheetOccupied).layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, occupiedHeight)
        requireView().findViewById<View>(R.id.bottomSheetOccupied).setOnClickListener {
            dismiss()
        }
    }

    inner class InvitePagerAdapter(fm: FragmentManager) : QMUIFragmentPagerAdapter(fm) {

        val titles = arrayListOf("粉丝", "关注", "好友")

        override fun createFragment(position: Int): QMUIFragment {
            // Returns the cached fragment for this position if one exists, so each tab is created
            // at most once per dialog.
            var fragment: QMUIFragment? = mFragments[position]
            if (fragment == null) {
                fragment = RoomGameInviteListFragment.newInstance(position, mParams)
                mFragments[position] = fragment
            }

            return fragment
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        /**
         * POSITION_NONE tells the pager that no item keeps its position, so after a data-set
         * change it asks the adapter for items again.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.room_game_invite_dialog
    }

    override fun createWindowParams(): WindowConfig {
        return WindowConfig(ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupViews() {
        val adapter = InvitePagerAdapter(childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.room_game_invite_pager).apply {
            // A limit equal to the page count (3) keeps every tab's fragment alive while swiping.
            offscreenPageLimit = adapter.count
            this.adapter = adapter
        }
        requireView().findViewById<SlidingTabLayout>(R.id.room_game_invite_tbl).apply {
            setViewPager(requireView().findViewById<ViewPager>(R.id.room_game_invite_pager))
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Moves the pager to the tapped tab.
                    requireView().findViewById<ViewPager>(R.id.room_game_invite_pager).currentItem =
                        position
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }
        setupBottomSheet()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
