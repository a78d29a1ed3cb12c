/*
 * Collects unrelated device helpers: root detection from su binaries, identity and build fields,
 * battery level callbacks, dialing and contact picking, cache deletion, total memory, CPU name,
 * frequency and core count, folder size, keeping the screen on, and muting music volume. The
 * static methods are independent and share no state. Battery and AudioController keep state, and a
 * caller must hold them across calls. The permission-guarded methods return early with an empty
 * result rather than requesting the permission.
 */
package com.briteto.gamestore.Tools.gametool;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.miretix.util.FormatUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

public class PhoneUtil {

    /**
     * 手机是否root
     */
    public static boolean isRoot() {
        boolean rootStatus = false;
        try {
            // Rooted means an su binary exists in either system bin directory. An exception during
            // the check leaves the answer false.
            if ((!new File("/system/bin/su").exists())
                    && (!new File("/system/xbin/su").exists())) {
                rootStatus = false;
            } else {
                rootStatus = true;
            }
        } catch (Exception e) {
        }

        return rootStatus;
    }

    //获取手机基本信息: 唯一标识符 + 模拟设备唯一标识 +　机型 + 品牌 +　手机版本号 + 手机号
    public static String[] getBaseInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String[] info = new String[6];
        // Without READ_PHONE_STATE all six slots stay null rather than "0", so callers must handle
        // both cases.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return info;
        }
        String deviceId = null;
        String subscriberId = null;
        String phone = null;
        // A SecurityException from the identifier getters is swallowed so that model, brand and
        // release still fill in. The line number is guarded separately, so it is still read when
        // the identifiers fail.
        try {
            deviceId = tm.getDeviceId();
            subscriberId = tm.getSubscriberId();
        } catch (SecurityException e) {
        }
        try {
            phone = tm.getLine1Number();
        } catch (SecurityException e) {
        }
        String model = Build.MODEL;
        String brand = Build.BRAND;
        String version = Build.VERSION.RELEASE;
        // Empty or null values become "0". The slots are, in order: device id, subscriber id,
        // model, brand, release and line number.
        info[0] = TextUtils.isEmpty(deviceId) ? "0" : deviceId;
        info[1] = TextUtils.isEmpty(subscriberId) ? "0" : subscriberId;
        info[2] = TextUtils.isEmpty(model) ? "0" : model;
        info[3] = TextUtils.isEmpty(brand) ? "0" : brand;
        info[4] = TextUtils.isEmpty(version) ? "0" : version;
        info[5] = TextUtils.isEmpty(phone) ? "0" : phone;
        return info;
    }

    //监听手机电池电量
    public static class Battery {

        /**
         * Created in registerReceiver. unregisterReceiver must come after it, on the same context.
         */
        private BatteryReceiver batteryReceiver;
        private OnBatteryListener onBatteryListener;

        public Battery(OnBatteryListener onBatteryListener) {
            this.onBatteryListener = onBatteryListener;
        }

        public void registerReceiver(Context context) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            batteryReceiver = new BatteryReceiver();
            context.registerReceiver(batteryReceiver, intentFilter);
        }

        public void unregisterReceiver(Context context) {
            context.unregisterReceiver(batteryReceiver);
        }

        public interface OnBatteryListener {
            void onBatteryInfo(int current, int total);
        }

        class BatteryReceiver extends BroadcastReceiver {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Level and scale are passed raw, and a missing extra reads as 0, so a listener
                // computing a percentage must guard against a total of 0. With level 45 and scale
                // 100, the listener gets (45, 100).
                int current = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int total = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                if (null != onBatteryListener) {
                    onBatteryListener.onBatteryInfo(current, total);
                }
            }
        }
    }

    //呼出通话
    public static void callOut(Activity activity, String phone) {
        // Without CALL_PHONE the call is skipped silently.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return ;
        }
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        activity.startActivity(intent);
    }

    //进入通讯录
    public static void startContactAct(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        // The picked contact comes back to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    //清除缓存
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        // The internal cache is always attempted. The external cache is cleared only while
        // external storage is mounted.
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            //获取内部文件
            String[] files = dir.list();
            // Children are deleted before the directory itself, because a non-empty directory
            // cannot be deleted. The first failure stops the walk and leaves the remaining entries
            // in place.
            for (int i = 0; i < files.length; i++) {
                //递归删除子目录
                boolean success = deleteDir(new File(dir, files[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();//最后删除自己
    }

    /**
     * The device's memory in that unit, e.g. 5.6 for 6 GB of which the system keeps some.
     */
    public static double getTotalMemory(Context context, FormatUtil.FileUnit unit) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // If unit.bytes were 1073741824, a totalMem of 3221225472 bytes would give 3.0.
        return info.totalMem / (double) unit.bytes;
    }

    //获取手机CPU
    public static String getCpuName() {
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String text = br.readLine();
            while (text != null) {
                // Only the first line containing Hardware is used. The value is the text after its
                // first colon, up to any second colon, and keeps its leading space.
                if (text.contains("Hardware")) {
                    String[] array = text.split(":");
                    return array[1];
                }
                text = br.readLine();
            }
            br.close();
        } catch (IOException e) {
            // A read failure and a missing Hardware line both give N/A.
            return "N/A";
        }
        return "N/A";
    }
    //获取手机CPU频率
    public static String getMaxCpuFreq() {
        String result = "N/A";
        ProcessBuilder cmd;
        try {
            // The kernel reports this value in kHz, so a result of 2016000 means 2.016 GHz.
            String[] args = {"/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[24];
            String text = "";
            // The output is gathered in 24-byte reads. trim on return drops the trailing newline
            // and any zero bytes left in an unfilled buffer.
            while (in.read(buffer) != -1) {
                text = text + new String(buffer);
            }
            in.close();
            result = text;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result.trim();
    }

    //最小频率
    public static String getMinCpuFreq() {
        // Same read as getMaxCpuFreq, but for cpu0's lowest frequency, also in kHz.
        String result = "N/A";
        ProcessBuilder cmd;
        try {
            String[] args = {"/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"};
            cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[24];
            String text = "";
            while (in.read(buffer) != -1) {
                text = text + new String(buffer);
            }
            in.close();
            result = text;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result.trim();
    }

    //CPU个数
    public static int getCpuCount() {
        int count = 1;
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                // Only names cpu0 through cpu9 match, so entries such as cpufreq and cpuidle are
                // left out.
                if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuFilter());
            count = files.length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    //文件夹大小
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            // Recursive sum of regular file lengths. If a listing fails, the exception is caught
            // at that level and the sum so far is returned, so the total can come out short.
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 设置屏幕常亮
     */
    public static void keepScreenBright(Activity activity) {
        // The flag keeps the screen on only while this activity's window is visible.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static class AudioController {

        private AudioManager mAudioManager;
        /**
         * Volume remembered before muting. 0 means not yet captured, so it is read again on the
         * next call.
         */
        private int streamVolume;

        public AudioController(Context context) {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        public void setAudio(boolean isCloseVolume) {
            // Example: at volume 7, setAudio(true) stores 7 and sets 0, and setAudio(false)
            // restores 7. If the first call finds the volume already at 0, the stored value stays
            // 0 and is read again next time.
            if (streamVolume == 0) {
                streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
            if (!isCloseVolume) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, AudioManager.FLAG_PLAY_SOUND);
            } else {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
            }
        }
    }

}
