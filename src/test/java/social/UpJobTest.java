/*
 * Uploads a package as an UP game, then follows its uploader from a second account, checking each
 * step in the stub server's SocialState. The upload form is filled through the real views: a
 * picked file fed back as an activity result, the UP text, a category from the dialog grid and a
 * tag. After the store holds the game, its file is fetched from its fileUrl and compared byte for
 * byte with the upload. The follow is checked in both directions, and a failing route then shows
 * that a pull-to-refresh still stops refreshing.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.up.GoToUpActivity;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.a3733.gamebox.ui.up.UpPageActivity;
import com.xyzx.zxsq.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.SocialState;
import stubserver.Store;

/**
 * Job 30: a player uploads a package as an UP resource (first without the "UP says" text: the
 * app's own check stops it before any request), the file is served back; another player opens the
 * UP game's detail, the uploader's page from it, and follows.
 */
@RunWith(RobolectricTestRunner.class)
public class UpJobTest extends SocialTestBase {

    @Test
    public void uploadAndFollowTheUploader() throws Exception {
        SocialState state = server.getStore().part(SocialState.class);
        Store.User uploader = login("uploader01");
        File apk = File.createTempFile("miner", ".apk");
        // 2048 bytes, which the stored size must match later.
        Files.write(apk.toPath(), new byte[2048]);

        GoToUpActivity up = Robolectric.buildActivity(GoToUpActivity.class).setup().get();
        up.findViewById(R.id.rlUpload).performClick();
        Intent choose = shadowOf(up).getNextStartedActivity();
        // Feeds the path and name back as if the chooser had picked the package.
        shadowOf(up).receiveResult(choose, Activity.RESULT_OK, new Intent()
                .putExtra("selected_app_path", apk.getPath()).putExtra("selected_app_name", "星际矿工"));
        pause();
        up.findViewById(R.id.btnSubmitBack).performClick();
        // No UP text yet: the app refuses with this toast and the store stays empty.
        assertEquals("请输入“up主说”内容,字数在5-1000之间", ShadowToast.getTextOfLatestToast());
        assertTrue(state.upGames.isEmpty());

        ((EditText) up.findViewById(R.id.etContent)).setText("挖矿建造的休闲小游戏，离线也能玩");
        pause();
        up.findViewById(R.id.tvCate).performClick();
        Dialog cates = ShadowDialog.getLatestDialog();
        ViewGroup grid = cates.findViewById(R.id.glCates);
        // The grid is filled only after the categories arrive, so the click must wait for its
        // children.
        await("the categories come", () -> grid.getChildCount() > 0);
        grid.getChildAt(4).performClick(); // 休闲益智
        // Confirming writes the chosen category's name into tvCate.
        cates.findViewById(R.id.tvConfirm).performClick();
        assertEquals("休闲益智", ((TextView) up.findViewById(R.id.tvCate)).getText().toString());
        ((EditText) up.findViewById(R.id.etTag)).setText("休闲");
        pause();
        up.findViewById(R.id.btnSubmitBack).performClick();
        // Awaited because the upload finishes after the click returns.
        await("the game is uploaded", () -> state.upGames.size() == 1);
        SocialState.UpGame game = state.upGames.values().iterator().next();
        assertEquals("星际矿工", game.title);
        // The stored categories are compared as the list's string form.
        assertEquals("[5]", game.cates.toString());
        assertEquals(2048, game.size);
        // Fetches the served file over its URL; try-with-resources closes the stream even if the
        // comparison fails.
        try (java.io.InputStream in = new java.net.URL(game.fileUrl).openStream()) {
            org.junit.Assert.assertArrayEquals(Files.readAllBytes(apk.toPath()), in.readAllBytes()); // served back
        }

        // another player opens the UP game (the server's detail names its uploader), then the uploader's page, and follows
        Store.User fan = login("fan02");
        BeanGame item = new BeanGame();
        // Only the id of the stored game is passed; the detail gets the uploader's name from the
        // server.
        item.setId(String.valueOf(game.id));
        UpGameDetailActivity detail = Robolectric.buildActivity(UpGameDetailActivity.class, new Intent()
                .setClassName("com.xyzx.zxsq", UpGameDetailActivity.class.getName()).putExtra("item", item)).setup().get();
        await("the uploader is shown", () -> "uploader01".contentEquals(((TextView) detail.findViewById(R.id.tvUserName)).getText()));
        detail.findViewById(R.id.ivAvatar).performClick();
        // The page is built from the intent the detail recorded when the avatar was tapped.
        UpPageActivity page = Robolectric.buildActivity(UpPageActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        await("the uploader is shown", () -> "uploader01".contentEquals(((TextView) page.findViewById(R.id.tvNickname)).getText()));
        page.findViewById(R.id.tvFocus).performClick();
        // The follow must show on both sides: in the fan's followed list and in the uploader's
        // fans.
        await("followed", () -> state.followed(fan.userId).contains(uploader.userId));
        assertTrue(state.fans(uploader.userId).contains(fan.userId));
        // a pull-to-refresh that fails still ends
        server.route("api/user/getUpComment", r -> stubserver.StubServer.fail(0, "服务维护中"));
        com.a3733.gamebox.ui.up.tab.UpDynamicFragment dynamic = (com.a3733.gamebox.ui.up.tab.UpDynamicFragment) page
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.a3733.gamebox.ui.up.tab.UpDynamicFragment).findFirst().get();
        dynamic.recyclerView.refresh();
        // refreshing must drop back to false even though the request failed.
        await("the failed refresh ends", () -> !dynamic.recyclerView.refreshing);
    }
}
