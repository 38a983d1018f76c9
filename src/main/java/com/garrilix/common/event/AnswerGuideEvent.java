/*
 * guideShowing is static, so it is shared by all instances and by every caller of isGuideShowing.
 * Creating an event changes nothing; only handle() copies its show value there. The flag therefore
 * reflects the last event handled and reads false before any has been.
 */
package com.garrilix.common.event;

/** The answer page's guide starts (true) or is over (false). */
public class AnswerGuideEvent extends GuideEvent {
    /** Whether the answer guide is on screen, as the last event said. */
    private static boolean guideShowing;

    private final boolean show;

    public AnswerGuideEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public static boolean isGuideShowing() {
        return guideShowing;
    }

    @Override
    public void handle() {
        guideShowing = show;
    }
}
