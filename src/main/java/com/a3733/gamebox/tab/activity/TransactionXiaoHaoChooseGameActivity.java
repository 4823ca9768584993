package com.a3733.gamebox.tab.activity;

import com.a3733.gamebox.ui.xiaohao.XiaoHaoChooseGameActivity;

/**
 * 交易首页里选择游戏：与 XiaoHaoChooseGameActivity 相同（"game_bean"，结果码 1），单独一个界面名供交易页启动
 */
public class TransactionXiaoHaoChooseGameActivity extends XiaoHaoChooseGameActivity {
}
