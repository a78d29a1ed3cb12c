/*
 * Holds one ICE candidate for forwarding: a type string and an SdpBean carrying the candidate
 * line, its m-line index and its mid. Every field is set in a constructor and only read
 * afterwards.
 */
package com.briteto.gamestore.Tools.gametool.bean;

/**
 * 转发包 info: 本端的 ice candidate
 */
public class CandidateInfo extends ForwardMsgInfo {

    private SdpBean sdp;
    private String type;

    public CandidateInfo(SdpBean sdp, String type) {
        this.sdp = sdp;
        this.type = type;
    }

    public SdpBean getSdp() {
        return sdp;
    }

    public String getType() {
        return type;
    }

    /**
     * Shares its name with OfferInfo's nested class but holds the candidate's three fields.
     */
    public static class SdpBean {

        private String candidate;
        private int sdpMLineIndex;
        private String sdpMid;

        public SdpBean(String candidate, int sdpMLineIndex, String sdpMid) {
            this.candidate = candidate;
            this.sdpMLineIndex = sdpMLineIndex;
            this.sdpMid = sdpMid;
        }

        public String getCandidate() {
            return candidate;
        }

        public int getSdpMLineIndex() {
            return sdpMLineIndex;
        }

        public String getSdpMid() {
            return sdpMid;
        }
    }
}
