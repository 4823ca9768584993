/*
 * Two users ask and answer questions on a game's Q&A screens, and SocialState is checked after
 * each action. The same intent, carrying a BeanGame for game 1001, opens QuestionActivity for each
 * user, and login switches between the asker, the helper and the asker again. await polls until
 * the state or an adapter reaches the expected size, and the asker's own list is read from the
 * matching fragment.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.question.QuestionActivity;
import com.a3733.gamebox.ui.question.QuestionDetailActivity;
import com.a3733.gamebox.ui.question.mine.MyQuestionActivity;
import com.a3733.gamebox.ui.question.mine.MyQuestionFragment;
import com.xyzx.zxsq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.SocialState;

/** Job 28: two questions asked on a game's Q&A, answered by another player, listed under my questions. */
@RunWith(RobolectricTestRunner.class)
public class QuestionJobTest extends SocialTestBase {

    @Test
    public void askAnswerAndMyQuestions() throws Exception {
        SocialState state = server.getStore().part(SocialState.class);
        BeanGame game = new BeanGame();
        game.setId("1001");
        game.setTitle("青云仙途");
        game.setTotaldown("386000");
        Intent intent = new Intent().setClassName("com.xyzx.zxsq", QuestionActivity.class.getName())
                .putExtra(QuestionActivity.BEAN_GAME, game);

        login("asker01");
        QuestionActivity qa = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        qa.findViewById(R.id.tvAsk).performClick();
        // The ask click opens a dialog, and it is used for both the empty and the filled submit.
        Dialog ask = ShadowDialog.getLatestDialog();
        // the app's own check: an empty question is not sent
        ask.findViewById(R.id.tvAction).performClick();
        // After the empty submit, the test pauses before checking that no question was kept.
        pause();
        assertTrue(state.questions.isEmpty());
        ((EditText) ask.findViewById(R.id.etEdit)).setText("新手先练哪个职业？");
        ask.findViewById(R.id.tvAction).performClick();
        await("the question is kept", () -> state.questions.size() == 1);
        // Each ask click opens a new dialog, so the second question uses the latest one.
        qa.findViewById(R.id.tvAsk).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.etEdit)).setText("哪里刷金币最快？");
        second.findViewById(R.id.tvAction).performClick();
        await("the second question is kept", () -> state.questions.size() == 2);

        // another player sees both under the game's header, which sits over the list; opens the older and answers
        login("helper02");
        QuestionActivity other = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        await("the questions are listed", () -> other.adapter.getItems().size() == 2);
        // The list shows the newest first, so the first question asked sits at index 1.
        assertEquals("新手先练哪个职业？", other.adapter.getItems().get(1).getContent());
        View screen = other.getWindow().getDecorView();
        // Exact measure specs of 720 by 1440 and a layout let the RecyclerView create its rows so
        // they can be counted and clicked.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1440);
        assertTrue(other.findViewById(R.id.header).findViewById(R.id.tvGameTitle) != null);
        assertEquals(3, other.recyclerView.getChildCount()); // the two questions and the list's end
        // Child 1 is the older question, and its click starts QuestionDetailActivity.
        other.recyclerView.getChildAt(1).performClick();
        Intent detailIntent = shadowOf(other).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, detailIntent).setup().get();
        detail.findViewById(R.id.tvAnswer).performClick();
        Dialog answer = ShadowDialog.getLatestDialog();
        ((EditText) answer.findViewById(R.id.etEdit)).setText("先练法师，清怪快");
        answer.findViewById(R.id.tvAction).performClick();
        // await polls the answers of the question at index 1 of the state's list.
        await("the answer is kept", () -> state.questions.get(1).answers.size() == 1);

        // the asker's "my questions" tab shows it with one answer
        login("asker01");
        MyQuestionActivity mine = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        mine.viewPager.setCurrentItem(1); // the questions tab (answers come first)
        // Each tab is a MyQuestionFragment, and questionType 1 picks the questions tab.
        MyQuestionFragment tab = (MyQuestionFragment) mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> ((MyQuestionFragment) f).questionType == 1).findFirst().get();
        await("my questions are listed", () -> tab.adapter.getItems().size() == 2);
        // The older question carries one answer and the game's name.
        assertEquals(1, tab.adapter.getItems().get(1).getAnswer().getAnswerTotal());
        assertEquals("青云仙途", tab.adapter.getItems().get(1).getGameName());
    }
}
