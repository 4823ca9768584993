/*
 * Walks the settings screen through clearing the cache, opening the about page and logging out. A
 * 2 MiB file is written to the cache directory before the screen is set up, so the size shown has
 * something to drop from. Each dialog is confirmed through the confirm helper.
 */
package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.xyzx.zxsq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.a3733.gamebox.ScreenTestSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.service.UserManager2;

/** Job 37: settings clears the cache (the size shown goes down), opens about, logs out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ScreenTestSupport {

    @Test
    public void clearCacheAboutAndLogout() throws Exception {
        ScreenTestSupport.login("setter");
        // This activity is built but not started, only to reach the application's cache directory
        // before the real screen is set up.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).get();
        try (FileOutputStream out = new FileOutputStream(new File(settings.getApplication().getCacheDir(), "img.cache"))) {
            // 2 * 1024 * 1024 writes 2,097,152 zero bytes.
            out.write(new byte[2 * 1024 * 1024]);
        }
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView cacheSize = ((SettingItem) settings.findViewById(R.id.itemClearCache)).getTvRight();
        String before = cacheSize.getText().toString();
        settings.findViewById(R.id.itemClearCache).performClick();
        confirm();
        assertNotEquals(before, cacheSize.getText().toString());
        // Clearing empties the cache directory, including the file written above.
        assertEquals(0, settings.getApplication().getCacheDir().listFiles().length);

        settings.findViewById(R.id.itemAboutUs).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        // The expected text is "版本 " followed by the package's versionName.
        assertEquals("版本 " + settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName,
                aboutUs.tvVersion.getText().toString());

        // Idling for a second lets the logout tap pass the button's one-tap-a-second wait that
        // follows the earlier taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.findViewById(R.id.btnLogout).performClick();
        confirm();
        assertFalse(UserManager2.getInstance().isLoggedIn());
        // After logout, the next started activity must be the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps OK in the confirm dialog, after the button's one-tap-a-second wait. */
    private static void confirm() {
        // Uses the most recently shown alert dialog, so it must be called straight after the tap
        // that opened it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
