/*
 * Maps disease names to short codes held in a static HashMap. getName turns a comma-separated code
 * string into names. getBooleanForName builds a checked-state array whose indices line up with
 * getAllName, as needed for multi-choice lists. The map is filled once in the static block and
 * never changed afterwards, so its iteration order, and the order of getAllName, stays the same
 * between calls.
 */
package com.misarix.healthdoctor_sy.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescriptionDiseaseUtils {
    static final Map<String, String> alldisease = new HashMap<String, String>();

    static {
        alldisease.put("高血压", "Ca");
        alldisease.put("糖尿病", "Cb");
        alldisease.put("阿尔茨海默病", "Cc");
        alldisease.put("帕金森病", "Cd");
        alldisease.put("冠状动脉粥样硬化性心脏病", "Ce");
        alldisease.put("慢性肾脏病", "Cf");
        alldisease.put("支气管哮喘", "Cg");
        alldisease.put("肺结核", "Ch");
        alldisease.put("腹透", "Ci");
        alldisease.put("慢性阻塞性肺疾病", "Cj");
        alldisease.put("精神分裂症", "Ck");
        alldisease.put("情感性精神病", "Cl");
        alldisease.put("高脂血症", "Cm");
        alldisease.put("骨质疏松症", "Cn");
        alldisease.put("慢性肝炎", "Co");
        alldisease.put("前列腺增生", "Cp");
    }

    /**
     * The order follows HashMap iteration, not insertion order, so callers should index into this
     * array rather than assume the listed order.
     */
    public static String[] getAllName() {
        List<String> list = new ArrayList<>();
        for (String key : alldisease.keySet()) {
            list.add(key);
        }
        return list.toArray(new String[list.size()]);
    }

    public static boolean[] getBooleanForName(String codes) {
        // One slot per disease, all false; an empty codes string returns it unchanged.
        boolean[] array = new boolean[alldisease.size()];

        if (TextUtils.isEmpty(codes))
            return array;

        String[] allNames = getAllName();
        for (int i = 0; i < allNames.length; i++) {
            // A plain substring test against the names joined by getName. getName is recomputed on
            // every iteration.
            if (getName(codes).contains(allNames[i])) array[i] = true;
        }

        return array;
    }

    /**
     * Returns null for a name that is not in the map.
     */
    public static String getCode(String name) {
        return alldisease.get(name);
    }

    public static String getName(String codes) {
        if (TextUtils.isEmpty(codes)) return "";

        String names = "";

        // For "Ca,Cb" the result is the names for those two codes joined by a comma. Codes must
        // match exactly, so " Cb" or an unknown code adds nothing.
        String[] splArray = codes.split(",");
        for (int i = 0; i < splArray.length; i++) {
            for (String key : alldisease.keySet()) {
                if (alldisease.get(key).equals(splArray[i])) {
                    if (i == splArray.length - 1) names += key;
                    else names += key + ",";

                }
            }
        }
        return names;
    }


}
