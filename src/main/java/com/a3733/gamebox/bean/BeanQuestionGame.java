package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * The questions of a game shown on its detail page.
 */
public class BeanQuestionGame implements Serializable {
}
