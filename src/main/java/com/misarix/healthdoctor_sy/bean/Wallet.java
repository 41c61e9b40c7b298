/*
 * Holds three integer point counts: total, available and frozen.
 */
package com.misarix.healthdoctor_sy.bean;

public class Wallet {
    /**
     * 总积分
     */
    int totals;
    /**
     * 可用积分
     */
    int uses;
    /**
     * 冻结积分
     */
    int freezed;

    /**
     * Each count is set on its own; nothing here keeps totals equal to uses plus freezed.
     */
    public int getTotals() {
        return totals;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    public int getUses() {
        return uses;
    }

    public void setUses(int uses) {
        this.uses = uses;
    }

    public int getFreezed() {
        return freezed;
    }

    public void setFreezed(int freezed) {
        this.freezed = freezed;
    }
}
