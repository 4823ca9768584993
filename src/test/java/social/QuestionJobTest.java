package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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

/** Job 28: a question asked on a game's Q&A, answered by another player, listed under my questions. */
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
        Dialog ask = ShadowDialog.getLatestDialog();
        // the app's own check: an empty question is not sent
        ask.findViewById(R.id.tvAction).performClick();
        pause();
        assertTrue(state.questions.isEmpty());
        ((EditText) ask.findViewById(R.id.etEdit)).setText("新手先练哪个职业？");
        ask.findViewById(R.id.tvAction).performClick();
        await("the question is kept", () -> state.questions.size() == 1);

        // another player sees it on the game's Q&A, opens it and answers
        login("helper02");
        QuestionActivity other = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        await("the question is listed", () -> other.adapter.getItems().size() == 1);
        assertEquals("新手先练哪个职业？", other.adapter.getItems().get(0).getContent());
        other.recyclerView.measure(0, 0);
        other.recyclerView.layout(0, 0, 1080, 1920);
        other.recyclerView.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(other).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, detailIntent).setup().get();
        detail.findViewById(R.id.tvAnswer).performClick();
        Dialog answer = ShadowDialog.getLatestDialog();
        ((EditText) answer.findViewById(R.id.etEdit)).setText("先练法师，清怪快");
        answer.findViewById(R.id.tvAction).performClick();
        await("the answer is kept", () -> state.questions.get(1).answers.size() == 1);

        // the asker's "my questions" tab shows it with one answer
        login("asker01");
        MyQuestionActivity mine = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        mine.viewPager.setCurrentItem(1); // the questions tab (answers come first)
        MyQuestionFragment tab = (MyQuestionFragment) mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> ((MyQuestionFragment) f).questionType == 1).findFirst().get();
        await("my question is listed", () -> tab.adapter.getItems().size() == 1);
        assertEquals(1, tab.adapter.getItems().get(0).getAnswer().getAnswerTotal());
        assertEquals("青云仙途", tab.adapter.getItems().get(0).getGameName());
    }
}
