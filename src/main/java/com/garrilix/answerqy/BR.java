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

  public static final int dialog = 11;

  public static final int fragment = 12;

  public static final int handler = 13;

  public static final int viewModel = 14;

  public static final int vm = 15;

  public static final int clickProxy = 16;

  public static final int amount = 17;

  public static final int dialogHandler = 18;
}
