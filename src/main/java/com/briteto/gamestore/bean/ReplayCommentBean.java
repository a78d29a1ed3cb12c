/*
 * Holds one reply comment as plain fields with getters and setters: comment_id, created_at,
 * game_content, is_like, like, nickname, replay_nickname and replay_user. Unlike the response
 * classes beside it, it does not implement Serializable, so Java serialization of it would fail.
 */
package com.briteto.gamestore.bean;

public class ReplayCommentBean {

    private int comment_id;
    private String created_at;
    private String game_content;
    /**
     * is_like is a String here, whereas ReplyCommentListRep stores the same key as an int, so
     * values from the two beans cannot be compared directly.
     */
    private String is_like;
    private int like;
    private String nickname;
    private String replay_nickname;
    private int replay_user;

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getGame_content() {
        return game_content;
    }

    public void setGame_content(String game_content) {
        this.game_content = game_content;
    }


    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReplay_nickname() {
        return replay_nickname;
    }

    public void setReplay_nickname(String replay_nickname) {
        this.replay_nickname = replay_nickname;
    }

    public int getReplay_user() {
        return replay_user;
    }

    public void setReplay_user(int replay_user) {
        this.replay_user = replay_user;
    }


}
