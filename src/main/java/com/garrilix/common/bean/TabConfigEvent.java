/*
 * Declares no fields or methods, so an instance carries information only through its type.
 */
package com.garrilix.common.bean;

public class TabConfigEvent {
}
