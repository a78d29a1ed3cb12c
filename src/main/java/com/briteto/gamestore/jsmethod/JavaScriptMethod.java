/*
 * Exposes one WebView JavaScript method that reads or writes a single stored JSON string under the
 * key "GameIS". The request's "deed" field chooses which.
 */
package com.briteto.gamestore.jsmethod;

import android.webkit.JavascriptInterface;

import com.briteto.roamtool.JsonUtils;
import utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptMethod{
    public JavaScriptMethod() {
    }
    /**
     * A "get" returns the stored text, or empty when none is stored. A "set" stores the
     * re-serialized "datainner" object and returns empty. Any other deed, a missing key or
     * unparsable input also returns empty.
     */
    @JavascriptInterface
    public String GameIntroductionSet(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String deed = jsonObject.getString("deed");
            if (deed.equals("get")) {
                String gameIS = SpUtils.getString("GameIS", "");
                if (gameIS != null && !gameIS.equals("")) {
                    return gameIS;
                } else {
                    return "";
                }
            } else if (deed.equals("set")) {
                String datainner = JsonUtils.toJson(jsonObject.getJSONObject("datainner"));
                SpUtils.putString("GameIS", datainner);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
