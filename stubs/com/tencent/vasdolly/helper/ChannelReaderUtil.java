package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for VasDolly's ChannelReaderUtil (the helper is not served by the registry): reads the
 * channel that VasDolly writes into the installed APK, from the APK signing block (v2) or else from the
 * zip comment (v1). Null when the APK has none or cannot be read.
 */
public final class ChannelReaderUtil {
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;
    private static final byte[] V1_MAGIC = "ltlovezh".getBytes(StandardCharsets.UTF_8);
    private static final String SIG_BLOCK_MAGIC = "APK Sig Block 42";

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        String path = context.getApplicationInfo().sourceDir;
        if (path == null) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(path, "r")) {
            long eocd = findEndOfCentralDirectory(apk);
            if (eocd < 0) {
                return null;
            }
            String channel = readFromSigningBlock(apk, eocd);
            return channel != null ? channel : readFromComment(apk, eocd);
        } catch (IOException e) {
            return null;
        }
    }

    private static long findEndOfCentralDirectory(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        for (long pos = length - 22; pos >= Math.max(0, length - 22 - 0xffff); pos--) {
            apk.seek(pos);
            if (Integer.reverseBytes(apk.readInt()) == 0x06054b50) {
                return pos;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile apk, long pos, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(pos);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static String readFromSigningBlock(RandomAccessFile apk, long eocd) throws IOException {
        long centralDir = read(apk, eocd + 16, 4).getInt() & 0xffffffffL;
        if (centralDir < 24) {
            return null;
        }
        ByteBuffer footer = read(apk, centralDir - 24, 24);
        long blockSize = footer.getLong();
        byte[] magic = new byte[16];
        footer.get(magic);
        if (!SIG_BLOCK_MAGIC.equals(new String(magic, StandardCharsets.US_ASCII)) || blockSize < 24 || blockSize + 8 > centralDir) {
            return null;
        }
        // The block is its size, the id-value pairs, its size again and the magic: the pairs end 24 bytes before the central directory.
        ByteBuffer pairs = read(apk, centralDir - blockSize, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            if (pairLength < 4 || pairLength > pairs.remaining()) {
                return null;
            }
            int id = pairs.getInt();
            byte[] value = new byte[(int) pairLength - 4];
            pairs.get(value);
            if (id == CHANNEL_BLOCK_ID) {
                return new String(value, StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The v1 comment ends with the channel, its length as two bytes, and the magic. */
    private static String readFromComment(RandomAccessFile apk, long eocd) throws IOException {
        int commentLength = read(apk, eocd + 20, 2).getShort() & 0xffff;
        if (commentLength < V1_MAGIC.length + 2) {
            return null;
        }
        ByteBuffer comment = read(apk, eocd + 22, commentLength);
        byte[] magic = new byte[V1_MAGIC.length];
        comment.position(commentLength - V1_MAGIC.length);
        comment.get(magic);
        if (!java.util.Arrays.equals(magic, V1_MAGIC)) {
            return null;
        }
        int channelLength = comment.getShort(commentLength - V1_MAGIC.length - 2) & 0xffff;
        int start = commentLength - V1_MAGIC.length - 2 - channelLength;
        if (start < 0) {
            return null;
        }
        return new String(comment.array(), start, channelLength, StandardCharsets.UTF_8);
    }
}
