/*
 * Signs a string map by sorting its keys, joining key=value pairs with no separator, appending a
 * secret key and returning the lowercase MD5 hex digest.
 */
package crypto.sign;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SignUtil {
    public static String md5(String str) {
        String hash = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, and a null str throws
            // NullPointerException.
            byte[] digest = md.digest(str.getBytes());
            StringBuilder hexString = new StringBuilder();
            int temp;
            for (byte d : digest) {
                // The mask turns a negative byte into 0 to 255 (-1 becomes "ff"), and values under
                // 16 get a leading zero (10 becomes "0a"), so each byte gives two characters.
                temp = d & 0xff;
                if (temp < 16) {
                    hexString.append(0);
                }
                hexString.append(Integer.toHexString(temp));
            }
            hash = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hash;
    }

    public static String signParams(Map<String, String> params, String secretKey) {
        Map<String, String> payload = new TreeMap<>(params);

        Set<Map.Entry<String, String>> entries = payload.entrySet();
        StringBuilder entrySb = new StringBuilder();
        for (Map.Entry<String, String> entry : entries) {
            // For {b=2, a=1} and secret k, the hashed text is "a=1b=2k".
            entrySb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        entrySb.append(secretKey);
        return md5(entrySb.toString());
    }
}
