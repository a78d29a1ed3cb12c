/*
 * Sends the HTTP calls to the streaming backend through the shared OkhttpRequest client and stores
 * the parsed replies in static state in RtConstants and JyConfig. Several replies start the next
 * step of a connection: getMsLimit leads to connect2MS, applyConversation stores the decode
 * settings and session id and then forwards the request and posts StartConnectEvent, and getTurns
 * forwards TURN data. registerResponseResult installs the status check applied to replies, and
 * clearDevice sets a flag that this check reads. conversationCollect reads the TURN data that
 * getTurns stored, and each layout add or update reloads the cached layout list.
 */
package com.briteto.roamtool.api;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.briteto.gamestore.Tools.h5game.okhttplib.OkhttpCallback;
import com.briteto.gamestore.Tools.h5game.okhttplib.OkhttpParam;
import com.briteto.gamestore.Tools.h5game.okhttplib.OkhttpRequest;
import com.miretix.util.BaseUtil;
import com.miretix.util.FormatUtil;
import com.briteto.gamestore.Tools.JsonUtil;
import com.briteto.common.util.LogUtil;
import com.briteto.gamestore.Tools.gametool.PhoneUtil;
import util.ScreenUtil;
import com.briteto.jyengine.JyConfig;
import com.briteto.gamestore.Tools.cache.CacheManager;
import com.briteto.gamestore.Tools.rt.RtConstants;
import com.briteto.gamestore.bean.AppUpdateResponse;
import com.briteto.gamestore.bean.game.ConversationInfoBean;
import com.briteto.roamtool.bean.CustomCloudLayoutBean;
import com.briteto.gamestore.bean.customLayout.CustomLayoutBean;
import com.briteto.gamestore.bean.game.InitApiBean;
import com.briteto.roamtool.bean.InitLoadBean;
import com.briteto.gamestore.bean.game.MsLimitBean;
import com.briteto.roamtool.bean.QosDetailBean;
import com.briteto.roamtool.bean.ResponseResultBean;
import com.briteto.roamtool.bean.StartConnectEvent;
import com.briteto.gamestore.bean.game.TurnsInfo;
import com.briteto.roamtool.rt2.RtWhaleCloud;

import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ApiRequest {
    /**
     * Created once, on the first getInstance call, under the class lock.
     */
    private static ApiRequest instance;
    /**
     * Set by clearDevice and read by the status check. While it is true, the next reply checked
     * counts as accepted whatever its status, and the check clears the flag.
     */
    private boolean isClearDevice;//是否正在调用释放设备接口

    private ApiRequest() {
    }

    public static ApiRequest getInstance() {
        if (instance == null) {
            synchronized (ApiRequest.class) {
                if (instance == null) {
                    instance = new ApiRequest();
                }
            }
        }
        return instance;
    }

    public void registerResponseResult() {
        try {
            // onResponse returns true for status 200, or for any status while isClearDevice is
            // set. A non-200 status is logged with its message and raw result.
            OkhttpRequest.ok().setJsonParseStateResult(ResponseResultBean.class, "data", new OkhttpCallback.OkhttpStatusResponse() {
                @Override
                public boolean onResponse(String response, String result, Object object) {
                    ResponseResultBean resultBean = (ResponseResultBean) object;
                    int code = resultBean.getStatus();
                    if (code != 200) {
                        LogUtil.d("registerResponseResult = " + resultBean.getMsg());
                        LogUtil.d("registerResponseResult result:" + result);
                    }
                    // With the flag set, a clear-device reply with status 500 still returns true.
                    // The flag is reset here, so only one reply is excused.
                    if (isClearDevice) {
                        isClearDevice = false;
                        return true;
                    }
                    return code == 200;
                }

                @Override
                public void onError(String response, String data) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initApi() {
        OkhttpParam param = new OkhttpParam(ApiInterface.initApi);
        OkhttpRequest.ok().get(param, new OkhttpCallback.Callback() {
            @Override
            public void onSuccess(String response, String data) {
                LogUtil.d("initApi onSuccess s1:" + data);
                // The parsed reply is kept in RtConstants.initApiBean for later readers; success
                // triggers nothing else.
                RtConstants.initApiBean = JsonUtil.parseJson(data, InitApiBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e("initApi onError:" + e.getMessage());
            }
        });
    }

    public void getMsLimit() {
        OkhttpParam param = new OkhttpParam(ApiInterface.getMsLimit);
        // user_token is read from RtConstants at the moment of the call, as in every request
        // below.
        param.addParams("user_token", RtConstants.userToken);
        OkhttpRequest.ok().post(param, new OkhttpCallback.Callback() {
            @Override
            public void onSuccess(String response, String data) {
                LogUtil.d("getMsLimit onSuccess:" + data);
                // The limits are stored before connect2MS runs, because connecting follows
                // directly on success. On error no connection is attempted.
                RtConstants.msLimitBean = JsonUtil.parseJson(data, MsLimitBean.class);
                RtWhaleCloud.getInstance().connect2MS();
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e("getMsLimit onError:" + e.getMessage());
            }
        });
    }

    public synchronized void report(String type, String content) {
        // Overload with no callback; the reply is only logged, and only on error.
        report(type, content, null);
    }

    public synchronized void report(String type, String content, final ApiListener<String> apiListener) {
        OkhttpParam param = new OkhttpParam(ApiInterface.report);
        // The type is tagged with a fixed number in brackets, so "crash" is sent as
        // "crash[1001069]".
        param.addParams("type", String.format(Locale.getDefault(), "%s[%s]", type, String.valueOf(1001069)));
        param.addParams("content", content);
        param.addParams("sc_id", RtWhaleCloud.getInstance().getConversationId());
        // room_id is blank for a remote device connection and carries roomDeviceId otherwise.
        param.addParams("room_id", RtWhaleCloud.getInstance().isRemoteConnect() ? "" : RtConstants.roomDeviceId);
        param.addParams("user_token", RtConstants.userToken);
        OkhttpRequest.ok().post(param, new OkhttpCallback.Callback() {
            @Override
            public void onSuccess(String response, String data) {
                if (apiListener != null) {
                    // The listener gets the whole response rather than the data part.
                    apiListener.onSuccess(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e("report onError:" + e.getMessage());
            }
        });
    }

    public void applyConversation() {
        OkhttpParam param = new OkhttpParam(ApiInterface.applyConversation);
        param.addParams("to_device_id", RtConstants.serverDeviceId);
        param.addParams("user_token", RtConstants.userToken);
        OkhttpRequest.ok().post(param, new OkhttpCallback.Callback() {
            @Override
            public void onSuccess(String response, String data) {
                LogUtil.d("--s=" + response + "---" + data);
                // Expects the parsed reply and its decode_strategy to be present. The decode type
                // is copied to cloudConfig and to both JyConfig decode fields.
                RtConstants.conversationInfoBean = JsonUtil.parseJson(data, ConversationInfoBean.class);
                RtConstants.cloudConfig = new RtConstants.CloudConfig();
                RtConstants.cloudConfig.decode_format = RtConstants.conversationInfoBean.getDecode_strategy().getDecode_format();
                RtConstants.cloudConfig.decode_type = RtConstants.conversationInfoBean.getDecode_strategy().getDecode_type();
                JyConfig.getInstance().sdk_decode_type = RtConstants.conversationInfoBean.getDecode_strategy().getDecode_type();
                JyConfig.getInstance().bs_decode_type = RtConstants.conversationInfoBean.getDecode_strategy().getDecode_type();
                LogUtil.d("flash sdk_decode_type:" + JyConfig.getInstance().sdk_decode_type);
                LogUtil.d("flash bs_decode_type:" + JyConfig.getInstance().bs_decode_type);
                // The session id is stored before the forward message and StartConnectEvent are
                // sent.
                RtConstants.sc_id = String.valueOf(RtConstants.conversationInfoBean.getApply_connection_id());
                Log.i("ZSS", "会话ID=" + String.valueOf(RtConstants.conversationInfoBean.getApply_connection_id()));
                RtConstants.gameMode = "device";
                RtWhaleCloud.getInstance().sendForwardApplyConversationMsg2Ms();
                EventBus.getDefault().post(new StartConnectEvent());
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e("applyConversation onError:" + e.getMessage());
            }
        });
    }

    public void getTurns(final String conversationType, final String conversationId) {
        // Resetting the flag lets the next conversationCollect send the one-off session info again
        // for this new connection.
        isFinishConversationInfoCollect = false;
        OkhttpParam param = new OkhttpParam(ApiInterface.getTurns);
        param.addParams("user_token", RtConstants.userToken);
        OkhttpRequest.ok().post(param, new OkhttpCallback.Callback() {
            @Override
            public void onSuccess(String response, String data) {
                LogUtil.d("getTurns onSuccess:" + data);
                RtConstants.turnsInfo = JsonUtil.parseJson(data, TurnsInfo.class);
                // The TURN info is stored before forwarding, and conversationCollect later reads
                // its first entry.
                RtWhaleCloud.getInstance().sendForwardTurnsMsg2Ms(conversationType, conversationId);
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e("getTurns onError:" + e.getMessage());
            }
        });
    }

    public void addGamePadLayout(String name, String newContent, final ApiListener<Integer> apiListener) {
        OkhttpParam param = new OkhttpParam(ApiInterface.addGamePadLayout);
        param.addParams("user_token", RtConstants.userToken);
        param.addParams("name", name);
        param.addParams("content", newContent);
        OkhttpRequest.ok().post(param, new OkhttpCallback.Callback() {
            @Override
            public void onSuccess(String response, String data) {
                LogUtil.d("addGamePadLayout onSuccess:" + response);
                // The new layout's id comes from the reply's "id" field, and apiListener must be
                // non-null. The list is then fetched again with no listener, so the cache picks up
                // the new layout.
                int id = Integer.parseInt(JsonUtil.parseJson(data).get("id"));
                apiListener.onSuccess(id);
                getGamePadLayoutList(null);
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e("addGamePadLayout onError:" + e.getMessage());
            }
        });
    }

    public void delGamePadLayout(int id, final ApiListener<String> apiListener) {
        OkhttpParam param = new OkhttpParam(ApiInterface.delGamePadLayout);
        param.addParams("user_token", RtConstants.userToken);
        param.addParams("id", id);
        OkhttpRequest.ok().post(param, new OkhttpCallback.Callback() {
            @Override
            public void onSuccess(String response, String data) {
                LogUtil.d("delGamePadLayout:" + response);
                // Errors are ignored, so on failure apiListener is never called; the same holds
                // for updateGamePadLayout.
                apiListener.onSuccess(data);
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    public void updateGamePadLayout(CustomLayoutBean.Program program, final ApiListener<String> apiListener) {
        OkhttpParam param = new OkhttpParam(ApiInterface.updateGamePadLayout);
        param.addParams("user_token", RtConstants.userToken);
        param.addParams("id", program.getId());
        param.addParams("name", program.getProgramName());
        // content is the program's full JSON, the same form getGamePadLayoutList parses back from
        // each entry's content.
        param.addParams("content", program.toJson());
        OkhttpRequest.ok().post(param, new OkhttpCallback.Callback() {
            @Override
            public void onSuccess(String response, String data) {
                LogUtil.d("updateGamePadLayout:" + response);
                apiListener.onSuccess(data);
                getGamePadLayoutList(null);
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    public void getGamePadLayoutList(final ApiListener<String> apiListener) {
        OkhttpParam param = new OkhttpParam(ApiInterface.getGamePadLayoutList);
        param.addParams("user_token", RtConstants.userToken);
        OkhttpRequest.ok().post(param, new OkhttpCallback.Callback() {
            @Override
            public void onSuccess(String response, String result) {
                CustomCloudLayoutBean customCloudLayoutBean = JsonUtil.parseJson(result, CustomCloudLayoutBean.class);
                if (customCloudLayoutBean != null) {
                    List<CustomCloudLayoutBean.ListBean> list = customCloudLayoutBean.getList();
                    // A missing or empty list leaves the cache as it was, and the listener is not
                    // called.
                    if (!BaseUtil.isEmpty(list)) {
                        CustomLayoutBean mList = new CustomLayoutBean();
                        CustomLayoutBean mGamepadList = new CustomLayoutBean();
                        CustomLayoutBean mSystemList = new CustomLayoutBean();
                        for (CustomCloudLayoutBean.ListBean listBean : list) {
                            // Each entry's content is itself a Program in JSON. The copy takes its
                            // fields but uses the list entry's id.
                            CustomLayoutBean.Program program = JsonUtil.parseJson(listBean.getContent(), CustomLayoutBean.Program.class);
                            CustomLayoutBean.Program newProgram = new CustomLayoutBean.Program();
                            newProgram.setId(listBean.getId());
                            newProgram.setProgramName(program.getProgramName());
                            newProgram.setViewDataList(program.getViewDataList());
                            newProgram.setGameName(program.getGameName());
                            boolean isGamePad = program.isGamePad();
                            newProgram.setGamePad(isGamePad);
                            newProgram.setIsSystem(listBean.getIsSystem()==1);
                            // Entries with isSystem 1 go to the system group whatever their
                            // gamepad flag, and the rest split by isGamePad. Entries received as
                            // [system, pad, plain] are cached as [plain, pad, system].
                            if(listBean.getIsSystem()==1){
                                mSystemList.getProgramList().add(newProgram);
                            }else{
                                if (isGamePad) {
                                    mGamepadList.getProgramList().add(newProgram);
                                }else{
                                    mList.getProgramList().add(newProgram);
                                }
                            }
                            LogUtil.d("program :" + newProgram.toJson());
                        }
                        //按普通布局、手柄布局、系统默认布局的顺序合并
                        CustomLayoutBean customLayoutBean = new CustomLayoutBean();
                        customLayoutBean.getProgramList().addAll(mList.getProgramList());
                        customLayoutBean.getProgramList().addAll(mGamepadList.getProgramList());
                        customLayoutBean.getProgramList().addAll(mSystemList.getProgramList());
                        // The merged list is written to CacheManager; add and update refresh
                        // through this path.
                        CacheManager.putAllLayouts(customLayoutBean);
                        if (apiListener != null) {
                            apiListener.onSuccess(result);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e("getGamePadLayoutList onError= " + e);
            }
        });
    }

    public void getAppUpdateInfo(final ApiListener<AppUpdateResponse.DataBean> apiListener) {
        // The address is built inline through ApiInterface.url, the same way as the constants.
        OkhttpParam param = new OkhttpParam(ApiInterface.url("https://my.cloudplay.example/api/version/retval"));
        param.addParams("user_token", RtConstants.userToken);
        OkhttpRequest.ok().post(param, new OkhttpCallback.Callback() {
            @Override
            public void onSuccess(String response, String data) {
                LogUtil.d("getAppUpdateInfo:" + data);
                AppUpdateResponse.DataBean appUpdateInfoBean = JsonUtil.parseJson(data, AppUpdateResponse.DataBean.class);
                // apiListener must be non-null. If the reply does not parse, it is not called.
                if (appUpdateInfoBean != null) {
                    apiListener.onSuccess(appUpdateInfoBean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e("getAppUpdateInfo onError:" + e.getMessage());
            }
        });
    }

    public void clearDevice(final ApiListener<String> apiListener) {
        // Set before the request so the status check sees it when the reply arrives.
        isClearDevice = true;
        OkhttpParam param = new OkhttpParam(ApiInterface.clearDevice);
        param.addParams("user_token", RtConstants.userToken);
        OkhttpRequest.ok().post(param, new OkhttpCallback.Callback() {
            @Override
            public void onSuccess(String response, String data) {
                isClearDevice = false;
                apiListener.onSuccess(data);
            }

            @Override
            public void onError(Call call, Exception e) {
                isClearDevice = false;
                // An error also reports success, with an empty string, so callers go on the same
                // way after a failed clear.
                apiListener.onSuccess("");
            }
        });
    }


    public void initLoading(Activity activity) {
        OkhttpParam param = new OkhttpParam(ApiInterface.initLoading);
        param.addParams("manufacturer", Build.MANUFACTURER);
        // Height comes first, so a screen 2400 high and 1080 wide is sent as "2400x1080".
        param.addParams("pixel", String.format(Locale.getDefault(), "%dx%d", ScreenUtil.getScreenHeight(activity), ScreenUtil.getScreenWidth(activity)));
        param.addParams("system", "android");
        param.addParams("system_code", Build.VERSION.RELEASE);
        param.addParams("cpu", PhoneUtil.getCpuName());
        param.addParams("cpu_num", PhoneUtil.getCpuCount());
        // Adding 0.5 before the int cast rounds to the nearest GB, so 5.6 becomes 6 and 5.4
        // becomes 5.
        param.addParams("memory", (int) (PhoneUtil.getTotalMemory(activity, FormatUtil.FileUnit.GB) + 0.5));
        // The refresh rate is truncated, so 59.94 is sent as 59.
        param.addParams("fps", (int) ScreenUtil.getDisplayRefreshRate(activity));
        OkhttpRequest.ok().post(param, new OkhttpCallback.Callback() {
            @Override
            public void onSuccess(String response, String data) {
                LogUtil.d("initLoading onSuccess:" + response);
                InitLoadBean initLoadBean = JsonUtil.parseJson(data, InitLoadBean.class);
                if (initLoadBean != null) {
                    InitLoadBean.RenderStrategyBean render_strategy = initLoadBean.getRender_strategy();
                    if (render_strategy != null) {
                        // The render type is written to JyConfig and mirrored in RtConstants. It
                        // is skipped when the reply or its render_strategy is missing.
                        JyConfig.getInstance().bs_render_type = render_strategy.getRender_type();
                        RtConstants.bs_render_type = JyConfig.getInstance().bs_render_type;
                        LogUtil.d("flash bs_render_type:" + JyConfig.getInstance().bs_render_type);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtil.e("initLoading onError:" + e.getMessage());
            }
        });
    }

    /**
     * True once the info report for the current connection has succeeded; getTurns resets it.
     */
    private boolean isFinishConversationInfoCollect;

    /**
     * Each call sends one quality sample, and adds the connection info report until that report is
     * accepted once.
     */
    public synchronized void conversationCollect(QosDetailBean detailBean) {
        OkhttpParam param = new OkhttpParam(ApiInterface.conversationQualityCollect);
        param.addParams("user_token", RtConstants.userToken);
        param.addParams("con_type", RtWhaleCloud.getInstance().isRemoteConnect() ? "device" : "room");
        param.addParams("sc_id", RtWhaleCloud.getInstance().getConversationId());
        // Each metric goes through Float and intValue, which truncates toward zero, so an RTT of
        // 12.9 is sent as 12.
        param.addParams("RTT", Float.valueOf(detailBean.getNetworkDelay()).intValue());
        param.addParams("Packetlost", Float.valueOf(detailBean.getPacketsLostRate()).intValue());
        param.addParams("jitterBufferMs", Float.valueOf(detailBean.getJitterBufferMs()).intValue());
        param.addParams("ReceiveFPS", Float.valueOf(detailBean.getFrameRateReceived()).intValue());
        param.addParams("DecodeFPS", Float.valueOf(detailBean.getFrameRateOutput()).intValue());
        param.addParams("OutputFPS", Float.valueOf(detailBean.getFrameRateOutput()).intValue());//等同于DecodeFPS
        param.addParams("decodeMs", Float.valueOf(detailBean.getDecodeMs()).intValue());
        param.addParams("OutputHeight", Float.valueOf(detailBean.getFrameHeight()).intValue());
        param.addParams("NacksSent", Float.valueOf(detailBean.getNacksSent()).intValue());
        param.addParams("Pli", Float.valueOf(detailBean.getPliCount()).intValue());
        OkhttpRequest.ok().post(param, new OkhttpCallback.Callback() {
            @Override
            public void onSuccess(String response, String data) {

            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
        // Quality samples keep going out on every call; only the info report stops here.
        if (isFinishConversationInfoCollect) {
            return;
        }
        OkhttpParam param2 = new OkhttpParam(ApiInterface.conversationInfoCollect);
        param2.addParams("user_token", RtConstants.userToken);
        param2.addParams("con_type", RtWhaleCloud.getInstance().isRemoteConnect() ? "device" : "room");
        param2.addParams("sc_id", RtWhaleCloud.getInstance().getConversationId());
        param2.addParams("connect_time", "0");
        param2.addParams("local", String.format("%s %s", detailBean.getLocalAddress(), detailBean.getLocalCandidateType()));
        param2.addParams("remote", String.format("%s %s", detailBean.getRemoteAddress(), detailBean.getRemoteCandidateType()));
        // Takes the first TURN entry stored by getTurns, so turnsInfo must already hold at least
        // one entry.
        param2.addParams("turn", RtConstants.turnsInfo.getTurns().get(0).getTurn_url());
        param2.addParams("video_decoder", detailBean.getDecoder());
        param2.addParams("system_version", Build.VERSION.RELEASE);
        OkhttpRequest.ok().post(param2, new OkhttpCallback.Callback() {
            @Override
            public void onSuccess(String response, String data) {
                // The flag is set only on success, so a failed info post is sent again with the
                // next sample.
                isFinishConversationInfoCollect = true;
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Single-callback listener. Most callers reach it only on success, but clearDevice also calls
     * it on error.
     */
    public interface ApiListener<T> {
        void onSuccess(T s);
    }
}
