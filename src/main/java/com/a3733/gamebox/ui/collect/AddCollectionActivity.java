/*
 * Screen for creating a game collection: the user picks a cover image, chooses games on a separate
 * selection screen, and fills in a title, subtitle and introduction. Chosen games travel to the
 * selection screen and back as a serializable list under the "array" extra. They are shown as
 * removable tags. `selectedGames` is the single list that the tags, the tag adapter and the submit
 * check all read. Submitting only validates the input and then shows a message dialog.
 */
package com.a3733.gamebox.ui.collect;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.H5Urls;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.ListUtils;

import image.ImageLoader;

import util.ToastUtil;
import util.DialogUtils;

public class AddCollectionActivity extends BaseActivity {

    @BindView(R.id.llImage)
    View llImage;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.llSelectGame)
    View llSelectGame;
    @BindView(R.id.tagGame)
    TagGroup tagGame;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etSubtitle)
    EditText etSubtitle;
    @BindView(R.id.etIntroduction)
    EditText etIntroduction;
    @BindView(R.id.tvNorm)
    TextView tvNorm;

    /**
     * Null until the selection screen first returns; after that it is never null, because
     * showSelectedGames swaps in an empty list for null or empty results.
     */
    private List<BeanGame> selectedGames;

    /**
     * Opens the screen with no extras; every field starts empty.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddCollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_collection;
    }

    @Override
    public void init() {
        setTitleText(getString(R.string.add_collection));

        // The toolbar must be set up before setupSubmitButton, which styles and listens to the
        // toolbar's right title view.
        initToolbar();
        setToolbarLineViewVisibility(View.GONE);

        setupSubmitButton();
        initListener();
    }

    @Override
    public void initData() {

    }

    private void initListener() {
        // throttleFirst lets the first tap through and ignores further taps for 500 ms, so a
        // double tap opens the gallery only once; the other click streams work the same way.
        RxView.clicks(llImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        openGallerySingle();
                    }
                });
        RxView.clicks(llSelectGame)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Passes the current selection, possibly null, so already chosen games
                        // come back marked; the selection screen treats null as an empty list.
                        AddCollectionSelectActivity.start(activity, selectedGames);
                    }
                });
        RxView.clicks(tvNorm)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        final String url = H5Urls.hjgfUrl();
                        WebViewActivity.start(activity, url);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked, so whenever the selection screen returns data, its
        // "array" list replaces the tags shown here.
        if (requestCode == AddCollectionSelectActivity.REQUEST_CODE_ADD) {
            if (data != null) {
                List<BeanGame> array = (List<BeanGame>) data.getSerializableExtra("array");
                showSelectedGames(array);
            }
        }
    }

    public void openGallerySingle() {
        GalleryMagic.selectCroppedPicture(activity, new GalleryMagic.PathCallback() {
            @Override
            public void onFailure(String errMsg) {
                ToastUtil.show(activity, errMsg);
            }

            @Override
            public void onSuccess(String path) {
                // On success the placeholder background is swapped and the cropped file is loaded
                // into the thumbnail; on failure only the error text is toasted and the previous
                // image stays.
                llImage.setBackgroundResource(R.drawable.shape_black_50_co10);
                ImageLoader.loadRounded(AddCollectionActivity.this, new File(path), ivThumb, 10.0f, 0);
            }
        }, 1, 1);
    }

    private void showSelectedGames(final List<BeanGame> array) {
        // Null and empty results are handled alike: the tag group is hidden and emptied, and
        // selectedGames becomes a fresh empty list.
        tagGame.setVisibility(ListUtils.isNullOrEmpty(array) ? View.GONE : View.VISIBLE);
        selectedGames = ListUtils.isNullOrEmpty(array) ? new ArrayList<BeanGame>() : array;

        if (ListUtils.isNullOrEmpty(array)) {
            tagGame.removeAllViews();
        } else {
            // When non-empty, selectedGames and the adapter hold the same list object, so tag
            // removals also shrink the list that getCount reports.
            tagGame.setTagAdapter(new TagGroup.TagAdapter2() {

                @Override
                public int getCount() {
                    return array.size();
                }

                @Override
                public View getView(String text, int position) {
                    return createGameView(array.get(position));
                }
            });
        }
    }

    private View createGameView(final BeanGame game) {
        // The one-element array lets the click handler below reach the view it has to remove from
        // the tag group.
        final View[] gameView = new View[1];
        gameView[0] = View.inflate(this, R.layout.item_add_collection_select_game, null);
        TextView tvTitle = gameView[0].findViewById(R.id.tvTitle);
        if (tvTitle != null)
            tvTitle.setText(game.getTitle());

        // Tapping a game tag removes it from the selection
        RxView.clicks(gameView[0])
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Removes by equals on the bean object, then hides the group once the last
                        // tag is gone; for example, removing one of two tags leaves size 1 and the
                        // group stays visible.
                        selectedGames.remove(game);
                        tagGame.removeView(gameView[0]);
                        tagGame.setVisibility(selectedGames.size() == 0 ? View.GONE : View.VISIBLE);
                    }
                });

        return gameView[0];
    }

    private void submit() {
        // At least five games are required, so a selection of 4 stops here with a toast; checks
        // run in order games, title, subtitle and stop at the first failure.
        if (selectedGames == null || selectedGames.size() < 5) {
            ToastUtil.show(this, getString(R.string.toast_game_insufficient));
            return;
        }

        if (isEmpty(etTitle.getText().toString())) {
            ToastUtil.show(this, getString(R.string.toast_title_empty));
            return;
        }

        if (isEmpty(etSubtitle.getText().toString())) {
            ToastUtil.show(this, getString(R.string.toast_subtitle_empty));
            return;
        }

        // Once every check passes, a message dialog is shown and no data leaves the screen.
        DialogUtils.showMessage(this, getString(R.string.tips), getString(R.string.toast_submit_success));
    }

    private void setupSubmitButton() {
        // The right title view of the toolbar is turned into the visible, themed submit button,
        // and each throttled tap on it runs submit.
        toolbar.getTv_right_title().setText(getString(R.string.submit));
        toolbar.getTv_right_title().setVisibility(View.VISIBLE);
        toolbar.getTv_right_title().setTextColor(getResources().getColor(R.color.white));
        toolbar.getTv_right_title().setBackgroundResource(R.drawable.shape_theme_r18);
        RxView.clicks(toolbar.getTv_right_title())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submit();
                    }
                });
    }
}
