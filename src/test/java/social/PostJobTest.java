/*
 * Checks one post through the social screens and the SocialState the stub server keeps: the author
 * posts, a fan follows from the author's page, and the author's home page lists the post and a
 * fans count that opens the fans list. login switches the current user between author and fan, and
 * await polls until the state or an adapter reaches the expected size.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.ui.index.DynamicReleaseActivity;
import com.a3733.gamebox.ui.up.UpPageActivity;
import com.a3733.gamebox.ui.user.FansListActivity;
import com.a3733.gamebox.ui.user.UserHomePageActivity;
import com.xyzx.zxsq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.SocialState;
import stubserver.Store;

/** Job 38: a post (empty first: the app's own check), a follow, the author's home page with the post and the fans list. */
@RunWith(RobolectricTestRunner.class)
public class PostJobTest extends SocialTestBase {

    @Test
    public void postFollowHomePageAndFans() throws Exception {
        SocialState state = server.getStore().part(SocialState.class);
        Store.User author = login("poster01");
        DynamicReleaseActivity release = Robolectric.buildActivity(DynamicReleaseActivity.class).setup().get();
        // An empty post is refused by the app itself with a toast, and nothing reaches the state.
        release.findViewById(R.id.tvRelease).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(state.posts.isEmpty());
        ((EditText) release.findViewById(R.id.etContent)).setText("今天打通了青云仙途第一章");
        pause();
        release.findViewById(R.id.tvRelease).performClick();
        await("the post is kept", () -> state.posts.size() == 1);

        Store.User fan = login("fan02");
        UpPageActivity page = Robolectric.buildActivity(UpPageActivity.class, new Intent()
                .setClassName("com.xyzx.zxsq", UpPageActivity.class.getName()).putExtra("user_id", author.userId)).setup().get();
        await("the user is shown", () -> "poster01".contentEquals(((TextView) page.findViewById(R.id.tvNickname)).getText()));
        page.findViewById(R.id.tvFocus).performClick();
        // A follow puts the fan's id among the author's fans.
        await("followed", () -> state.fans(author.userId).contains(fan.userId));

        UserHomePageActivity home = Robolectric.buildActivity(UserHomePageActivity.class, new Intent()
                .setClassName("com.xyzx.zxsq", UserHomePageActivity.class.getName())
                .putExtra("user_id", author.userId).putExtra("user_from", "1")).setup().get();
        // Item 0 is the header row holding tvFansNum, and the post follows it at index 1.
        await("the home page is shown", () -> home.adapter.getItems().size() == 2);
        assertEquals("今天打通了青云仙途第一章", home.adapter.getItems().get(1).getContent());
        // The RecyclerView creates no child rows until it is measured and laid out, so the test
        // does this by hand at 1080 by 1920.
        home.recyclerView.measure(0, 0);
        home.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals("1", ((TextView) home.recyclerView.getChildAt(0).findViewById(R.id.tvFansNum)).getText().toString());
        home.recyclerView.getChildAt(0).findViewById(R.id.btnFans).performClick();
        // The fans click starts the list screen, and the test builds it from that intent.
        Intent fans = shadowOf(home).getNextStartedActivity();
        FansListActivity list = Robolectric.buildActivity(FansListActivity.class, fans).setup().get();
        await("the fan is listed", () -> list.adapter.getItems().size() == 1);
        assertEquals("fan02", list.adapter.getItems().get(0).getNickname());
    }
}
