/*
 * Shows one game save archive with a paged list of its comments, and lets the user buy, load or
 * try the archive, post a rated comment, reply to, like or report comments, and share a link.
 * onCreate binds the views and asks the presenter for the user account and the archive detail.
 * showArchiveDetail fills the header, stores gameKey and then calls loadComments, which requests
 * one page of replies and a fresh share key. The page, order and refreshMode fields are shared by
 * every reload path, and showComments reads them to decide between replacing and appending adapter
 * data. Loading or trying the archive closes this screen and posts an ActivityEvent on EventBus
 * for whichever component handles it.
 */
package com.briteto.gamestore.ui.activity;

import rx.android.schedulers.AndroidSchedulers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.common.ImageLoadUtils;
import utils.ListUtils;
import utils.SpUtils;
import utils.ToastUtils;

import com.android.common.base.BaseActivity;
import com.android.common.base.BaseApplication;
import com.android.common.base.BaseRespose;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briteto.gamestore.R;
import com.briteto.gamestore.adapter.ArcCommentReplayListAdapter;
import com.briteto.gamestore.api.ContentType;
import com.briteto.gamestore.api.RetrofitClient;
import com.briteto.gamestore.bean.ArcDetailRep;
import com.briteto.gamestore.bean.GiveLikeRep;
import com.briteto.gamestore.bean.ReplyCommentListRep;
import com.briteto.gamestore.bean.ShareKeyResponse;
import com.briteto.gamestore.bean.UserAccountResponse;
import com.briteto.gamestore.ui.contract.ArchivesCommentDetailContract;
import com.briteto.gamestore.ui.dialog.UserReportDialog;
import com.briteto.gamestore.ui.model.ArchivesCommentDetailModel;
import com.briteto.gamestore.ui.presenter.ArchivesCommentDetailPresenter;
import com.briteto.gamestore.weight.LoadProgressDialog;
import com.briteto.gamestore.weight.dialog.together.InputDialogUtils;
import com.briteto.gamestore.wxapi.WxApiManager;

import com.briteto.gamestore.api.ApiService;
import app.api.RequestParams;
import app.common.AppHelper;
import app.common.ImageLoadUtils;
import app.common.QqShareHelper;
import app.dialog.ActionSheetDialog;
import app.dialog.MessageDialog2;
import app.dialog.RatingDialog;
import app.dialog.TwoButtonDialog2;
import app.model.ActivityEvent;
import app.room.game.RoomGameStorage;

import theme.ThemeColors;

import statusbar.StatusBarUtils;

import callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import rx.schedulers.Schedulers;

public class ArchivesCommentDetailActivity extends BaseActivity<ArchivesCommentDetailPresenter, ArchivesCommentDetailModel> implements ArchivesCommentDetailContract.View , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.ry_comment)
    public RecyclerView ry_comment;
    @BindView(R.id.tv_score)
    public TextView tv_score;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_right)
    public ImageView iv_right; //导航右图标

    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.iv_head)
    public ImageView iv_head;

    @BindView(R.id.ll_desc)
    public LinearLayout ll_desc;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;

    @BindView(R.id.iv_game_img)
    public ImageView iv_game_img;
    @BindView(R.id.tv_ar_name) //存档名字
    public TextView tv_ar_name;
    @BindView(R.id.tv_price) //存档价格
    public TextView tv_price;
    @BindView(R.id.tv_sales_volume) //存档销量
    public TextView tv_sales_volume;
    @BindView(R.id.tv_game_name) //存档游戏
    public TextView tv_game_name;
    @BindView(R.id.ll_bottom) //底部按钮
    public LinearLayout ll_bottom;
    @BindView(R.id.ll_use)
    public LinearLayout ll_use;

    @BindView(R.id.tv_at)
    public TextView tv_at;
    @BindView(R.id.tv_newest)  //按时间
    public TextView tv_newest;
    @BindView(R.id.tv_hotest) //按热度
    public TextView tv_hotest;
    @BindView(R.id.tv_total_num) //总条数
    public TextView tv_total_num;

    @BindView(R.id.tv_load)
    public TextView tv_load;
    @BindView(R.id.tv_comment_con)
    public TextView tv_comment_con;

    /**
     * One-based page number sent to the reply list request; load-more increments it, and refresh,
     * sort switching, a sent comment or a successful like reset it to 1.
     */
    public int page = 1;
    /**
     * Created in initCommentList, so any presenter callback that touches it relies on onCreate
     * having run that method first.
     */
    public ArcCommentReplayListAdapter commentAdapter;
    /**
     * "update" makes showComments replace the adapter data and "down" makes it append; only the
     * load-more listener sets "down".
     */
    public String refreshMode = "update";
    /**
     * Stays empty until the archive detail carries a games object; the share handlers then pass an
     * empty icon string instead.
     */
    public String gameIcon="";
    public String arcId="";
    /**
     * Null until showArchiveDetail runs; the buy, try, load and share handlers return early or do
     * nothing while it is null.
     */
    public ArcDetailRep arcDetail=null;
    /**
     * Set only by a 200-status share key response; showShareDialog does nothing while it is null
     * or empty.
     */
    public String shareKey; //获取分享key
    /**
     * Sort order sent with each reply request: "1" for the newest tab, "2" for the hot tab, "3"
     * for tv_at; it starts at "1" to match the tab highlighted in initTitleBar.
     */
    public String order="1"; //排序方式
    /**
     * Replaced by a new window on every showReportPopup call; the field lets the report click
     * dismiss the current one.
     */
    public PopupWindow popupWindow = null;
    /**
     * Created lazily on the first openInputDialog call and reused for archive comments and replies
     * alike.
     */
    public InputDialogUtils inputDialog = null;
    /**
     * Last input field seen by handleInputResult, kept so onCommentSent can clear it after the
     * server accepts a comment.
     */
    public EditText editText = null;
    /**
     * "arc" for a rated comment on the archive or "comment" for a reply; the reused dialog
     * callback reads this field when input is submitted, so it follows the latest openInputDialog
     * call.
     */
    private String inputType;
    /**
     * Reply target set when a reply button in the list is tapped; handleInputResult reads its
     * comment id in "comment" mode.
     */
    public ReplyCommentListRep.DataBean.ListBean selectedComment;
    /**
     * Null until showCommentUser runs; the load and try actions do nothing while it is null, and
     * checkRealName reads it.
     */
    public UserAccountResponse userAccount;
    /**
     * Taken from the archive detail and sent by loadShareKey, so a share key request made before
     * the detail arrives carries no game key.
     */
    public String gameKey;
    public LoadProgressDialog loadProgressDialog;

    /**
     * Starts this screen for one archive; the id travels in the "arcId" extra that onCreate reads
     * back.
     */
    public static void start(Context context, String arcId) {
        Intent starter = new Intent(context, ArchivesCommentDetailActivity.class);
        starter.putExtra("arcId", arcId);
        context.startActivity(starter);
    }



    /**
     * Left empty; all view setup happens in onCreate after ButterKnife has bound the fields.
     */
    @Override
    public void initView() {

    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_archives_comment_detail;
    }


    /**
     * 绑定解绑
     */
    public Unbinder unbinder;

    /**
     * Order matters: binding must come first because initTitleBar and initCommentList use the
     * bound views, and the adapter must exist before the two requests at the end can deliver
     * results that fill it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,true);
        loadProgressDialog = new LoadProgressDialog(ArchivesCommentDetailActivity.this, "请稍等");
        // arcId comes only from the "arcId" extra set by start, and is null if that extra is
        // missing.
        arcId= getIntent().getStringExtra("arcId");
        initTitleBar();
        initCommentList();
        loadUserAccount();
        loadArchiveDetail();
    }




    /**
     * Releases the ButterKnife bindings created in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
          unbinder.unbind();
    }




    /*
    *  获取存档详情
    * */
    public final void loadArchiveDetail(){
        // Result comes back through showArchiveDetail, which in turn triggers the first comment
        // load.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("archive_id",arcId+"");
        presenter.loadArchiveDetail(params.buildBody());
    }

    /*
    * 购买存档
    * */
    public final void buyArc(String id) {
        // Calls the buy endpoint directly through Retrofit rather than through the presenter, with
        // the request on the io scheduler and the callbacks on the main thread; the progress
        // dialog is dismissed on both error and success.
        loadProgressDialog.show();
        RequestParams requestParams = new RequestParams(ContentType.FORM_DATA);
        requestParams.putParam("archive_id",id);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).buyArchive(requestParams.buildBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseRespose>(this,false){
                    @Override
                    public void onError(String s) {
                        if (ArchivesCommentDetailActivity.this.loadProgressDialog != null) {
                            loadProgressDialog.dismiss();
                        }
                        ToastUtils.show(ArchivesCommentDetailActivity.this,s);
                    }

                    @Override
                    public void onSuccess(BaseRespose bean) {
                        if(ArchivesCommentDetailActivity.this.loadProgressDialog!=null){
                            loadProgressDialog.dismiss();
                        }
                        // A 200 status counts as success; reloading the detail refreshes has_buy,
                        // which switches the bottom bar to the load button, and it also reloads
                        // the comments.
                        if(bean.status==200){
                            ToastUtils.show(ArchivesCommentDetailActivity.this,"购买成功");
                            //购买成功后重新刷新存档信息和评论
                            loadArchiveDetail();
                        }else{
                            ToastUtils.show(ArchivesCommentDetailActivity.this,""+bean.msg);
                        }
                    }
                });
    }

    /*
    *  评论点赞
    */
    public final void likeComment(String commentId){
        // Type "1" is sent with every like made from this screen; the presenter reports back
        // through onLikeSuccess.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("comment_id",commentId);
        params.putParam("type","1");
        presenter.likeArchiveComment(params.buildBody());
    }



    /*
    *  提交上传评论
    * */
    public final void submitComment(String score,String contentText,String comment_id){
        // The score decides the request type: a reply sends an empty score and gets type "1",
        // while a rated archive comment, for example score "8" with comment_id equal to arcId,
        // gets type "2".
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("comment_id",comment_id);
        params.putParam("score", score);
        params.putParam("game_content",contentText);
        if(score.equals("")){
            params.putParam("type","1");
        }else{
            params.putParam("type","2");
        }
        presenter.sendArchiveComment(params.buildBody());
    }

    /*
     *  加载评论列表数据
     * */
    public final void loadComments(){
        // The archive id is sent as comment_id with type "2", and the page size of 10 matches the
        // fewer-than-10 end check in showComments.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("comment_id",arcId);
        params.putParam("page", page + "");
        params.putParam("page_size","10");
        params.putParam("order",order);
        params.putParam("type","2");
        presenter.loadReplyList( params.buildBody());

        //加载分享key
        loadShareKey();
    }


    /*
      获取分享key
     */
    public final void loadShareKey(){
        // Depends on gameKey, which showArchiveDetail sets before its first loadComments call; a
        // non-200 response leaves any earlier shareKey in place.
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        params.putParam("game_key",gameKey);
        params.putParam("type","3");
        params.putParam("archive",arcId);
        RetrofitClient.INSTANCE.getRetrofit().create(ApiService.class).shareKey(params.buildBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ShareKeyResponse>(BaseApplication.getAppContext(),false){
                    @Override
                    public void onError(String s) {
                        ToastUtils.show(BaseApplication.getAppContext(),s);
                    }

                    @Override
                    public void onSuccess(ShareKeyResponse res) {
                        if(res.getStatus()==200){
                            shareKey = res.getData();
                        }
                    }
                });

    }



    /**
     * Sends an empty form body; the account arrives through showCommentUser.
     */
    public final void loadUserAccount(){
        RequestParams params = new RequestParams(ContentType.FORM_DATA);
        presenter.loadCommentUser( params.buildBody());
    }

    /**
     * Shows the share icon used by showShareDialog and highlights the newest tab to match the
     * default order "1".
     */
    public final void initTitleBar(){
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageDrawable(getResources().getDrawable(R.mipmap.ic_share));
        tv_title.setText("详情");
        setSelectedTabColor(tv_newest);
    }



    /**
     * Left empty; paging is driven by the listener registered on the adapter in initCommentList.
     */
    @Override
    public void onLoadMoreRequested() {
    }

    // 请求出错回调
    @Override
    public void showError(String msg) {
        ToastUtils.show(this,msg);
    }

    //显示实名认证弹框
    public Boolean checkRealName() {
        if(userAccount!=null){
            if(userAccount.getData().getNeed_identify()==1){
                if(!userAccount.getData().getIdentify()){
                    showRealNameDialog();
                    return true;
                }else{
                    return false;
                }
            }else{
                return false;
            }
        }else{
            return false;
        }
    }




    //请求用户信息后的回调
    @Override
    public void showCommentUser(UserAccountResponse data) {
         userAccount = data;
    }

    /*
    * 显示评论数据
    * */
    public final void showComments(ReplyCommentListRep data) {
        // An empty list stops the refresh spinner, ends load-more and, on page 1, clears the list.
        // Otherwise "update" replaces the data and "down" appends it. In both modes fewer than 10
        // items ends paging; for example, if page 2 returns 4 items, they are appended and no page
        // 3 request follows.
        List<ReplyCommentListRep.DataBean.ListBean> commentInfos = data.getData().getList();
        if (commentInfos == null || ListUtils.isEmpty(commentInfos)) {
            mSwiperefreshlayout.setRefreshing(false);
            commentAdapter.loadMoreEnd();
            if (page == 1 && (data.getData()==null||data.getData().getList().size() < 1)) {
                commentAdapter.setNewData(null);
            }
        } else {
            finishLoading();
            if (this.refreshMode.equals("update")) {
                mSwiperefreshlayout.setRefreshing(false);
                commentAdapter.setNewData(commentInfos);
                if(commentInfos.size()<10){
                    commentAdapter.loadMoreEnd();
                }
            }else{
                commentAdapter.addData(commentInfos);
                commentAdapter.loadMoreComplete();
                if(commentInfos.size()<10){
                    commentAdapter.loadMoreEnd();
                }
            }
        }
    }

    /*
    * 切换了排序什么的
    * */
    public final void resetTabColors() {
        // Greys all three sort tabs so that switchOrder can then whiten only the chosen one.
        tv_newest.setTextColor(getResources().getColor(R.color.color_999999));
        tv_hotest.setTextColor(getResources().getColor(R.color.color_999999));
        tv_at.setTextColor(getResources().getColor(R.color.color_999999));
    }

    /**
     * The adapter callbacks route list actions: a reply opens the input dialog in "comment" mode
     * with that comment as target, a like sends likeComment, and the more button opens the report
     * popup for the comment's author.
     */
    public final void initCommentList() {
        ry_comment.setLayoutManager(new LinearLayoutManager((this)));
        commentAdapter = new ArcCommentReplayListAdapter(R.layout.item_arc_reply_comment_layout, new ArrayList<>(), new ArcCommentReplayListAdapter.ReplyActionListener() {
            @Override
            public void onReplyClick(ReplyCommentListRep.DataBean.ListBean comment) {
                selectedComment = comment;
                openInputDialog("comment");
            }
            @Override
            public void onLikeClick(ReplyCommentListRep.DataBean.ListBean comment) {
                likeComment(""+comment.getComment_id());
            }
            @Override
            public void onMoreClick(ReplyCommentListRep.DataBean.ListBean comment, View anchor) {
                showReportPopup(anchor, comment.getUser_id());
            }
        }) ;
        ry_comment.setAdapter(commentAdapter);
        mSwiperefreshlayout.setColorSchemeColors(ThemeColors.refreshColors);
        mSwiperefreshlayout.setOnRefreshListener(this);
        // Load-more switches to append mode and asks for the next page; showComments decides when
        // paging ends.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refreshMode = "down";
                page++;
                loadComments();
            }
        },ry_comment);
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                refreshMode = "update";
                loadComments();
            }
        }, 1000);
    }


    /**
     * Only whitens the given tab; callers that switch tabs call resetTabColors first.
     */
    public final void setSelectedTabColor(TextView selectedTab) {
        selectedTab.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * One handler for every clickable view bound here, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_newest,R.id.tv_hotest, R.id.tv_at, R.id.tv_buy,R.id.iv_right,R.id.tv_load,R.id.tv_comment_con,R.id.tv_try_play})
    public void onViewClicked(
            View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_comment_con: //评论输入框
                openInputDialog("arc");
                break;
            case R.id.tv_load: //使用存档
                if(userAccount==null){ return; } //用户信息未加载
                if(checkRealName()){ return; } //校验用户实名认证
                // A non-empty room id from RoomGameStorage means a room is still open, so loading
                // is refused with a prompt to close it first.
                if(!RoomGameStorage.getRoomId().equals("")){ ToastUtils.show(this, "请先关闭房间");return;}
                if (arcDetail != null) {
                    // The activity finishes before posting, so the "load" event with the archive
                    // version is handled outside this screen.
                    finish();
                    EventBus.getDefault().post(new ActivityEvent("ArchivesCommentDetailActivity","load", true, "",arcDetail.getData().getVersion()));
                }
                break;
            case R.id.tv_try_play: //试玩
                // Trying needs the archive's owner, because the event posted below carries that
                // owner's user key together with the version and name.
                if(arcDetail==null||arcDetail.getData().getHas_user()==null){return;}
                if(userAccount==null){ return; }
                if(checkRealName()){ return; }
                if(!RoomGameStorage.getRoomId().equals("")){ ToastUtils.show(this, "请先关闭房间");return;}
                finish();
                EventBus.getDefault().post(new ActivityEvent("ArchivesCommentDetailActivity","shiwan", false, arcDetail.getData().getHas_user().getUser_key(), arcDetail.getData().getVersion(), arcDetail.getData().getName()));
                break;
            case R.id.tv_buy: //购买游戏存档
                if(arcDetail==null){return;}
                // The dialog is built with the archive price, and only its confirm callback starts
                // buyArc with the archive id.
                MessageDialog2 dialog = new MessageDialog2(ArchivesCommentDetailActivity.this, String.valueOf(arcDetail.getData().getPrice()), new MessageDialog2.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        buyArc(String.valueOf(arcDetail.getData().getId()));
                    }
                });
                break;
            case R.id.tv_at:
                switchOrder(tv_at, "3");
                break;
            case R.id.tv_hotest: //按热度
                switchOrder(tv_hotest, "2");
                break;
            case R.id.tv_newest: //按最新
                switchOrder(tv_newest, "1");
                break;
            case R.id.iv_right: //游戏分享
                showShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 引导分享弹框
     */
    public final void showShareDialog() {
        // The shared link is shareUrl plus "?share_key=" plus the key. The title is fixed, and the
        // description is the archive description with a prefix.
        if(shareKey == null || shareKey.equals("")){ return; }
        if(arcDetail==null){return;}
        SpUtils.getString("nick_name", "");
        String shareDesc = "【星河乐园】" + arcDetail.getData().getDesc();
        new ActionSheetDialog(this, new ActionSheetDialog.ActionSheetListener() {
            @Override
            public void onPrimary(String shareTitle, String shareDesc) {
                if (!QqShareHelper.isQqInstalled(ArchivesCommentDetailActivity.this)) {
                    ToastUtils.show(ArchivesCommentDetailActivity.this, "您还未安装QQ");
                    return;
                }
                QqShareHelper.initTencent(ArchivesCommentDetailActivity.this);
                if(!ArchivesCommentDetailActivity.this.gameIcon.equals("")){
                    QqShareHelper.shareWebPage(ThemeColors.shareUrl+"?share_key="+shareKey, shareTitle, shareDesc, ArchivesCommentDetailActivity.this.gameIcon, true);
                }else{
                    QqShareHelper.shareWebPage(ThemeColors.shareUrl+"?share_key="+shareKey, shareTitle, shareDesc, "", true);
                }
                new StringBuilder().append("分享URL=").append(ThemeColors.shareUrl).append("?share_key=").append(shareKey);
            }
            @Override
            public void onSecondary(String shareTitle, String shareDesc) {
                if (!QqShareHelper.isQqInstalled(ArchivesCommentDetailActivity.this)) {
                    ToastUtils.show(ArchivesCommentDetailActivity.this, "您还未安装QQ");
                    return;
                }
                QqShareHelper.initTencent(ArchivesCommentDetailActivity.this);
                if(!ArchivesCommentDetailActivity.this.gameIcon.equals("")){
                    QqShareHelper.shareWebPage(ThemeColors.shareUrl+"?share_key="+shareKey, shareTitle, shareDesc, ArchivesCommentDetailActivity.this.gameIcon, false);
                }else{
                    QqShareHelper.shareWebPage(ThemeColors.shareUrl+"?share_key="+shareKey, shareTitle, shareDesc, "", false);
                }
            }
            @Override
            public void onTertiary(String shareTitle, String shareDesc) {
                if (!WxApiManager.isWxAvailable()) {
                    ToastUtils.show(ArchivesCommentDetailActivity.this, "您还未安装微信");
                    return;
                }
                new Thread(() -> shareWeChatTimeline(shareTitle, shareDesc)).start();
            }
            @Override
            public void onQuaternary(String shareTitle, String shareDesc) {
                if (!WxApiManager.isWxAvailable()) {
                    ToastUtils.show(ArchivesCommentDetailActivity.this, "您还未安装微信");
                    return;
                }
                new Thread(() -> shareWeChatSession(shareTitle, shareDesc)).start();
            }

            private void shareWeChatTimeline(String shareTitle, String shareDesc) {
                try {
                    if(!ArchivesCommentDetailActivity.this.gameIcon.equals("")){
                        WxApiManager.shareWebpage(ThemeColors.shareUrl+"?share_key="+shareKey,shareTitle, shareDesc, ArchivesCommentDetailActivity.this.gameIcon,false);
                    }else{
                        WxApiManager.shareWebpage(ThemeColors.shareUrl+"?share_key="+shareKey,shareTitle, shareDesc, "" ,false);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            private void shareWeChatSession(String shareTitle, String shareDesc) {
                try {
                    if(!ArchivesCommentDetailActivity.this.gameIcon.equals("")){
                        WxApiManager.shareWebpage(ThemeColors.shareUrl+"?share_key="+shareKey, shareTitle, shareDesc, ArchivesCommentDetailActivity.this.gameIcon, true);
                    }else{
                        WxApiManager.shareWebpage(ThemeColors.shareUrl+"?share_key="+shareKey,shareTitle, shareDesc, "" , true);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReset() {
                AppHelper.copyToClipboard(ThemeColors.shareUrl+"?share_key="+shareKey,ArchivesCommentDetailActivity.this);
                ToastUtils.show(ArchivesCommentDetailActivity.this,"复制成功");
            }
        }, "这个游戏存档不错哦~", shareDesc);
    }

    /**
     * 排序逻辑
     */
    public final void switchOrder(TextView textView, String newOrder) {
        resetTabColors();
        setSelectedTabColor(textView);
        order = newOrder;
        page = 1;
        refreshMode = "update";
        loadComments();
    }

    /**
     * 输入框弹框
     */
    public final void openInputDialog(String type) {
        inputType = type;
        if (inputDialog == null) {
            inputDialog = new InputDialogUtils(this, (input, dialog) -> handleInputResult(inputType, input, dialog));
        }
        inputDialog.show();
    }

    /**
     * 输入结果处理
     */
    private void handleInputResult(String type, EditText input, Dialog dialog) {
        if (input != null) {
            editText = input;
            String content = input.getText().toString();
            if (content.equals("")) {
                inputDialog.dismiss();
                return;
            } else {
                switch (type) {
                    case "arc":
                        // 打开评分
                        new RatingDialog(this, new RatingDialog.RatingListener() {
                            @Override
                            public void send(String score) {
                                ArchivesCommentDetailActivity.this.submitComment(score, content,ArchivesCommentDetailActivity.this.arcId);
                            }
                        });
                        break;
                    case "comment":
                        submitComment("",content,""+selectedComment.getComment_id());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Shows a report option just below the tapped view, shifted 60 px left; choosing it closes the
     * popup and opens UserReportDialog for that user.
     */
    public final void showReportPopup(View anchor, String userId) {
        LayoutInflater inflater = getLayoutInflater();
        View popupView = inflater.inflate(R.layout.popup_report, null);
        popupView.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // 显示举报弹框
                UserReportDialog dialog = new UserReportDialog(ArchivesCommentDetailActivity.this, userId,3);
                dialog.show();
            }
        });
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(anchor, -60, 0, Gravity.CENTER);
    }


    @Override
    public void onCommentSent() {
        page = 1;
        refreshMode = "update";
        loadComments();
        if (editText != null){
            editText.setText("");
        }
        if (inputDialog != null){
            inputDialog.dismiss();
        }
    }

    @Override
    public void showArchiveDetail(ArcDetailRep archiveDetailRep) {
        ArcDetailRep.DataBean data =  archiveDetailRep.getData();
        this.arcDetail = archiveDetailRep;
        if(data.getHas_user()!=null){
            ImageLoadUtils.loadImage(this, iv_head, data.getHas_user().getHeadimg());
        }
        tv_name.setText(""+data.getName());
        tv_time.setText(""+data.getCreated_at());

        String score = data.getScore()+"分";
        SpannableString span = new SpannableString(score);
        if (String.valueOf(data.getScore()).equals("10.0")||String.valueOf(data.getScore()).equals("10")) {
            span.setSpan(new TextAppearanceSpan(activity, R.style.archive_ten_score), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(activity, R.style.archive_ceil_score), 2, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (String.valueOf(data.getScore()).equals("0") || String.valueOf(data.getScore()).equals("0.0")) {
            span = new SpannableString("10.0分");
            span.setSpan(new TextAppearanceSpan(activity, R.style.archive_ten_score), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(activity, R.style.archive_ceil_score), 2, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            span.setSpan(new TextAppearanceSpan(activity, R.style.archive_ten_score), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(activity, R.style.archive_ceil_score), 1, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_score.setText(span);
        if(data.getDesc()!=null&&!data.getDesc().equals("")){
            tv_desc.setText(""+data.getDesc());
            ll_desc.setVisibility(View.VISIBLE);
        }else{
            ll_desc.setVisibility(View.GONE);
        }

        // The game icon is both displayed and kept for the share handlers.
        if(data.getGames()!=null){
            ImageLoadUtils.loadImage(iv_game_img,data.getGames().getGame_icon());
            gameIcon = data.getGames().getGame_icon();
        }

        tv_ar_name.setText(""+data.getName());
        tv_price.setText(""+data.getPrice());
        tv_sales_volume.setText("销量:"+data.getSales());
        tv_game_name.setText(""+data.getGame_name());

        // A has_buy of 1 shows the bottom bar with the load button and hides ll_use; any other
        // value does the reverse.
        if(data.getHas_buy()==1){ //已购买
            ll_bottom.setVisibility(View.VISIBLE);
            ll_use.setVisibility(View.GONE);
            tv_load.setVisibility(View.VISIBLE);
        }else{ //未购买
            ll_bottom.setVisibility(View.GONE);
            tv_load.setVisibility(View.GONE);
            ll_use.setVisibility(View.VISIBLE);
        }

        // gameKey must be set before loadComments, because that call also fires loadShareKey,
        // which sends it.
        gameKey =  data.getGame_key();//游戏的gameKey
        loadComments();

    }

    @Override
    public void showReplyList(ReplyCommentListRep replyList) {
        if(replyList.getData()!=null){
           tv_total_num.setText("(共"+replyList.getData().getTotal()+"条)");
        }
        if(replyList.getData()!=null&&replyList.getData().getList().size()>0){
            showComments(replyList);
        }else{
            if (page == 1) {commentAdapter.setNewData(null); }
            commentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLikeSuccess(GiveLikeRep likeResponse) {
        ToastUtils.show(this,likeResponse.getMsg());
        page = 1;
        refreshMode = "update";
        loadComments();
    }






    /**
     * Offers real name verification; confirming opens RealNameAuthenticationActivity, and
     * cancelling does nothing.
     */
    public void showRealNameDialog(){
        TwoButtonDialog2 twoButtonDialog2 = new TwoButtonDialog2(this, new TwoButtonDialog2.ConfirmListener(){
            @Override
            public void onConfirm(){
                //实名认证
                RealNameAuthenticationActivity.start(ArchivesCommentDetailActivity.this, false, "", "");
            }

            @Override
            public void onCancel(){ }
        });
    }

}
