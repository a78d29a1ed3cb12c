/*
 * Holds one type string, set at construction and publicly writable.
 */
package app.model;

public class TypeInfo {
    public String type;

    public TypeInfo(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

}
