package helper;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Puts a fragment into a container of the screen. */
public class FragmentHelper {

    public static void add(FragmentManager manager, Fragment fragment, @IdRes int containerId) {
        // This allows the add after the state has been saved without throwing, but the add may
        // then be lost when the state is restored.
        manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }
}
