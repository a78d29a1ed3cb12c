/*
 * Decides whether to show one of the server-configured business popups cached in preferences, and
 * shows at most one at a time. showPopupIfNeeded parses the cached list and walks it with the
 * static currentIndex. For each entry it asks shouldShowPopup, which uses matchesPage for
 * page-restricted entries, and it passes the first accepted entry to showPopup. All state is
 * static and shared across activities: currentIndex is -1 when no popup is in progress, and
 * currentPopup holds the live dialog. shownPopupIds records entries with home_show "1" already
 * shown while the process lives.
 */
package app.common;

import android.app.Activity;

import com.android.common.uikit.MenberWelfareFragmentHolderActivity;
import com.briteto.gamestore.bean.BusinessAccessRep;
import com.briteto.gamestore.bean.JumpPageBean;
import com.briteto.gamestore.ui.activity.CloudGameActivity;
import com.briteto.gamestore.ui.activity.CustomGamePadLayoutActivity;
import com.briteto.gamestore.ui.activity.CustomKeyMouseLayoutActivity;
import com.briteto.gamestore.ui.activity.LoginActivity;
import com.briteto.gamestore.ui.activity.MainActivity;
import com.briteto.gamestore.ui.activity.PropMallActivity;
import com.briteto.gamestore.ui.activity.RechargeCenterActivity;
import com.briteto.gamestore.ui.activity.TouMingActivity;
import com.briteto.gamestore.ui.activity.TouMingWebviewActivity;
import com.briteto.gamestore.ui.activity.WebviewBaseActivity;
import com.briteto.gamestore.ui.activity.WelcomeActivity;
import com.briteto.gamestore.ui.activity.together.RoomGameActivity;

import theme.ThemeColors;
import app.dialog.PropDetailDialog;
import app.notify.NotifyHelper;
import com.briteto.roamtool.JsonUtils;
import utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopupManager {
    /**
     * Shown entries map their id string to itself. An entry loaded into an already open dialog
     * maps to an empty value instead, which the check in shouldShowPopup does not count as shown.
     */
    public static Map<String,String> shownPopupIds = new HashMap<>();

    /**
     * -1 means idle; showPopupIfNeeded scans only at -1, and onDismissed resets it.
     */
    public static int currentIndex = -1;

    public static PropDetailDialog currentPopup = null;
    public PopupManager() {
    }

    public static PropDetailDialog setCurrentPopup(PropDetailDialog currentPopup) {
        return PopupManager.currentPopup = currentPopup;
    }

    public static Boolean shouldShowPopup(Activity activity,List<BusinessAccessRep.DataBean.ListBean> list){
        // Entries with page_type 2 are limited to the pages they list.
        if (list.get(currentIndex).getPage_type() == 2 && !matchesPage(activity,list.get(currentIndex).getPage())) {
            return  false;
        }
        // Entries with home_show "1" are shown once per process; all other entries pass every
        // time.
        if (list.get(currentIndex).getHome_show().equals("1")) {
            if(!shownPopupIds.isEmpty()&&shownPopupIds.get(""+list.get(currentIndex).getId()) != null){
                if (shownPopupIds.get(""+list.get(currentIndex).getId()).equals(""+list.get(currentIndex).getId())) {
                    return false;
                }
            }
            // If a dialog is already open, the entry is loaded into that dialog and false is
            // returned, so a second dialog is never created.
            if((currentPopup != null && currentPopup.isDialogShowing() )){
                shownPopupIds.put(""+list.get(currentIndex).getId(), "");
                currentPopup.loadImage(list.get(currentIndex));
                return false;
            }
            return true;
        }else {
            return true;
        }
    }
    public static Boolean matchesPage(Activity activity,List<String> pages){
        Boolean isShow = false;
        // One matching page is enough. MainActivity keys also need the current tab name to equal
        // the key, so "main_gamelib" matches only while that tab is selected, and "menber_welfare"
        // and "menber_center" accept the same activity.
        for(String item: pages){
            switch (item){
                case "recharge_center":
                    if(activity instanceof RechargeCenterActivity){
                        isShow = true;
                    }
                    break;
                case "main_index":
                    if(activity instanceof MainActivity){
                        isShow = isShow || ((MainActivity) activity).getCurrentTabName().equals("main_index");
                    }
                    break;
                case "prop_shop":
                    if(activity instanceof PropMallActivity){
                        isShow = true;
                    }
                    break;
                case "main_gamelib":
                    if(activity instanceof MainActivity){
                        isShow = isShow || ((MainActivity) activity).getCurrentTabName().equals("main_gamelib");
                    }
                    break;
                case "main_together":
                    if(activity instanceof MainActivity){
                        isShow = isShow || ((MainActivity) activity).getCurrentTabName().equals("main_together");
                    }
                    break;
                case "menber_welfare":
                    if(activity instanceof MenberWelfareFragmentHolderActivity){
                        isShow = true;
                    }
                    break;
                case "menber_center":
                    if(activity instanceof MenberWelfareFragmentHolderActivity){
                        isShow = true;
                    }
                    break;
                case "main_mine":
                    if(activity instanceof MainActivity){
                        isShow = isShow || ((MainActivity) activity).getCurrentTabName().equals("main_mine");
                    }
                default:
                    break;
            }
        }
        return isShow;
    }

    public static void showPopupIfNeeded(Activity activity) {
        // Popups are shown only to signed-in users and never on the excluded splash, login, game,
        // transparent, webview or layout-editor screens.
        if (AppHelper.getUserToken() == null)return;
        if (activity instanceof WelcomeActivity || activity instanceof CloudGameActivity || activity instanceof RoomGameActivity || activity instanceof TouMingActivity|| activity instanceof TouMingWebviewActivity|| activity instanceof LoginActivity|| activity instanceof WebviewBaseActivity|| activity instanceof CustomKeyMouseLayoutActivity|| activity instanceof CustomGamePadLayoutActivity || activity.getLocalClassName().contains("LoginAuthActivity")|| activity.getLocalClassName().contains("AppActivity")) {
            return;
        }
        String list = SpUtils.getString(ThemeColors.BUSINESS_ACCESS_KEY,"");
        if (list != null && !list.equals("")) {
            BusinessAccessRep response = JsonUtils.fromJson(list,BusinessAccessRep.class);
            if (response.getData() != null && response.getData().getList().size() > 0) {
                // A currentIndex other than -1 means a popup is in progress, so the scan is
                // skipped.
                if (currentIndex == -1) {
                    Boolean isExists = false;
                    for (int i = 0; i < response.getData().getList().size(); i++) {
                        // currentIndex must be set first, because shouldShowPopup reads the entry
                        // at currentIndex rather than taking an index.
                        currentIndex = i;
                        if (PopupManager.shouldShowPopup(activity,response.getData().getList())) {
                            isExists = true;
                            PopupManager.showPopup(activity,response.getData().getList().get(currentIndex),response.getData().getList());
                            break;
                        }
                    }
                    // Resetting to -1 lets the next activity scan the list again.
                    if(!isExists) {
                        currentIndex = -1;
                    }
                    return;
                }
            }
        }
    }
    public static void showPopup(Activity activity,BusinessAccessRep.DataBean.ListBean bean, List<BusinessAccessRep.DataBean.ListBean> list) {
        // Nothing happens if a dialog already exists.
        if (currentPopup == null) {
            currentPopup = new PropDetailDialog(activity, bean, new PropDetailDialog.PropDetailListener() {
                @Override
                public void onSelected(BusinessAccessRep.DataBean.ListBean goods) {
                    JumpPageBean jumpPageBean = new JumpPageBean();
                    jumpPageBean.setJump_type(goods.getJump_type());
                    jumpPageBean.setJump_page(goods.getJump_page());
                    jumpPageBean.setJump_id(goods.getJump_id()+"");
                    jumpPageBean.setUrl(goods.getUrl());
                    JumpPageHelper.jumpTo(activity, jumpPageBean, new JumpPageHelper.JumpCallback() {

                    });
                }

                @Override
                public void onDismissed() {
                    // Dismissing clears both the dialog and the index so the next call starts
                    // fresh, and marks the entry read with type "5" and "business_access".
                    PopupManager.setCurrentPopup(null);
                    currentIndex = -1;
                    NotifyHelper.markNotificationRead(activity,bean.getId()+"","5","business_access");
                }
            });
            // Only home_show "1" entries are recorded, so other entries can appear again later.
            if(bean.getHome_show().equals("1")){
                shownPopupIds.put(""+bean.getId(),""+bean.getId());
            }
        }
    }
}
