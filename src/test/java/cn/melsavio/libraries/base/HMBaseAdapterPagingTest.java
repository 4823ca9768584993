/*
 * Drives an HMRecyclerView with a string adapter the way a screen does. It calls addItems and then
 * onOk or onNg by hand in place of a network answer, and counts the listener's refresh and
 * load-more calls. The footer is the adapter's last position, so item counts are the items plus
 * one. The first test walks three pages and checks when load-more fires. The second checks that
 * the footer disappears with the last item.
 */
package cn.melsavio.libraries.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.melsavio.libraries.widget.HMRecyclerView;

/**
 * A screen's list as the app wires it: an HMBaseAdapter in an HMRecyclerView whose OnLoadingListener
 * answers each page with addItems + onOk. The footer asks for the next page when it shows, says
 * "loading" while more pages come, and stops asking at "no more".
 */
@RunWith(RobolectricTestRunner.class)
public class HMBaseAdapterPagingTest {

    /**
     * Binds each item's string into a bare TextView.
     */
    static class NameAdapter extends HMBaseAdapter<String> {
        NameAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new HMBaseViewHolder(new TextView(activity)) {
                @Override
                public void onBind(int position) {
                    ((TextView) itemView).setText(getItem(position));
                }
            };
        }
    }

    int refreshCalls;
    int loadMoreCalls;

    /**
     * Half-open range: page(0, 10) gives "game 0" to "game 9", ten items.
     */
    static List<String> page(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i < to; i++) list.add("game " + i);
        return list;
    }

    static String footerText(HMRecyclerView rv, HMBaseAdapter<?> adapter) {
        // Only laid-out positions have a holder, so callers scroll to the footer before reading it
        // when the list is longer than the screen.
        HMBaseAdapter.FooterHolder footer = (HMBaseAdapter.FooterHolder)
                rv.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
        return footer.textView.getText().toString();
    }

    @Test
    public void pagesUntilNoMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HMRecyclerView rv = new HMRecyclerView(activity);
        NameAdapter adapter = new NameAdapter(activity);
        adapter.openLoadAnimation = false;
        rv.setAdapter(adapter);
        rv.setOnLoadingListener(new HMRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {
                refreshCalls++;
            }

            @Override
            public void onLoadMore() {
                loadMoreCalls++;
            }
        });
        activity.setContentView(rv);

        rv.refresh();
        assertEquals(1, refreshCalls);
        adapter.addItems(page(0, 10), true);
        // The first argument says whether more pages follow; true leaves the footer in LOADING.
        rv.onOk(true, null);
        shadowOf(Looper.getMainLooper()).idle();

        // page 1 is shown with a "loading" footer, which asked for page 2
        assertEquals(11, adapter.getItemCount());
        // Ten items plus the footer give 11.
        assertEquals(HMBaseAdapter.LoadState.LOADING, adapter.loadState);
        assertEquals("正在加载…", footerText(rv, adapter));
        assertEquals(1, loadMoreCalls);

        // false appends: 10 + 10 items plus the footer give 21.
        adapter.addItems(page(10, 20), false);
        rv.onOk(true, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(21, adapter.getItemCount());
        // page 2 no longer fits on screen: the next page is asked for once the user reaches the footer
        rv.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // loadMoreCalls went from 1 to 2 only after the scroll brought the footer into view.
        assertEquals(2, loadMoreCalls);

        // the last page is short: no more pages
        adapter.addItems(page(20, 25), false);
        // false marks the end. 25 items plus the footer give 26, with "game 24" at position 24,
        // just before the footer at 25.
        rv.onOk(false, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(26, adapter.getItemCount());
        assertEquals("game 24", adapter.getItem(24));
        assertEquals(HMBaseAdapter.LoadState.NO_MORE, adapter.loadState);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有更多了", footerText(rv, adapter));
        // Showing the "no more" footer asks for nothing, so the count stays at 2.
        assertEquals(2, loadMoreCalls);
    }

    @Test
    public void removingTheLastItemDropsTheFooterToo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HMRecyclerView rv = new HMRecyclerView(activity);
        NameAdapter adapter = new NameAdapter(activity);
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        adapter.addItems(page(0, 1), true);
        // After onNg the single item still has the footer under it, giving 2.
        rv.onNg(-1, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.getItemCount());

        adapter.removeItem("game 0");
        shadowOf(Looper.getMainLooper()).idle();
        // The only item and the footer are both gone, so nothing is laid out.
        assertEquals(0, rv.getChildCount());
    }
}
