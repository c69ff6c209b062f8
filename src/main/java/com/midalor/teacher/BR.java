/*
 * Maps each data-binding name to a fixed int, with every value written at its declaration.
 */
package com.midalor.teacher;

/**
 * Data-binding field ids numbered 0 to 44 in alphabetical order of name, matching com.midalor.BR
 * value for value. All of them are compile-time constants, so classes that use them hold copies of
 * the numbers. Renumbering needs those classes rebuilt.
 */
public class BR {
  /**
   * _all gets 0 and leads the alphabetical order because the underscore sorts before every
   * lowercase first letter used here.
   */
  public static final int _all = 0;

  /**
   * Keeping the order with no gaps means that adding a name shifts each later number up by one.
   * Inserting a name after adapter would move banner from 2 to 3, and com.midalor.BR needs the
   * same shift to stay equal.
   */
  public static final int adapter = 1;

  public static final int banner = 2;

  public static final int bookmark = 3;

  public static final int buttonText = 4;

  public static final int campaignModel = 5;

  public static final int componentModel = 6;

  public static final int conversation = 7;

  public static final int country = 8;

  public static final int courseName = 9;

  public static final int description = 10;

  public static final int descriptionText = 11;

  public static final int disclaimerText = 12;

  public static final int emptyIcon = 13;

  public static final int favouriteRawListId = 14;

  public static final int grade = 15;

  public static final int guideline = 16;

  public static final int hasBanner = 17;

  public static final int inbox = 18;

  public static final int isIconBackgroundTransparent = 19;

  public static final int isSelected = 20;

  public static final int isShow = 21;

  /**
   * isStudent is 22 here as in com.midalor.BR, where it is also set in place rather than in the
   * static block.
   */
  public static final int isStudent = 22;

  public static final int item = 23;

  public static final int keyModel = 24;

  public static final int layoutVisibility = 25;

  public static final int learningVideo = 26;

  public static final int message = 27;

  public static final int networkImage = 28;

  public static final int overlayViewType = 29;

  public static final int position = 30;

  public static final int question = 31;

  public static final int rewardedCount = 32;

  public static final int rewardedType = 33;

  public static final int search = 34;

  public static final int selectableItem = 35;

  public static final int shareVisibility = 36;

  public static final int tag = 37;

  public static final int tipInstantItem = 38;

  public static final int title = 39;

  public static final int titleText = 40;

  public static final int tutorPayment = 41;

  public static final int type = 42;

  public static final int university = 43;

  /**
   * uri is last alphabetically, so 44 is the highest id and the class holds 45 names.
   */
  public static final int uri = 44;
}
