/*
 * Each static method packs its arguments into a form-data RequestParams body and hands that body
 * to the matching RoomGamePresenter call. The presenter, not this class, sends the request and
 * handles the reply. Several methods read the room id from RoomSPTool instead of taking it as an
 * argument, so a room id must already be stored before they are called. playGameAPI also reads
 * saved settings from AppHelper preferences and GameSPTool. showShareDialog sends no request: it
 * builds a title and description and opens a ShareDialog whose callbacks share an invite link
 * carrying the share key through WeChatUtil, QQUtil or the clipboard.
 */
package com.briteto.gamestore.Tools.together;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import utils.SpUtils;
import utils.ToastUtils;
import com.briteto.gamestore.R;
import com.briteto.gamestore.Tools.QQUtil;
import app.common.AppHelper;
import com.briteto.gamestore.Tools.gametool.GameSPTool;
import com.briteto.gamestore.api.ContentType;
import app.api.RequestParams;
import com.briteto.gamestore.bean.together.RoomInfoResponse;
import com.briteto.gamestore.ui.presenter.RoomGamePresenter;
import com.briteto.gamestore.weight.dialog.ShareDialog;
import com.briteto.gamestore.wxapi.WeChatUtil;

import java.io.IOException;

/**
 * Has no fields and every member is static, so callers never need an instance.
 */
public class RoomAPITool {

    /**
     * Fetches room info once through getRoomInfoOnce. The request body matches
     * getRoomInfoPollingAPI's when refresh is not "1"; only the presenter method differs.
     */
    public static void getRoomInfoOnceAPI(RoomGamePresenter presenter, String room_id) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_id);
        presenter.getRoomInfoOnce(mRequestParamss.getRequestBody());
    }

    /**
     * The refresh field is added only when refresh is exactly "1"; any other value, such as "0" or
     * "", leaves the field out. refresh must be non-null, because equals is called on it.
     */
    public static void getRoomInfoPollingAPI(RoomGamePresenter presenter, String room_id, String refresh) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_id);
        if (refresh.equals("1")) {
            mRequestParamss.put("refresh", "1");
        }
        presenter.getRoomInfoPolling(mRequestParamss.getRequestBody());
    }

    /**
     * room_id, the mike slot and type are all passed through unchecked, so the caller decides what
     * type means.
     */
    public static void getRoomGameLockMicOrUnLockAPI(RoomGamePresenter presenter, String room_id, String mike, String type) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_id);
        mRequestParamss.put("mike", mike);
        mRequestParamss.put("type", type);
        presenter.getRoomGameLockMicOrUnLock(mRequestParamss.getRequestBody());
    }

    /**
     * Takes the room id from RoomSPTool, so this only targets the room last stored there.
     */
    public static void getRoomGameLineupMicAPI(RoomGamePresenter presenter) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", RoomSPTool.getRoomId());
        presenter.getRoomGameLineupMic(mRequestParamss.getRequestBody());
    }

    /**
     * Same body as getRoomGameLockMicOrUnLockAPI but without a mike field, so it names no single
     * slot.
     */
    public static void getRoomGameLockMicOrUnLockAllAPI(RoomGamePresenter presenter, String room_id, String type) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_id);
        mRequestParamss.put("type", type);
        presenter.getRoomGameLockMicOrUnLockAll(mRequestParamss.getRequestBody());

    }

    public static void getRoomGameUpMicAPI(RoomGamePresenter presenter, String room_id, String mike) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_id);
        mRequestParamss.put("mike", mike);
        presenter.getRoomGameUpMic(mRequestParamss.getRequestBody());

    }

    /**
     * type is derived from user_key: "" gives type "user", and any other value, such as "abc",
     * gives type "master". user_key is sent in both cases, so an empty key still goes as an empty
     * field. user_key must be non-null.
     */
    public static void getRoomGameRemoveMicAPI(RoomGamePresenter presenter, String room_id, String user_key) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_id);
        if(user_key.equals("")){
            Log.i("ZSS","getRoomGameRemoveMicAPI----1111");
            mRequestParamss.put("type", "user");
        }else{
            Log.i("ZSS","getRoomGameRemoveMicAPI----22222");
            mRequestParamss.put("type", "master");
        }
        mRequestParamss.put("user_key", user_key);
        presenter.getRoomGameRemoveMic(mRequestParamss.getRequestBody());
    }

    /**
     * apply_id and type go out exactly as given; no room id is sent here.
     */
    public static void getRoomGameCancelMicAPI(RoomGamePresenter presenter, String apply_id,String type) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("apply_id", apply_id);
        mRequestParamss.put("type", type);
        presenter.getRoomGameCancelMic(mRequestParamss.getRequestBody());

    }

    public static void getRoomGameEmbraceMicAPI(RoomGamePresenter presenter, String apply_id) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("apply_id", apply_id);
        presenter.getRoomGameEmbraceMic(mRequestParamss.getRequestBody());

    }

    public static void getRoomGameExitRoomAPI(RoomGamePresenter presenter, String room_id) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_id);
        presenter.getRoomGameExitRoom(mRequestParamss.getRequestBody());

    }

    /**
     * The room id comes from RoomSPTool rather than an argument; black is forwarded as the caller
     * gives it.
     */
    public static void getRoomGameKickOutRoomAPI(RoomGamePresenter presenter, String user_key,String black) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", RoomSPTool.getRoomId());
        mRequestParamss.put("user_key", user_key);
        mRequestParamss.put("black", black);
        presenter.getRoomGameKickOutRoom(mRequestParamss.getRequestBody());

    }

    public static void getRoomGameUserInfoDetailAPI(RoomGamePresenter presenter, String room_id,String user_key) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_id);
        mRequestParamss.put("user_key", user_key);
        presenter.getRoomGameUserInfoDetail(mRequestParamss.getRequestBody());

    }

    /**
     * Sends only the stored room id, so this depends on RoomSPTool holding the current room.
     */
    public static void getRoomGameUserApplyPlayGameAPI(RoomGamePresenter presenter) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", RoomSPTool.getRoomId());
        presenter.getRoomGameUserApplyPlayGame(mRequestParamss.getRequestBody());

    }

    public static void getRoomGameHwAgreeApplyAPI(RoomGamePresenter presenter,String room_Id) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_Id);
        presenter.getRoomGameHwAgreeApply(mRequestParamss.getRequestBody());

    }

    /**
     * status is added only when it is non-empty, so passing "" leaves the field out rather than
     * sending an empty value. status must be non-null, because equals is called on it.
     */
    public static void getRoomGameUserOperaMicAPI(RoomGamePresenter presenter,String room_Id, String status) {
        Log.i("ZSS","getRoomGameUserOperaMicAPI="+status);
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_Id);
        if(!status.equals("")){
            mRequestParamss.put("status", status);
        }
        presenter.getRoomGameUserOperaMic(mRequestParamss.getRequestBody());

    }

    public static void getFollowOrCancelPeopleAPI(RoomGamePresenter presenter,String to_user, String room_id) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_id);
        mRequestParamss.put("to_user", to_user);
        presenter.getFollowOrCancelPeople(mRequestParamss.getRequestBody());

    }

    public static void getRoomGameCloseRoomAPI(RoomGamePresenter presenter, String room_Id) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_Id);
        presenter.getRoomGameCloseRoom(mRequestParamss.getRequestBody());
    }

    public static void getRoomGameHwRecoveryControlAPI(RoomGamePresenter presenter, String room_Id,String user_Id) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_Id);
        mRequestParamss.put("user_key", user_Id);
        presenter.getRoomGameHwRecoveryControl(mRequestParamss.getRequestBody());
    }

    /**
     * The page size is fixed at 10, and page is turned into text. For example, page 2 sends page
     * "2" with limit "10".
     */
    public static void getRoomUserListAPI(RoomGamePresenter presenter, String room_id,String type,int page) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_id);
        mRequestParamss.put("type", type);
        mRequestParamss.put("page", page+"");
        mRequestParamss.put("limit", "10");
        presenter.getRoomUserList(mRequestParamss.getRequestBody());
    }


    public static void getRoomGameHwLockOrTextOperaAPI(RoomGamePresenter presenter, String room_id,String user_key,String type) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_id);
        mRequestParamss.put("user_key", user_key);
        mRequestParamss.put("type", type);
        presenter.getRoomGameHwLockOrTextOpera(mRequestParamss.getRequestBody());

    }

    public static void getChangeRoomSwitchAPI(RoomGamePresenter presenter, String room_id,String type) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_id);
        mRequestParamss.put("type", type);
        presenter.getChangeRoomSwitch(mRequestParamss.getRequestBody());
    }


    /**
     * type is fixed at "4", so game_key is the only field the caller controls.
     */
    public static void getShareKeyAPI(RoomGamePresenter presenter,String game_key) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("game_key", game_key);
        params.put("type", "4");
        presenter.getShareKey(params.getRequestBody());
    }

    public static void getQueryCardByOrderAPI(RoomGamePresenter presenter,String orderno) {
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.put("order_no", orderno);
        presenter.getQueryCardByOrder(params.getRequestBody());
    }


    /**
     * show is not put into the body. It goes to the presenter next to the body, together with
     * user_key, so both are at hand when the reply is handled.
     */
    public static void getCheckControlPower(RoomGamePresenter presenter,String room_id,String user_key,String type,String show) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", room_id);
        mRequestParamss.put("user_key", user_key);
        mRequestParamss.put("type", type);
        presenter.getCheckControlPower(mRequestParamss.getRequestBody(),user_key,show);
    }

    /**
     * Sends an empty form body, with no fields added.
     */
    public static void getUserAccountAPI(RoomGamePresenter presenter) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        presenter.getUserAccount(mRequestParamss.getRequestBody());
    }

    /**
     * Requests page 1 with limit Integer.MAX_VALUE, sent as "2147483647", so the list comes back
     * in a single page.
     */
    public static void getGameRecordListAPI(RoomGamePresenter presenter) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("page", "1");
        mRequestParamss.put("limit", Integer.MAX_VALUE+"");
        presenter.getGameRecordList(mRequestParamss.getRequestBody());

    }

    /**
     * The presenter's second argument is always "" from this method.
     */
    public static void stopGameAPI(RoomGamePresenter presenter, String sc_id) {
        Log.i("ZSS","stopGameAPI");
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("sc_id", sc_id);
        presenter.getStopGame(mRequestParamss.getRequestBody(), "");
    }

    /**
     * Concatenating with "" turns a null game_key into the text "null" instead of throwing.
     */
    public static void checkGameAPI(RoomGamePresenter presenter, String game_key) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("game_key", game_key + "");
        presenter.getCheckGame(mRequestParamss.getRequestBody());
    }

    public static void myQueueAPI(RoomGamePresenter presenter) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("get_card", "1");
        presenter.getMyQueue(mRequestParamss.getRequestBody());
    }

    public static void playGameAPI(RoomGamePresenter presenter, String game_key) {
        Log.i("ZSS","playGameAPI------------");
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("game_key", game_key+"");
        mRequestParamss.put("enable_restart", "1");
        // play_queue_id is added only when the room_game_queue_id preference exists. The
        // preference is read again for the value and once more for the log line.
        if (AppHelper.getPrefOrNull("room_game_queue_id") != null) {
            mRequestParamss.put("play_queue_id", AppHelper.getPrefOrNull("room_game_queue_id"));
        }
        mRequestParamss.put("get_card", "1");
        mRequestParamss.put("save_enable", "1");
        mRequestParamss.put("save_time", "");
        // Converts the stored idle time from minutes to seconds. For example, a stored "5" becomes
        // 5 * 60 = 300 and is sent as "300". Integer.valueOf throws NumberFormatException if the
        // stored value is not a whole number.
        mRequestParamss.put("hang_up_timer", String.valueOf(Integer.valueOf(GameSPTool.getDaiJiTime()) * 60));
        mRequestParamss.put("display_grade", GameSPTool.getDisplayLevel());
        // Both room fields come from RoomSPTool, so they describe whatever room was last stored.
        mRequestParamss.put("room_id", RoomSPTool.getRoomId());
        mRequestParamss.put("room_user_id", RoomSPTool.getRoomUserId());
        Log.i("ZSS","playgame参数="+game_key+"--queueid="+AppHelper.getPrefOrNull("room_game_queue_id"));
        presenter.getPlayGameMsg(mRequestParamss.getRequestBody());
    }

    public static void cancelQueueAPI(RoomGamePresenter presenter,String play_queue_id) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("play_queue_id", play_queue_id);
        // room_id is included only when RoomSPTool holds a non-empty room id, so the same call
        // also works when no room is stored.
        if (!RoomSPTool.getRoomId().equals("")) {
            mRequestParamss.put("room_id", RoomSPTool.getRoomId());
        }
        presenter.getCancelQueue(mRequestParamss.getRequestBody());
    }

    public static void playQueueAPI(RoomGamePresenter presenter,String play_queue_id) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("play_queue_id", play_queue_id);
        mRequestParamss.put("get_card", "1");
        presenter.getPlayGameQueue(mRequestParamss.getRequestBody());
    }

    /**
     * No fields are added; the presenter receives an empty form body.
     */
    public static void getMenberCardListAPI(RoomGamePresenter presenter) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        presenter.getMenberCardList(mRequestParamss.getRequestBody());
    }

    public static void PayTypeAPI(RoomGamePresenter presenter) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        presenter.getPayType(mRequestParamss.getRequestBody());
    }

    /**
     * Starts at next_id "1" with limit Integer.MAX_VALUE, so the whole list is requested in one
     * call.
     */
    public static void getPropMallListAPI(RoomGamePresenter presenter) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("next_id","1");
        mRequestParamss.put("limit",Integer.MAX_VALUE+"");
        presenter.getPropMallList(mRequestParamss.getRequestBody());
    }

    public static void getCardUseAPI(RoomGamePresenter presenter,String package_id) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("package_id",package_id);
        presenter.getCardUse(mRequestParamss.getRequestBody());
    }

    /**
     * type picks the route. "5" goes to getCoinBuy with only card_id and num. "1", "2" and "4"
     * also add pay_type and method "app", and go to getPropBuyWxPay, getPropBuyAliPay and
     * getPropBuyPayPal in that order. Any other type builds a body but calls no presenter method.
     * type must be non-null.
     */
    public static void getPay(RoomGamePresenter presenter,String type,String id) {
        if(type.equals("5")){
            RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
            mRequestParamss.put("card_id", id);
            // num is fixed at "1" in both branches, so each call buys a single card.
            mRequestParamss.put("num", "1");
            presenter.getCoinBuy(mRequestParamss.getRequestBody());
        }else{
            RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
            mRequestParamss.put("card_id", id);
            mRequestParamss.put("pay_type", type);
            mRequestParamss.put("method", "app");
            mRequestParamss.put("num", "1");
            if(type.equals("1")){
                presenter.getPropBuyWxPay(mRequestParamss.getRequestBody());
            }else if(type.equals("2")){
                presenter.getPropBuyAliPay(mRequestParamss.getRequestBody());
            }else if(type.equals("4")){
                presenter.getPropBuyPayPal(mRequestParamss.getRequestBody());
            }


        }

    }

    public static void getRoomGameHwAgreeControlAPI(RoomGamePresenter presenter, String apply_id,String type) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("apply_id",apply_id);
        mRequestParamss.put("type",type);
        presenter.getRoomGameHwAgreeControl(mRequestParamss.getRequestBody());
    }

    public static void getRoomGameHwGiveControlAPI(RoomGamePresenter presenter, String room_id,String type,String user_key) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id",room_id);
        mRequestParamss.put("type",type);
        mRequestParamss.put("user_key",user_key);
        presenter.getRoomGameHwGiveControl(mRequestParamss.getRequestBody());
    }

    public static void getRoomGameHwRefuseControlAPI(RoomGamePresenter presenter, String apply_id) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("apply_id",apply_id);
        presenter.getRoomGameHwRefuseControl(mRequestParamss.getRequestBody());
    }

    /**
     * Unlike getRoomGameHwRecoveryControlAPI, the room id here comes from RoomSPTool rather than
     * an argument.
     */
    public static void getRoomGameHwRecoverControlAPI(RoomGamePresenter presenter, String user_key) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", RoomSPTool.getRoomId());
        mRequestParamss.put("user_key",user_key);
        presenter.getRoomGameHwRecoverControl(mRequestParamss.getRequestBody());
    }

    /**
     * Sends only the stored room id.
     */
    public static void getRoomGameReturnControlAPI(RoomGamePresenter presenter) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", RoomSPTool.getRoomId());
        presenter.getRoomGameReturnControl(mRequestParamss.getRequestBody());
    }

    /**
     * The room id comes from RoomSPTool and game_id from the caller; the log line shows the pair
     * that is sent.
     */
    public static void getUpdateRoomDetailAPI(RoomGamePresenter presenter, String game_id) {
        Log.i("ZSS","getUpdateRoomDetailAPI="+RoomSPTool.getRoomId()+"--"+game_id);
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("room_id", RoomSPTool.getRoomId());
        mRequestParamss.put("game_id",game_id);
        presenter.getUpdateRoomDetail(mRequestParamss.getRequestBody());
    }

    /**
     * Besides sc_id, sends the stored display grade and the device model from Build.MODEL.
     */
    public static void getGameReConnectAPI(RoomGamePresenter presenter, String sc_id) {
        RequestParams mRequestParamss = new RequestParams(ContentType.FORM_DATA);
        mRequestParamss.put("sc_id", sc_id);
        mRequestParamss.put("display_grade", GameSPTool.getDisplayLevel());
        mRequestParamss.put("model_name",Build.MODEL+"");
        presenter.getGameReConnect(mRequestParamss.getRequestBody());
    }




    //显示邀请分享弹窗
    public static void showShareDialog(Activity activity, RoomInfoResponse mRoomInfoOnceData, String mShareKey) {
        // With no share key there is no link to share, so the method returns before any dialog is
        // built. mShareKey must be non-null.
        if (mShareKey.equals("")) {
            return;
        }
        // The title puts the stored nick_name in brackets before the invite string resource, and
        // desc uses the share_desc resource.
        String name = SpUtils.getString("nick_name", "");
        String title = "";
        if (name != null) {
            title = "【"+name+"】"+activity.getString(R.string.invite_you_to_play_cloud_games);
        } else {
            title = "【"+name+"】"+activity.getString(R.string.invite_you_to_play_cloud_games);
        }
        String desc = "【示例应用】" + activity.getString(R.string.share_desc);
        // Each callback uses the title and desc handed to it, which shadow the outer title and
        // desc.
        new ShareDialog(activity, new ShareDialog.OnClickListener() {
            @Override
            public void wechat(String title, String desc) {
                // The share runs on a new Thread, off the calling thread. An IOException from it
                // is only printed, so the user gets no message.
                if (true == WeChatUtil.isWXAppInstalled()) {
                    new Thread(() -> {
                        try {
                            // The game icon is used only when the response, its data and its
                            // game_info are all non-null; otherwise an empty icon string is sent.
                            if (mRoomInfoOnceData != null && mRoomInfoOnceData.getData() != null && mRoomInfoOnceData.getData().getGame_info() != null) {
                                // The final true is the only difference from wechat_friend, which
                                // passes false.
                                WeChatUtil.shareUrl("https://share.example/invite?share_key=" + mShareKey,
                                        title, desc, mRoomInfoOnceData.getData().getGame_info().getGame_icon(),true);
                            } else {
                                WeChatUtil.shareUrl("https://share.example/invite?share_key=" + mShareKey,
                                        title, desc, "",true);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }).start();
                } else {
                    ToastUtils.show(activity, "您还未安装微信");
                }
            }

            @Override
            public void wechat_friend(String title, String desc) {
                if (true == WeChatUtil.isWXAppInstalled()) {
                    new Thread(() -> {
                        try {
                            if (mRoomInfoOnceData != null && mRoomInfoOnceData.getData() != null && mRoomInfoOnceData.getData().getGame_info() != null) {
                                WeChatUtil.shareUrl("https://share.example/invite?share_key=" + mShareKey,
                                        title, desc, mRoomInfoOnceData.getData().getGame_info().getGame_icon(),false);
                            } else {
                                WeChatUtil.shareUrl("https://share.example/invite?share_key=" + mShareKey, title, desc, "",false);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }).start();
                } else {
                    ToastUtils.show(activity, "您还未安装微信");
                }
            }

            @Override
            public void qq(String title, String desc) {
                if (QQUtil.isQQClientAvailable(activity)) {
                    // QQUtil.init runs before every share and on the calling thread, unlike the
                    // WeChatUtil branches, which start a new thread.
                    QQUtil.init(activity);
                    if (mRoomInfoOnceData != null && mRoomInfoOnceData.getData() != null && mRoomInfoOnceData.getData().getGame_info() != null) {

                        // The final argument is true here and false in zone; otherwise the two
                        // callbacks match.
                        QQUtil.shareUrl("https://share.example/invite?share_key=" + mShareKey, title, desc, mRoomInfoOnceData.getData().getGame_info().getGame_icon(), true);
                    } else {
                        QQUtil.shareUrl("https://share.example/invite?share_key=" + mShareKey, title, desc, "", true);
                    }
                    Log.i("ZSS","分享URL=https://share.example/invite?share_key=" + mShareKey);
                } else {
                    ToastUtils.show(activity, "您还未安装QQ");
                }
            }

            @Override
            public void zone(String title, String desc) {
                if (QQUtil.isQQClientAvailable(activity)) {
                    QQUtil.init(activity);
                    if (mRoomInfoOnceData != null && mRoomInfoOnceData.getData() != null && mRoomInfoOnceData.getData().getGame_info() != null) {
                        QQUtil.shareUrl("https://share.example/invite?share_key=" + mShareKey, title, desc, mRoomInfoOnceData.getData().getGame_info().getGame_icon(), false);
                    } else {
                        QQUtil.shareUrl("https://share.example/invite?share_key=" + mShareKey, title, desc, "", false);
                    }


                } else {
                    ToastUtils.show(activity, "您还未安装QQ");
                }
            }

            @Override
            public void url() {
                // Copies the same invite link the other callbacks share, then confirms with a
                // toast.
                AppHelper.copyToClipboard("https://share.example/invite?share_key=" + mShareKey, activity);
                ToastUtils.show(activity, "复制成功");
            }
        }, title, desc);
    }
}
