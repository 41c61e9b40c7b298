package com.misarix.healthdoctor_sy.bean;

/**
 * cardType: 1 bank card, 2 Alipay. deout: 1 default account, 0 not. bankCardNumber is AES-encrypted.
 */
public class AccountItem {
    long id;
    int cardType;
    String bankName;
    int deout;
    String bankCardNumber;

    public long getId() {
        return id;
    }

    public int getCardType() {
        return cardType;
    }

    public String getBankName() {
        return bankName;
    }

    public int getDeout() {
        return deout;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }
}
