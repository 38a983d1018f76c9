/*
 * Carries the agreement dialog's title, body and two button labels.
 */
package com.garrilix.common.bean;

/** The agreement dialog's texts, read from the user_agreement string. */
public class AgreementBean {
    /**
     * There are no setters, so these private fields are filled by reflection when the string is
     * parsed; any key it lacks stays null.
     */
    private String title;
    private String content;
    private String confirm;
    private String cancel;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getCancel() {
        return cancel;
    }
}
