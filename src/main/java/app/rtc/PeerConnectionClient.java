/*
 * Wraps a WebRTC peer connection. It applies session descriptions, holds remote ICE candidates
 * until a remote description is set, reorders SDP payload types to prefer a codec, tears the
 * connection down, and turns stats reports into LogReporter values. Remote description and
 * candidate work is posted to a shared thread-pool executor. SDP results come back through
 * SdpObserverImpl, which either hands the local description to PeerConnectionEvents or drains the
 * candidate queue. A TimerUtil set up in the constructor posts requestStats to the executor, and
 * each report is compared with the previous one to derive bitrate and frame rates.
 */
package app.rtc;

import com.briteto.common.util.LogUtil;
import com.briteto.common.util.TimerUtil;
import com.briteto.jyengine.JyConfig;

import data.model.LogReporter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.briteto.gamestore.Tools.gametool.ThreadManager;
import engine.SessionCore;

import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;

public class PeerConnectionClient {
    /**
     * One observer serves both local and remote SDP operations, so onSetSuccess tells them apart
     * by whether a remote description is present yet.
     */
    private final SdpObserverImpl sdpObserver;
    private final SessionCore sessionCore;
    private PeerConnection peerConnection;
    private SessionDescription localDescription;
    private VideoTrack remoteVideoTrack;
    private PeerConnectionFactory peerConnectionFactory;
    public EglBase eglBase;
    private PeerConnectionEvents events;
    private DataChannel dataChannel;
    private ThreadPoolExecutor executor;
    /**
     * Non-null until the remote description is applied: candidates that arrive before then are
     * held here. drainCandidates sets it to null so later ones go straight to the connection.
     * Guarded by the monitor on this instance.
     */
    private LinkedList<IceCandidate> queuedCandidates;

    // values from the previous stats report
    private float prevBytesReceived = 0;
    /**
     * Cumulative values from the previous report; each report subtracts these to get per-interval
     * rates, then overwrites them.
     */
    private float prevFramesDuration = 0;
    private long prevFramesReceived = 0;
    private long prevFramesDropped = 0;
    private long prevFramesDecoded = 0;
    /**
     * Set while close runs so a nested call returns at once; it is cleared at the end, so close
     * can run again later.
     */
    private boolean isCloseing = false;
    /**
     * One reporter instance, filled in place by every stats pass and handed to onStatsReport each
     * time.
     */
    LogReporter stats = new LogReporter();
    /**
     * Callbacks to the owner: the local description once it is applied, SDP create or set
     * failures, and each processed stats report.
     */
    public interface PeerConnectionEvents {
        void onLocalDescription(final SessionDescription sdp);
        void onPeerConnectionError(final String description);
        void onStatsReport(LogReporter logreporter);
    }

    private class SdpObserverImpl implements SdpObserver {

        @Override
        public void onSetSuccess() {

            executor.execute(() -> {
                LogUtil.d("[SdpObserver]onSetSuccess: ");
                // A null remote description means the set that just finished was the local one, so
                // it is announced. Otherwise the remote one was applied and queued candidates can
                // now be added.
                if (peerConnection.getRemoteDescription() == null) {
                    LogUtil.d("Local SDP set succesfully");
                    events.onLocalDescription(localDescription);
                } else {
                    LogUtil.d("Remote SDP set succesfully");
                    drainCandidates();
                }
            });
        }

        @Override
        public void onSetFailure(String error) {
            LogUtil.d("[SdpObserver]onSetFailure: "+error);
            events.onPeerConnectionError("[SdpObserver]onSetFailure: "+error);
        }

        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            // Only the first created description is kept; close resets localDescription to null,
            // which lets a new one be accepted.
            if (PeerConnectionClient.this.localDescription != null) {
                LogUtil.d("Multiple SDP create.");
                return;
            }
            LogUtil.d("[SdpObserver]onCreateSuccess: "+sessionDescription.description);
            PeerConnectionClient.this.localDescription = sessionDescription;
            // Passing the same observer routes the result back through onSetSuccess, which
            // announces it only while no remote description is set.
            PeerConnectionClient.this.peerConnection.setLocalDescription(sdpObserver, sessionDescription);
        }

        @Override
        public void onCreateFailure(String error) {
            LogUtil.d("[SdpObserver]onCreateFailure: ");
            events.onPeerConnectionError("[SdpObserver]onCreateFailure: "+error);
        }

        public final void drainCandidates() {
            LogUtil.d("drainCandidates: ");
            // Holds the same monitor as addIceCandidate, so a candidate is either queued before
            // this loop runs or sent directly after the queue is nulled.
            synchronized (PeerConnectionClient.this) {
            if (queuedCandidates != null) {
                for (int i = 0; i < queuedCandidates.size(); i ++) {
                    IceCandidate candidate =  queuedCandidates.get(i);
                    LogUtil.d("Add " + queuedCandidates.size() + " remote candidates");
                    peerConnection.addIceCandidate(candidate);
                }
                queuedCandidates = null;
            }
            }

        }
    }

    public PeerConnectionClient(PeerConnectionEvents events) {

        this.events = events;
        ThreadManager.init();
        executor = ThreadManager.getExecutor();
        queuedCandidates = new LinkedList<>();
        sdpObserver = new SdpObserverImpl();
        sessionCore = new SessionCore() {
        };
        // The TimerUtil subclass posts requestStats to the executor each time its runnable fires.
        new TimerUtil() {
            @Override
            public void runnable() {
                executor.execute(() -> requestStatsOn(PeerConnectionClient.this));
            }

            private void requestStatsOn(PeerConnectionClient peerConnectionClient) {
                peerConnectionClient.requestStats();
            }
        };
    }

    /**
     * Moves the payload types of the named codec to the front of the audio or video m= line and
     * returns the rebuilt SDP. Any missing piece returns the input unchanged. For example, with
     * "a=rtpmap:98 H264/90000" and "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98", the line becomes
     * "m=video 9 UDP/TLS/RTP/SAVPF 98 96 97".
     */
    public String preferCodec(String sdpDescription, String codec, boolean isAudio) {
        String[] lines = sdpDescription.split("\r\n");
        int mediaDescriptionLineIndex = findMediaLineIndex(isAudio, lines);
        if (mediaDescriptionLineIndex == -1) {
            LogUtil.d("No mediaDescription line, so can't prefer " + codec);
            return sdpDescription;
        } else {
            List<String> payloadTypes = new ArrayList();
            // The codec name goes into the pattern as given, followed by one or more /number
            // parts, so H264/90000 and opus/48000/2 both match.
            Pattern codecPattern = Pattern.compile("^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$");

            String sdpFormatUpdated;
            // Every SDP line is scanned, not only the chosen media section, so matching rtpmap
            // lines from any section are collected in order.
            for (int i = 0; i < lines.length; ++i) {
                Matcher codecMatcher = codecPattern.matcher(lines[i]);
                if (codecMatcher.matches()) {
                    payloadTypes.add(codecMatcher.group(1));
                }
            }

            if (payloadTypes.isEmpty()) {
                LogUtil.d("No payload types with name " + codec);
                return sdpDescription;
            } else {
                sdpFormatUpdated = buildMediaLine(payloadTypes, lines[mediaDescriptionLineIndex]);
                if (sdpFormatUpdated == null) {
                    return sdpDescription;
                } else {
                    LogUtil.d("Change media description from: " + lines[mediaDescriptionLineIndex] + " to " + sdpFormatUpdated);
                    lines[mediaDescriptionLineIndex] = sdpFormatUpdated;
                    // Lines are rejoined with a trailing CRLF, since the split dropped the final
                    // line break.
                    return joinStrings(Arrays.asList(lines), "\r\n", true);
                }
            }
        }
    }
    public static int findMediaLineIndex(boolean isAudio, String[] sdpLines) {
        String mediaDescription = isAudio ? "m=audio " : "m=video ";

        for(int i = 0; i < sdpLines.length; ++i) {
            if (sdpLines[i].startsWith(mediaDescription)) {
                return i;
            }
        }

        return -1;
    }
    /**
     * An m= line needs at least four space-separated parts, the media, port and protocol header
     * plus one or more payload types; otherwise the result is null. Preferred types go first in
     * the given order, then the remaining ones minus every copy of a preferred type. A preferred
     * type absent from the line is still inserted.
     */
    public static String buildMediaLine(List<String> payloadStrings, String mediaLine) {
        List<String> origLineParts = Arrays.asList(mediaLine.split(" "));
        if (origLineParts.size() <= 3) {
            LogUtil.d("Wrong SDP media description format: " + mediaLine);
            return null;
        } else {
            List<String> header = origLineParts.subList(0, 3);
            List<String> unpreferredPayloadTypes = new ArrayList(origLineParts.subList(3, origLineParts.size()));
            unpreferredPayloadTypes.removeAll(payloadStrings);
            List<String> newLineParts = new ArrayList();
            newLineParts.addAll(header);
            newLineParts.addAll(payloadStrings);
            newLineParts.addAll(unpreferredPayloadTypes);
            return joinStrings(newLineParts, " ", false);
        }
    }

    /**
     * Joins the items with the delimiter and, when asked, adds one more at the end: ["a","b"] with
     * "," gives "a,b" or "a,b,". An empty input gives an empty string even with delimiterAtEnd.
     */
    public static String joinStrings(Iterable<? extends CharSequence> s, String delimiter, boolean delimiterAtEnd) {
        Iterator<? extends CharSequence> iter = s.iterator();
        if (!iter.hasNext()) {
            return "";
        } else {
            StringBuilder buffer = new StringBuilder(iter.next());

            while(iter.hasNext()) {
                buffer.append(delimiter).append(iter.next());
            }

            if (delimiterAtEnd) {
                buffer.append(delimiter);
            }

            return buffer.toString();
        }
    }

    /**
     * Candidates are dropped while no connection exists. Otherwise they are queued until
     * drainCandidates runs, and after that they are posted to the executor one at a time.
     */
    public void addIceCandidate(IceCandidate candidate) {
        synchronized (this) {
        if (peerConnection != null) {
            if (queuedCandidates != null) {
                queuedCandidates.add(candidate);
            } else {
                executor.execute(()->{
                    addRemoteCandidate(candidate);
                });
            }
        }
        }
    }
    private void addRemoteCandidate(IceCandidate candidate) {

        peerConnection.addIceCandidate(candidate);

    }

    /**
     * The set runs on the executor, and its onSetSuccess then drains any candidates queued so far.
     * Does nothing without a connection.
     */
    public void setRemoteDescription(SessionDescription sdp) {
        if (peerConnection != null) {
            executor.execute(()->{
                applyRemoteDescription(sdp);
            });
        }
    }
    private void applyRemoteDescription(SessionDescription sdp) {
        peerConnection.setRemoteDescription(sdpObserver, sdp);
    }

    /**
     * Teardown order: stop the session core, release the EGL context with exceptions ignored, and
     * detach the remote renderer unless JyConfig is in legacy render mode. Then dispose the data
     * channel, the connection and the factory, nulling each.
     */
    public void close() {
        if (isCloseing) {
            LogUtil.d("is closing ,return");
            return;
        }
        isCloseing = true;
         sessionCore.stop();

        if (eglBase != null) {
            try {
                eglBase.release();
            } catch (Exception exception) {
            }
        }

        LogUtil.d("Closing video source.");
        if (remoteVideoTrack!=null&&!JyConfig.getInstance().isRenderLegacy()){
            remoteVideoTrack.removeSink(JyConfig.getInstance().mRemoteRenderer);
        }
        localDescription = null;
        if (dataChannel!=null) {
            dataChannel.dispose();
            dataChannel = null;
        }
        if (peerConnection!=null) {
            peerConnection.dispose();
            peerConnection = null;
        }

        LogUtil.d("Closing audio source.");
        LogUtil.d("Closing peer connection mFactory.");
        if (peerConnectionFactory != null) {
            peerConnectionFactory.dispose();
            peerConnectionFactory = null;
        }
        if (peerConnection!=null) {
        PeerConnectionFactory.stopInternalTracingCapture();
        PeerConnectionFactory.shutdownInternalTracer();
        }
        isCloseing = false;
    }

    /**
     * Skips the request when there is no connection; the report arrives later through the getStats
     * callback.
     */
    public final void requestStats() {
        if (peerConnection == null)
            return;
        peerConnection.getStats(report->{
            handleStatsReport(report);
        });
    }
    /**
     * Two passes over the report. The first finds which candidate pair the audio transport
     * selected. The second reads inbound video, that pair, the receiving video track and the
     * pair's local and remote candidates into stats, and cumulative counters are then turned into
     * per-interval rates.
     */
    private void handleStatsReport(RTCStatsReport report) {


        Map<String, RTCStats> statsMap = report.getStatsMap();
        String selectedCandidatePairId = null;
        Iterator<Map.Entry<String, RTCStats>> iterator = report.getStatsMap().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, RTCStats> currentStat = iterator.next();
            String currentStatId = currentStat.getKey();
            if (currentStatId.contains("RTCTransport_audio")) {
                RTCStats currentStatObject = currentStat.getValue();
                Map<String, Object> audioMembers = currentStatObject.getMembers();
                // Members are copied as strings, so a null member value becomes "null". The loop
                // stops at the first audio transport that names a pair.
                Map<String, String> members = new HashMap<>();
                for (Map.Entry<String, Object> entry : audioMembers.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    members.put(key, "" + value);
                }
                selectedCandidatePairId = members.get("selectedCandidatePairId");
                if (selectedCandidatePairId != null) {
                    break;
                }
            }

        }

        if (selectedCandidatePairId == null) {
            LogUtil.w("not found selectedCandidatePairId");
            // The fallback is a substring of ids of the form RTCIceCandidatePair_..., so the first
            // such pair met in the second pass is used.
            selectedCandidatePairId = "RTCIceCandidatePair";

        }



        String localId = null;
        String remoteId = null ;
        float bytesReceived = 0;
        float framesDuration = 0;
        long framesReceived = 0;
        long framesDropped = 0;
        long framesDecoded = 0;
        Iterator<Map.Entry<String, RTCStats>> statIterator = statsMap.entrySet().iterator();
        while(statIterator.hasNext()) {
            Map.Entry<String, RTCStats> entry = statIterator.next();
            RTCStats rtcStats = entry.getValue();
            Map<String, Object> members = rtcStats.getMembers();

            // Only the locally measured inbound video stream is read; isRemote is compared as
            // text.
            if (entry.getKey().contains("RTCInboundRTPVideoStream")&&String.valueOf(members.get("isRemote")).contains("false")){
                stats.reportCodecName(String.valueOf(members.get("codecImplementationName")));
                stats.reportDecodeMs(String.valueOf(members.get("DecodeMs")));
                stats.reportJitterBufferMs(String.valueOf(members.get("JitterBufferMs")));
                stats.reportNackCount(String.valueOf(members.get("nackCount")));
                stats.reportPliCount(String.valueOf(members.get("pliCount")));

                // A missing packet counter becomes the text "null", which parseDouble rejects with
                // NumberFormatException, so the pass ends before onStatsReport.
                double packetsLost = Double.parseDouble(String.valueOf(members.get("packetsLost")));
                double packetsReceived = Double.parseDouble(String.valueOf(members.get("packetsReceived")));
                double packetsSum = packetsLost+packetsReceived;

                DecimalFormat df1 = new DecimalFormat("0");
                stats.reportPacketsLost(df1.format(packetsLost));
                stats.reportPacketsReceived(df1.format(packetsReceived));
                if (packetsSum > 0){
                    // The loss rate is rounded to two decimals, then scaled to percent: 3 lost and
                    // 97 received give 0.03, reported as about 3. Loss under 0.5% rounds to "0".
                    float lossrate =  BigDecimal.valueOf(packetsLost/packetsSum).setScale(2,   BigDecimal.ROUND_HALF_UP).floatValue();
                   String lossPercent =  lossrate != 0 ? String.valueOf(lossrate*100) : "0";
                    stats.reportPacketLossPercent(lossPercent);
                }else{
                    stats.reportPacketLossPercent("0");
                }

                 bytesReceived = Float.parseFloat(String.valueOf(members.get("bytesReceived")));


            }
            // selected candidate pair: round-trip time and candidate ids
                        if (entry.getKey().contains(selectedCandidatePairId)) {

               String currentRoundTripTime = String.valueOf(members.get("currentRoundTripTime"));

                // The two patterns accept a plain decimal, including 0 and forms like 0.0, or a
                // non-zero integer. Anything else, such as "null" for a missing member, reports 0.
                String regex = "^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$";
                String regex1 = "^-?[1-9]\\d*$";

                Pattern p = Pattern.compile(regex);
                Pattern ps = Pattern.compile(regex1);
                if(!"".equals(currentRoundTripTime)&&(p.matcher(currentRoundTripTime).find()||ps.matcher(currentRoundTripTime).find())){
                    float roundTripTimeSeconds = Float.parseFloat(currentRoundTripTime);
                    // Seconds to milliseconds, rounded to one decimal: 0.0234 gives 23.4.
                    float currentRoundTripTimeMS = BigDecimal.valueOf(roundTripTimeSeconds*1000).setScale(1,   BigDecimal.ROUND_HALF_UP).floatValue();

                    //毫秒
                    stats.reportRoundTripTimeMs(currentRoundTripTimeMS!=0?String.valueOf(currentRoundTripTimeMS):"0");
                }else{
                    stats.reportRoundTripTimeMs("0");
                }

                // Ids are taken from the first matching pair only. A candidate entry is matched
                // below only if the iteration reaches it after the pair that supplied its id.
                if (localId==null){
                    localId = String.valueOf(members.get("localCandidateId"));
                }
                if (remoteId==null){
                    remoteId = String.valueOf(members.get("remoteCandidateId"));
                }
            }
            //--------------------find size
            if (entry.getKey().contains("RTCMediaStreamTrack_receiver")&&String.valueOf(members.get("kind")).contains("video")) {
                stats.reportFrameWidth(String.valueOf(members.get("frameWidth")));//分辨率
                stats.reportFrameHeight(String.valueOf(members.get("frameHeight")));//分辨率
                 // Cumulative frame counters, and totalFramesDuration as the time base for the
                 // rates below; a missing member fails parsing as above.
                 framesReceived = Long.parseLong(String.valueOf(members.get("framesReceived")));
                 framesDropped = Long.parseLong(String.valueOf(members.get("framesDropped")));
                 framesDecoded = Long.parseLong(String.valueOf(members.get("framesDecoded")));
                 framesDuration = Float.parseFloat(String.valueOf(members.get("totalFramesDuration")));


            }
            // local candidate
            if (localId!=null&&entry.getKey().contains(localId)) {
                stats.reportNetworkType(String.valueOf(members.get("networkType")));
                stats.reportLocalAddress(String.format("%s:%s",  members.get("ip") ,members.get("port")));
                stats.reportLocalCandidateType( String.valueOf(members.get("candidateType")));
            }
            //--------------------网络对端
            if (remoteId!=null&&entry.getKey().contains(remoteId)) {
                stats.reportRemoteAddress(String.format("%s:%s",  members.get("ip") ,members.get("port")));
                stats.reportRemoteCandidateType( String.valueOf(members.get("candidateType")));
            }







        }


        // Rates use elapsed frame duration rather than wall time. A non-positive difference, such
        // as a report without the receiver track (duration 0), skips all rates and avoids division
        // by zero.
        float  frameDurationDiff = (framesDuration - prevFramesDuration);
        if (frameDurationDiff > 0){
            float bytesDiff = bytesReceived - prevBytesReceived;

            // Bytes per second of frame duration, divided by 1024: 256000 more bytes over 2.0 more
            // seconds gives 125.0.
            float currentBitrate = bytesDiff/frameDurationDiff/1024;


            if (currentBitrate>0)
            {
                float currentBitratekb = BigDecimal.valueOf(currentBitrate).setScale(1,   BigDecimal.ROUND_HALF_UP).floatValue();
                stats.reportBitrateKb(currentBitratekb == 0 ? "0" : String.valueOf(currentBitratekb));
            }else {
                DecimalFormat df1 = new DecimalFormat("0");
                // A zero or negative bitrate is reported rounded to a whole number.
                stats.reportBitrateKb(df1.format(currentBitrate));
            }



            // Frames counted in the interval per second of duration: 60 more received frames over
            // 2.0 s gives 30. Each of these rates is reported only when positive.
            float currentFrameRate = ((framesReceived - prevFramesReceived)/ frameDurationDiff);
            float currentFrameRateDrop = ((framesDropped - prevFramesDropped)/ frameDurationDiff);
            float currentFrameRateDec = ((framesDecoded - prevFramesDecoded)/ frameDurationDiff);

            if (currentFrameRate>0){
                DecimalFormat df1 = new DecimalFormat("0");
                stats.reportFrameRate(df1.format(currentFrameRate));
            }

            if (currentFrameRateDrop>0){
                DecimalFormat df1 = new DecimalFormat("0");
                stats.reportDroppedFrameRate(df1.format(currentFrameRateDrop));
            }

            if (currentFrameRateDec>0){
                DecimalFormat df1 = new DecimalFormat("0");
                stats.reportDecodedFrameRate(df1.format(currentFrameRateDec));
            }

        }
        // Previous values are replaced on every report, with zeros when the matching entries were
        // absent, and the next rates are measured against them.
        prevBytesReceived = bytesReceived;
        prevFramesDuration = framesDuration;
        prevFramesReceived=framesReceived;
        prevFramesDropped=framesDropped;
        prevFramesDecoded=framesDecoded;



        events.onStatsReport(stats);


    }
}
