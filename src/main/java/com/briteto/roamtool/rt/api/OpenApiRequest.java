/*
 * Builds form-encoded POST requests for the cloud-game service and hands each one to HttpUtil's
 * shared instance, passing the response or failure on to the caller's listener when one is given.
 * Every request starts from one of two shared field sets: addPublicParam, which also sends
 * language and copies its values into the caller's map, or getPublicParam, which omits language;
 * each request then appends its own fields before build. Login state from shared preferences
 * decides whether sn and model are filled or sent empty. Requests also read global state from
 * CloudGameConfig, RtConstants.userToken and App.lang, and the CPU name is read from /proc/cpuinfo
 * and kept in a static field.
 */
package com.briteto.roamtool.rt.api;

import android.app.Application;
import android.os.Build;

import com.common.ad.utils.LogUtils;
import com.miretix.util.BaseUtil;
import utils.SpUtils;
import com.briteto.common.util.CommonUtil;
import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.bs.OnApiRequestListener;
import com.briteto.jyengine.eventbus.AppContext;
import com.briteto.gamestore.Tools.rt.RtConstants;
import com.briteto.roamtool.api.ApiInterface;
import com.briteto.roamtool.rt.CloudGameConfig;
import com.briteto.roamtool.rt.GamePara;
import com.briteto.roamtool.rt.HttpUtils.HttpResultListener;
import com.briteto.roamtool.rt.HttpUtils.HttpUtil;
import com.briteto.roamtool.ui.App;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

public class OpenApiRequest {
    /**
     * Cache for getCpuName; it starts as the empty literal, which that method treats as not yet
     * read.
     */
    static String cpuName = "";

    /**
     * Takes the full address from the caller and sends only the shared fields from addPublicParam;
     * the local map only receives copies of those values and is not read afterwards.
     */
    public static void getToken(String urlString, OnApiRequestListener mListener) {
        Map<String, String> params = new HashMap<>();
        LogUtil.d("as_getToken :" + urlString);
        FormBody.Builder builder = addPublicParam(params);
        FormBody body = builder.build();
        HttpUtil.ShareInstance().httpPost(urlString, body, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                // The listener is optional; with null the response is dropped, and a failure is
                // only logged.
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception err) {
                LogUtil.d("err:" + err.getMessage());
                if (mListener != null) {
                    mListener.onFailure(err);
                }
            }
        });
    }

    /**
     * Fills paramsMap with the shared fields and then builds the form from the map, so the
     * caller's map also ends up holding them; keys the caller put in beforehand are not copied
     * into the form here and must be added by the caller. The builder is returned unbuilt so each
     * request can append its own fields.
     */
    private static FormBody.Builder addPublicParam(Map<String, String> paramsMap) {
        String sn = "";
        String model_name = "";
        // When the stored auth flag is false, sn and model are sent as empty strings rather than
        // left out; when it is true, sn prefers CloudGameConfig.sn and falls back to
        // CommonUtil.generateSN only if that is empty.
        boolean isLogin = (boolean) SpUtils.getSP(AppContext.getContext(), "auth", false);
        if (isLogin) {
            sn = BaseUtil.isEmptyStr(CloudGameConfig.sn) ? CommonUtil.generateSN((Application) AppContext.getContext()) : CloudGameConfig.sn;
            model_name = Build.MODEL;
        }

        // Sent as the fixed text 1001069 along with a fixed version_name; language comes from
        // App.lang, which getPublicParam does not send.
        String version_code = 1001069 + "";
        paramsMap.put("version_code", version_code);
        paramsMap.put("version_name", "1.1.69");
        paramsMap.put("sn", sn);
        paramsMap.put("model", model_name);
        paramsMap.put("manufacturer", Build.MANUFACTURER);
        paramsMap.put("os", "Android");
        paramsMap.put("pixel", "0x0");
        paramsMap.put("user_token", RtConstants.userToken);
        paramsMap.put("language", App.lang);

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("version_code", paramsMap.get("version_code"));
        builder.add("version_name", paramsMap.get("version_name"));
        builder.add("sn", paramsMap.get("sn"));
        builder.add("model", paramsMap.get("model"));
        builder.add("manufacturer", paramsMap.get("manufacturer"));
        builder.add("os", paramsMap.get("os"));
        builder.add("pixel", paramsMap.get("pixel"));
        builder.add("user_token", paramsMap.get("user_token"));
        builder.add("language", paramsMap.get("language"));

        return builder;
    }

    // 获取广告配置
    public static void requestAdConfig(HttpResultListener mListener) {
        // Uses getPublicParam, so unlike the addPublicParam requests this one carries no language
        // field; the same holds for the ad award, user info, queue and share data requests below.
        String urlString = ApiInterface.url("https://service.example/api/adConfig");
        FormBody body = getPublicParam().build();
        HttpUtil.ShareInstance().httpPost(urlString, body, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.d("requestAdConfig err:" + e.getMessage());
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }

    // 请求广告奖励
    public static void requestAdAward(final HttpResultListener mListener) {
        // Same shared fields as requestAdConfig; the response, code and message are logged at info
        // level before being passed on.
        String urlString = ApiInterface.url("https://service.example/api/ads/award");
        FormBody bodyBuilder = getPublicParam().build();
        HttpUtil.ShareInstance().httpPost(urlString, bodyBuilder, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                LogUtils.i("requestAdAward onResponse:" + response + ",code===" + code + ",msg===" + msg);
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.e("requestAdAward onFailure:" + e.getMessage());
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }

    // 请求用户信息
    public static void requestUserInfo(HttpResultListener mListener) {
        // Posts only the shared fields from getPublicParam and passes the result on unchanged.
        String urlString = ApiInterface.url("https://service.example/users/userInfo");

        FormBody bodyBuilder = getPublicParam().build();

        HttpUtil.ShareInstance().httpPost(urlString, bodyBuilder, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.d("requestUserInfo err:" + e.getMessage());
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }

    // 我的排队
    public static void requestMyQueue(HttpResultListener mListener) {
        // Failures here are logged under the requestUserInfo label.
        String urlString = ApiInterface.url("https://service.example/jyapi/myqueue");
        FormBody bodyBuilder = getPublicParam().build();

        HttpUtil.ShareInstance().httpPost(urlString, bodyBuilder, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.d("requestUserInfo err:" + e.getMessage());
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }

    // 查询分享游戏数据
    public static void requestShareData(String game_key, HttpResultListener mListener) {
        String urlString = ApiInterface.url("https://service.example/api/shareData");
        // game_key is appended after the shared fields on the same builder.
        FormBody bodyBuilder = getPublicParam().add("game_key", game_key).build();

        HttpUtil.ShareInstance().httpPost(urlString, bodyBuilder, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.d("err:" + e.getMessage());
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }

    // 必须的接口参数
    private static FormBody.Builder getPublicParam() {

        // Same login rule and fields as addPublicParam but without language, and it neither reads
        // nor fills a map; callers add their own fields before calling build.
        String sn = "";
        String model_name = "";
        boolean isLogin = (boolean) SpUtils.getSP(AppContext.getContext(), "auth", false);
        if (isLogin) {
            sn = BaseUtil.isEmptyStr(CloudGameConfig.sn) ? CommonUtil.generateSN((Application) AppContext.getContext()) : CloudGameConfig.sn;
            model_name = Build.MODEL;
        }

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("version_code", String.valueOf(1001069));
        builder.add("version_name", "1.1.69");
        builder.add("sn", sn);
        builder.add("model", model_name);
        builder.add("manufacturer", Build.MANUFACTURER);
        builder.add("os", "Android");
        builder.add("pixel", "0x0");
        builder.add("user_token", RtConstants.userToken);
        return builder;
    }

    // 进入游戏房间
    public static void playGame(String url, GamePara gamePara, int playQueueId, OnApiRequestListener mListener) {
        // addPublicParam only puts its own shared keys into the form, so these map entries never
        // reach the request; the game fields actually sent are the explicit add calls below, and a
        // new field must be added there.
        Map<String, String> params = new HashMap<>();
        params.put("game_key", gamePara.game_key);
        params.put("room_id", gamePara.room_name);
        params.put("save_time", gamePara.save_time);
        params.put("save_from", gamePara.save_from);
        params.put("display_grade", gamePara.display_grade + "");
        params.put("model_name", gamePara.model_name);
        params.put("cpu", getCpuName());
        params.put("play_queue_id", String.valueOf(playQueueId));

        FormBody.Builder builder = addPublicParam(params);
        builder.add("game_key", gamePara.game_key);
        // room_id, room_user_id and archive_id come from gamePara's numeric fields; model_name is
        // taken from gamePara, while the shared model field holds Build.MODEL only when logged in.
        builder.add("room_id", String.valueOf(gamePara.room_id));
        builder.add("room_user_id", String.valueOf(gamePara.room_user_id));
        builder.add("save_time", gamePara.save_time);
        builder.add("save_from", gamePara.save_from);
        builder.add("archive_id", String.valueOf(gamePara.archive_id));
        builder.add("display_grade", String.valueOf(gamePara.display_grade));
        builder.add("model_name", gamePara.model_name);
        // getCpuName may read /proc/cpuinfo on the calling thread when no name is stored yet.
        builder.add("cpu", getCpuName());
        builder.add("play_queue_id", String.valueOf(playQueueId));
        FormBody body = builder.build();

        // Unlike most requests here, the address is used exactly as passed, without
        // ApiInterface.url.
        HttpUtil.ShareInstance().httpPost(url, body, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.d("err:" + e.getMessage());
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }

    // 進入房間后再進入遊戲房間
    public static void playQueue(int queueId, int queueGrade, HttpResultListener mListener) {
        Map<String, String> params = new HashMap<>();
        // Sends the queue id and queue_grade on top of the shared fields; the local map only
        // collects copies of those shared fields.
        String urlString = ApiInterface.url("https://service.example/jyapi/playQueue");
        FormBody.Builder builder = addPublicParam(params);
        builder.add("play_queue_id", String.valueOf(queueId));
        builder.add("queue_grade", String.valueOf(queueGrade));
        FormBody body = builder.build();

        HttpUtil.ShareInstance().httpPost(urlString, body, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.d("err:" + e.getMessage());
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }

    // 取消排队
    public static void cancelQueue(String queueBody, int queueId, HttpResultListener mListener) {
        // queueBody is sent as the form field named body, alongside the queue id.
        Map<String, String> params = new HashMap<>();
        FormBody.Builder builder = addPublicParam(params);
        builder.add("play_queue_id", String.valueOf(queueId));
        builder.add("body", queueBody);
        FormBody body = builder.build();

        HttpUtil.ShareInstance().httpPost(ApiInterface.url("https://service.example/jyapi/cancelQueue"), body, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.d("err:" + e.getMessage());
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }

    // 停止游戏引擎
    public static void stopGame(int as_sc_id, OnApiRequestListener mListener) {
        // sc_id is stored in the map and then read back into the form, because addPublicParam does
        // not copy caller keys itself.
        Map<String, String> params = new HashMap<>();
        params.put("sc_id", String.valueOf(as_sc_id));
        FormBody.Builder builder = addPublicParam(params);
        builder.add("sc_id", params.get("sc_id"));
        FormBody body = builder.build();
        HttpUtil.ShareInstance().httpPost(ApiInterface.url("https://service.example/jyapi/stopGame"), body, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }

    // 单独调用计费接口
    public static void cost(int as_sc_id, int game_type, HttpResultListener mListener) {
        // Posts sc_id and game_type; costEmulator uses the same endpoint, also sends game_key and
        // reports through OnApiRequestListener.
        Map<String, String> params = new HashMap<>();
        params.put("sc_id", String.valueOf(as_sc_id));
        params.put("game_type", String.valueOf(game_type));
        FormBody.Builder builder = addPublicParam(params);
        builder.add("sc_id", params.get("sc_id"));
        builder.add("game_type", params.get("game_type"));
        FormBody body = builder.build();
        HttpUtil.ShareInstance().httpPost(ApiInterface.url("https://service.example/userGame/cost"), body, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }

    // 展示档位
    public static void displayGrade(int as_sc_id, int display_grade, HttpResultListener mListener) {
        Map<String, String> params = new HashMap<>();
        params.put("sc_id", String.valueOf(CloudGameConfig.as_sc_id));
        params.put("display_grade", String.valueOf(display_grade));
        FormBody.Builder builder = addPublicParam(params);
        builder.add("sc_id", params.get("sc_id"));
        builder.add("display_grade", params.get("display_grade"));
        FormBody body = builder.build();
        HttpUtil.ShareInstance().httpPost(ApiInterface.url("https://service.example/jyapi/displayGrade"), body, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.d("err:" + e.getMessage());
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }

    /**
     * Returns the stored name once cpuName no longer holds the initial empty literal; otherwise it
     * reads /proc/cpuinfo line by line. Each line is split once on a colon followed by whitespace
     * and cpuName takes the last piece, so a line such as "Hardware\t: X" yields X, and the loop
     * stops there because its key contains Hardware.
     */
    public static String getCpuName() {
        if (cpuName != "") {
            return cpuName;
        }

        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String text = "";
            while ((text = br.readLine()) != null) {
                // The limit of 2 keeps any later colons inside the value; a line with no
                // colon-plus-whitespace gives one piece, the whole line.
                String[] array = text.split(":\\s+", 2);
                // keeps the last field of the most recently read line
                for (int i = 0; i < array.length; i++) {
                    cpuName = array[i];
                }
                // Without a Hardware line the loop runs to the end of the file, and the result is
                // the last piece of the final line, which is empty when that line is blank.
                if (array[0].contains("Hardware") || array[0].contains("hardware")) {
                    break;
                }
            }
            LogUtil.w("cpuName = " + cpuName);
            return cpuName;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    // 進入遊戲房間后進入模擬器
    public static void takePlayGame(int scId, int displayGrade, HttpResultListener mListener) {
        Map<String, String> params = new HashMap<>();
        // model_name is always Build.MODEL here, whatever the login check decided for the shared
        // model field; the CPU name may be read from /proc/cpuinfo on this thread.
        String urlString = ApiInterface.url("https://service.example/jyapi/takePlayGame");
        FormBody.Builder builder = addPublicParam(params);
        builder.add("sc_id", String.valueOf(scId));
        builder.add("display_grade", String.valueOf(displayGrade));
        builder.add("model_name", Build.MODEL);
        builder.add("cpu", getCpuName());
        FormBody body = builder.build();
        HttpUtil.ShareInstance().httpPost(urlString, body, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.d("err:" + e.getMessage());
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }

    public static void reconPlayGame(int scId, int displayGrade, HttpResultListener mListener) {
        Map<String, String> params = new HashMap<>();
        // Same fields as takePlayGame, posted to a different endpoint.
        String urlString = ApiInterface.url("https://service.example/jyapi/reconPlayGame");
        FormBody.Builder builder = addPublicParam(params);
        builder.add("sc_id", String.valueOf(scId));
        builder.add("display_grade", String.valueOf(displayGrade));
        builder.add("model_name", Build.MODEL);
        builder.add("cpu", getCpuName());
        FormBody body = builder.build();
        HttpUtil.ShareInstance().httpPost(urlString, body, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.d("err:" + e.getMessage());
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }

    // 请求挂机计时
    public static void scHangUp(String hang_up_timer, HttpResultListener mListener) {
        Map<String, String> params = new HashMap<>();
        String urlString = ApiInterface.url("https://service.example/jyapi/scHangUp");
        com.briteto.common.util.LogUtil.d("scHangUp url:" + urlString);
        FormBody.Builder builder = addPublicParam(params);
        // sc_id is the current value of the global CloudGameConfig.as_sc_id rather than a
        // parameter; hang_up_timer is sent as given.
        builder.add("sc_id", String.valueOf(CloudGameConfig.as_sc_id));
        builder.add("hang_up_timer", hang_up_timer);
        FormBody body = builder.build();
        HttpUtil.ShareInstance().httpPost(urlString, body, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                LogUtil.d("err:" + e.getMessage());
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }

    /**
     * Same endpoint as stopGame but also sends game_type; errors are not logged here, only passed
     * on.
     */
    public static void stopGameEmulator(int as_sc_id, int game_type, OnApiRequestListener mListener) {
        Map<String, String> params = new HashMap<>();
        params.put("sc_id", String.valueOf(as_sc_id));
        params.put("game_type", String.valueOf(game_type));
        FormBody.Builder builder = addPublicParam(params);
        builder.add("sc_id", params.get("sc_id"));
        builder.add("game_type", params.get("game_type"));
        FormBody body = builder.build();
        HttpUtil.ShareInstance().httpPost(ApiInterface.url("https://service.example/jyapi/stopGame"), body, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });

    }

    // 模擬器單独调用计费接口
    public static void costEmulator(int as_sc_id, int game_type, String game_key, OnApiRequestListener mListener) {
        // String.valueOf turns a null game_key into the text "null", so the form always gets a
        // value for that field.
        Map<String, String> params = new HashMap<>();
        params.put("sc_id", String.valueOf(as_sc_id));
        params.put("game_type", String.valueOf(game_type));
        params.put("game_key", String.valueOf(game_key));
        FormBody.Builder builder = addPublicParam(params);
        builder.add("sc_id", params.get("sc_id"));
        builder.add("game_type", params.get("game_type"));
        builder.add("game_key", params.get("game_key"));
        FormBody body = builder.build();
        HttpUtil.ShareInstance().httpPost(ApiInterface.url("https://service.example/userGame/cost"), body, new HttpResultListener() {

            @Override
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });

    }

}
