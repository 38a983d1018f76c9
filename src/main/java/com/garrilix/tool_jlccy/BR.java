/*
 * Lists the data binding variable names of this module's layouts as int ids.
 * DataBinderMapperImpl's InnerBrLookup maps the same numbers back to these names, so the two must
 * stay in step.
 */
package com.garrilix.tool_jlccy;

/** The data binding variable ids of the tool_jlccy layouts, in their generated form. */
public class BR {
  /**
   * Id 0 stands for every variable at once when a binding is notified of a change.
   */
  public static final int _all = 0;

  public static final int ViewState = 1;

  public static final int aboutItem = 2;

  public static final int callback = 3;

  public static final int click = 4;

  public static final int clickHandler = 5;

  public static final int imageUrl = 6;

  public static final int mineItem = 7;

  public static final int readItem = 8;

  public static final int uiState = 9;

  public static final int viewModel = 10;
}
