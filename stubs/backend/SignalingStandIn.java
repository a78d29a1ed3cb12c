package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the portal's signalling (MS) server and the remote device behind it (not the real
 * service; no stream is sent): a WebSocket server on this machine. It signs the app in, answers its
 * pings, acknowledges each message that the app forwards ("msg_spread"), and answers for the far end
 * as a device that accepts: the apply for a connection (to be confirmed by hand), the manual check, a
 * password, the joining of a room, the stream's settings (it supports the codecs, frame rates and
 * sizes below) and the stream's start. It keeps each message it got, so that a run or test can read
 * what the app sent. The app takes its URL from the backend's answer to api/device/getMsLimit
 * ("ms": {"url": ...}). Start it from code (start) or as a program: SignalingStandIn [PORT], which
 * prints its URL.
 */
public class SignalingStandIn extends WebSocketServer {
    private static final String CODECS = "h264,h265";
    private static final String FRAME_RATES = "30,60";
    private static final String PIXELS = "720P,1080P";

    private final List<String> received = new ArrayList<>();
    private final CountDownLatch started = new CountDownLatch(1);

    private SignalingStandIn(int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
    }

    /** Starts a server on a free port (port 0) or the given one and waits until it listens. */
    public static SignalingStandIn start(int port) throws InterruptedException {
        SignalingStandIn server = new SignalingStandIn(port);
        server.start();
        if (!server.started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("signalling stand-in did not start on port " + port);
        }
        return server;
    }

    /** The URL that the backend's ms.url gives the app. */
    public String url() {
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    /** The messages received so far, oldest first. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    public void close() throws InterruptedException {
        stop(1000);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        synchronized (this) {
            received.add(message);
        }
        JsonObject msg;
        try {
            msg = JsonParser.parseString(message).getAsJsonObject();
        } catch (JsonSyntaxException | IllegalStateException e) {
            return;
        }
        switch (text(msg, "type")) {
            case "sign_in":
                conn.send(reply("sign_in_ack", new JsonObject()));
                break;
            case "ping":
                conn.send(reply("ping_ack", new JsonObject()));
                break;
            case "msg_spread":
                JsonObject data = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : new JsonObject();
                JsonObject ack = new JsonObject();
                ack.addProperty("key", text(data, "key"));
                conn.send(reply("msg_spread_ack", ack));
                String answer = farEnd(data);
                if (answer != null) {
                    conn.send(answer);
                }
                break;
            default:
                break;
        }
    }

    /** The far end's answer to a forwarded message, or null when it sends none. */
    private static String farEnd(JsonObject data) {
        String key = text(data, "key");
        JsonObject info = new JsonObject();
        info.addProperty("retcode", "200");
        switch (key) {
            case "ApplyVerifySign":
                // mode 1: the device's user confirms the connection by hand.
                info.addProperty("mode", "1");
                break;
            case "ManualVerifySign":
            case "PasswordVerifySign":
            case "AddRoomInfoVerify":
            case "ChangeSettingSign":
            case "StartRtcSign":
                break;
            case "GetChangeSettingSign":
                info.addProperty("codec", CODECS);
                info.addProperty("fps", FRAME_RATES);
                info.addProperty("pixel", PIXELS);
                break;
            default:
                return null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key + "Ack");
        answer.addProperty("con_type", text(data, "con_type"));
        answer.addProperty("id", text(data, "id"));
        answer.add("info", info);
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "msg_spread");
        msg.addProperty("from_tag", "UA");
        msg.add("data", answer);
        return msg.toString();
    }

    private static String reply(String type, JsonObject data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", type);
        msg.addProperty("status", "200");
        msg.add("data", data);
        return msg.toString();
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonPrimitive() ? object.get(name).getAsString() : "";
    }

    public static void main(String[] args) throws InterruptedException {
        SignalingStandIn server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }
}
