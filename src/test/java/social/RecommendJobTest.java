/*
 * Sends one player's game recommendation through the app's API client to the stub server, then
 * checks it as a second player sees and rates it. A single callback writes either the success
 * message or the error message into a one-slot array, so each send is followed by an await on that
 * slot, and the slot is cleared before it is reused. The test reads the server's SocialState
 * directly to confirm which users' thumbs are stored.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.player.PlayerRecommendActivity;
import com.a3733.gamebox.ui.player.RecommendDetailActivity;
import com.xyzx.zxsq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiCallback;
import api.ApiClient;
import stubserver.SocialState;
import stubserver.Store;

/**
 * Job 29: a recommendation sent from the publish page (too short first: refused), listed on the
 * player recommendations screen, opened and thumbed up and back by another player.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendJobTest extends SocialTestBase {

    @Test
    public void publishListAndThumb() throws Exception {
        SocialState state = server.getStore().part(SocialState.class);
        login("writer01");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback write a result the test can read; null
        // means no answer has arrived yet.
        String[] msg = new String[1];
        ApiCallback<JBeanBase> callback = new ApiCallback<JBeanBase>() {
            @Override
            public void onSuccess(JBeanBase result) {
                msg[0] = result.getMsg();
            }

            @Override
            public void onError(int code, String m) {
                msg[0] = m;
            }
        };
        // what the publish page sends
        ApiClient.getInstance().addGameRecommend(page, "1002", 1, "", "好玩", callback);
        await("refused", () -> msg[0] != null);
        assertEquals("推荐理由至少10个字", msg[0]);
        // Cleared so the next await waits for the second answer and does not see the refusal.
        msg[0] = null;
        // This reason is long enough to pass the ten-character check that refused the first one.
        ApiClient.getInstance().addGameRecommend(page, "1002", 1, "", "武侠味十足，门派玩法丰富，适合喜欢即时战斗的玩家。", callback);
        await("published", () -> "发布成功".equals(msg[0]));
        // Finds the stored recommendation by game id; get() throws if the server kept none.
        SocialState.Recommend rec = state.recommends.values().stream().filter(r -> "1002".equals(r.gameId)).findFirst().get();

        // The second login replaces the writer, and this user's id is what the thumb must record.
        Store.User reader = login("reader02");
        PlayerRecommendActivity list = Robolectric.buildActivity(PlayerRecommendActivity.class).setup().get();
        // Two items: the one just published plus one the server already holds.
        await("listed, newest first (after the server's own one)", () -> list.listAdapter.getItems().size() == 2);
        assertEquals("剑影江湖", list.listAdapter.getItems().get(0).getGame().getTitle());
        // Robolectric does not lay the list out by itself; measuring it and laying it out at
        // 1080x1920 creates the child rows, so getChildAt(0) is not null.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1080, 1920);
        list.recyclerView.getChildAt(0).findViewById(R.id.llItem).performClick();
        // The click only records the intent on the shadow, so the detail screen is built from that
        // intent here.
        Intent open = shadowOf(list).getNextStartedActivity();
        RecommendDetailActivity detail = Robolectric.buildActivity(RecommendDetailActivity.class, open).setup().get();
        await("the recommendation is shown", () -> shadowOf(detail.webContent).getLastLoadDataWithBaseURL() != null);
        String shown = shadowOf(detail.webContent).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("门派玩法"));

        detail.findViewById(R.id.ivStarMin).performClick();
        await("thumbed up", () -> detail.findViewById(R.id.ivStarMin).isSelected());
        assertTrue(rec.thumbs.contains(reader.userId));
        // Without this pause the second click would fall inside the one-second throttle and be
        // dropped.
        pause();
        detail.findViewById(R.id.ivStarMin).performClick();
        await("thumb taken back", () -> !detail.findViewById(R.id.ivStarMin).isSelected());
        // An empty set shows the reader's thumb is gone and no other thumb is left.
        assertTrue(rec.thumbs.isEmpty());
    }
}
