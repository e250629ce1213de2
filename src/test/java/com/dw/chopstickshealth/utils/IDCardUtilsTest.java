/*
 * Checks the ID-number rules with fixed numbers: an 18-digit number passes only when its check
 * digit is correct, its gender and birthday are read from its digits, and a 15-digit number's
 * two-digit year is read as 19xx.
 */
package com.dw.chopstickshealth.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The ID-card number check that real-name authentication and adding a family member rest on. */
public class IDCardUtilsTest {

    @Test
    public void acceptsANumberWithItsCheckDigitAndReadsGenderAndBirthday() {
        assertTrue(IDCardUtils.checkIDCard("110105199003071239"));
        assertEquals("男", IDCardUtils.getGender("110105199003071239"));
        assertEquals("1990-03-07", IDCardUtils.getBirthday("110105199003071239"));
    }

    @Test
    public void readsAFifteenDigitNumberAsBornInThe1900s() {
        // The digits in positions 7 to 12 are 350307, which give year 35, month 03 and day 07, so
        // the birthday is 1935-03-07.
        assertEquals("1935-03-07", IDCardUtils.getBirthday("110105350307123"));
    }

    @Test
    public void refusesAWrongCheckDigitAndAWrongLength() {
        assertFalse(IDCardUtils.checkIDCard("110105199003071238"));
        assertFalse(IDCardUtils.checkIDCard("11010519900307123"));
    }
}
