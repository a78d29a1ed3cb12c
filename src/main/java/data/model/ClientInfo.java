/*
 * Holds a type string for a client description; the constructors of it and of its nested Detail
 * keep only their type argument.
 */
package data.model;

public class ClientInfo extends BaseModel {

    public ClientInfo(Detail detail, String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String type;

    public static class Detail {
        public String type;

        public Detail(String sdp, String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
