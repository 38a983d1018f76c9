/*
 * Constant ints by which data binding names each layout variable, one id per variable name across
 * the answerqy layouts; _all, at 0, stands for every variable at once.
 */
package com.garrilix.answerqy;

/** The data binding variable ids of the answerqy layouts, in their generated form. */
public class BR {
  public static final int _all = 0;

  public static final int actionHandler = 1;

  public static final int click = 2;

  public static final int listener = 3;

  public static final int withdrawEnabled = 4;

  public static final int bgMusicEnabled = 5;

  public static final int pageData = 6;

  public static final int pageStatus = 7;

  public static final int soundEffectEnabled = 8;

  public static final int clickHandler = 9;

  public static final int musicOn = 10;

  public static final int apiResponse = 11;

  public static final int clickProxy = 12;

  public static final int dialog = 13;

  public static final int energyData = 14;

  public static final int energyStatus = 15;

  public static final int fragment = 16;

  public static final int gradeState = 17;

  public static final int handler = 18;

  public static final int isRedGrade = 19;

  public static final int pageInfo = 20;

  /**
   * The id of ActivityAnswerHomeBinding's pageState variable; apiResponse, at 11, is the id of its
   * other one.
   */
  public static final int pageState = 21;

  public static final int selectedTab = 22;

  public static final int showAd = 23;

  public static final int userData = 24;

  public static final int videoEnabled = 25;

  public static final int viewModel = 26;

  public static final int visible = 27;

  public static final int vm = 28;

  public static final int amount = 29;

  public static final int dialogHandler = 30;

  /**
   * Ids are not in ascending order and skip some numbers. Bindings match them by value, so each id
   * need only stay distinct from the others.
   */
  public static final int mode = 41;

  public static final int actions = 42;

  public static final int selectedWay = 43;

  public static final int type = 31;

  public static final int response = 33;

  public static final int userRank = 34;

  public static final int count = 50;

  public static final int item = 51;
}
