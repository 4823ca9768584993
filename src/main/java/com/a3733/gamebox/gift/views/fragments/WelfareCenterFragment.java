/*
 * Copies the arguments that MainWebViewFragment.newInstance builds from the AppSettings welfare
 * address, read once at creation, with the true flag passed through unchanged.
 */
package com.a3733.gamebox.gift.views.fragments;

import com.a3733.gamebox.ui.MainWebViewFragment;

import app.service.AppSettings;

/**
 * 礼包版的【福利】页：和主界面的福利页一样，打开服务器给的福利中心网页
 */
public class WelfareCenterFragment extends MainWebViewFragment {

    public static WelfareCenterFragment newInstance() {
        WelfareCenterFragment fragment = new WelfareCenterFragment();
        fragment.setArguments(MainWebViewFragment.newInstance(AppSettings.getInstance().getWelfareUrl(), true).getArguments());
        return fragment;
    }
}
