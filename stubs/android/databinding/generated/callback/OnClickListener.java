package android.databinding.generated.callback;

import android.view.View;

/**
 * Stand-in for the data-binding compiler's generated OnClickListener: hands a click on to its
 * binding with the listener's source id.
 */
public final class OnClickListener implements View.OnClickListener {

    /** The binding's callback for listeners it made. */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg);
    }

    private final Listener listener;
    private final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
