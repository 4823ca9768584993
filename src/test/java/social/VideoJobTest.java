package social;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.a3733.gamebox.ui.video.VideoRecommendActivity;
import com.a3733.gamebox.widget.video.RecommendVideo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.SocialState;

/** Job 32: the video screen lists the catalogue's videos, plays the first from the server and counts the view. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobTest extends SocialTestBase {

    @Test
    public void videoPlaysFromTheServerAndIsCounted() throws Exception {
        SocialState state = server.getStore().part(SocialState.class);
        String url = server.getBaseUrl() + "video/1001.mp4";
        // the platform's media player under Robolectric plays what it is told about: a 3 s clip
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url),
                new HashMap<>()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        login("viewer01");

        VideoRecommendActivity videos = Robolectric.buildActivity(VideoRecommendActivity.class).setup().get();
        await("the videos are listed", () -> videos.gameList.size() > 0);
        assertEquals("1001", videos.gameList.get(0).getId());
        assertEquals(url, videos.gameList.get(0).getVideoUrl());
        await("the first video plays", () -> {
            RecommendVideo player = videos.findPlayer(0);
            return player != null && player.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING;
        });
        assertEquals(url, videos.findPlayer(0).getUrl());
        await("the view is counted", () -> state.videoViews.getOrDefault("1001", 0) == 1);
    }
}
