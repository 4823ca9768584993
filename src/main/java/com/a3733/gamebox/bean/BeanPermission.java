package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A permission the app asks for, with its reason.
 */
public class BeanPermission implements Serializable {
}
