/*
 * Switches ChooseStrategyActivity to add mode through isAdd.
 */
package com.a3733.gamebox.tab.activity;

/**
 * 添加攻略游戏：列出还没选的游戏，选中的加在已选列表后面
 */
public class AddStrategyActivity extends ChooseStrategyActivity {

    @Override
    public boolean isAdd() {
        return true;
    }
}
