package com.a3733.gamebox.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

/** The discount a game row shows ("6.0折"): BT class only, the first-pay rebate before the pay rebate. */
public class BeanGameDiscountTest {

    /**
     * The rebates go in as JSON strings, the way the server sends them, so Gson's parse is covered
     * and an empty string can be tried.
     */
    private static String discount(String classId, String firstPay, String pay) {
        String json = "{\"classid\":\"" + classId + "\",\"f_pay_rebate\":\"" + firstPay + "\",\"pay_rebate\":\"" + pay + "\"}";
        return new Gson().fromJson(json, BeanGame.class).getDiscount();
    }

    @Test
    public void discountRules() {
        assertEquals("5.0折", discount("107", "50", "80"));
        assertEquals("7.5折", discount("107", "75", "80"));
        // no first-pay discount (0 or 100): the pay rebate, 100 being "10折", 0 none
        assertEquals("8.0折", discount("107", "100", "80"));
        assertEquals("8.0折", discount("107", "0", "80"));
        assertEquals("10折", discount("107", "0", "100"));
        assertNull(discount("107", "0", "0"));
        // other classes (H5, MOD) show none
        assertNull(discount("40", "50", "80"));
        assertNull(discount("49", "50", "80"));
    }

    @Test
    public void anEmptyRebateCountsAsNone() {
        // An empty first-pay rebate falls back to the pay rebate, as 0 does; if the pay rebate is
        // also empty, nothing is shown.
        assertEquals("8.0折", discount("107", "", "80"));
        assertNull(discount("107", "0", ""));
    }
}
