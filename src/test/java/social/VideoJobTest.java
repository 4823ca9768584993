/*
 * Tests the video recommendation screen against the stub server. The first test registers a 3000
 * ms clip for the server's video URL so the emulated media player can play it. It then waits for
 * the list, for the first player to reach the playing state, and for the server to count one view
 * of game 1001. The second test taps share, confirms the dialog, reads the link from the clipboard
 * and fetches that page to check that it names the game and its video.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.a3733.gamebox.ScreenTestSupport;
import com.a3733.gamebox.ui.video.VideoRecommendActivity;
import com.a3733.gamebox.widget.dialog.ShareCopyLinkDialog;
import com.a3733.gamebox.widget.video.RecommendVideo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.xyzx.zxsq.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.SocialState;

/** Job 32: the video screen lists the catalogue's videos, plays the first from the server and counts the view. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobTest extends SocialTestBase {

    @Test
    public void videoPlaysFromTheServerAndIsCounted() throws Exception {
        SocialState state = server.getStore().part(SocialState.class);
        // Robolectric's media player looks up clip info by data source, so this URL must match the
        // one the server lists, which the assertion below also checks.
        String url = server.getBaseUrl() + "video/1001.mp4";
        // the platform's media player under Robolectric plays what it is told about: a 3 s clip
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url),
                new HashMap<>()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        login("viewer01");

        VideoRecommendActivity videos = Robolectric.buildActivity(VideoRecommendActivity.class).setup().get();
        await("the videos are listed", () -> videos.gameList.size() > 0);
        assertEquals("1001", videos.gameList.get(0).getId());
        assertEquals(url, videos.gameList.get(0).getVideoUrl());
        // findPlayer can return null until the row has been laid out, so it is checked before its
        // state is read.
        await("the first video plays", () -> {
            RecommendVideo player = videos.findPlayer(0);
            return player != null && player.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING;
        });
        assertEquals(url, videos.findPlayer(0).getUrl());
        // getOrDefault gives 0 until a view is recorded; exactly one view is required, so a
        // doubled count would time out.
        await("the view is counted", () -> state.videoViews.getOrDefault("1001", 0) == 1);
    }

    /** Job 32: a video's 分享 opens the share dialog with the link the server gives for it; 复制链接 copies it. */
    @Test
    public void shareCopiesTheVideosLink() throws Exception {
        VideoRecommendActivity videos = Robolectric.buildActivity(VideoRecommendActivity.class).setup().get();
        await("the videos are listed", () -> videos.gameList.size() > 0);
        ScreenTestSupport.click(videos.findViewById(R.id.tvShare));
        await("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareCopyLinkDialog);
        // Confirming the dialog copies the link.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        ClipboardManager clipboard = (ClipboardManager) videos.getSystemService(Context.CLIPBOARD_SERVICE);
        // Item 0 of the primary clip holds the copied text; this throws if nothing was copied.
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(server.getBaseUrl() + "share?type=1&id=1001", link);
        // Fetches the shared link over HTTP from the stub server.
        String page = ScreenTestSupport.read(link); // the page a friend opens: the game's video
        assertTrue(page.contains("青云仙途") && page.contains(server.getBaseUrl() + "video/1001.mp4"));
    }
}
