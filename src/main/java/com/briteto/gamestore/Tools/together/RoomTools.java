/*
 * Stateless helpers for room play: deciding single-player from a player count, testing a "1" flag,
 * producing a 32-digit hex MD5 of a string, and checking or requesting the microphone permission.
 */
package com.briteto.gamestore.Tools.together;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class RoomTools {

    public static Boolean isStandAloneGame(int playerNums)
    {
        // Any count of 1 or less, including 0 or a negative value, is stand-alone; 2 gives false.
        if (playerNums>1)
            return false;
        else
            return true;

    }

    public static Boolean isFollowHw(String follow)
    {
        // Only the exact string "1" is true; "01" or " 1" give false, and null throws
        // NullPointerException.
        if(follow.equals("1"))
            return true;
        else
            return false;
    }

    /**
     * 把原字符串经过MD5加密后返回新的字符串
     */
    public static String getMD5String(String sourceStr) {
        byte[] digestData;
        String targetStr = "";
        try {
            //获取一个消息摘要（指纹）算法的实例
            MessageDigest instance = MessageDigest.getInstance("md5");
            digestData = instance.digest(sourceStr.getBytes());
            //把字节数组转成大数字
            BigInteger bigInteger = new BigInteger(1, digestData);
            //转成字符串
            targetStr = bigInteger.toString(16);
            //补齐前导零到32位
            while (targetStr.length() < 32) {
                // BigInteger drops leading zeros, so a digest whose first byte is 0x0a prints as
                // 31 digits and gets one "0" prepended.
                targetStr = "0" + targetStr;
            }
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有这个md5算法！");
        }
        return targetStr;
    }

    public static boolean checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上判断权限
            // 进行权限请求
            List<String> permissionList = new ArrayList<>();
            // Below API 23 permissions are granted at install, so the method returns true.
            if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(android.Manifest.permission.RECORD_AUDIO);
            }
            if (permissionList.size() != 0) {
                // The request is asynchronous: false is returned at once, and the outcome arrives
                // with code 10001 in the activity's onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[]{}), 10001);
                return false;
            }
        }
        return true;
    }



}
