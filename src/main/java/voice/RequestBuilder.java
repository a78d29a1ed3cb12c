/*
 * Holds the user id, room id, role and signature that a voice room is entered with. The room and
 * role setters return the same builder, so calls can be chained.
 */
package voice;

/**
 * What a voice room is entered with. The user id and signature may stay null: VoiceRoomManager then
 * takes the stored IM credentials.
 */
public class RequestBuilder {
    public String userId;
    public String roomId;
    public int role;
    public String userSig;

    public RequestBuilder setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public RequestBuilder setRole(int role) {
        this.role = role;
        return this;
    }
}
