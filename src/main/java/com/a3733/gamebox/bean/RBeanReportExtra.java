package com.a3733.gamebox.bean;

/**
 * The "extraJson" of a content report. The report form sends no extra values yet, so it is
 * serialised as an empty object.
 */
public class RBeanReportExtra {
}
