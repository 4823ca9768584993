/*
 * Adapter for the local APK picker: it keeps the list object handed in by the page rather than a
 * copy of it, and it binds each row's icon, name, version and size. A row's choose button calls
 * the listener with the APK path, an icon file written by saveIcon, and the name. saveIcon turns
 * any Drawable into a bitmap and writes it as a PNG into the cache directory.
 */
package com.a3733.gamebox.ui.up.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.ui.up.UpChooseAppActivity;
import com.xyzx.zxsq.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import model.ApkInfo;

/**
 * 本地安装包列表（列表由页面填充，adapter 持有同一个 list）；点选择回调 onAppSelected(路径, 图标文件, 名称)
 */
public class ChooseApkAdapter extends HMBaseAdapter<ApkInfo> {

    public UpChooseAppActivity.OnAppSelectedListener listener;

    public ChooseApkAdapter(Activity activity, List<ApkInfo> list) {
        super(activity);
        items = list;
        // The footer row is turned off for this list.
        showFooter = false;
    }

    public void setOnItemSelectedListener(UpChooseAppActivity.OnAppSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 把图标存成缓存目录里的 png，返回路径；失败时返回 null
     */
    public static String saveIcon(Activity activity, Drawable icon, String name) {
        if (icon == null) {
            return null;
        }
        Bitmap bitmap;
        // A BitmapDrawable already holds a bitmap; any other drawable, such as a vector or
        // adaptive icon, is drawn onto a new canvas.
        if (icon instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) icon).getBitmap();
        } else {
            // Intrinsic size is -1 for drawables that have none, so each side is clamped to at
            // least 1 pixel, which createBitmap needs.
            int w = Math.max(icon.getIntrinsicWidth(), 1);
            int h = Math.max(icon.getIntrinsicHeight(), 1);
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, w, h);
            icon.draw(canvas);
        }
        // The file name comes from the name's hash, so the same name (here the APK path) always
        // maps to the same file and a later save overwrites it; String.valueOf turns a null name
        // into the text "null".
        File file = new File(activity.getCacheDir(), "up_icon_" + Math.abs(String.valueOf(name).hashCode()) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_choose_app));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivIcon;
        public TextView tvName;
        public TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
            tvInfo = itemView.findViewById(R.id.tvInfo);
        }

        @Override
        public void onBind(int position) {
            final ApkInfo apk = getItem(position);
            if (apk == null) {
                return;
            }
            ivIcon.setImageDrawable(apk.getIcon());
            tvName.setText(apk.getName());
            tvInfo.setText("版本 " + apk.getVersion() + "  " + apk.getSize());
            // The listener is set again on every bind, so a recycled row reports the APK it
            // currently shows.
            itemView.findViewById(R.id.btnChoose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The icon is saved at tap time, and the path passed on is null if saving
                        // failed.
                        listener.onAppSelected(apk.getPath(), saveIcon(activity, apk.getIcon(), apk.getPath()), apk.getName());
                    }
                }
            });
        }
    }
}
