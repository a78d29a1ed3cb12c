/*
 * Runs a form screen that either creates a room or edits an existing one, depending on the "type"
 * extra ("add" or "update") read in onCreate. In update mode it asks the presenter for the room
 * and fills the form in showRoomInfo. The create button then checks the fields (add mode only) and
 * posts form data through createRoomWithGame or updateRoom. The chosen game comes back from
 * ChooseLibraryGameActivity through onActivityResult, and the public/hidden choice comes from a
 * bottom dialog; gameId, gameKey and isOpen hold both so the request builders can read them. On
 * success the password is saved to RoomGameHelper and the screen finishes, either returning the
 * game to its caller or opening the new room.
 */
package com.briteto.gamestore.ui.activity.together;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.CreateRoomResponse;
import com.briteto.gamestore.bean.together.RoomInfoResponse;
import com.briteto.gamestore.module.live.RoomGameHelper;
import com.briteto.gamestore.ui.activity.ChooseLibraryGameActivity;
import com.briteto.gamestore.ui.contract.CreateRoomContract;
import com.briteto.gamestore.ui.model.CreateRoomModel;
import com.briteto.gamestore.ui.presenter.CreateRoomPresenter;
import com.briteto.gamestore.weight.LoadProgressDialog;

import statusbar.StatusBarUtils;

import app.dialog.BottomChoiceDialog;

import app.api.RequestParams;

import app.room.game.RoomGameStorage;

@SuppressWarnings("all")
public class CreateRoomActivity extends BaseActivity<CreateRoomPresenter, CreateRoomModel> implements CreateRoomContract.View {

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.tv_to_right)
    public TextView tv_to_right;

    @BindView(R.id.iv_right)
    public ImageView iv_right;

    @BindView(R.id.ll_choose_game)
    public LinearLayout ll_choose_game;

    @BindView(R.id.tv_game_name)
    public TextView tv_game_name;

    @BindView(R.id.edt_room_name)
    public EditText edt_room_name;

    @BindView(R.id.edt_welcome_speech)
    public EditText edt_welcome_speech;

    @BindView(R.id.edt_pwd)
    public EditText edt_pwd;

    @BindView(R.id.ll_public_or_not)
    public LinearLayout ll_public_or_not;

    @BindView(R.id.tv_public_or_not)
    public TextView tv_public_or_not;

    @BindView(R.id.ry_admin)
    public RecyclerView ry_admin;

    @BindView(R.id.ll_create)
    public LinearLayout ll_create;

    @BindView(R.id.tv_create)
    public TextView tv_create;

    /**
     * Holds "add" or "update" and decides the title, the button text and which request the create
     * button sends; for any other value onCreate sets neither mode and the create button sends
     * nothing.
     */
    public String type;
    /**
     * Stays "" in add mode; only update mode reads it from the "roomid" extra, and updateRoom
     * sends it as room_id.
     */
    public String roomId = "";

    public String gameId = "";
    /**
     * Holds "1" for public and "2" for hidden and is sent as is_open. onCreate sets it in add
     * mode, showRoomInfo sets it in update mode, and the bottom dialog changes it.
     */
    public String isOpen = "";
    /**
     * Neither status nor gameName is ever set in add mode; both are passed on to the game picker
     * as "status" and "cur_game_name".
     */
    public String status = "";
    public String gameName = "";
    public String gameKey = "";

    public Unbinder unbinder;

    /**
     * Shown while a create or update request runs; each success and error callback dismisses it
     * again.
     */
    public LoadProgressDialog loadingDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_room;
    }

    @Override
    public void initView() {

    }

    /**
     * Passes only the type and the room id, so in add mode the user must pick a game before the
     * create check passes.
     */
    public static void launch(Context activity , String type, String roomId){
        Intent intent =  new Intent(activity, CreateRoomActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("roomid", roomId);
        activity.startActivity(intent);
    }

    /**
     * In add mode the game extras preselect the game, but only when "gameid" is non-null and
     * non-empty; update mode reads "gamekey" and "gamename" and ignores "gameid".
     */
    public static void launchWithGame(Context activity , String type, String roomId, String gameId, String game_key, String game_name){
        Intent intent =  new Intent(activity, CreateRoomActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("roomid", roomId);
        intent.putExtra("gameid", gameId);
        intent.putExtra("gamekey", game_key);
        intent.putExtra("gamename", game_name);
        activity.startActivity(intent);
    }


    /**
     * The reply arrives in showRoomInfo, or in onError if the request fails.
     */
    public final void loadRoomInfo(String roomId){
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id" , roomId);
        presenter.getRoomInfo(params.buildBody());
    }


    /**
     * game_id and password are added only when non-empty, while microphone and room_type are
     * always the fixed value "1". The answer comes back through onUpdateRoomSuccess or onError.
     */
    public final void updateRoom(){

        if (loadingDialog != null) {
            loadingDialog.show();
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("room_id" , roomId);
        if(!gameId.equals("")){
            params.putParam("game_id" , gameId);
        }
        String pwd = edt_pwd.getText().toString().trim();
        if(!TextUtils.isEmpty(pwd)){
            params.putParam("password" , pwd);
        }
        params.putParam("room_name" , edt_room_name.getText().toString().trim());
        params.putParam("microphone" , "1");
        params.putParam("is_open" , isOpen);
        params.putParam("room_type" , "1");
        params.putParam("desc" , edt_welcome_speech.getText().toString().trim());
        presenter.updateRoom(params.buildBody());
    }

    /**
     * Hands the current gameId and gameKey back to the caller as a RESULT_OK result, so a game
     * picked on this screen reaches the screen that opened it.
     */
    @Override
    public void onUpdateRoomSuccess() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        savePassword();
        Intent intent = new Intent();
        intent.putExtra("game_id" , ""+gameId);
        intent.putExtra("game_key" , ""+gameKey);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Unlike updateRoom, this sends no room_id and always sends game_id; the create click has
     * already rejected an empty gameId.
     */
    public final void createRoomWithGame(){
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_id" , gameId);
        String pwd = edt_pwd.getText().toString().trim();
        if(!TextUtils.isEmpty(pwd)){
            params.putParam("password" , pwd);
        }
        params.putParam("room_name" , edt_room_name.getText().toString().trim());
        params.putParam("microphone" , "1");
        params.putParam("is_open" , isOpen);
        params.putParam("room_type" , "1");
        params.putParam("desc" , edt_welcome_speech.getText().toString().trim());
        presenter.createRoom(params.buildBody());
    }


    /**
     * Keeps the trimmed password in the RoomGameHelper singleton so that opening this screen in
     * update mode can prefill edt_pwd with it.
     */
    public final void savePassword() {
        RoomGameHelper.INSTANCE.setCreateRoomPassword(edt_pwd.getText().toString().trim());
    }

    /**
     * An is_open of 1 maps to "1" and any other value to "2" (for example 0 shows the hidden
     * label). The password field is not touched here, because onCreate already filled it from
     * RoomGameHelper.
     */
    @Override
    public void showRoomInfo(RoomInfoResponse roomInfoResponse) {
        tv_game_name.setText(roomInfoResponse.getData().getGame_info().getGame_name());

        if(roomInfoResponse.getData().getIs_open() == 1){
            tv_public_or_not.setText("公开");
            isOpen = "1";
        }
        else {
            tv_public_or_not.setText("隐藏");
            isOpen = "2";
        }

        edt_room_name.setText(roomInfoResponse.getData().getRoom_name());

        edt_welcome_speech.setText(roomInfoResponse.getData().getDesc());

    }

    @Override
    public void onError(String err) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.show(this, err);
    }

    /**
     * Finishes this screen, then opens RoomGameActivity with the room id from the response, so
     * back navigation skips the form.
     */
    @Override
    public void onCreateRoomSuccess(CreateRoomResponse createRoomResponse) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        savePassword();
        finish();
        RoomGameActivity.start(this , ""+createRoomResponse.getData().getRoom_id());
    }

    /**
     * Only request code 1, the game picker, is handled. The result code is not checked, so any
     * returned Intent with extras replaces gameId, gameKey and the shown game name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 1){
            if(data != null){
                if(data.getExtras() != null){
                    String game_name = data.getExtras().getString("game_name");
                    gameId = data.getExtras().getString("game_id");
                    gameKey = data.getExtras().getString("game_key");
                    tv_game_name.setText(game_name);
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before any use of the view fields below, which are null until then.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.with(this).statusBarDarkFont(true).init();

        loadingDialog = new LoadProgressDialog(this, "请稍等");

        type = getIntent().getStringExtra("type");
        // Limits the password to digits through a numeric keyboard.
        edt_pwd.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Add mode starts as public, so the later isOpen check only fails if isOpen was cleared.
        if(type.equals("add")){
            tv_title.setText("创建房间");
            tv_create.setText("立即创建");
            isOpen = "1";
            tv_public_or_not.setText("公开");
            if(getIntent().getStringExtra("gameid") != null && !getIntent().getStringExtra("gameid").equals("")){
                gameId = getIntent().getStringExtra("gameid");
                gameKey = getIntent().getStringExtra("gamekey");
                tv_game_name.setText(getIntent().getStringExtra("gamename"));
            }
        }else if(type.equals("update")){
            roomId = getIntent().getStringExtra("roomid");
            status = getIntent().getStringExtra("status");
            gameName = getIntent().getStringExtra("gamename");
            gameKey = getIntent().getStringExtra("gamekey");

            tv_title.setText("房间设置");
            iv_right.setVisibility(View.VISIBLE);

            tv_create.setText("保存");

            // The room info reply carries no password, so the last one saved by savePassword is
            // shown instead.
            String pwd = RoomGameHelper.INSTANCE.getCreateRoomPassword();
            edt_pwd.setText(pwd);
            loadRoomInfo(roomId);
        }




    }


    /**
     * Handles every click on the form; the administrator, blacklist and game rows refuse with a
     * toast when in update mode and the stored room role is "1", and add mode always lets them
     * through.
     */
    @OnClick({R.id.iv_back, R.id.ll_public_or_not, R.id.ll_create, R.id.ll_choose_game, R.id.ll_administrator_setting, R.id.ll_blacklist_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_public_or_not:
                new BottomChoiceDialog(this, new BottomChoiceDialog.ChoiceCallback() {
                    @Override
                    public void onChoice(String result) {

                        if(result.equals("公开")){
                            isOpen = "1";
                        }else if(result.equals("隐藏")){
                            isOpen = "2";
                        }

                        tv_public_or_not.setText(result);
                    }
                });

                break;

            case R.id.ll_create:

                // Checks run in order (room name, then game, then visibility), and only the first
                // failure is shown before returning.
                if(type.equals("add")){
                    if(edt_room_name.getText().toString().trim().equals("")){
                        ToastUtils.show(this, "请输入房间名");
                        return;
                    }
                    if(gameId.equals("")){
                        ToastUtils.show(this, "请选择游戏");
                        return;
                    }
                    if(isOpen.equals("")){
                        ToastUtils.show(this, "请选择是否公开");
                        return;
                    }
                    createRoomWithGame();
                }else if(type.equals("update")){
                    updateRoom();
                }

                break;

            case R.id.ll_administrator_setting:
                if(type.equals("update") && RoomGameStorage.getRoomRole().equals("1")){
                    ToastUtils.show(this, "无权限");
                    return;
                }
                // Reads the "roomid" extra directly instead of roomId, so in add mode it passes
                // whatever launch was given.
                AdminListActivity.launch(this , getIntent().getStringExtra("roomid"));
                break;

            case R.id.ll_blacklist_setting:
                if(type.equals("update") && RoomGameStorage.getRoomRole().equals("1")){
                    ToastUtils.show(this, "无权限");
                    return;
                }
                BlackListActivity.launch(this);
                break;

            case R.id.ll_choose_game:
                if(type.equals("update") && RoomGameStorage.getRoomRole().equals("1")){
                    ToastUtils.show(this, "无权限");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("status", status);
                intent.putExtra("cur_game_name",gameName);
                intent.setClass(this, ChooseLibraryGameActivity.class);
                // Request code 1 is the one onActivityResult matches to read the picked game.
                startActivityForResult(intent , 1);
                break;

        }
    }
}
