/*
 * Gives a second set of names for four of BR's ids. Each takes its value from BR, so the two
 * cannot drift apart.
 */
package com.garrilix.tool_jlccy;

/** The same variable ids as {@link BR}, under the name some of the tool_jlccy bindings use. */
public class BrIds {
  public static final int _all = BR._all;

  public static final int callback = BR.callback;

  public static final int click = BR.click;

  public static final int viewModel = BR.viewModel;
}
