/*
 * Builds an ARouter postcard for the path, attaches extras, which may be null, and navigates.
 */
package unnamed;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens a screen by its route path. */
public class RouteNavigator {

    public static void navigate(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation();
    }
}
