/*
 * Methods the done view calls on its host for the ad, life, upgrade, level and task dialog events;
 * the host decides what each one shows.
 */
package unnamed;

import com.garrilix.common.bean.LiveBean;
import com.garrilix.common.bean.LiveInfoBean;
import com.garrilix.common.bean.UserLevelBean;
import com.garrilix.common.bean.UserUpgradeBean;

/** What the answer page's done view asks of the page that hosts it. */
public interface AnswerDoneCallback {
    void showCpAd();

    void onLiveInfo(LiveInfoBean liveInfoBean);

    void onUpgradeSuccess(UserUpgradeBean upgradeBean);

    void onLiveUpdate(LiveBean liveBean);

    /**
     * This and showLevelDialog take the same pair, the current level first and then the next.
     */
    void setLevelBeans(UserLevelBean curLevelBean, UserLevelBean nextLevelBean);

    void showLevelDialog(UserLevelBean curLevelBean, UserLevelBean nextLevelBean);

    void showTxTaskDialog(boolean mode, int countdown);
}
