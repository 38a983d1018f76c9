package unnamed;

import android.view.View;

/** The data binding click listener, in its generated form: hands the click to the binding with its source id. */
public final class BindingClickListener implements View.OnClickListener {
    final Listener mListener;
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

    /** The listener under the name and method some bindings implement (onBindingClick). */
    public interface ClickHandler extends Listener {
        void onBindingClick(int sourceId, View callbackArg_0);

        @Override
        default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
            onBindingClick(sourceId, callbackArg_0);
        }
    }
}
