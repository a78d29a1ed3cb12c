/*
 * Builds form-data request bodies for room and cloud-game actions and passes each to the matching
 * RoomGamePresenter method, which makes the call. Most builders send ids their callers pass in,
 * but several read the current room id or room user id from RoomGameStorage, so that stored state
 * must be in place before they run. joinPlayingGameBody is public so the same body can be built
 * without a presenter. shareRoom works apart from the presenter: it opens an action sheet that
 * shares or copies a room link built from a share key, through QQ, WeChat or the clipboard.
 */
package app.room.game;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

import utils.SpUtils;
import utils.ToastUtils;

import com.gyf.immersionbar.BarHide;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.together.RoomInfoResponse;
import com.briteto.gamestore.ui.presenter.RoomGamePresenter;
import com.briteto.gamestore.wxapi.WxApiManager;

import app.common.AppHelper;
import app.common.QqShareHelper;
import app.api.RequestParams;
import app.dialog.ActionSheetDialog;
import app.gamesetting.GameSettings;

import statusbar.StatusBarUtils;
import theme.ThemeColors;
import com.briteto.gamestore.Tools.gametool.GameSPTool;

import java.io.IOException;

import okhttp3.RequestBody;
import com.briteto.gamestore.R;

/**
 * Holds only static helpers and keeps no state between calls; each call builds a fresh
 * RequestParams.
 */
public class RoomGameApi {

    public static void cancelQueue(RoomGamePresenter roomGamePresenter, String play_queue_id) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("play_queue_id", play_queue_id);
        // room_id is added only while a room id is stored, so outside a room the queue entry is
        // cancelled by play_queue_id alone.
        if (!RoomGameStorage.getRoomId().equals("")) {
            params.putParam("room_id", RoomGameStorage.getRoomId());
        }
        roomGamePresenter.cancelQueue(params.buildBody());
    }

    public static void useCard(RoomGamePresenter roomGamePresenter, String package_id) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // The body carries nothing but package_id; the presenter decides what happens with the
        // card.
        params.putParam("package_id", package_id);

        roomGamePresenter.useCard(params.buildBody());
    }

    public static void changeRoomSwitch(RoomGamePresenter roomGamePresenter, String room_id, String type) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", room_id);
        params.putParam("type", type);

        roomGamePresenter.changeRoomSwitch(params.buildBody());
    }

    public static void followOrCancelPerson(RoomGamePresenter roomGamePresenter, String to_video_user, String room_id) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", room_id);
        // The callee is sent as to_user, so the caller's to_video_user value appears under that
        // key on the wire.
        params.putParam("to_user", to_video_user);

        roomGamePresenter.followOrCancelPerson(params.buildBody());

    }

    public static void playGame(RoomGamePresenter roomGamePresenter, String sc_id) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("sc_id", sc_id);
        // Along with sc_id the body carries the saved display grade and the device model;
        // concatenating with "" makes sure a String is passed.
        params.putParam("display_grade", GameSPTool.getDisplayGrade());
        params.putParam("model_name", Build.MODEL + "");
        roomGamePresenter.playGame(params.buildBody());
    }

    public static void buyCard(RoomGamePresenter roomGamePresenter, String pay_type, String card_id, String pay_key) {

        // Pay type "5" goes to buyCoinCard with a shorter body that has no pay_type or method
        // fields.
        if (pay_type.equals("5")) {

            RequestParams params = new RequestParams(ContentType.FORM_DATA);
            params.putParam("card_id", card_id);
            // num is fixed at "1" in both branches, so each call buys exactly one card.
            params.putParam("num", "1");
            params.putParam("pay_key", pay_key);
            roomGamePresenter.buyCoinCard(params.buildBody());
        } else {

            RequestParams params = new RequestParams(ContentType.FORM_DATA);
            params.putParam("card_id", card_id);
            params.putParam("pay_type", pay_type);
            params.putParam("method", "app");
            params.putParam("num", "1");
            params.putParam("pay_key", pay_key);

            // Types "1", "2" and "4" pick the presenter's WxPay, AliPay and PayPal calls; for any
            // other type the body is built but no call is made.
            if (pay_type.equals("1")) {
                roomGamePresenter.buyPropByWxPay(params.buildBody());
            } else if (pay_type.equals("2")) {
                roomGamePresenter.buyPropByAliPay(params.buildBody());
            } else if (pay_type.equals("4")) {
                roomGamePresenter.buyPropByPayPal(params.buildBody());
            }
        }
    }

    public static void loadPropMall(RoomGamePresenter roomGamePresenter) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("next_id", "1");
        // The limit is the largest int, 2147483647, so a single request starting at next_id 1 asks
        // for every item rather than paging.
        params.putParam("limit", Integer.MAX_VALUE + "");
        params.putParam("type", "1");
        roomGamePresenter.loadPropMall(params.buildBody());
    }

    public static void loadPayTypes(RoomGamePresenter roomGamePresenter) {

        // No fields are added, so an empty form body is posted.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);

        roomGamePresenter.loadPayTypes(params.buildBody());
    }

    public static void queryCardByOrder(RoomGamePresenter roomGamePresenter, String order_no) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("order_no", order_no);
        roomGamePresenter.queryCardByOrder(params.buildBody());
    }

    public static void agreeMikeApply(RoomGamePresenter roomGamePresenter, String apply_id, String type) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("apply_id", apply_id);
        params.putParam("type", type);

        roomGamePresenter.agreeMikeApply(params.buildBody());
    }

    public static void cancelMikeApply(RoomGamePresenter roomGamePresenter, String apply_id) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("apply_id", apply_id);
        roomGamePresenter.cancelMikeApply(params.buildBody());
    }

    public static void agreeControlApply(RoomGamePresenter roomGamePresenter, String apply_id, String type) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("apply_id", apply_id);
        params.putParam("type", type);

        roomGamePresenter.agreeControlApply(params.buildBody());
    }

    public static void giveControlToUser(RoomGamePresenter roomGamePresenter, String room_id, String type, String user_key) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", room_id);
        params.putParam("type", type);
        params.putParam("user_key", user_key);

        roomGamePresenter.giveControlToUser(params.buildBody());
    }

    public static void kickOutRoomUser(RoomGamePresenter roomGamePresenter, String userKey, String black) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // Uses the stored room id rather than a parameter; black is passed through as the caller
        // gives it.
        params.putParam("room_id", RoomGameStorage.getRoomId());
        params.putParam("user_key", userKey);
        params.putParam("black", black);

        roomGamePresenter.kickOutRoomUser(params.buildBody());
    }

    public static void applyMike(RoomGamePresenter roomGamePresenter) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // The room comes from storage, so this applies to whichever room is stored as current.
        params.putParam("room_id", RoomGameStorage.getRoomId());

        roomGamePresenter.applyMike(params.buildBody());
    }

    public static void removeUserMike(RoomGamePresenter roomGamePresenter, String room_id, String user_key) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", room_id);
        // An empty user_key selects type "user" and any other key selects "master"; user_key is
        // sent in both cases, so the first case posts an empty key.
        if (user_key.equals("")) {
            params.putParam("type", "user");
        } else {
            params.putParam("type", "master");
        }
        params.putParam("user_key", user_key);

        roomGamePresenter.removeUserMike(params.buildBody());
    }

    public static void applyControl(RoomGamePresenter roomGamePresenter) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", RoomGameStorage.getRoomId());

        roomGamePresenter.applyControl(params.buildBody());
    }

    public static void returnControl(RoomGamePresenter roomGamePresenter) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", RoomGameStorage.getRoomId());

        roomGamePresenter.returnControl(params.buildBody());
    }

    public static void loadRoomUsers(RoomGamePresenter roomGamePresenter, String room_id, String type, int page) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id", room_id);
        params.putParam("type", type);
        // page is sent as text with a fixed page size of 10; callers step page themselves to load
        // more.
        params.putParam("page", page + "");
        params.putParam("limit", "10");
        roomGamePresenter.loadRoomUsers(params.buildBody());
    }

    public static void joinPlayingGame(RoomGamePresenter roomGamePresenter, String game_key, String res_id) {
        roomGamePresenter.joinPlayingGame(joinPlayingGameBody(game_key, res_id));
    }

    /** The body of the room's start of a game; the queue service (JYService) sends it too. */
    public static RequestBody joinPlayingGameBody(String game_key, String res_id) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        // Concatenating with "" means a null game_key is sent as the text "null" rather than
        // failing.
        params.putParam("game_key", game_key + "");
        params.putParam("enable_restart", "1");
        // play_queue_id is added only when AppHelper holds a value under room_game_queue_id;
        // otherwise the request is made without a queue entry.
        if (AppHelper.getValue("room_game_queue_id") != null) {
            params.putParam("play_queue_id", AppHelper.getValue("room_game_queue_id"));
        }
        params.putParam("get_card", "1");
        params.putParam("save_enable", "1");
        // A null or empty res_id sends an empty save_time.
        params.putParam("save_time", TextUtils.isEmpty(res_id) ? "" : res_id);
        // The hold time is raised to at least 5 and multiplied by 60: a hold time of 3 gives
        // "300", one of 12 gives "720".
        params.putParam("hang_up_timer", Math.max(GameSettings.INSTANCE.getHoldTime(), 5) * 60 + "");
        params.putParam("display_grade", GameSPTool.getDisplayGrade());
        // Both room fields come from storage and are sent as empty strings when no room is stored.
        params.putParam("room_id", RoomGameStorage.getRoomId());
        params.putParam("room_user_id", RoomGameStorage.getRoomUserId());
        return params.buildBody();
    }

    public static void exitGameSessions(RoomGamePresenter roomGamePresenter, String scId) {

        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("sc_id", scId);
        // The presenter's second argument is always an empty string here.
        roomGamePresenter.exitGameSessions(params.buildBody(), "");
    }

    public static void shareRoom(Activity activity, RoomInfoResponse.DataBean data, String share_key) {

        // Nothing is shown when there is no room data or the share key is empty.
        if (data == null) return;
        if (share_key.equals("")) {
            return;
        }

        // The title puts the stored nick_name, empty if unset, in front of the invite text
        // resource.
        String title = "\u3010" + SpUtils.getString("nick_name", "") + "\u3011" + activity.getString(R.string.invite_you_to_play_cloud_games);
        // Despite its name, room_number holds a fixed description built from a literal and the
        // share_desc resource; it contains no room number.
        String room_number =
                "\u3010\u793a\u4f8b\u5e73\u53f0\u3011" + activity.getString(R.string.share_desc);
        // Each callback's own title and room_number parameters shadow the locals above, so the
        // shares use whatever values the dialog passes back.
        new ActionSheetDialog(activity, new ActionSheetDialog.ActionSheetListener() {

            @Override
            public void onPrimary(String title, String room_number) {
                // Both QQ options stop with a toast when QQ is missing, and call initTencent
                // before every share.
                if (!QqShareHelper.isQqInstalled(activity)) {
                    ToastUtils.show(activity, "\u60a8\u8fd8\u672a\u5b89\u88c5QQ");
                    return;
                }

                QqShareHelper.initTencent(activity);

                // The game icon is used as the share image when game info exists; otherwise an
                // empty image value is passed.
                if (data.getGame_info() == null) {
                    QqShareHelper.shareWebPage(ThemeColors.SHARE_URL + "?share_key=" + share_key,
                            title,
                            room_number,
                            "", true);
                } else {
                    QqShareHelper.shareWebPage(ThemeColors.SHARE_URL + "?share_key=" + share_key,
                            title,
                            room_number,
                            data.getGame_info().getGame_icon(), true);
                }
            }

            // Same as onPrimary except that false is passed as the final shareWebPage flag.
            @Override
            public void onSecondary(String title, String room_number) {
                if (!QqShareHelper.isQqInstalled(activity)) {
                    ToastUtils.show(activity, "\u60a8\u8fd8\u672a\u5b89\u88c5QQ");
                    return;
                }
                QqShareHelper.initTencent(activity);

                if (data.getGame_info() == null) {
                    QqShareHelper.shareWebPage(ThemeColors.SHARE_URL + "?share_key=" + share_key,
                            title,
                            room_number,
                            "", false);
                } else {
                    QqShareHelper.shareWebPage(ThemeColors.SHARE_URL + "?share_key=" + share_key,
                            title,
                            room_number,
                            data.getGame_info().getGame_icon(), false);
                }

            }

            @Override
            public void onTertiary(String title, String room_number) {
                // The two WeChat options check availability first, then differ only in the final
                // flag: false here, true in onQuaternary.
                if (!WxApiManager.isWxAvailable()) {
                    ToastUtils.show(activity, "\u60a8\u8fd8\u672a\u5b89\u88c5\u5fae\u4fe1");
                    return;
                }
                // shareWebpage declares IOException and runs on a new thread; a failure is only
                // printed, so the user sees no message.
                new Thread(() -> {
                    try {
                        if (data.getGame_info() == null) {
                            WxApiManager.shareWebpage(
                                    ThemeColors.SHARE_URL + "?share_key=" + share_key,
                                    title,
                                    room_number,
                                    "", false);
                        } else {
                            WxApiManager.shareWebpage(
                                    ThemeColors.SHARE_URL + "?share_key=" + share_key,
                                    title,
                                    room_number,
                                    data.getGame_info().getGame_icon(), false);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }).start();
            }

            @Override
            public void onQuaternary(String title, String room_number) {
                if (!WxApiManager.isWxAvailable()) {
                    ToastUtils.show(activity, "\u60a8\u8fd8\u672a\u5b89\u88c5\u5fae\u4fe1");
                    return;
                }
                new Thread(() -> {
                    try {

                        if (data.getGame_info() == null) {
                            WxApiManager.shareWebpage(
                                    ThemeColors.SHARE_URL + "?share_key=" + share_key,
                                    title,
                                    room_number,
                                    "", true);
                        } else {
                            WxApiManager.shareWebpage(
                                    ThemeColors.SHARE_URL + "?share_key=" + share_key,
                                    title,
                                    room_number,
                                    data.getGame_info().getGame_icon(), true);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }).start();
            }

            @Override
            public void onReset() {
                // The copied link is the same share URL plus share_key that the other options
                // send.
                AppHelper.copyToClipboard(ThemeColors.SHARE_URL + "?share_key=" + share_key, activity);
                ToastUtils.show(activity, "\u590d\u5236\u6210\u529f");
            }
        }, title, room_number).setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != activity) {
                    // When the sheet closes, the transparent bar is applied again with the
                    // navigation bar hidden.
                    StatusBarUtils.with(activity).transparentBar()
                            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
                }
            }
        });
    }
}
