/*
 * Binding variable ids; InnerBrLookup in DataBinderMapperImpl maps the same numbers back to these
 * names.
 */
package com.garrilix.common;

/** The data binding variable ids of the com.garrilix.common layouts, in their generated form. */
public class BR {
  public static final int _all = 0;

  public static final int ViewState = 1;

  public static final int uiState = 2;
}
