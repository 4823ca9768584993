/*
 * Drives one comment through its whole life against the stub server's SocialState, which the
 * assertions read directly instead of the screens. The author posts from the game detail's comment
 * tab, then the session switches with login to a second player who replies and likes in a
 * VideoBottomSheetDialog. The session then switches back to the author, whose unread count the
 * message center clears, and once more to the second player for a second reply. The steps must run
 * in this order, because each login changes whose request the server sees and each check relies on
 * the state left by the step before.
 */
package social;

import static com.a3733.gamebox.ScreenTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailCommentFragment;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.PostCommentActivity;
import com.a3733.gamebox.widget.dialog.VideoBottomSheetDialog;
import com.xyzx.zxsq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.SocialState;
import stubserver.Store;

/**
 * Job 26 and 27: a comment posted from a game's comment tab, answered and liked by another player in
 * the game's comment sheet, the reply arriving as an unread message that opening the messages marks read.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentJobTest extends SocialTestBase {

    @Test
    public void commentReplyLikeAndMessage() throws Exception {
        // The shared social part of the store; comments, replies, likes and unread counts are
        // checked here.
        SocialState state = server.getStore().part(SocialState.class);
        // The author's user is kept to ask the state for unread counts later.
        Store.User author = login("author01");

        // the game's detail, its comment tab, the rating header's 写评价
        BeanGame game = new BeanGame();
        // Only the id is set; the detail loads the rest of game 1003 from the server.
        game.setId("1003");
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.newIntent(RuntimeEnvironment.getApplication(), game)).setup().get();
        // Waits until the pager has enough pages that the comment tab's index exists before
        // selecting it.
        await("the detail's tabs", () -> detail.pagerAdapter.getCount() > GameDetailActivity.TAB_COMMENT);
        detail.viewPager.setCurrentItem(GameDetailActivity.TAB_COMMENT);
        GameDetailCommentFragment tab = (GameDetailCommentFragment) detail.pagerAdapter.getItem(GameDetailActivity.TAB_COMMENT);
        // The header row is the first adapter item, so any item means the header is bound.
        await("the rating header", () -> tab.adapter.getItemCount() > 0);
        // Measuring and laying out the list creates its child views; without it findViewById finds
        // no tvNoRatting.
        tab.recyclerView.measure(0, 0);
        tab.recyclerView.layout(0, 0, 1080, 1920);
        tab.recyclerView.findViewById(R.id.tvNoRatting).performClick();
        // The detail only records the start of the post page, so the test builds that page itself
        // from the recorded intent.
        Intent postIntent = shadowOf(detail).getNextStartedActivity();
        PostCommentActivity post = Robolectric.buildActivity(PostCommentActivity.class, postIntent).setup().get();
        // the app's own check: an empty comment never reaches the server
        post.findViewById(R.id.btnSubmit).performClick();
        // Gives any request a chance to run, so the empty state below shows that none was sent
        // rather than that it had not arrived yet.
        pause();
        assertEquals("请输入评论内容", ((EditText) post.findViewById(R.id.etContent)).getError().toString());
        assertTrue(state.comments.isEmpty());
        ((EditText) post.findViewById(R.id.etContent)).setText("画面很好，值得一玩");
        post.findViewById(R.id.btnSubmit).performClick();
        // The post page finishes itself once the server accepts the comment.
        await("the comment is posted", post::isFinishing);

        // another player opens the game's comment sheet, replies to the comment and likes it twice
        login("player02");
        // A bare activity only to host the sheet dialog.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoBottomSheetDialog sheet = new VideoBottomSheetDialog(host, game, R.style.recommendDialog);
        sheet.show();
        await("the comment is listed", () -> sheet.recyclerView.getChildCount() > 0);
        View row = sheet.recyclerView.getChildAt(0);
        assertEquals("画面很好，值得一玩", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // Tapping the comment's body opens the reply input dialog.
        row.findViewById(R.id.rl_group).performClick();
        ((EditText) sheet.commentAdapter.inputDialog.findViewById(R.id.etInput)).setText("同意，剧情也不错");
        sheet.commentAdapter.inputDialog.findViewById(R.id.tvSend).performClick();
        // The comment is fetched before the reply is sent, and the awaits then poll its reply and
        // like lists.
        SocialState.Comment comment = state.comments.get(1);
        await("the reply is kept", () -> comment.replies.size() == 1);
        row.findViewById(R.id.ll_like).performClick();
        await("the like is counted", () -> comment.likes.size() == 1);
        // Each pause lets the like request finish, so the second tap is judged against a like
        // already stored.
        pause();
        row.findViewById(R.id.ll_like).performClick();
        pause();
        assertEquals("a like counts once per user", 1, comment.likes.size());

        // the author: one unread message, read once the messages are opened
        login("author01");
        // The reply left exactly one unread message for the author before the messages are opened.
        assertEquals(1, state.unread(author));
        MessageCenterActivity messages = Robolectric.buildActivity(MessageCenterActivity.class,
                new Intent().setClassName("com.xyzx.zxsq", MessageCenterActivity.class.getName())
                        .putExtra("mark_all_read", true)).setup().get();
        await("the reply is shown", () -> messages.adapter.getItems().size() == 1);
        assertEquals("同意，剧情也不错", messages.adapter.getItems().get(0).getContent());
        assertEquals("player02", messages.adapter.getItems().get(0).getUser().getNickname());
        // Awaited because the clearing follows the opening rather than happening at once.
        await("the message is read", () -> state.unread(author) == 0);

        // a second reply: the comment shows the first and names both, which open and fold up
        login("player02");
        row.findViewById(R.id.rl_group).performClick();
        ((EditText) sheet.commentAdapter.inputDialog.findViewById(R.id.etInput)).setText("画面确实好");
        sheet.commentAdapter.inputDialog.findViewById(R.id.tvSend).performClick();
        await("the second reply is kept", () -> comment.replies.size() == 2);
        // A new sheet is built so that the list is loaded again with both replies.
        VideoBottomSheetDialog again = new VideoBottomSheetDialog(host, game, R.style.recommendDialog);
        again.show();
        // Two replies show as a fold row, 展开2条回复; tapping it lists the second reply and turns the
        // fold control into 收起.
        await("the more row", () -> findText(again.recyclerView, "展开2条回复") != null);
        findText(again.recyclerView, "展开2条回复").performClick();
        await("both replies", () -> findText(again.recyclerView, "画面确实好") != null);
        assertTrue(findText(again.recyclerView, "收起") != null);
    }
}
