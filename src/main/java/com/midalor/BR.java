/*
 * Gives each data-binding name an int id as a static final field. Fields given a value where they
 * are declared are compile-time constants, which are copied into any class compiled against them.
 * The blank finals get their values in the static block below when the class loads, and are read
 * from here each time.
 */
package com.midalor;

/**
 * Data-binding field ids for this package, numbered 0 to 44 with no gaps in alphabetical order of
 * name. Each name has the same number as in com.midalor.teacher.BR.
 */
public class BR {
  public static final int _all;

  /**
   * Set in place, so a class compiled against adapter keeps the number 1 until that class is
   * rebuilt, even if this line changes.
   */
  public static final int adapter = 1;

  /**
   * Blank final with no initializer, so Java requires exactly one assignment to it in the static
   * block.
   */
  public static final int banner;

  public static final int bookmark;

  public static final int buttonText;

  public static final int campaignModel = 5;

  public static final int componentModel = 6;

  public static final int conversation = 7;

  public static final int country;

  public static final int courseName = 9;

  public static final int description = 10;

  public static final int descriptionText;

  public static final int disclaimerText;

  public static final int emptyIcon;

  public static final int favouriteRawListId;

  public static final int grade = 15;

  public static final int guideline = 16;

  public static final int hasBanner;

  public static final int inbox;

  public static final int isIconBackgroundTransparent;

  public static final int isSelected;

  public static final int isShow;

  public static final int isStudent = 22;

  public static final int item;

  public static final int keyModel = 24;

  public static final int layoutVisibility;

  public static final int learningVideo;

  public static final int message;

  public static final int networkImage;

  public static final int overlayViewType = 29;

  public static final int position;

  public static final int question = 31;

  public static final int rewardedCount = 32;

  public static final int rewardedType = 33;

  public static final int search;

  public static final int selectableItem;

  public static final int shareVisibility;

  public static final int tag = 37;

  public static final int tipInstantItem;

  public static final int title = 39;

  public static final int titleText;

  public static final int tutorPayment = 41;

  public static final int type = 42;

  public static final int university;

  public static final int uri;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // These assignments fill the numbers that the in-place values skip. For example, banner 2,
    // bookmark 3 and buttonText 4 sit between adapter 1 and campaignModel 5, and together the two
    // groups cover 0 to 44 once each.
    _all = 0;
    banner = 2;
    bookmark = 3;
    buttonText = 4;
    country = 8;
    descriptionText = 11;
    disclaimerText = 12;
    emptyIcon = 13;
    favouriteRawListId = 14;
    hasBanner = 17;
    inbox = 18;
    isIconBackgroundTransparent = 19;
    isSelected = 20;
    isShow = 21;
    item = 23;
    layoutVisibility = 25;
    learningVideo = 26;
    message = 27;
    networkImage = 28;
    position = 30;
    search = 34;
    selectableItem = 35;
    shareVisibility = 36;
    tipInstantItem = 38;
    titleText = 40;
    university = 43;
    uri = 44;
  }
}
