/*
 * Holds an offer for forwarding: an outer type string and an SdpBean that carries the SDP text
 * with its own type. The fields are set once in the constructors and have no setters.
 */
package com.briteto.gamestore.Tools.gametool.bean;

/**
 * 转发包 info: 本端的 offer sdp
 */
public class OfferInfo extends ForwardMsgInfo {

    private SdpBean sdp;
    private String type;

    public OfferInfo(SdpBean sdp, String type) {
        this.sdp = sdp;
        this.type = type;
    }

    public SdpBean getSdp() {
        return sdp;
    }

    public String getType() {
        return type;
    }

    public static class SdpBean {

        private String sdp;
        private String type;

        public SdpBean(String sdp, String type) {
            this.sdp = sdp;
            this.type = type;
        }

        public String getSdp() {
            return sdp;
        }

        public String getType() {
            return type;
        }
    }
}
