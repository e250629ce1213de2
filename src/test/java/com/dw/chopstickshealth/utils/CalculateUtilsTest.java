package com.dw.chopstickshealth.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The exact price arithmetic that choosing and buying service packages rests on. */
public class CalculateUtilsTest {

    @Test
    public void sumsPricesWithoutBinaryRoundingErrors() {
        assertEquals(0.3, CalculateUtils.addPrice(0.1, 0.2), 0);
        assertEquals(1.5, CalculateUtils.addPrice(0.1, 0.2, 0.3, 0.4, 0.5), 0);
    }

    @Test
    public void offerIsTakenOffTheLineBeforeTheRunningTotal() {
        // running total 10, three at 19.9 less an offer of 5
        assertEquals(64.7, CalculateUtils.modifyOffer(10, 19.9, 3, 5), 0);
        // the three-argument form takes the count first
        assertEquals(54.7, CalculateUtils.modifyOffer(3, 19.9, 5), 0);
        assertEquals(59.7, CalculateUtils.modifyNoOffer(3, 19.9), 0);
    }
}
