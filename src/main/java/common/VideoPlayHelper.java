/*
 * Starts and stops inline videos in a RecyclerView. bind adds two listeners: one runs playVisible
 * whenever scrolling stops, and one releases the playing video when its row leaves the window.
 * playVisible walks the attached rows in order and finds each row's player with the recursive
 * findPlayer. It starts the first player that is shown at full height. The only shared state is
 * the video library's current player.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.service.AppSettings;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;

/**
 * Videos in a list: when the list comes to rest, the first fully visible video starts by itself
 * on Wi-Fi, and on mobile data when the "auto play" setting is on; a playing video that scrolls
 * out of the list stops.
 */
public class VideoPlayHelper {

    public static void bind(final Activity activity, final RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Only the idle state triggers a check, so a fling does not start the videos it
                // passes over.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisible(activity, rv);
                }
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                JCVideoPlayer current = JCVideoPlayerManager.getCurrentJcvd();
                // A full-screen player is left alone even when its row is detached; otherwise only
                // the player found inside the detached row is released.
                if (current != null && current.currentScreen != JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN
                        && findPlayer(view) == current) {
                    JCVideoPlayer.releaseAllVideos();
                }
            }
        });
    }

    public static void playVisible(Activity activity, RecyclerView recyclerView) {
        // On mobile data it returns without starting anything unless the auto-play setting is on.
        if (!isWifi(activity) && !AppSettings.getInstance().isAutoPlayVideo()) {
            return;
        }
        Rect rect = new Rect();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            JCVideoPlayer player = findPlayer(recyclerView.getChildAt(i));
            if (player == null) {
                continue;
            }
            // A player counts as whole when its visible part is as tall as the player itself: a
            // 200px player cut to 150px by the list edge gives 150, not 200, so the next row is
            // tried.
            boolean whole = player.getLocalVisibleRect(rect) && rect.height() == player.getHeight();
            if (whole) {
                // Only idle or failed players are started, and the loop ends at the first whole
                // player either way, so at most one video starts per check.
                if (player.currentState == JCVideoPlayer.CURRENT_STATE_NORMAL
                        || player.currentState == JCVideoPlayer.CURRENT_STATE_ERROR) {
                    player.startVideo();
                }
                return;
            }
        }
    }

    /**
     * Depth-first search that returns the first player in the view's tree, or null when there is
     * none.
     */
    private static JCVideoPlayer findPlayer(View view) {
        if (view instanceof JCVideoPlayer) {
            return (JCVideoPlayer) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                JCVideoPlayer found = findPlayer(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
