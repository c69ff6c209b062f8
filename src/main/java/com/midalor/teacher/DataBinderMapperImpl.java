/*
 * Maps this module's layout resources to their data-binding classes for the Android data binding
 * library. A layout resource id is first turned into a local number from 1 to 31 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that number, checks that the root view
 * carries the matching "layout/<name>_0" tag, and builds the binding. getLayoutId runs the other
 * way, from a tag string to a resource id through InnerLayoutIdLookup, and convertBrIdToString
 * turns a binding variable id into its name through InnerBrLookup. All tables are static, filled
 * once when their class loads, shared by every instance, and only read afterwards, so the methods
 * can be called in any order.
 */
package com.midalor.teacher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midalor.teacher.databinding.DialogRoundedAlertFollowupBindingImpl;
import com.midalor.teacher.databinding.FragmentInboxBindingImpl;
import com.midalor.teacher.databinding.FragmentOnboardingQualityGuidelineBindingImpl;
import com.midalor.teacher.databinding.FragmentQualityGuidelineBindingImpl;
import com.midalor.teacher.databinding.FragmentReferralBindingImpl;
import com.midalor.teacher.databinding.FragmentReferralDetailBindingImpl;
import com.midalor.teacher.databinding.ItemAnswerGuidelineBindingImpl;
import com.midalor.teacher.databinding.ItemAssessmentGuidelineBindingImpl;
import com.midalor.teacher.databinding.ItemBankAccountStatusBindingImpl;
import com.midalor.teacher.databinding.ItemConversationEmptyViewBindingImpl;
import com.midalor.teacher.databinding.ItemConversationIncomingMessageBindingImpl;
import com.midalor.teacher.databinding.ItemConversationSelfMessageBindingImpl;
import com.midalor.teacher.databinding.ItemEarnRewardedBindingImpl;
import com.midalor.teacher.databinding.ItemEarnSessionBindingImpl;
import com.midalor.teacher.databinding.ItemEarningBriefingGuidelineBindingImpl;
import com.midalor.teacher.databinding.ItemHomepageEarnBindingImpl;
import com.midalor.teacher.databinding.ItemInstantInfoBindingImpl;
import com.midalor.teacher.databinding.ItemLikeEarnRewardedBindingImpl;
import com.midalor.teacher.databinding.ItemNotParticipatedBindingImpl;
import com.midalor.teacher.databinding.ItemParticipatedActiveBindingImpl;
import com.midalor.teacher.databinding.ItemParticipatedBgBindingImpl;
import com.midalor.teacher.databinding.ItemParticipatedCompletedBindingImpl;
import com.midalor.teacher.databinding.ItemParticipatedNotclaimBindingImpl;
import com.midalor.teacher.databinding.ItemRewardedBindingImpl;
import com.midalor.teacher.databinding.ItemSpesificHoursBindingImpl;
import com.midalor.teacher.databinding.ItemTutorInfoBindingImpl;
import com.midalor.teacher.databinding.ItemTutorOnboardingGuidelineBindingImpl;
import com.midalor.teacher.databinding.LayoutBankInfoBannerBindingImpl;
import com.midalor.teacher.databinding.LayoutNewQuestionDetailBottomSheetBindingImpl;
import com.midalor.teacher.databinding.LayoutQuestionDetailBottomSheetBindingImpl;
import com.midalor.teacher.databinding.LayoutStatisticsItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 31 layouts appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder with its tag literal, and a put into
 * InnerLayoutIdLookup. Adding or renaming a layout means changing all four. If one is left out,
 * that layout's lookups return null or 0, or throw on a tag mismatch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 31 with no gaps or repeats. They must stay positive because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as "not a layout of
   * this mapper". A repeated number would also give duplicate case labels in the switch, which
   * Java rejects.
   */
  private static final int LAYOUT_DIALOGROUNDEDALERTFOLLOWUP = 1;

  private static final int LAYOUT_FRAGMENTINBOX = 2;

  private static final int LAYOUT_FRAGMENTONBOARDINGQUALITYGUIDELINE = 3;

  private static final int LAYOUT_FRAGMENTQUALITYGUIDELINE = 4;

  private static final int LAYOUT_FRAGMENTREFERRAL = 5;

  private static final int LAYOUT_FRAGMENTREFERRALDETAIL = 6;

  private static final int LAYOUT_ITEMANSWERGUIDELINE = 7;

  private static final int LAYOUT_ITEMASSESSMENTGUIDELINE = 8;

  private static final int LAYOUT_ITEMBANKACCOUNTSTATUS = 9;

  private static final int LAYOUT_ITEMCONVERSATIONEMPTYVIEW = 10;

  private static final int LAYOUT_ITEMCONVERSATIONINCOMINGMESSAGE = 11;

  private static final int LAYOUT_ITEMCONVERSATIONSELFMESSAGE = 12;

  private static final int LAYOUT_ITEMEARNREWARDED = 13;

  private static final int LAYOUT_ITEMEARNSESSION = 14;

  private static final int LAYOUT_ITEMEARNINGBRIEFINGGUIDELINE = 15;

  private static final int LAYOUT_ITEMHOMEPAGEEARN = 16;

  private static final int LAYOUT_ITEMINSTANTINFO = 17;

  private static final int LAYOUT_ITEMLIKEEARNREWARDED = 18;

  private static final int LAYOUT_ITEMNOTPARTICIPATED = 19;

  private static final int LAYOUT_ITEMPARTICIPATEDACTIVE = 20;

  private static final int LAYOUT_ITEMPARTICIPATEDBG = 21;

  private static final int LAYOUT_ITEMPARTICIPATEDCOMPLETED = 22;

  private static final int LAYOUT_ITEMPARTICIPATEDNOTCLAIM = 23;

  private static final int LAYOUT_ITEMREWARDED = 24;

  private static final int LAYOUT_ITEMSPESIFICHOURS = 25;

  private static final int LAYOUT_ITEMTUTORINFO = 26;

  private static final int LAYOUT_ITEMTUTORONBOARDINGGUIDELINE = 27;

  private static final int LAYOUT_LAYOUTBANKINFOBANNER = 28;

  private static final int LAYOUT_LAYOUTNEWQUESTIONDETAILBOTTOMSHEET = 29;

  private static final int LAYOUT_LAYOUTQUESTIONDETAILBOTTOMSHEET = 30;

  private static final int LAYOUT_LAYOUTSTATISTICSITEM = 31;

  /**
   * Keyed by R.layout resource id, valued by the local number. The initial capacity of 31 equals
   * the number of entries put below, so the array need not grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Runs once in the static initializer, before any method of the class can read the table;
    // nothing writes to it afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.dialog_rounded_alert_followup, LAYOUT_DIALOGROUNDEDALERTFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.fragment_inbox, LAYOUT_FRAGMENTINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.fragment_onboarding_quality_guideline, LAYOUT_FRAGMENTONBOARDINGQUALITYGUIDELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.fragment_quality_guideline, LAYOUT_FRAGMENTQUALITYGUIDELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.fragment_referral, LAYOUT_FRAGMENTREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.fragment_referral_detail, LAYOUT_FRAGMENTREFERRALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_answer_guideline, LAYOUT_ITEMANSWERGUIDELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_assessment_guideline, LAYOUT_ITEMASSESSMENTGUIDELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_bank_account_status, LAYOUT_ITEMBANKACCOUNTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_conversation_empty_view, LAYOUT_ITEMCONVERSATIONEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_conversation_incoming_message, LAYOUT_ITEMCONVERSATIONINCOMINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_conversation_self_message, LAYOUT_ITEMCONVERSATIONSELFMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_earn_rewarded, LAYOUT_ITEMEARNREWARDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_earn_session, LAYOUT_ITEMEARNSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_earning_briefing_guideline, LAYOUT_ITEMEARNINGBRIEFINGGUIDELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_homepage_earn, LAYOUT_ITEMHOMEPAGEEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_instant_info, LAYOUT_ITEMINSTANTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_like_earn_rewarded, LAYOUT_ITEMLIKEEARNREWARDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_not_participated, LAYOUT_ITEMNOTPARTICIPATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_participated_active, LAYOUT_ITEMPARTICIPATEDACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_participated_bg, LAYOUT_ITEMPARTICIPATEDBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_participated_completed, LAYOUT_ITEMPARTICIPATEDCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_participated_notclaim, LAYOUT_ITEMPARTICIPATEDNOTCLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_rewarded, LAYOUT_ITEMREWARDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_spesific_hours, LAYOUT_ITEMSPESIFICHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_tutor_info, LAYOUT_ITEMTUTORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.item_tutor_onboarding_guideline, LAYOUT_ITEMTUTORONBOARDINGGUIDELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.layout_bank_info_banner, LAYOUT_LAYOUTBANKINFOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.layout_new_question_detail_bottom_sheet, LAYOUT_LAYOUTNEWQUESTIONDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.layout_question_detail_bottom_sheet, LAYOUT_LAYOUTQUESTIONDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.teacher.R.layout.layout_statistics_item, LAYOUT_LAYOUTSTATISTICSITEM);
  }

  /**
   * Builds a new binding for a single-root layout. For example, layoutId R.layout.fragment_inbox
   * looks up to 2, which selects case LAYOUT_FRAGMENTINBOX. The tag "layout/fragment_inbox_0"
   * matches, so a FragmentInboxBindingImpl is built from component and view. A layout id missing
   * from the table gives null rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layoutId yields 0 here, the SparseIntArray default, so this is also the
    // membership test.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only listed layouts reach the tag checks; every other id skips straight to the final return
    // null.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant that was inflated. The binding class is
      // chosen by comparing the tag with one exact string per layout.
      final Object tag = view.getTag();
      // A listed layout whose root has no tag cannot be matched to any case, so this fails hard
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 31 has a case, and each case either returns or throws, so
      // none falls through to the next. There is no default because the table produces only these
      // values.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGROUNDEDALERTFOLLOWUP: {
          // equals is called on the literal, so a tag that is not a String simply compares unequal
          // and leads to the IllegalArgumentException below, not to a cast error.
          if ("layout/dialog_rounded_alert_followup_0".equals(tag)) {
            return new DialogRoundedAlertFollowupBindingImpl(component, view);
          }
          // Reached when a tag is present but differs, for example "layout/fragment_inbox_0"
          // arriving with the dialog layout's id. The received tag goes into the message so the
          // mismatch is visible.
          throw new IllegalArgumentException("The tag for dialog_rounded_alert_followup is invalid. Received: " + tag);
        }
        // This case and every later one follow the same shape: exactly one tag, including its _0
        // suffix, is accepted for the layout, and any other tag throws with the layout name in the
        // message.
        case  LAYOUT_FRAGMENTINBOX: {
          if ("layout/fragment_inbox_0".equals(tag)) {
            return new FragmentInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGQUALITYGUIDELINE: {
          if ("layout/fragment_onboarding_quality_guideline_0".equals(tag)) {
            return new FragmentOnboardingQualityGuidelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_quality_guideline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUALITYGUIDELINE: {
          if ("layout/fragment_quality_guideline_0".equals(tag)) {
            return new FragmentQualityGuidelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quality_guideline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERRAL: {
          if ("layout/fragment_referral_0".equals(tag)) {
            return new FragmentReferralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERRALDETAIL: {
          if ("layout/fragment_referral_detail_0".equals(tag)) {
            return new FragmentReferralDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referral_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERGUIDELINE: {
          if ("layout/item_answer_guideline_0".equals(tag)) {
            return new ItemAnswerGuidelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_guideline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSESSMENTGUIDELINE: {
          if ("layout/item_assessment_guideline_0".equals(tag)) {
            return new ItemAssessmentGuidelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assessment_guideline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANKACCOUNTSTATUS: {
          if ("layout/item_bank_account_status_0".equals(tag)) {
            return new ItemBankAccountStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bank_account_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATIONEMPTYVIEW: {
          if ("layout/item_conversation_empty_view_0".equals(tag)) {
            return new ItemConversationEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATIONINCOMINGMESSAGE: {
          if ("layout/item_conversation_incoming_message_0".equals(tag)) {
            return new ItemConversationIncomingMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation_incoming_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATIONSELFMESSAGE: {
          if ("layout/item_conversation_self_message_0".equals(tag)) {
            return new ItemConversationSelfMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation_self_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEARNREWARDED: {
          if ("layout/item_earn_rewarded_0".equals(tag)) {
            return new ItemEarnRewardedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_earn_rewarded is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEARNSESSION: {
          if ("layout/item_earn_session_0".equals(tag)) {
            return new ItemEarnSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_earn_session is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEARNINGBRIEFINGGUIDELINE: {
          if ("layout/item_earning_briefing_guideline_0".equals(tag)) {
            return new ItemEarningBriefingGuidelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_earning_briefing_guideline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGEEARN: {
          if ("layout/item_homepage_earn_0".equals(tag)) {
            return new ItemHomepageEarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homepage_earn is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTANTINFO: {
          if ("layout/item_instant_info_0".equals(tag)) {
            return new ItemInstantInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_instant_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKEEARNREWARDED: {
          if ("layout/item_like_earn_rewarded_0".equals(tag)) {
            return new ItemLikeEarnRewardedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_like_earn_rewarded is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTPARTICIPATED: {
          if ("layout/item_not_participated_0".equals(tag)) {
            return new ItemNotParticipatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_not_participated is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTICIPATEDACTIVE: {
          if ("layout/item_participated_active_0".equals(tag)) {
            return new ItemParticipatedActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_participated_active is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTICIPATEDBG: {
          if ("layout/item_participated_bg_0".equals(tag)) {
            return new ItemParticipatedBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_participated_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTICIPATEDCOMPLETED: {
          if ("layout/item_participated_completed_0".equals(tag)) {
            return new ItemParticipatedCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_participated_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTICIPATEDNOTCLAIM: {
          if ("layout/item_participated_notclaim_0".equals(tag)) {
            return new ItemParticipatedNotclaimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_participated_notclaim is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDED: {
          if ("layout/item_rewarded_0".equals(tag)) {
            return new ItemRewardedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rewarded is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPESIFICHOURS: {
          if ("layout/item_spesific_hours_0".equals(tag)) {
            return new ItemSpesificHoursBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spesific_hours is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUTORINFO: {
          if ("layout/item_tutor_info_0".equals(tag)) {
            return new ItemTutorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tutor_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUTORONBOARDINGGUIDELINE: {
          if ("layout/item_tutor_onboarding_guideline_0".equals(tag)) {
            return new ItemTutorOnboardingGuidelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tutor_onboarding_guideline is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANKINFOBANNER: {
          if ("layout/layout_bank_info_banner_0".equals(tag)) {
            return new LayoutBankInfoBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bank_info_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWQUESTIONDETAILBOTTOMSHEET: {
          if ("layout/layout_new_question_detail_bottom_sheet_0".equals(tag)) {
            return new LayoutNewQuestionDetailBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_question_detail_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUESTIONDETAILBOTTOMSHEET: {
          if ("layout/layout_question_detail_bottom_sheet_0".equals(tag)) {
            return new LayoutQuestionDetailBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_detail_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATISTICSITEM: {
          if ("layout/layout_statistics_item_0".equals(tag)) {
            return new LayoutStatisticsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_statistics_item is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for layoutId. It is reached only for ids that are
    // absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null. For a listed layout it only checks
   * that the first view has a tag and throws if not. Every path that does not throw ends in null,
   * because none of the listed layouts is built from an array of views here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, which would otherwise throw NullPointerException on null or
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same membership test as the single-view method: 0 means the layout is not in this mapper's
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unlisted layouts and for listed ones whose first view has a tag.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: "layout/item_tutor_info_0", for example, gives
   * R.layout.item_tutor_info. A result of 0 means not found, the same sentinel
   * INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this guard is what makes a null tag return 0 without touching
    // the table.
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and runs its static block, so the tag table
    // is built only once a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit check; any
    // unknown tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup: 23 gives "item" and 0 gives
   * "_all". Ids outside 0 to 44 return null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult besides this one: the library's base adapters mapper and
   * the mapper in com.midalor. Each call builds a fresh list holding fresh mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.midalor.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names by id. As a static nested class it is initialized only when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds 45 entries with ids 0 to 44 and no gaps. The capacity matches, so the backing arrays
     * do not grow while the block fills them.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(45);

    static {
      // Id 0 is "_all", and ids from 1 upward name the variables in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "banner");
      sKeys.put(3, "bookmark");
      sKeys.put(4, "buttonText");
      sKeys.put(5, "campaignModel");
      sKeys.put(6, "componentModel");
      sKeys.put(7, "conversation");
      sKeys.put(8, "country");
      sKeys.put(9, "courseName");
      sKeys.put(10, "description");
      sKeys.put(11, "descriptionText");
      sKeys.put(12, "disclaimerText");
      sKeys.put(13, "emptyIcon");
      sKeys.put(14, "favouriteRawListId");
      sKeys.put(15, "grade");
      sKeys.put(16, "guideline");
      sKeys.put(17, "hasBanner");
      sKeys.put(18, "inbox");
      sKeys.put(19, "isIconBackgroundTransparent");
      sKeys.put(20, "isSelected");
      sKeys.put(21, "isShow");
      sKeys.put(22, "isStudent");
      sKeys.put(23, "item");
      sKeys.put(24, "keyModel");
      sKeys.put(25, "layoutVisibility");
      sKeys.put(26, "learningVideo");
      sKeys.put(27, "message");
      sKeys.put(28, "networkImage");
      sKeys.put(29, "overlayViewType");
      sKeys.put(30, "position");
      sKeys.put(31, "question");
      sKeys.put(32, "rewardedCount");
      sKeys.put(33, "rewardedType");
      sKeys.put(34, "search");
      sKeys.put(35, "selectableItem");
      sKeys.put(36, "shareVisibility");
      sKeys.put(37, "tag");
      sKeys.put(38, "tipInstantItem");
      sKeys.put(39, "title");
      sKeys.put(40, "titleText");
      sKeys.put(41, "tutorPayment");
      sKeys.put(42, "type");
      sKeys.put(43, "university");
      sKeys.put(44, "uri");
    }
  }

  /**
   * Table from tag string to layout resource id, read only by getLayoutId. Like InnerBrLookup, it
   * is loaded lazily on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 31 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. The capacity of 31 is
     * only a sizing hint: with HashMap's default 0.75 load factor the table still grows once while
     * these entries go in.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key must equal, character for character, the literal that getDataBinder compares for
      // the same layout. Otherwise getLayoutId would accept a tag that getDataBinder rejects, or
      // the reverse.
      sKeys.put("layout/dialog_rounded_alert_followup_0", com.midalor.teacher.R.layout.dialog_rounded_alert_followup);
      sKeys.put("layout/fragment_inbox_0", com.midalor.teacher.R.layout.fragment_inbox);
      sKeys.put("layout/fragment_onboarding_quality_guideline_0", com.midalor.teacher.R.layout.fragment_onboarding_quality_guideline);
      sKeys.put("layout/fragment_quality_guideline_0", com.midalor.teacher.R.layout.fragment_quality_guideline);
      sKeys.put("layout/fragment_referral_0", com.midalor.teacher.R.layout.fragment_referral);
      sKeys.put("layout/fragment_referral_detail_0", com.midalor.teacher.R.layout.fragment_referral_detail);
      sKeys.put("layout/item_answer_guideline_0", com.midalor.teacher.R.layout.item_answer_guideline);
      sKeys.put("layout/item_assessment_guideline_0", com.midalor.teacher.R.layout.item_assessment_guideline);
      sKeys.put("layout/item_bank_account_status_0", com.midalor.teacher.R.layout.item_bank_account_status);
      sKeys.put("layout/item_conversation_empty_view_0", com.midalor.teacher.R.layout.item_conversation_empty_view);
      sKeys.put("layout/item_conversation_incoming_message_0", com.midalor.teacher.R.layout.item_conversation_incoming_message);
      sKeys.put("layout/item_conversation_self_message_0", com.midalor.teacher.R.layout.item_conversation_self_message);
      sKeys.put("layout/item_earn_rewarded_0", com.midalor.teacher.R.layout.item_earn_rewarded);
      sKeys.put("layout/item_earn_session_0", com.midalor.teacher.R.layout.item_earn_session);
      sKeys.put("layout/item_earning_briefing_guideline_0", com.midalor.teacher.R.layout.item_earning_briefing_guideline);
      sKeys.put("layout/item_homepage_earn_0", com.midalor.teacher.R.layout.item_homepage_earn);
      sKeys.put("layout/item_instant_info_0", com.midalor.teacher.R.layout.item_instant_info);
      sKeys.put("layout/item_like_earn_rewarded_0", com.midalor.teacher.R.layout.item_like_earn_rewarded);
      sKeys.put("layout/item_not_participated_0", com.midalor.teacher.R.layout.item_not_participated);
      sKeys.put("layout/item_participated_active_0", com.midalor.teacher.R.layout.item_participated_active);
      sKeys.put("layout/item_participated_bg_0", com.midalor.teacher.R.layout.item_participated_bg);
      sKeys.put("layout/item_participated_completed_0", com.midalor.teacher.R.layout.item_participated_completed);
      sKeys.put("layout/item_participated_notclaim_0", com.midalor.teacher.R.layout.item_participated_notclaim);
      sKeys.put("layout/item_rewarded_0", com.midalor.teacher.R.layout.item_rewarded);
      sKeys.put("layout/item_spesific_hours_0", com.midalor.teacher.R.layout.item_spesific_hours);
      sKeys.put("layout/item_tutor_info_0", com.midalor.teacher.R.layout.item_tutor_info);
      sKeys.put("layout/item_tutor_onboarding_guideline_0", com.midalor.teacher.R.layout.item_tutor_onboarding_guideline);
      sKeys.put("layout/layout_bank_info_banner_0", com.midalor.teacher.R.layout.layout_bank_info_banner);
      sKeys.put("layout/layout_new_question_detail_bottom_sheet_0", com.midalor.teacher.R.layout.layout_new_question_detail_bottom_sheet);
      sKeys.put("layout/layout_question_detail_bottom_sheet_0", com.midalor.teacher.R.layout.layout_question_detail_bottom_sheet);
      sKeys.put("layout/layout_statistics_item_0", com.midalor.teacher.R.layout.layout_statistics_item);
    }
  }
}
