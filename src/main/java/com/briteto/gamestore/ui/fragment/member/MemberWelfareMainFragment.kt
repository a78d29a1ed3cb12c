/*
 * A fragment for the member welfare screen. onViewReady requests welfare info, and on a 200
 * response applyWelfareInfo fills the user header and the open button. It also loads the
 * categories into a ViewPager driven by a lazily built pager adapter and a SlidingTabLayout.
 * onViewsReady places the header and toolbar below the status bar, wires the back and open
 * buttons, and fades the header as the app bar collapses. EventBus events and the buy-card
 * handler's callback call onViewReady again to refetch the data.
 */
package com.briteto.gamestore.ui.fragment.member

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import utils.ToastUtils

import com.android.common.uikit.base.BaseFragment
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.briteto.gamestore.R
import com.briteto.gamestore.api.ApiFactory
import com.briteto.gamestore.api.ContentType

import app.api.RequestParams
import app.model.ValueHolder
import app.statusbar.StatusBarOptions

import event.EventMessage
import welfare.MemberWelfareInfo
import welfare.MemberWelfareResponse

import callback.ApiCallback
import util.ScreenUtil
import network.RxSchedulers
import click.bindClick

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.abs

class MemberWelfareMainFragment : BaseFragment() {
	private class MemberWelfarePagerAdapter(fm:FragmentManager) : QMUIFragmentPagerAdapter(fm) {
		private val entities = mutableListOf<MemberWelfareListEntity>()

		fun updateEntities(list: List<MemberWelfareListEntity>?, isVip: Boolean) {
			// Sets a flag shared by every MemberWelfareFragment before the new pages are created.
			// It becomes true whenever the caller passes openStatus != 1.
			MemberWelfareFragment.needRefresh = !isVip
			entities.clear()
			// A null or empty list leaves the adapter with zero pages.
			list?.ifEmpty { null }?.let {
				entities.addAll(it)
			}
			notifyDataSetChanged()
		}

		override fun createFragment(position: Int) : QMUIFragment = MemberWelfareFragment.newInstance(entities[position])

		/**
		 * POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged,
		 * so refetched categories replace the old page fragments.
		 */
		override fun getItemPosition(obj: Any): Int = POSITION_NONE

		override fun getCount(): Int = entities.size

		override fun getPageTitle(position: Int): CharSequence? = entities[position].title
	}

	/**
	 * The progress value last applied to the header alpha. -1 lies outside 0..1, so the first
	 * offset callback always applies an alpha.
	 */
	var lastAlphaOffset = -1f

	override fun getBarConfig(): StatusBarOptions {
		return StatusBarOptions.Builder().setDarkIcons(false).build()
	}

	/**
	 * Builds a form-data request and subscribes on an IO thread, delivering results on the main
	 * thread. Refreshes reuse this same method.
	 */
	override fun onViewReady(savedInstanceState: Bundle?) {
		val requestParams = RequestParams(ContentType.FORM_DATA)
		ApiFactory.gitApiService()
			.getMemberWelfareInfo(requestParams.buildBody())
			.compose(RxSchedulers.io_main())
			.subscribe(object : ApiCallback<MemberWelfareResponse?>(requireContext(),false) {
				override fun onFailure(errorMsg: String?) {
					errorMsg?.ifEmpty { null }?.let {
						ToastUtils.show(it)
					}
				}

				override fun onSuccess(entity: MemberWelfareResponse?) {
					// Skips the UI update when the response arrives after the activity has gone or
					// is finishing.
					if (activity != null && !requireActivity().isFinishing) {
						entity?.let {
							// 这里进行视图消息的显示
							if(it.code == 200) {
								it.data?.let { info -> applyWelfareInfo(info) }
							}else{
								it.msg?.ifEmpty { null }?.let {
									ToastUtils.show(it)
								}
							}
						}
					}
				}
			})
	}
	
	override fun onViewsReady() {
		super.onViewsReady()
		// The header's top margin is action bar height plus status bar height, while the toolbar's
		// is the status bar height only, so the header sits just below the toolbar. Each margin is
		// set only when the view's parent params are FrameLayout params.
		val statusInset = ScreenUtil.getStatusBarHeight()
		val topLayout = requireView().findViewById<ConstraintLayout>(R.id.member_welfare_top_layout)
		val topLayoutLp = topLayout.layoutParams
		if (topLayoutLp is FrameLayout.LayoutParams) {
			topLayoutLp.topMargin = ScreenUtil.getActionBarHeight() + statusInset
		}
		val toolbarLp = requireView().findViewById<Toolbar>(R.id.member_welfare_toolbar).layoutParams
		if(toolbarLp is FrameLayout.LayoutParams){
			toolbarLp.topMargin = statusInset
		}
		bindClick(requireView().findViewById<ImageView>(R.id.member_welfare_back)) {
			activity?.finish()
		}
		
		bindClick(requireView().findViewById<TextView>(R.id.member_welfare_vip_open)) {
			memberBuyCardHandler.showCardDialog()
		}
		requireView().findViewById<AppBarLayout>(R.id.member_welfare_appBarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
			val scrollRange = appBarLayout.totalScrollRange
			// Collapse fraction, for example offset -150 with range 300 gives 0.5 and header alpha
			// 0.5. Full collapse gives alpha 0.
			val progress = abs(verticalOffset).toFloat()/scrollRange
			if(lastAlphaOffset != progress){
				lastAlphaOffset = progress
				requireView().findViewById<ConstraintLayout>(R.id.member_welfare_top_layout).alpha = (1- progress)
			}
		})
	}

	private fun applyWelfareInfo(entity: MemberWelfareInfo) {
		// The open-membership button shows only when openStatus is 1.
		requireView().findViewById<TextView>(R.id.member_welfare_vip_open).visibility = if (entity.openStatus == 1) View.VISIBLE else View.GONE

		entity.userInfo?.let { userInfo ->
			// update user info views
			com.bumptech.glide.Glide.with(requireView().findViewById<QMUIRadiusImageView>(R.id.member_welfare_user_avatar)).load(userInfo.avatar).into(requireView().findViewById<QMUIRadiusImageView>(R.id.member_welfare_user_avatar))
			requireView().findViewById<TextView>(R.id.member_welfare_user_name).text = userInfo.nickname
			requireView().findViewById<TextView>(R.id.member_welfare_user_title).text = userInfo.userTitle
			// When vipTitle or vipSummary is null, fixed fallback text is shown.
			requireView().findViewById<TextView>(R.id.member_welfare_vip_title).text = userInfo.vipTitle ?: "当前等级"
			requireView().findViewById<TextView>(R.id.member_welfare_vip_subTitle).text = userInfo.vipSubTitle
			requireView().findViewById<TextView>(R.id.member_welfare_vip_summary).text = userInfo.vipSummary ?: "升级星辰会员玩家，享会员权益"
		}
		// setup tablayout and viewpager
		requireView().findViewById<ViewPager>(R.id.member_welfare_viewpager).offscreenPageLimit = entity.welfareList?.size ?: 0
		// The same lazy adapter is attached again on each refresh before its data is replaced.
		requireView().findViewById<ViewPager>(R.id.member_welfare_viewpager).adapter = pagerAdapter
		pagerAdapter.updateEntities(entity.welfareList, entity.openStatus == 1)
		requireView().findViewById<SlidingTabLayout>(R.id.member_welfare_tabLayout).setOnTabSelectListener(object : com.flyco.tablayout.listener.OnTabSelectListener {
			override fun onTabSelect(position: Int) {
				requireView().findViewById<ViewPager>(R.id.member_welfare_viewpager).currentItem = position
			}

			override fun onTabReselect(position: Int) {
			}
		})
		// Linked after the adapter has been filled, so the tabs are built from the current page
		// titles.
		requireView().findViewById<SlidingTabLayout>(R.id.member_welfare_tabLayout).setViewPager(requireView().findViewById<ViewPager>(R.id.member_welfare_viewpager))
	}


	/**
	 * Built on first use. Its callback refetches the welfare info.
	 */
	private val memberBuyCardHandler : MemberBuyCardHandler by lazy { MemberBuyCardHandler(requireContext()){
		onViewReady(null)
	} }

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: EventMessage){
		if(event.needRefresh){
			onViewReady(null)
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: ValueHolder){
		// The value "0" triggers a full refetch. Any other value only reloads the card list.
		if(event.value == "0"){
			onViewReady(null)
		}else{
			memberBuyCardHandler.reloadCardList()
		}
	}

	override fun isEventBusEnabled(): Boolean = true

	override fun getLayoutId(): Int = R.layout.fragment_store_member_welfare

	/**
	 * Uses childFragmentManager, so the pages are child fragments of this one. It is created once
	 * and reused across refreshes.
	 */
	private val pagerAdapter : MemberWelfarePagerAdapter by lazy { MemberWelfarePagerAdapter(childFragmentManager)}
}
