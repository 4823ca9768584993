package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * The coupon info of a game.
 */
public class BeanCouponGame implements Serializable {
}
