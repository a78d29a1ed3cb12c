/*
 * Fetches the user's phone number from Tencent's rapid-auth validate service, using a carrier
 * access code and an openID. getPhoneNumber builds a random nonce, a timestamp in seconds and a
 * SHA-256 signature, then starts a thread that posts them as JSON through JsonPost. JsonPost reads
 * the reply, takes the number out with phoneNumber and reports it to the listener from
 * setOnPhoneNumberListener, which must be set before a request finishes. On any failure it also
 * resets the "PhoneNumLogin" preference to an empty string through SpUtils.
 */
package com.briteto.roamtool.utils;

import android.content.Context;

import com.rich.oauth.util.SHA256Util;
import com.briteto.roamtool.ui.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberNetForTencent {

    private final String NET_TENCENT_URL_TEST = "https://test.tim.qq.com/v5/rapidauth/validate";
    private final String NET_TENCENT_URL = "https://yun.tim.qq.com/v5/rapidauth/validate";
    private Context mContext;
    private OnPhoneNumberListener mListener;

    public PhoneNumberNetForTencent(Context context){
        this.mContext = context;
    }

    /**
     * 获取手机号信息
     */
    public void getPhoneNumber(String accessCode, String openID) {

        Random ran = new Random();
        // Each part falls in 10000..99998, so joining two of them always gives a ten-digit nonce;
        // for example 12345 and 67890 give "1234567890".
        int b = ran.nextInt(89999) + 10000;
        int c = ran.nextInt(89999) + 10000;
        String random = b + "" + c;
        long curTime = System.currentTimeMillis();
        String time = curTime / 1000 + "";
        // The same random and time values go into the signed string, the query string and the
        // body, so all three must stay in step.
        String str = "appkey=YOUR_TENCENT_APP_KEY&random=" + random + "&time=" + time;
        String sig = SHA256Util.getSHA256StrJava(str);

        String url = NET_TENCENT_URL + "?sdkappid=" + App.tencentSdkAppid + "&random=" + random;
        JSONObject params = getParams(sig, time, openID, accessCode);

        // The network call runs off the calling thread, so listener callbacks arrive on this
        // background thread and not on the main thread.
        new Thread(() -> {
            JsonPost(url, params);
        }).start();

    }

    /**
     * Builds form fields with the same names and values as the JSON body from getParams.
     */
    private static FormBody.Builder addPublicParam(String sig, String time, String openID, String accessCode) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("sig", sig);
        builder.add("time", time);
        builder.add("carrier", openID);
        builder.add("token", accessCode);
        return builder;
    }

    /**
     * openID is sent under "carrier" and accessCode under "token", next to the signature and time.
     */
    private JSONObject getParams(String sig, String time, String openID, String accessCode) {
        JSONObject map = new JSONObject();
        try {
            map.put("sig", sig);
            map.put("carrier", openID);
            map.put("token", accessCode);
            map.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public void setOnPhoneNumberListener(OnPhoneNumberListener listener) {
        this.mListener = listener;
    }


    public void JsonPost(String url, JSONObject params) {
        HttpURLConnection conn = null;
        OutputStream os = null;
        BufferedReader br = null;
        String result = "";
        String line = "";

        try {
            URL uri = new URL(url);
            String content = String.valueOf(params);
            conn = (HttpURLConnection) uri.openConnection();
            // Only connecting is limited to five seconds; reading the reply uses the connection's
            // default timeout.
            conn.setConnectTimeout(5 * 1000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            os = conn.getOutputStream();
            os.write(content.getBytes());
            os.flush();
            // HttpURLConnection throws from getInputStream for statuses of 400 and above, which
            // sends them to the catch; any other non-200 status leaves result empty.
            br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            int statusCode = conn.getResponseCode();
            if (statusCode == 200) {
                while ((line = br.readLine()) != null) {
                    result += line;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is reported here, and the parse below still runs on the empty or partial
            // result.
            mListener.onPhoneNumberFailure(e.getMessage());
            SpUtils.putStringSharePreferences(mContext, "PhoneNumLogin", "");
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Parsing is always attempted; an empty or partial body fails with a JSONException
        try {
            JSONObject json = new JSONObject(result);
            String phone = phoneNumber(json);
            // An empty phone means the reply was refused or unreadable; its errmsg, or "" when
            // absent, is passed to the listener.
            if (phone.isEmpty()) {
                mListener.onPhoneNumberFailure(json.optString("errmsg"));
                SpUtils.putStringSharePreferences(mContext, "PhoneNumLogin", "");
            } else {
                mListener.onPhoneNumberSuccess(phone);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Returns mobile only when both "result" and "mobile" are present and result reads as "0"; for
     * example {"result":0,"mobile":"m"} gives "m", while {"result":1,"mobile":"m"}, a missing key
     * or a null object gives "".
     */
    public static  String phoneNumber(JSONObject json) {
        String phone = "";
        if (null == json) {
            return phone;
        }
        if (!json.has("result") || !json.has("mobile")) {
            return phone;
        }

        String result = json.optString("result");
        String errmsg = json.optString("errmsg");

        String mobile = json.optString("mobile");
        if ("0".equals(result)){
            phone = mobile;
        }
        return phone;
    }

    /**
     * Receives the outcome of JsonPost: the number on success, or an exception message or the
     * service's errmsg on failure.
     */
    public interface OnPhoneNumberListener{
        void onPhoneNumberSuccess(String phoneNumber);
        void onPhoneNumberFailure(String msg);
    }

}
