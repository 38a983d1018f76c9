/*
 * Holds a listener and a source id fixed at construction and forwards every click to that listener
 * with the id.
 */
package unnamed;

import android.view.View;

/**
 * The data binding click listener in its generated form: a click on a bound view reaches the
 * binding's _internalCallbackOnClick with the view's source id.
 */
public final class ClickCallback2 implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickCallback2(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The clicked view is passed on as well, so the binding can use it along with the id.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
