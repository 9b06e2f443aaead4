/*
 * Builds a plain-text device snapshot for crash dumps. getReportBytes joins a multi-line system
 * summary with the throwable's stack trace and returns the text as UTF-8 bytes. The summary chains
 * build properties with runtime heap, ActivityManager and Debug memory figures, then internal
 * data-partition usage and the default display's size and rotation. Each section is a labelled
 * line. Where a looked-up service or directory comes back null, its line reads as having no
 * information.
 */
package com.pridalio.android.crash;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.io.File;
import java.io.UnsupportedEncodingException;

class DeviceInfo {

    /**
     * Dividing by 1024 turns bytes into kB, truncating any remainder. Used is derived as total
     * minus free; for example, total 8192 kB and free 3072 kB report used 5120 kB.
     */
    private static String getRuntimeMemory() {
        long total = Runtime.getRuntime().totalMemory() / 1024;
        long free = Runtime.getRuntime().freeMemory() / 1024;

        return "[Runtime memory]" + " total: " + total + "kB, used: " + (total - free) + "kB, free: " + free + "kB";
    }

    private static String getSystemInfo(Context context) {

        // Sections are separated by newlines. The trailing newline makes the stack trace appended
        // in getReportBytes start on its own line.
        return "Product: " + Build.PRODUCT + "\nCPU_ABI: " + Build.CPU_ABI + "\nTAGS: " + Build.TAGS
                + "\nVERSION_CODES.BASE: " + Build.VERSION_CODES.BASE + "\nMODEL: " + Build.MODEL + "\nSDK: "
                + Build.VERSION.SDK_INT + "\nVERSION.RELEASE: " + Build.VERSION.RELEASE + "\nDEVICE: " + Build.DEVICE
                + "\nDISPLAY: " + Build.DISPLAY + "\nBRAND: " + Build.BRAND + "\nBOARD: " + Build.BOARD
                + "\nFINGERPRINT: " + Build.FINGERPRINT + "\nID: " + Build.ID + "\nMANUFACTURER: "
                + Build.MANUFACTURER + "\nUSER: " + Build.USER + "\n" + getRuntimeMemory() + "\n"
                + getActivityMemoryInfo(context) + "\n" + getDebugMemoryInfo() + "\n" + getDiskInfo() + "\n"
                + getDisplayInfo(context) + "\n";
    }

    /**
     * Maps the Surface rotation constants to their names; any other value is printed as its plain
     * number.
     */
    private static String getRotationName(Display display) {
        int rotation = display.getRotation();
        switch (rotation) {
            case Surface.ROTATION_0: return "ROTATION_0";
            case Surface.ROTATION_90: return "ROTATION_90";
            case Surface.ROTATION_180: return "ROTATION_180";
            case Surface.ROTATION_270: return "ROTATION_270";
            default: return String.valueOf(rotation);
        }
    }

    static byte[] getReportBytes(Context context, Throwable throwable) {

        // The system summary comes first, followed by the full stack trace.
        String report = getSystemInfo(context) + Log.getStackTraceString(throwable);

        // Starts as an empty array, so the method returns zero bytes rather than null if encoding
        // throws.
        byte[] binaryData = new byte[0];
        try {
            binaryData = report.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return binaryData;
    }

    /**
     * Debug.MemoryInfo figures are already in kB, so they are printed without conversion.
     */
    private static String getDebugMemoryInfo() {
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);

        return "[Debug.MemoryInfo]" + " dalvikPss: " + memoryInfo.dalvikPss + "kB, dalvikPrivateDirty: "
                + memoryInfo.dalvikPrivateDirty + "kB, dalvikSharedDirty: " + memoryInfo.dalvikSharedDirty
                + "kB, nativePss: " + memoryInfo.nativePss + "kB, nativePrivateDirty: " + memoryInfo.nativePrivateDirty
                + "kB, nativeSharedDirty: " + memoryInfo.nativeSharedDirty + "kB, otherPss: " + memoryInfo.otherPss
                + "kB, otherPrivateDirty: " + memoryInfo.otherPrivateDirty + "kB, otherSharedDirty: "
                + memoryInfo.otherSharedDirty + "kB";
    }

    private static String getActivityMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return "[MemoryInfo]" + " No Information";
        }

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        // availMem is in bytes and is divided by 1024 here, unlike the Debug figures.
        return "[MemoryInfo]" + " availMem: " + (memoryInfo.availMem / 1024) + "kB, lowMemory: "
                + memoryInfo.lowMemory;
    }

    private static String getDiskInfo() {
        File mainDirectory = Environment.getDataDirectory();
        if (mainDirectory == null) {
            return "[DiskInfo]" + " " + "Internal Disk" + " No information";
        }

        // Sizes come from block counts. With 4096-byte blocks, 1000 in total and 250 available,
        // the line shows total 4000 kB, used 3000 kB and free 1000 kB. Multiplying before dividing
        // keeps whole-kB precision.
        StatFs stats = new StatFs(mainDirectory.getPath());
        long blockSize = stats.getBlockSize();
        long blockCount = stats.getBlockCount();
        long freeBlocks = stats.getAvailableBlocks();
        long usedBlocks = blockCount - freeBlocks;
        long total = blockCount * blockSize / 1024;
        long used = usedBlocks * blockSize / 1024;
        long free = freeBlocks * blockSize / 1024;
        return "[DiskInfo.Internal Disk]" + " total: " + total + "kB, used: " + used + "kB, free: " + free + "kB";
    }

    private static String getDisplayInfo(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return "[Display]" + " No Information";
        }

        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        // Size is read into a Point in pixels. Each label is prefixed with the display id, for
        // example 0.height: 1920.
        display.getSize(point);

        int displayId = display.getDisplayId();

        return "[Display] " + displayId + ".height: " + point.y + ", " + displayId + ".width: " + point.x + ", "
                + displayId + ".rotation: " + getRotationName(display);
    }

}
