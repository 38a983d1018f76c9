/*
 * Abstract, so only a subclass with its own handle body can be posted.
 */
package com.garrilix.common.event;

/** A step of a page's guide; the page that receives it lets the event act (handle). */
public abstract class GuideEvent {
    public abstract void handle();
}
