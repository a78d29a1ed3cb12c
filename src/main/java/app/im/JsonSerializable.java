/*
 * Contract for objects that can render themselves as a JSON string.
 */
package app.im;

public interface JsonSerializable {

    String toJson();
}
