/*
 * Maps short tag ids to display labels for population groups (ids starting with A) and illnesses
 * (ids starting with B), and answers lookups in both directions. A static block fills two group
 * maps and merges them into one combined map that every query reads; the maps are never changed
 * afterwards.
 */
package com.misarix.healthdoctor_sy.constant;

import java.util.HashMap;
import java.util.Map;

public class Dictionary {

    private static HashMap<String, String> peopleTagMap = new HashMap<String, String>();
    private static HashMap<String, String> illnessTagMap = new HashMap<String, String>();
    /**
     * Combined lookup table over both groups, 11 population entries plus 13 illness entries, 24 in
     * all.
     */
    private static HashMap<String, String> tagMap = new HashMap<String, String>();

    static {
        peopleTagMap.put("A", "全部");
        peopleTagMap.put("Aa", "老人");
        peopleTagMap.put("Ab", "小孩");
        peopleTagMap.put("Ac", "残疾");
        peopleTagMap.put("Ad", "计生");
        peopleTagMap.put("Ae", "困难");
        peopleTagMap.put("Af", "孕妇");
        peopleTagMap.put("Ag", "85岁以上");
        peopleTagMap.put("Ah", "失能");
        peopleTagMap.put("Ai", "半失能");
        peopleTagMap.put("Aj", "健康人群");

        illnessTagMap.put("B", "全部");
        illnessTagMap.put("Ba", "高血压");
        illnessTagMap.put("Ba1", "高1");
        illnessTagMap.put("Ba2", "高2");
        illnessTagMap.put("Ba3", "高3");
        illnessTagMap.put("Bb", "糖尿病");
        illnessTagMap.put("Bb1", "糖I");
        illnessTagMap.put("Bb2", "糖II");
        illnessTagMap.put("Bb3", "糖(妊娠)");
        illnessTagMap.put("Bb4", "糖(特殊)");
        illnessTagMap.put("Bc", "结核病");
        illnessTagMap.put("Bd", "精神病");
        illnessTagMap.put("Bz", "其他");

        // Population ids all start with A and illness ids with B, so no key collides and the order
        // of the two putAll calls does not matter.
        tagMap.putAll(illnessTagMap);
        tagMap.putAll(peopleTagMap);
    }

    public static String queryTagById(String tagId) {
        // Returns null for an id that is not in either group.
        return tagMap.get(tagId);
    }

    /**
     * 根据标签ID查询类型
     */
    public static int queryTypeById(String tagId) {
        // Classifies only population tags: for example Ab maps to 小孩 and gives 1, Ac maps to 残疾
        // and gives 2, and Af maps to 孕妇 and gives 3.
        String tag = tagMap.get(tagId);
        if (tag == null) return 0;

        if (tag.equals("老人") || tag.equals("小孩") || tag.equals("85岁以上") || tag.equals("健康人群")) {
            return 1;
        } else if (tag.equals("残疾") || tag.equals("困难") || tag.equals("失能") || tag.equals("半失能")) {
            return 2;
        } else if (tag.equals("计生") || tag.equals("孕妇")) {
            return 3;
        }

        // Illness tags, the two 全部 entries and unknown ids all fall through to 0.
        return 0;
    }

    public static String queryTagByValue(String tag) {
        String result = "";
        // Scans all 24 entries and keeps the last key whose label matches, returning an empty
        // string when none does. 全部 sits under both A and B, so which of those keys comes back
        // depends on HashMap iteration order, which is not specified. A null argument throws
        // NullPointerException.
        for (Map.Entry<String, String> entry : tagMap.entrySet()) {
            if (tag.equals(entry.getValue())) result = entry.getKey();
        }
        return result;
    }
}
