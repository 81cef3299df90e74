package android.databinding.b.a;

import android.view.View;

/**
 * Stand-in for the data-binding runtime's generated OnClickListener (short name): hands a click on
 * to its binding with the listener's source id.
 */
public final class a_2 implements View.OnClickListener {

    /** The binding's callback for listeners it made. */
    public interface a_3 {
        void a(int sourceId, View callbackArg);
    }

    private final a_3 listener;
    private final int sourceId;

    public a_2(a_3 listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.a(sourceId, view);
    }
}
