package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.model.UserIcon;
import com.misarix.healthdoctor_sy.HDApplication;
import com.misarix.healthdoctor_sy.bean.ContactData;
import com.misarix.healthdoctor_sy.utils.ContactDataHelper;

/**
 * Chat members' names from the app's contact table.
 */
public class EaseUserUtils {

    /**
     * Null when the IM user is neither a contact nor a known doctor.
     */
    public static UserIcon getUserIcon(String username) {
        ContactData contactData = ContactDataHelper.getHelper(HDApplication.getInstance()).getInfoByEm(username);
        return contactData == null ? null : new UserIcon(contactData.getName());
    }
}
