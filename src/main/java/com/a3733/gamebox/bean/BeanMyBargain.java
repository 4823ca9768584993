package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A bargain the user made.
 */
public class BeanMyBargain implements Serializable {
}
