/*
 * Changes only what happens when a game is picked. finish() right after setResult closes the list,
 * so the caller's onActivityResult receives the chosen BeanGame at once.
 */
package com.a3733.gamebox.ui.fanli;

import android.content.Intent;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoChooseGameActivity;

/**
 * 返利申请里选择游戏：同 XiaoHaoChooseGameActivity 的搜索列表，选中的游戏放在 "item" 里以 RESULT_OK 返回
 */
public class ChooseGameActivity extends XiaoHaoChooseGameActivity {

    @Override
    public void choose(BeanGame game) {
        Intent data = new Intent();
        data.putExtra("item", game);
        setResult(RESULT_OK, data);
        finish();
    }
}
