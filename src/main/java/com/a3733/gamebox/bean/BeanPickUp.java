package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A pick-up (jianlou) trade.
 */
public class BeanPickUp implements Serializable {
}
