/*
 * Tests the mapping between comma-separated disease codes and names, and the checked flags of a
 * choice list built from getAllName.
 */
package com.misarix.healthdoctor_sy.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Disease codes of a prescription application and their names. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionDiseaseUtilsTest {

    @Test
    public void codesTurnIntoNamesAndBack() {
        assertEquals("高血压,糖尿病", PrescriptionDiseaseUtils.getName("Ca,Cb"));
        // An unknown code adds no name but keeps its comma, so Ca,Zz gives 高血压 followed by a
        // comma.
        assertEquals("高血压,", PrescriptionDiseaseUtils.getName("Ca,Zz"));
        // null codes give an empty string, while an unknown name gives a null code.
        assertEquals("", PrescriptionDiseaseUtils.getName(null));
        assertEquals("Cp", PrescriptionDiseaseUtils.getCode("前列腺增生"));
        assertNull(PrescriptionDiseaseUtils.getCode("感冒"));
    }

    @Test
    public void checkedItemsFollowTheNameList() {
        String[] names = PrescriptionDiseaseUtils.getAllName();
        boolean[] checked = PrescriptionDiseaseUtils.getBooleanForName("Cb,Cn");
        assertEquals(16, names.length);
        for (int i = 0; i < names.length; i++) {
            // The flag array is aligned with getAllName by index: for Cb,Cn only 糖尿病 and 骨质疏松症 are
            // true among the 16 names.
            assertEquals(names[i], names[i].equals("糖尿病") || names[i].equals("骨质疏松症"), checked[i]);
        }
        // An empty code string checks nothing.
        boolean[] none = PrescriptionDiseaseUtils.getBooleanForName("");
        assertFalse(Arrays.toString(none).contains("true"));
        assertTrue(PrescriptionDiseaseUtils.getBooleanForName("Ca")[Arrays.asList(names).indexOf("高血压")]);
    }
}
