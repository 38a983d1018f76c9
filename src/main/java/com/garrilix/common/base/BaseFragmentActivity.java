/*
 * Adds a helper that puts a fragment into a container at most once.
 */
package com.garrilix.common.base;

import androidx.fragment.app.Fragment;

/** The app's fragment host (see com.quateto.base.BaseFragmentActivity) that also adds a fragment to a container. */
public class BaseFragmentActivity extends com.quateto.base.BaseFragmentActivity {

    /** Shows fragment in the container, unless it is already added. */
    protected void addFragment(Fragment fragment, int containerId) {
        // The fragment manager throws when the same fragment instance is added twice, so a
        // fragment that is already added is left alone.
        if (fragment.isAdded()) {
            return;
        }
        // commitAllowingStateLoss lets this run after the state is saved without throwing. The
        // cost is that the add can be lost if the activity is then recreated.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }
}
