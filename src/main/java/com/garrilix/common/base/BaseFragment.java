/*
 * Extends the base fragment with a check that tells whether the fragment still has a live host.
 */
package com.garrilix.common.base;

/** The app's fragment (see com.quateto.base.BaseFragment) that can tell when it is gone. */
public class BaseFragment extends com.quateto.base.BaseFragment {

    /** The fragment is no longer on a live screen: detached, or its activity finishing or gone. */
    public boolean isFragmentDestroyed() {
        // The checks short-circuit in order, so getActivity() is tested for null before
        // isFinishing and isDestroyed are called on it.
        return !isAdded() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed();
    }
}
