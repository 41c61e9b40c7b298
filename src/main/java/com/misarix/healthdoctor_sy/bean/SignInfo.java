/*
 * Gathers a doctor's sign-up data over several screens in one Serializable bean. Each screen can
 * fill its own fields and hand the same object on to the next. Names and ids are kept side by side
 * as text. The names of job title, hospital, department and bank have setters but no getters, so
 * outside this class they show only through toString. The nested MoneyAcconut holds one payout
 * account and is write-only.
 */
package com.misarix.healthdoctor_sy.bean;

import java.io.Serializable;

/**
 * What a doctor fills in to sign up, collected over several screens. The ids are kept as text as
 * they are sent.
 */
public class SignInfo implements Serializable {

    private String name;
    private String avatarImg;
    private String qualificationImg;
    /**
     * Has a setter but no getter, so it is read back only through toString; the id next to it does
     * have a getter.
     */
    private String jobTitle;
    private String jobTitleId;
    /**
     * Kept as text, unlike DoctorSignState.workyear, which is an int.
     */
    private String lengthOfEmployment;
    /**
     * Write-only like the other names; read it only through toString.
     */
    private String hospitalNamae;
    private String hospitalId;
    private String departmentNamae;
    private String departmentId;
    /**
     * Write-only bank name; bankId below is the value that can be read back.
     */
    private String bank;
    private String bankId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarImg() {
        return avatarImg;
    }

    public void setAvatarImg(String avatarImg) {
        this.avatarImg = avatarImg;
    }

    public String getQualificationImg() {
        return qualificationImg;
    }

    public void setQualificationImg(String qualificationImg) {
        this.qualificationImg = qualificationImg;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJobTitleId() {
        return jobTitleId;
    }

    public void setJobTitleId(String jobTitleId) {
        this.jobTitleId = jobTitleId;
    }

    public String getLengthOfEmployment() {
        return lengthOfEmployment;
    }

    public void setLengthOfEmployment(String lengthOfEmployment) {
        this.lengthOfEmployment = lengthOfEmployment;
    }

    public void setHospitalNamae(String hospitalNamae) {
        this.hospitalNamae = hospitalNamae;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setDepartmentNamae(String departmentNamae) {
        this.departmentNamae = departmentNamae;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    /**
     * Joins all twelve fields in declaration order, and an unset field prints as null. For
     * example, after only setName("A") the result begins "SignInfo{name=A, avatarImg=null".
     */
    @Override
    public String toString() {
        return "SignInfo{name=" + name + ", avatarImg=" + avatarImg + ", qualificationImg=" + qualificationImg
                + ", jobTitle=" + jobTitle + ", jobTitleId=" + jobTitleId + ", lengthOfEmployment=" + lengthOfEmployment
                + ", hospitalNamae=" + hospitalNamae + ", hospitalId=" + hospitalId + ", departmentNamae=" + departmentNamae
                + ", departmentId=" + departmentId + ", bank=" + bank + ", bankId=" + bankId + "}";
    }

    /**
     * One payout account. cardType is "1" for a bank card and "2" for Alipay, which has no bankId.
     */
    public static class MoneyAcconut {

        /**
         * There are setters only and no getters, so values leave this object only by reflection or
         * from code in the same class.
         */
        private String cardUserName;
        private String bankCardNumber;
        /**
         * Left null for an Alipay account, cardType "2", unless a caller sets it.
         */
        private String bankId;
        /**
         * A String code, so comparing it needs equals("1") rather than ==.
         */
        private String cardType;

        public void setCardUserName(String cardUserName) {
            this.cardUserName = cardUserName;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }
    }
}
