package unnamed;

import com.garrilix.common.bean.AppConfigBean;

public class AppConfigStore {
    public static AppConfigBean appConfig = new AppConfigBean();
    public static AppConfigBean config = appConfig;

    public AppConfigStore(Object owner) {
    }

    public void load() {
    }

    public void start() {
    }

    public void refresh() {
    }
}
