package app.model;

/**
 * Holds one string value. The field is public, so it can change after construction.
 */
public class ValueHolder {
        public String value;
    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
            return value;
        }

    /** The value under the name the pay-result subscribers read it by (a WeChat result code). */
    public String getCode() {
        return value;
    }
}
