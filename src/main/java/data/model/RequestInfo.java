/*
 * Describes a request by its type string and prints itself as JSON through JsonUtils; the nested
 * Header keeps a tag that Gson writes under the key FORM-UA-TAG.
 */
package data.model;

import com.google.gson.annotations.SerializedName;

import app.common.JsonUtils;

public class RequestInfo {
    public String type;

    public RequestInfo(Header header, String url, String deviceId, String headers, String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static class Header {
        @SerializedName("FORM-UA-TAG")
        private String tag;

        public Header(String tag, String from, String to, BaseModel info, String type) {
            this.tag = tag;
        }
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
