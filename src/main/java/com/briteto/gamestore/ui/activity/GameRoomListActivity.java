/*
 * Shows a game's room list, polls it every five seconds while the screen is in the foreground, and
 * lets the user create a room, pick one, or join one by number, opening the room detail screen on
 * success. Create, row click and join each set action and call checkInRoom; the presenter's
 * onCheckInRoomSuccess then branches on action to build the matching dialog or open the room. The
 * first non-empty load builds the adapter and stores the room ids as a comma-joined string; later
 * timer ticks send those ids to refreshRoomList, and onRoomListRefreshed swaps the adapter data.
 * gameId, gameName and gameKey come from the launching intent.
 */
package com.briteto.gamestore.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.api.RequestParams;

import com.android.common.base.BaseActivity;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.GameRoomListAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.together.CheckInRoomResponse;
import com.briteto.gamestore.bean.CreateRoomResponse;
import com.briteto.gamestore.bean.JoinRoomResponse;
import com.briteto.gamestore.bean.RoomListResponse;
import com.briteto.gamestore.ui.contract.GameRoomListContract;
import com.briteto.gamestore.ui.model.GameRoomListModel;
import com.briteto.gamestore.ui.presenter.GameRoomListPresenter;

import com.briteto.gamestore.weight.dialog.CreamGameRoomDialog;
import com.briteto.gamestore.weight.dialog.InputPwdGameRoomDialog;
import com.briteto.gamestore.weight.dialog.JoinRoomDialog;

import app.common.AppHelper;

import statusbar.StatusBarUtils;

import app.common.ImageLoadUtils;
import utils.SpUtils;
import utils.ToastUtils;

/**
 * 游戏房间列表
 */
public class GameRoomListActivity extends BaseActivity<GameRoomListPresenter, GameRoomListModel> implements GameRoomListContract.View {
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.mRy)
    public RecyclerView mRy;

    @BindView(R.id.tv_left)
    public TextView tv_left;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.view_zw)
    public View view_zw;
    @BindView(R.id.iv_top_img)
    public ImageView iv_top_img;


    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
    public RoomListResponse roomListResponse = null;
    public GameRoomListAdapter adapter;
    /**
     * Comma-joined ids from the last non-empty full load; while it is empty the timer calls
     * loadRoomList instead of a refresh.
     */
    public String roomIds = "";
    public String topImgUrl = "";
    public String gameId;
    public String gameName = "";
    public String gameKey = "";
    /**
     * Set by a row click just before checkInRoom; only the "join" branch of onCheckInRoomSuccess
     * reads it.
     */
    public RoomListResponse.DataDTO.ListDTO selectedRoom;
    /**
     * One of "create", "join" or "search"; it keeps the last click's value and decides what
     * onCheckInRoomSuccess does.
     */
    public String action = "";

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_key_mouse_layout;   //布局id
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, which writes to tv_title, tv_left, tv_right and
        // iv_top_img.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, true);
        initData();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops polling while the screen is hidden; onResume starts it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // countDownTimer is a field initializer, so it is non-null here; the direct loadRoomList
        // fills the list without waiting for the first five-second tick.
        countDownTimer.start();
        loadRoomList();
    }

    @OnClick({R.id.iv_back, R.id.btn_create_room, R.id.btn_join_room})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_create_room) {
            // Creating needs a login; if the check fails, action keeps its previous value and no
            // request is sent.
            boolean verification = AppHelper.checkLogin(this, false);
            if (!verification) {
                return;
            }
            action = "create";
            checkInRoom();

        } else if (id == R.id.btn_join_room) {
            // The join button maps to "search", which leads to the dialog that asks for a room
            // number.
            action = "search";
            checkInRoom();

        }
    }


    public final void checkInRoom() {
        RequestParams requestBuilder = new RequestParams(ContentType.FORM_DATA);
        presenter.checkInRoom(requestBuilder.build());
    }


    public final void loadRoomList() {
        RequestParams requestBuilder = new RequestParams(ContentType.FORM_DATA);
        // next_id is fixed at "0"; no later page is requested anywhere in this class.
        requestBuilder.add("next_id", "0");
        requestBuilder.add("game_id", gameId);
        presenter.getRoomList(requestBuilder.build());
    }

    public final void initData() {
        topImgUrl = getIntent().getStringExtra("topImg");
        gameId = getIntent().getStringExtra("gameid");
        gameName = getIntent().getStringExtra("gameName");
        gameKey = getIntent().getStringExtra("gameKey");
        tv_title.setText(getString(R.string.Room_list));
        tv_title.setTextColor(getResources().getColor(R.color.black));
        tv_left.setText(getString(R.string.Room_creation));
        tv_right.setText(getString(R.string.Search_room));
        ImageLoadUtils.load(iv_top_img, topImgUrl);
    }

    /**
     * 签到房间成功后，按当前操作创建、加入或搜索房间。
     */
    @Override
    public void onCheckInRoomSuccess(CheckInRoomResponse checkInRoomResponse) {
        // For "create", the password is sent only when non-empty, and the room name, labels and
        // microphone fields are fixed values.
        if (action.equals("create")) {
            CreamGameRoomDialog dialog = new CreamGameRoomDialog(this, gameName, new CreamGameRoomDialog.OnClickListener() {
                @Override
                public void join(String pwd, String maxMembers) {
                    RequestParams requestBuilder = new RequestParams(ContentType.FORM_DATA);
                    requestBuilder.add("game_id", gameId);
                    if (!pwd.equals("")) {
                        requestBuilder.add("password", pwd);
                    }
                    requestBuilder.add("limit_num", maxMembers);// 人数
                    requestBuilder.add("room_name", "游戏房间");
                    requestBuilder.add("labels", "标签");
                    requestBuilder.add("microphone", "2");
                    presenter.createRoom(requestBuilder.build());
                }
            });
        } else if (action.equals("join")) {
            // Rooms whose getIsOpen is 1 open directly without a join request; all others ask
            // for a password first.
            if (selectedRoom.getIsOpen() == 1) {
                openRoomDetail();
            } else {
                InputPwdGameRoomDialog inputPassword = new InputPwdGameRoomDialog(this, new InputPwdGameRoomDialog.Call() {
                    @Override
                    public void pwd(String pwd) {
                        RequestParams requestBuilder = new RequestParams(ContentType.FORM_DATA);
                        // Concatenating with "" turns the room id into the string the form
                        // expects.
                        requestBuilder.add("room_id", "" + selectedRoom.getRoomId());
                        requestBuilder.add("password", pwd);
                        presenter.joinRoom(requestBuilder.build());
                    }
                });
            }
        } else if (action.equals("search")) {
            showPasswordDialog();
        }

    }

    @Override
    public void onCheckInRoomResult(CheckInRoomResponse checkInRoomResponse) {

    }


    /**
     * 游戏房间列表刷新成功后调用
     */
    @Override
    public void onRoomListSuccess(RoomListResponse response) {
        // A missing or empty list returns early, leaving the old adapter and roomIds in place, so
        // the timer keeps polling the old ids or, if none, reloads.
        if (response.getData() == null || response.getData().getList() == null || response.getData().getList().size() < 1) {
            return;
        }
        StringBuffer buffer = new StringBuffer();
        for (RoomListResponse.DataDTO.ListDTO room : response.getData().getList()) {
            buffer.append(room.getRoomId() + ",");
        }
        // Drops the trailing comma: ids 3 and 7 build "3,7," and become "3,7"; the early return
        // guarantees at least one id.
        roomIds = buffer.substring(0, buffer.length() - 1);
        roomListResponse = response;
        // Layout manager and adapter are rebuilt on each non-empty full load, replacing any
        // earlier adapter.
        mRy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GameRoomListAdapter(R.layout.item_game_room_list, roomListResponse.getData().getList(), new GameRoomListAdapter.RoomClickListener() {
            @Override
            public void onRoomClick(RoomListResponse.DataDTO.ListDTO room) {
                // Action and selection are set before the check-in so its success callback takes
                // the "join" branch with this room.
                action = "join";
                selectedRoom = room;
                new StringBuilder().append("当前选择的房间id=").append(selectedRoom.getRoomId());
                checkInRoom();
            }
        });
        mRy.setAdapter(adapter);
    }

    public final void openRoomDetail() {
        GameRoomDetailActivity.start(this, gameId, gameKey);
    }

    /**
     * 每5秒刷新一次房间列表。
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Restarting first keeps the five-second cycle going whatever the request below does,
            // until onPause or onDestroy cancels it.
            countDownTimer.start();
            if (roomIds.equals("")) {
                loadRoomList();
            } else {
                //请求当前已有的房间的最新数据
                RequestParams requestBuilder = new RequestParams(ContentType.FORM_DATA);
                String user_token = SpUtils.getString("user_token", "");
                // The token is attached only when one is stored and non-empty.
                if (user_token != null && !user_token.equals("")) {
                    requestBuilder.add("user_token", SpUtils.getString("user_token", ""));
                }

                requestBuilder.add("room_ids", roomIds);
                presenter.refreshRoomList(requestBuilder.build());
            }
        }
    };

    public final void showPasswordDialog() {
        JoinRoomDialog enterPasswordDialog = new JoinRoomDialog(this, new JoinRoomDialog.OnClickListener() {
            @Override
            public void sure(String roomNumber, String pwd) {
                RequestParams requestBuilder = new RequestParams(ContentType.FORM_DATA);
                requestBuilder.add("room_id", roomNumber);
                // This path takes the token from AppHelper, while the timer reads it straight from
                // SpUtils.
                requestBuilder.add("user_token", AppHelper.getUserToken());
                if (!pwd.equals("")) {
                    requestBuilder.add("password", pwd);
                }
                presenter.joinRoom(requestBuilder.build());

            }
        });
    }

    @Override
    public void onCreateRoomSuccess(CreateRoomResponse createRoomResponse) {
        // A created room and a joined room both lead to the same detail screen, keyed by gameId
        // and gameKey.
        openRoomDetail();
    }

    @Override
    public void onJoinRoomSuccess(JoinRoomResponse joinRoomResponse) {
        openRoomDetail();
    }

    /**
     * 轮询房间最新列表数据的回调。
     */
    @Override
    public void onRoomListRefreshed(RoomListResponse response) {
        if (response.getData() == null || response.getData().getList() == null || response.getData().getList().size() < 1) {
            // adapter is non-null here: a refresh is only sent once roomIds is set, and the same
            // call that sets roomIds builds the adapter. roomIds is left unchanged, so polling
            // continues with the same ids.
            adapter.setNewData(null);
            return;
        }
        roomListResponse = response;
        adapter.setNewData(response.getData().getList());
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    /** The list asks to leave no room, so this answer does not come. */
    @Override
    public void getQuitRoomSuc() {
    }
}
