package com.garrilix.answerqy;

/** The data binding variable ids of the com.garrilix.answerqy layouts, in their generated form. */
public class BR {
  public static final int _all = 0;

  public static final int apiResponse = 1;

  public static final int bgMusicEnabled = 2;

  public static final int clickProxy = 3;

  public static final int dialog = 4;

  public static final int energyData = 5;

  public static final int energyStatus = 6;

  public static final int fragment = 7;

  public static final int gradeState = 8;

  public static final int handler = 9;

  public static final int isRedGrade = 10;

  public static final int listener = 11;

  public static final int pageData = 12;

  public static final int pageInfo = 13;

  public static final int pageState = 14;

  public static final int pageStatus = 15;

  public static final int selectedTab = 16;

  public static final int showAd = 17;

  public static final int soundEffectEnabled = 18;

  public static final int userData = 19;

  public static final int videoEnabled = 20;

  public static final int viewModel = 21;

  public static final int visible = 22;
}
