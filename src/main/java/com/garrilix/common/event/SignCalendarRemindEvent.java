/*
 * Holds one flag set at construction; getEventType and isSuccess both return that same flag, so
 * true means added to the calendar.
 */
package com.garrilix.common.event;

/** The calendar reminder was switched: true added to the calendar, false removed from it. */
public class SignCalendarRemindEvent {
    private final boolean eventType;

    public SignCalendarRemindEvent(boolean eventType) {
        this.eventType = eventType;
    }

    public boolean getEventType() {
        return eventType;
    }

    public boolean isSuccess() {
        return eventType;
    }
}
