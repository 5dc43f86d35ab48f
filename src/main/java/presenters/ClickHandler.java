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
     * Implemented by the binding that owns the views.
     */
    public interface Listener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
