/*
 * Opens the category collection with id 1 and checks its title, subtitle and game list against the
 * catalogue games whose cateId is 1. The expected count comes from the catalogue, so it follows
 * whatever games the store holds. It finally requests a follow toggle and checks that no loading
 * dialog stays up.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.ui.collect.HomeCollectionDetailsActivity;
import com.xyzx.zxsq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Catalogue;

/** Job 31: a collection opened from the home list shows the server's category collection and its games. */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobTest extends SocialTestBase {

    @Test
    public void collectionShowsItsGames() throws Exception {
        // The same id, 1, is passed to the activity below, so both sides count one category.
        long games = Catalogue.of(server.getStore()).all().stream().filter(g -> "1".equals(g.cateId)).count();
        HomeCollectionDetailsActivity detail = Robolectric.buildActivity(HomeCollectionDetailsActivity.class,
                new Intent().setClassName("com.xyzx.zxsq", HomeCollectionDetailsActivity.class.getName())
                        .putExtra("id", "1")).setup().get();
        TextView title = detail.findViewById(R.id.tvTitle);
        await("the collection is shown", () -> "角色扮演合集".contentEquals(title.getText()));
        // The subtitle is the count plus the category text: with 4 matching games it reads
        // 4款角色扮演游戏.
        assertEquals(games + "款角色扮演游戏", ((TextView) detail.findViewById(R.id.tvSubtitle)).getText().toString());
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // The list holds exactly one row per matching game.
        assertEquals(games, list.getAdapter().getItemCount());
        // no uploader here: a follow tap leaves no loading dialog up
        detail.requestFollowToggle();
        // Passes when the dialog was never created and also when it was created but is no longer
        // showing.
        assertFalse(util.LoadingDialog.progressDialog != null && util.LoadingDialog.progressDialog.isShowing());
    }
}
