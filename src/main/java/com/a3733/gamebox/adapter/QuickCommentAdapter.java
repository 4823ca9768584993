/*
 * Feeds an AdapterView with quick comment phrases, each drawn as a padded black TextView. The
 * constructor loads the saved list from quick_common.json in the app's files directory, decoding
 * it with TextCodec and parsing it with Gson. When the file is missing, unreadable or empty, it
 * falls back to seven built-in phrases. setData writes a new non-empty list to that file before
 * showing it.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.xyzx.zxsq.R;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.common.TextCodec;

import util.AppCacheDir;
import util.DensityUtils;
import util.GsonHelper;

public class QuickCommentAdapter extends BaseAdapter {

    public Context context;
    public List<String> comments;

    /**
     * Converted from 12 dp to pixels once and applied to all four sides of each row.
     */
    public int padding = DensityUtils.dp2px(12.0f);
    public String filePath;

    public QuickCommentAdapter(Activity activity) {
        context = activity;
        filePath = activity.getFilesDir().getAbsolutePath() + "/quick_common.json";
        comments = loadQuickList();
        // The built-in phrases are kept only in memory. Nothing is written to the file until
        // setData is called.
        if (comments == null || comments.isEmpty()) {
            comments = new ArrayList<>();
            comments.add(activity.getString(R.string.came_to_report_for_duty));
            comments.add(activity.getString(R.string.how_fun_the_game_is));
            comments.add(activity.getString(R.string.the_game_is_too_difficult_to_play));
            comments.add(activity.getString(R.string.daily_check_in_comments_can_earn_gold_coins));
            comments.add(activity.getString(R.string.there_are_fun_mobile_games_online_every_day));
            comments.add(activity.getString(R.string.the_game_box_is_full_of_talents));
            comments.add(activity.getString(R.string.be_sure_to_write_the_introduction_carefully));
        }
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId return fixed values, so phrase text has to be read from comments
        // by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        TextView tvItem;
        // A new TextView is styled once. A recycled convertView keeps its styling and only gets
        // new text.
        if (convertView == null) {
            tvItem = new TextView(context);
            tvItem.setTextColor(0xff000000);
            tvItem.setTextSize(15);
            tvItem.setPadding(padding, padding, padding, padding);
        } else {
            tvItem = (TextView) convertView;
        }
        tvItem.setText(comments.get(i));
        return tvItem;
    }

    /**
     * Any failure, such as a missing file or text that does not decode or parse, is printed and
     * yields null. The constructor turns that null into the default list.
     */
    public final List<String> loadQuickList() {
        List<String> list = null;
        try {
            FileInputStream fis = new FileInputStream(filePath);
            String json = AppCacheDir.readString(fis);
            json = TextCodec.decode(json);
            Type type = new TypeToken<List<String>>() {
            }.getType();
            list = GsonHelper.getGson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void saveQuickList(List<String> list) {
        // Null or empty lists are never written, so the file keeps its last non-empty contents.
        if (list == null || list.isEmpty()) {
            return;
        }
        String json = GsonHelper.getGson().toJson(list);
        json = TextCodec.encode(json);
        AppCacheDir.writeString(json, new File(filePath));
    }

    public void setData(List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        // The list is saved before the swap, and it is kept by reference rather than copied.
        saveQuickList(list);
        this.comments = list;
        notifyDataSetChanged();
    }

}
