package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A rebate application of the user.
 */
public class BeanMyFanli implements Serializable {
}
