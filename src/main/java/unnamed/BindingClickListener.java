/*
 * Forwards each bound view's click, with the id the listener was built with, to its Listener;
 * ClickHandler links its defaults into one chain so a handler overrides whichever name it writes.
 */
package unnamed;

import android.view.View;

/** The data binding click listener, in its generated form: hands the click to the binding with its source id. */
public final class BindingClickListener implements View.OnClickListener {
    final Listener mListener;
    /**
     * Fixed at construction; one binding listener serves several views and tells them apart by
     * this id.
     */
    final int mSourceId;

    public BindingClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    /**
     * The other generated forms of the listener: the binding handles the click under any of these
     * names, and the one the handler writes is the one that runs.
     */
    public interface ClickHandler extends Listener {
        default void onBindingClick(int sourceId, View callbackArg_0) {
            onCallbackClick(sourceId, callbackArg_0);
        }

        default void onCallbackClick(int sourceId, View callbackArg_0) {
        }

        default void onClick(int sourceId, View callbackArg_0) {
            onBindingClick(sourceId, callbackArg_0);
        }

        @Override
        default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
            onClick(sourceId, callbackArg_0);
        }
    }
}
