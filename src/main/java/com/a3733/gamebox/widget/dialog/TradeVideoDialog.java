/*
 * A dialog listing an account's recorded videos in a two-column grid for choosing one. The
 * constructor builds the adapter, passing it this dialog and the URL to mark, and starts
 * loadVideos immediately. The adapter reports taps through checkItem, which sets checkedVideo. The
 * sure button reads checkedVideo, refuses with a toast while it is null, and otherwise closes the
 * dialog and hands the video to the listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.adapter.BuyXiaoHaoVideoAdapter;
import com.a3733.gamebox.bean.BeanXiaoHaoVideo;
import com.a3733.gamebox.bean.JBeanXiaoHaoVideo;
import com.xyzx.zxsq.R;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;
import util.ToastUtil;

/**
 * 出售小号时选择该小号录制的视频（单选）；确定回调 onVideoSelected(选中的视频)
 */
public class TradeVideoDialog extends Dialog {

    public Activity activity;
    public String xiaohaoId;
    public RecyclerView recyclerView;
    public TextView tvEmpty;
    public BuyXiaoHaoVideoAdapter adapter;
    /**
     * This is set only through checkItem. The sure button uses it to decide whether a video has
     * been chosen.
     */
    public BeanXiaoHaoVideo checkedVideo;
    public TradeVideoListener listener;

    public interface TradeVideoListener {
        void onVideoSelected(BeanXiaoHaoVideo video);
    }

    /**
     * @param selectedVideoUrl 已选的视频，打开时勾上
     */
    public TradeVideoDialog(Activity activity, String xiaohaoId, String selectedVideoUrl) {
        super(activity);
        this.activity = activity;
        this.xiaohaoId = xiaohaoId;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.dialog_trade_video, null);
        setContentView(view);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        // A span count of 2 lays the videos out in two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // The adapter gets this dialog so that a tap on an item can call checkItem.
        adapter = new BuyXiaoHaoVideoAdapter(activity, this);
        adapter.setEnableFooter(false);
        // The preselected URL goes only to the adapter. checkedVideo in this class stays null
        // until checkItem is called.
        adapter.setCheckVideo(selectedVideoUrl);
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen, a toast is shown and the dialog stays open.
                if (checkedVideo == null) {
                    ToastUtil.show(TradeVideoDialog.this.activity, "请选择一个视频");
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onVideoSelected(checkedVideo);
                }
            }
        });
        // Loading starts in the constructor, so the request runs even before show is called.
        loadVideos();
    }

    public final void loadVideos() {
        // Only page 1 is requested, and no later call asks for more pages.
        ApiClient.getInstance().getXiaohaoVideos(activity, 1, xiaohaoId, new ApiCallback<JBeanXiaoHaoVideo>() {
            @Override
            public void onSuccess(JBeanXiaoHaoVideo bean) {
                // A response without data is treated as a null list, which the emptiness check
                // below handles.
                List<BeanXiaoHaoVideo> list = bean.getData() == null ? null : bean.getData().getList();
                adapter.addItems(list, true);
                // A null or empty list shows the empty view in place of the grid.
                boolean empty = list == null || list.isEmpty();
                tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(int code, String msg) {
                // On error the server message takes the empty view's place and the grid is hidden.
                tvEmpty.setText(msg);
                tvEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * adapter 里点了某一项
     */
    public void checkItem(BeanXiaoHaoVideo video) {
        // The last item the adapter reports is the one confirmed. Passing null clears the choice.
        checkedVideo = video;
    }

    public TradeVideoDialog setOnTradeVideoListener(TradeVideoListener listener) {
        this.listener = listener;
        return this;
    }
}
