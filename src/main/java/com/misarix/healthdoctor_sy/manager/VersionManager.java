package com.misarix.healthdoctor_sy.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.misarix.healthdoctor_sy.utils.LogHelper;
import com.misarix.healthdoctor_sy.utils.SharedPreferenceHelper;

public class VersionManager {
    static volatile VersionManager instance;

    public static VersionManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new VersionManager();
                }
            }
        }
        return instance;
    }

    //获取App的版本号
    public String getVersionCode(Context context) {
        String version = "";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = "" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    //获取App的版本名称
    public String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String version = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 判断是否为更新版本后第一次执行;
     * @param context
     * @return
     */
    public boolean isFristToVersion(Context context){
        String savedVersionCode = SharedPreferenceHelper.getInstance().getString("version");
        String currentVersionCode = getVersionCode(context);
        if(!currentVersionCode.equals(savedVersionCode)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 版本号比较
     * 0代表相等，1代表version1大于version2，-1代表version1小于version2
     *
     * @param version1
     * @param version2
     * @return
     */
    public int compareVersion(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        LogHelper.d("version1Array=="+version1Array.length);
        LogHelper.d("version2Array=="+version2Array.length);

        int index = 0;
        // 获取最小长度值
        int minLen = Math.min(version1Array.length, version2Array.length);
        int num = 0;

        LogHelper.d("verTag2=2222="+version1Array[0]);

        while (index < minLen
                && (num = Integer.parseInt(version1Array[index])
                - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }
        if (num == 0) {
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return num > 0 ? 1 : -1;
        }
    }

}
