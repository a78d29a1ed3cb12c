/*
 * Shows a room's administrators above the user's IM friend list and lets the user promote a friend
 * to administrator or demote an existing one. setupViews inflates a header holding the admin list
 * and its title, attaches that header to the friend adapter on mRy, and then starts both loads.
 * Friend rows call addAdmin and admin rows call removeAdmin; each builds a form body and hands it
 * to the presenter. The presenter answers through onAddAdminSuccess or onRemoveAdminSuccess, which
 * reload both lists, and through onAdminListLoaded, which fills the header.
 */
package com.briteto.gamestore.ui.activity.together;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ThreadHelper;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.togethernew.AdminListAdapter;
import com.briteto.gamestore.adapter.togethernew.GoodFriendInAdminListAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.bean.together.RoomGameManagerListResponse;
import com.briteto.gamestore.ui.contract.AdminListContract;
import com.briteto.gamestore.ui.model.AdminListModel;
import com.briteto.gamestore.ui.presenter.AdminListPresenter;
import com.briteto.gamestore.weight.LoadProgressDialog;

import app.api.RequestParams;

import java.util.ArrayList;
import java.util.List;

import statusbar.StatusBarUtils;

public class AdminListActivity extends BaseActivity<AdminListPresenter, AdminListModel> implements AdminListContract.View {

    /**
     * Fills the header's own RecyclerView, not mRy; it is created in setupViews before any load
     * starts.
     */
    public AdminListAdapter adminAdapter;
    /**
     * Created in setupViews; loadFriends reattaches it to mRy on success, so it must exist before
     * that callback runs.
     */
    public GoodFriendInAdminListAdapter friendAdapter = null;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.mRy)
    public RecyclerView mRy;
    /**
     * Shown in place of mRy when the friend list is empty or null; because the admin header sits
     * inside the friend adapter, hiding mRy hides the admin header too.
     */
    @BindView(R.id.ll_enpty)
    public LinearLayout ll_enpty;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; unbinding nulls the
     * bound view fields, which is why the friend callback checks mRy for null.
     */
    public Unbinder unbinder;

    public LoadProgressDialog progressDialog;
    /**
     * Last friend list received from the IM SDK; it is handed to friendAdapter as its data.
     */
    public List<V2TIMFriendInfo> friendList = null;
    /**
     * Both header views come from the layout inflated in setupViews; headerTitle shows the admin
     * count.
     */
    public RecyclerView headerRecycler;
    public TextView headerTitle;

    /**
     * The room id travels as the "roomid" extra, which getRoomId reads back; a null roomId leaves
     * room_id out of add and remove requests.
     */
    public static void launch(Context context, String roomId) {
        Intent intent = new Intent(context, AdminListActivity.class);
        intent.putExtra("roomid", roomId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this,true);
        // Binding must come before the setText and setupViews calls below, since they use tv_title
        // and mRy.
        unbinder= ButterKnife.bind(this);
        progressDialog= new LoadProgressDialog(this,"请稍等");
        tv_title.setText("管理员");
        setupViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_admin_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed before unbinding so that a dialog still showing from loadFriends does not
        // outlive the activity.
        if (progressDialog != null) progressDialog.dismiss();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Shows the progress dialog, then asks the Tencent IM friendship manager for the full friend
     * list from a ThreadHelper worker; both callbacks dismiss the dialog.
     */
    public final void loadFriends() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        ThreadHelper.INST.execute(new Runnable() {
            @Override
            public void run() {
                V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {

                    @Override
                    public void onSuccess(final List<V2TIMFriendInfo> timFriendInfos) {
                        if (progressDialog != null ) progressDialog.dismiss();
                        // The activity may have been destroyed and unbound while the request was
                        // in flight, and unbinding nulls mRy.
                        if (mRy == null) return;
                        friendList = timFriendInfos;
                        // Reattaching sets mRy back to friendAdapter, whose header holds the admin
                        // list.
                        mRy.setAdapter(friendAdapter);
                        // For example, three friends make mRy visible with three rows under the
                        // header; zero friends or a null list shows the empty layout instead.
                        if(timFriendInfos != null && timFriendInfos.size() > 0){
                            mRy.setVisibility(View.VISIBLE);
                            ll_enpty.setVisibility(View.GONE);
                            friendAdapter.setNewData(friendList);
                        }else {
                            mRy.setVisibility(View.GONE);
                            ll_enpty.setVisibility(View.VISIBLE);
                        }
                        // A null list stops here, before the loop converts each friend into a
                        // ContactItemBean marked as a friend.
                        if (timFriendInfos == null) return;

                        List<ContactItemBean> dataSource = new ArrayList<>();
                        StringBuilder message = new StringBuilder();
                        message.append("好友列表获取成功").append(timFriendInfos.size());
                        for (V2TIMFriendInfo v2TIMFriendInfo : timFriendInfos) {
                            ContactItemBean bean = new ContactItemBean();
                            bean.setFriend(true);
                            bean.covertTIMFriend(v2TIMFriendInfo);
                            dataSource.add(bean);
                        }
                    }

                    @Override
                    public void onError(final int code, final String desc) {
                        if (progressDialog != null ) progressDialog.dismiss();
                        StringBuilder message = new StringBuilder();
                        // The text pairs the raw error code with the IM SDK's readable conversion
                        // of the code and description.
                        message.append("好友列表获取失败:").append(code).append(", desc:").append(ErrorMessageConverter.convertIMError(code, desc));
                    }
                });
            }
        });
    }

    /**
     * user_key carries the IM user id of the chosen friend; room_id is added only when the launch
     * intent supplied a non-empty value.
     */
    public final void addAdmin(String userId) {
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("user_key",userId);
        String roomId = getRoomId();
        if (!TextUtils.isEmpty(roomId)) requestParams.putParam("room_id",roomId);
        presenter.addAdmin(requestParams.buildBody());
    }

    /**
     * Sends the same two fields as addAdmin; here the user key comes from the admin entry's
     * has_user in the header adapter.
     */
    public final void removeAdmin(String userId) {
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("user_key",userId);
        String roomId = getRoomId();
        if (!TextUtils.isEmpty(roomId)) requestParams.putParam("room_id",roomId);
        presenter.removeAdmin(requestParams.buildBody());
    }

    /**
     * Sends an empty form body, with no room id or user key.
     */
    public final void loadAdminList(){
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        presenter.loadAdminList(requestParams.buildBody());
    }

    /**
     * Read from the intent on each call; returns null when the extra is absent.
     */
    public final String getRoomId(){
        return getIntent().getStringExtra("roomid");
    }

    @Override
    public void onAddAdminSuccess() {
        loadFriends();
        loadAdminList();
    }

    @Override
    public void onRemoveAdminSuccess() {
        loadFriends();
        loadAdminList();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void onAdminListLoaded(RoomGameManagerListResponse roomGameManagerListResponse) {
        if (roomGameManagerListResponse.getData()  != null && roomGameManagerListResponse.getData().size() > 0){
            adminAdapter.setNewData(roomGameManagerListResponse.getData());
            if (headerTitle != null)headerTitle.setText("房间管理员("+roomGameManagerListResponse.getData().size() + "/4)");
        }else {
            adminAdapter.setNewData(null);
            if (headerTitle != null)headerTitle.setText("房间管理员(0/4)");
        }
    }

    /**
     * Must run after ButterKnife.bind because it uses mRy; it ends by starting the two loads.
     */
    public final void setupViews(){
        //管理员RecyclerView
        View headerView = getLayoutInflater().inflate(R.layout.header_admin_title, null);
        headerRecycler = headerView.findViewById(R.id.headerRecycler);
        headerTitle = headerView.findViewById(R.id.headerTitle);
        headerRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Tapping an admin row removes that admin; the user key is turned into a String by
        // concatenation before the request is built.
        adminAdapter = new AdminListAdapter(R.layout.item_admin, new ArrayList<>(), admin -> {
            removeAdmin("" + admin.getHas_user().getUser_key());
        });
        headerRecycler.setAdapter(adminAdapter);

        //好友RecyclerView
        mRy.setLayoutManager(new LinearLayoutManager(this));
        friendAdapter = new GoodFriendInAdminListAdapter(R.layout.item_goodfriendinadminlist, new ArrayList<>(), user -> {
            addAdmin(user.getUserID());
        });
        mRy.setAdapter(friendAdapter);
        // As the header, the admin list scrolls above every friend row in mRy.
        friendAdapter.addHeaderView(headerView);

        loadFriends();
        loadAdminList();
    }
}
