package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * An H5 game entry.
 */
public class BeanH5Game implements Serializable {
}
