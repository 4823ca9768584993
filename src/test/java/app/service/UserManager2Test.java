/*
 * Saves a user through the shared instance, then builds new managers to show two things: the login
 * state is read back from storage, and logout both clears it and calls its callback.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.a3733.gamebox.bean.BeanUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The logged-in user and token outlive a restart (a new manager reading the preferences) and go on logout. */
@RunWith(RobolectricTestRunner.class)
public class UserManager2Test {

    @Test
    public void savedUserSurvivesRestartAndLogoutClearsIt() {
        BeanUser user = new BeanUser();
        user.setUserId("42");
        user.setUsername("player01");
        user.setToken("token-42");
        UserManager2.getInstance().saveUser(null, user);

        // This is a new instance rather than getInstance, so the values must come from the saved
        // preferences, not from memory.
        UserManager2 restarted = new UserManager2();
        assertTrue(restarted.isLoggedIn());
        assertEquals("player01", restarted.getUsername());
        assertEquals("token-42", restarted.getToken());

        boolean[] told = {false};
        restarted.logout(RuntimeEnvironment.getApplication(), () -> told[0] = true);
        // This is checked right after logout returns, so the callback must already have run
        // synchronously.
        assertTrue(told[0]);
        UserManager2 again = new UserManager2();
        assertFalse(again.isLoggedIn());
        assertNull(again.getCurrentUser());
    }
}
