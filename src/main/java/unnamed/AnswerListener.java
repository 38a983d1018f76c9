/*
 * Adds the answer page's own events to AnswerDoneCallback, so a single host object implements both
 * sets.
 */
package unnamed;

import com.garrilix.common.bean.WinningProbabilityBean;

/** What the answer page's views and presenter ask of the page that hosts them (AnswerIdiomFragment). */
public interface AnswerListener extends AnswerDoneCallback {
    /**
     * The bean is handed to the host as received.
     */
    void onWinningProbability(WinningProbabilityBean bean);

    /** A red packet earned at position; backgroundMode: the first one the user gets. */
    void onRedPackage(int position, boolean backgroundMode);

    void onOpenRedPacket(String orderId);

    void showIdiomGuide();
}
