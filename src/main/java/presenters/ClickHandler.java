package presenters;

import android.view.View;

/**
 * Click listener a binding sets on its views. Each instance carries the source id that tells the
 * binding which view was clicked, and hands the click on to the binding.
 */
public final class ClickHandler implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    /**
     * Implemented by the binding that owns the views. The bindings spell their click method in
     * five ways; each binding overrides exactly one of them, and the defaults below hand the click
     * on from name to name until it reaches the one the binding overrides.
     */
    public interface Listener {
        default void onClick(int sourceId, View callbackArg_0) {
            _internalCallbackOnClick(sourceId, callbackArg_0);
        }

        default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
            handleClick(sourceId, callbackArg_0);
        }

        default void handleClick(int sourceId, View callbackArg_0) {
            onCallbackClick(sourceId, callbackArg_0);
        }

        default void onCallbackClick(int sourceId, View callbackArg_0) {
            onAddClick(sourceId, callbackArg_0);
        }

        default void onAddClick(int sourceId, View callbackArg_0) {
            onClick(sourceId, callbackArg_0);
        }
    }
}
