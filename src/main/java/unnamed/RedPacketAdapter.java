package unnamed;

import android.view.View;

/** The bindings' visibility adapter: shown when true, gone when false. */
public class RedPacketAdapter {

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
