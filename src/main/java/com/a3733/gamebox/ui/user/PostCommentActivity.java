/*
 * Lets the user write a comment on a game, with a star rating only when rating is allowed. The
 * rating bar is prefilled from an earlier rating. Submit checks the text, turns the rating into a
 * whole number, notes whether the game's package is installed, and sends everything in one
 * request. On success it shows any server message, sets RESULT_OK and closes; on error the screen
 * stays open.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.concurrent.TimeUnit;

import util.ActivityNavigator;
import util.AppInfoUtil;
import util.ToastUtil;

/**
 * 给游戏写评论：可打分（上线的游戏）和写内容；发表成功以 RESULT_OK 关闭
 */
public class PostCommentActivity extends BaseActivity {

    public String gameId;
    public String packageName;
    /**
     * Zero or below means no earlier rating, and the bar is not prefilled.
     */
    public int myRating;
    /**
     * When false, the rating bar is hidden and submit sends rating 0.
     */
    public boolean canRate;

    public RatingBar ratingBar;
    public EditText etContent;
    public Button btnSubmit;

    /**
     * @param myRating 已打过的分，0 为没打过
     * @param canRate  是否可打分（游戏已上线）
     */
    public static void start(Activity activity, String gameId, String packageName, int myRating, boolean canRate) {
        Intent intent = new Intent(activity, PostCommentActivity.class);
        intent.putExtra("game_id", gameId);
        intent.putExtra("package_name", packageName);
        intent.putExtra("my_rating", myRating);
        intent.putExtra("can_rate", canRate);
        ActivityNavigator.start(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_comment;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        gameId = intent.getStringExtra("game_id");
        packageName = intent.getStringExtra("package_name");
        myRating = intent.getIntExtra("my_rating", 0);
        // A missing extra defaults to true, so rating is allowed unless the caller turns it off.
        canRate = intent.getBooleanExtra("can_rate", true);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("发表评论");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ratingBar = findViewById(R.id.ratingBar);
        etContent = findViewById(R.id.etContent);
        btnSubmit = findViewById(R.id.btnSubmit);
        ratingBar.setVisibility(canRate ? View.VISIBLE : View.GONE);
        // Only a positive earlier rating is shown on the bar.
        if (myRating > 0) {
            ratingBar.setRating(myRating);
        }
        // throttleFirst passes the first tap and ignores further taps for one second, which stops
        // quick double taps from posting twice.
        RxView.clicks(btnSubmit).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submit();
                    }
                });
    }

    public final void submit() {
        String content = getInputText(etContent);
        // Empty content keeps the request from being sent; the field takes focus and shows the
        // error instead.
        if (isEmpty(content)) {
            etContent.requestFocus();
            etContent.setError("请输入评论内容");
            return;
        }
        // The cast drops any fraction, so 3.5 stars is sent as 3; with rating disabled, 0 is sent.
        int rating = canRate ? (int) ratingBar.getRating() : 0;
        // Without a package name, installed is false and no install check is done.
        boolean installed = !isEmpty(packageName) && AppInfoUtil.isInstalled(activity, packageName);
        ApiClient.getInstance().submitCommentDefault(rating, gameId, null, null, content, null, false, installed,
                activity, new ApiCallback<JBeanBase>() {
                    @Override
                    public void onSuccess(JBeanBase result) {
                        if (!isEmpty(result.getMsg())) {
                            ToastUtil.show(activity, result.getMsg());
                        }
                        // The result is set before finish so it is delivered when the screen
                        // closes.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // 错误提示由 ApiClient 给出，内容留着重试
                    }
                });
    }
}
