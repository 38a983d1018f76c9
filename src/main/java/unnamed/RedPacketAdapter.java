package unnamed;

import android.view.View;

/** The app's data binding adapters for views. */
public class RedPacketAdapter {

    /** Shows the view when visible, else takes it out of the layout. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
