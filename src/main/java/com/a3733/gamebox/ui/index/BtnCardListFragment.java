/*
 * Shows paged gift cards for the id given in the arguments, with a header above the list that
 * holds a rotating banner of hot cards. loadGifts fetches one page. On page 1 it either hides the
 * hot section or fills the banner and stores hotGiftList, and it adds, at most once per view, a
 * page listener that shows the selected card's title. The header stays hidden until the first
 * response with data arrives. A user-change event on RxBus only sets needsClear. onDestroyView
 * disposes that subscription and resets the listener flag.
 */
package com.a3733.gamebox.ui.index;

import banner.BannerHolderCreator;
import banner.BannerItemHolder;
import banner.OnBannerItemClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;

import cn.melsavio.libraries.viewpager.transforms.ZoomOutSlideTransformer;
import cn.melsavio.libraries.widget.RecyclerViewHeader;
import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;
import cn.melsavio.libraries.widget.roundimage.RoundImageView;

import com.a3733.gamebox.adapter.GameGiftAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.xyzx.zxsq.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import app.service.UserManager2;

import image.ImageLoader;

import bus.RxBus;

import java.util.List;

public class BtnCardListFragment extends BaseRecyclerFragment {

    private GameGiftAdapter adapter;
    /**
     * Sent as the second argument of getCardListByGame; the first argument is always null here.
     */
    private String id;

    /**
     * The view fields are set and later nulled by BtnCardListFragment_ViewBinding, which is why
     * the callbacks check them for null.
     */
    @BindView(R.id.convenientBanner)
    ConvenientBanner<BeanCard> convenientBanner;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindColor(R.color.colorPrimaryDark)
    int colorPrimaryDark;
    @BindColor(R.color.colorControlActivated)
    int colorControlActivated;

    @BindView(R.id.tvHotGiftTitle)
    TextView tvHotGiftTitle;
    @BindView(R.id.layoutHotGift)
    View layoutHotGift;

    private Disposable subscription;

    /**
     * Hot cards last handed to the banner, read by the page listener to look up a title by
     * position.
     */
    private List<BeanCard> hotGiftList;
    /**
     * True once the page listener is on the current banner. Later page-1 loads in the same view
     * then add no duplicates.
     */
    private boolean hotGiftListenerAdded;

    public static BtnCardListFragment newInstance(String id) {
        BtnCardListFragment fragment = new BtnCardListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments() {
        id = getArguments().getString("id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_gift;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        adapter = new GameGiftAdapter(activity);
        recyclerView.setAdapter(adapter);

        // ZoomOutSlideTransformer gets 0.9F, 0.9F and 2. Two offscreen pages stay built on each
        // side, with a 15.0F margin between pages.
        convenientBanner.setPageTransformer(new ZoomOutSlideTransformer(0.9F, 0.9F, 2))
                .setOffscreenPageLimit(2).setPageMargin(15.0F);

        // Attaches the header to the recycler, then hides it together with the hot section until
        // data arrives.
        header.attachTo(recyclerView);
        header.setVisibility(View.GONE);
        layoutHotGift.setVisibility(View.GONE);

        // Mark the list for refresh when the user changes
        subscription = RxBus.getInstance().toObservable(UserManager2.UserChangedEvent.class).subscribe(new Consumer<UserManager2.UserChangedEvent>() {
            @Override
            public void accept(@NonNull UserManager2.UserChangedEvent event) throws Exception {
                // Only sets the base-class flag; no reload starts from here.
                needsClear = true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        RxBus.dispose(subscription);
        // Lets the banner of the next view get its own page listener.
        hotGiftListenerAdded = false;
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        loadGifts(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGifts(page);
    }

    @Override
    public void onShownChanged(boolean isShownNew, boolean isShownOld) {
        super.onShownChanged(isShownNew, isShownOld);

        if (convenientBanner != null) {
            // Passes the new visibility to the banner; the null check covers calls made before
            // binding or after unbind.
            convenientBanner.onShownChanged(isShownNew);
        }
    }

    private void loadGifts(final int page) {
        ApiClient.getInstance().getCardListByGame(null, id, page,
                activity, new ApiCallback<JBeanCardList>() {
                    @Override
                    public void onSuccess(JBeanCardList result) {
                        JBeanCardList.DataBean data = result.getData();
                        // A response without data is reported through onNg with its code and
                        // message, and page is not advanced.
                        if (data == null) {
                            recyclerView.onNg(result.getCode(), result.getMsg());
                            return;
                        }
                        if (header != null) {
                            header.setVisibility(View.VISIBLE);
                        }
                        // The hot section changes only on page 1; later pages leave banner and
                        // title as they are.
                        if (page == 1) {
                            List<BeanCard> hotGifts = data.getHotData();
                            // Null or empty hot data hides the section. With hot data but a null
                            // banner, nothing in the section changes.
                            if (hotGifts == null || hotGifts.isEmpty()) {
                                if (layoutHotGift != null) {
                                    layoutHotGift.setVisibility(View.GONE);
                                }
                            } else if (convenientBanner != null) {
                                if (layoutHotGift != null) {
                                    layoutHotGift.setVisibility(View.VISIBLE);
                                }
                                hotGiftList = hotGifts;
                                // Banner height comes from the first hot card's scale. Pages turn
                                // every 5000 ms, and a click opens the gift detail for that card's
                                // id.
                                convenientBanner.setHeight(activity, hotGifts.get(0).getScale())
                                        .setPages(new BannerHolderCreator<BeanCard>() {
                                            @Override
                                            public BannerItemHolder<BeanCard> createHolder() {
                                                return new BannerHolder();
                                            }
                                        }, hotGifts)
                                        .startTurning(5000L)
                                        .setOnItemClickListener(new OnBannerItemClickListener<BeanCard>() {
                                            @Override
                                            public void onItemClick(int position, BeanCard bean) {
                                                GameGiftDetailActivity.start(activity, bean.getId());
                                            }
                                        });
                                // The flag check keeps it to one listener per view, because the
                                // listener reads hotGiftList instead of a captured list.
                                if (!hotGiftListenerAdded) {
                                    hotGiftListenerAdded = true;
                                    convenientBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                            @Override
                                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                            }

                                            @Override
                                            public void onPageSelected(int position) {
                                                // The title changes only on page-selection events.
                                                if (tvHotGiftTitle != null) {
                                                    // hotGiftList is the list from the latest load, so
                                                    // titles match the pages passed to setPages.
                                                    tvHotGiftTitle.setText(hotGiftList.get(position).getTitle());
                                                }
                                            }

                                            @Override
                                            public void onPageScrollStateChanged(int state) {

                                            }
                                        });
                                }
                            }
                        }
                        List<BeanCard> list = data.getList();
                        // Passes page == 1 as the adapter's flag, advances the page field, and
                        // tells the recycler whether any cards came back.
                        adapter.addItems(list, page == 1);
                        BtnCardListFragment.this.page++;
                        recyclerView.onOk(list.size() > 0, result.getMsg());
                    }

                    @Override
                    public void onError(int status, String msg) {
                        // On error page stays the same, so the next load retries it.
                        recyclerView.onNg(status, msg);
                    }
                });
    }


    /**
     * Non-static so updateView can use the fragment's activity for ImageLoader.
     */
    private class BannerHolder implements BannerItemHolder<BeanCard> {

        RoundImageView image;

        @Override
        public View createView(Context context) {
            // Each holder keeps the image it creates here, so updateView must run after createView
            // on the same holder.
            image = new RoundImageView(context);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Fills its page, crops to the center and rounds the corners with radius 6.
            image.setRadius(6);
            return image;
        }

        @Override
        public void updateView(Context context, int position, BeanCard bean) {
            // A null bean leaves whatever image the view already shows.
            if (bean == null)
                return;

            ImageLoader.load(activity, bean.getTitlepic(), image);
        }
    }

}
