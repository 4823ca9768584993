/*
 * Two-level category picker pinned to the top of the screen, with top classes on the left and a
 * grid of the shown class's categories on the right. setSelect seeds the outer page's current
 * class and category and fills the grid. Left taps only change which class is shown; a grid tap
 * closes the dialog and commits the choice. currentClass and currentCate hold the committed choice
 * so it can be highlighted, while shownClass tracks what the user is browsing.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏大厅的分类选择：左边大类，右边所选大类的分类。点分类时，大类变了先回调 onGameCateChanged，
 * 再回调 onGameCateSelected
 */
public class GameCateDialog extends Dialog {

    public Activity activity;
    public List<BeanIdTitle> classList;
    public ListView lvClass;
    public GridView gvCate;
    /** 外层页面当前的大类 */
    public int currentClass;
    /** 左边正在看的大类 */
    public int shownClass;
    public int currentCate;
    public OnGameCateSelectedListener listener;

    public interface OnGameCateSelectedListener {
        void onGameCateSelected(int position, BeanIdTitle title);

        void onGameCateChanged(int position, BeanIdTitle title);
    }

    public GameCateDialog(Activity activity, List<BeanIdTitle> classList) {
        super(activity);
        this.activity = activity;
        // Null input becomes an empty list, so the title loop and the getCates bounds checks need
        // no null tests.
        this.classList = classList == null ? new ArrayList<BeanIdTitle>() : classList;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_game_cate);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
        lvClass = findViewById(R.id.lvClass);
        gvCate = findViewById(R.id.gvCate);

        List<String> titles = new ArrayList<>();
        for (BeanIdTitle bean : this.classList) {
            // A null class still gets an empty row, so list positions stay aligned with classList
            // indexes.
            titles.add(bean == null ? "" : bean.getTitle());
        }
        lvClass.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_activated_1, titles));
        lvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showClass(position);
            }
        });
        gvCate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Fetched before dismiss, from the class being browsed rather than the committed
                // one.
                List<BeanIdTitle> cates = getCates(shownClass);
                dismiss();
                // With no listener the choice is not recorded either; currentClass and currentCate
                // keep their old values.
                if (listener == null) {
                    return;
                }
                // A class change is reported before the category. For example, with committed
                // class 0, browsing class 2 and tapping item 1 gives onGameCateChanged(2, ...) and
                // then onGameCateSelected(1, ...).
                if (shownClass != currentClass) {
                    currentClass = shownClass;
                    listener.onGameCateChanged(shownClass, classList.get(shownClass));
                }
                currentCate = position;
                listener.onGameCateSelected(position, cates.get(position));
            }
        });
    }

    public List<BeanIdTitle> getCates(int classPosition) {
        // An out-of-range index, a null class or a null category list each yield a fresh empty
        // list, so callers can iterate without checks.
        if (classPosition < 0 || classPosition >= classList.size() || classList.get(classPosition) == null
                || classList.get(classPosition).getGameCate() == null) {
            return new ArrayList<>();
        }
        return classList.get(classPosition).getGameCate();
    }

    public final void showClass(int position) {
        shownClass = position;
        lvClass.setItemChecked(position, true);
        List<String> titles = new ArrayList<>();
        for (BeanIdTitle cate : getCates(position)) {
            titles.add(cate.getTitle());
        }
        gvCate.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_activated_1, titles));
        // The grid is highlighted only when viewing the committed class and the saved index fits;
        // currentCate 3 with two categories highlights nothing.
        if (position == currentClass && currentCate < titles.size()) {
            gvCate.setItemChecked(currentCate, true);
        }
    }

    /**
     * @param classPosition 外层页面当前的大类
     * @param catePosition  该大类页面里当前的分类
     */
    public void setSelect(int classPosition, int catePosition) {
        currentClass = classPosition;
        currentCate = catePosition;
        // Until setSelect or a left tap runs, the grid has no adapter and shows nothing.
        showClass(classPosition);
    }

    public void setOnGameCateSelectedListener(OnGameCateSelectedListener listener) {
        this.listener = listener;
    }
}
