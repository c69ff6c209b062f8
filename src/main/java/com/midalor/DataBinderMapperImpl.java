/*
 * Matches this module's layout resource ids and root-view tags to their binding classes, and its
 * BR ids to property names, for the data binding library. getDataBinder first turns an R.layout id
 * into a local number from 1 to 10 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root
 * view's tag names the same layout before building the binding. getLayoutId does the reverse, from
 * tag text to R.layout id, through InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup.
 * All three tables are static, filled once in static initializers and only read after that.
 */
package com.midalor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midalor.databinding.ItemQuestionInboxBindingImpl;
import com.midalor.databinding.LayoutBottomCtaPanelBindingBindingImpl;
import com.midalor.databinding.LayoutEmptyStateBindingImpl;
import com.midalor.databinding.ItemSocketConversationSelfMessageBindingImpl;
import com.midalor.databinding.ItemSocketConversationIncomingMessageBindingImpl;
import com.midalor.databinding.ItemSocketConversationInformationMessageBindingImpl;
import com.midalor.databinding.ItemSocketConversationAssistantMessageBindingImpl;
import com.midalor.databinding.ItemSocketConversationLivechatMessageBindingImpl;
import com.midalor.databinding.ItemSocketConversationLivechatTerminatedBindingImpl;
import com.midalor.databinding.ItemSocketConversationEmptyStateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The shared module's mapper. Its layouts with a binding class are item_question_inbox,
 * layout_bottom_cta_panel_binding, layout_empty_state and the chat rows item_socket_conversation_* (every other layout with a binding is mapped by
 * com.midalor.teacher.DataBinderMapperImpl); any other layout id or tag gives null or 0. It names the module's property ids (com.midalor.BR).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not handle. Each constant here needs one
   * put in the static block and one case in the switch.
   */
  private static final int LAYOUT_LAYOUTBOTTOMCTAPANELBINDING = 1;

  private static final int LAYOUT_LAYOUTEMPTYSTATE = 2;

  private static final int LAYOUT_ITEMQUESTIONINBOX = 3;

  private static final int LAYOUT_ITEMSOCKETCONVERSATIONSELFMESSAGE = 4;

  private static final int LAYOUT_ITEMSOCKETCONVERSATIONINCOMINGMESSAGE = 5;

  private static final int LAYOUT_ITEMSOCKETCONVERSATIONINFORMATIONMESSAGE = 6;

  private static final int LAYOUT_ITEMSOCKETCONVERSATIONASSISTANTMESSAGE = 7;

  private static final int LAYOUT_ITEMSOCKETCONVERSATIONLIVECHATMESSAGE = 8;

  private static final int LAYOUT_ITEMSOCKETCONVERSATIONLIVECHATTERMINATED = 9;

  private static final int LAYOUT_ITEMSOCKETCONVERSATIONEMPTYSTATE = 10;

  /**
   * Keys are R.layout ids and values the local numbers above; the capacity of 10 matches the ten
   * puts below. Adding a layout takes a new constant, a put here, a switch case and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // For example, R.layout.layout_bottom_cta_panel_binding maps to 1, so getDataBinder for that
    // id takes the LAYOUT_LAYOUTBOTTOMCTAPANELBINDING case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.R.layout.layout_bottom_cta_panel_binding, LAYOUT_LAYOUTBOTTOMCTAPANELBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.R.layout.layout_empty_state, LAYOUT_LAYOUTEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.R.layout.item_question_inbox, LAYOUT_ITEMQUESTIONINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.R.layout.item_socket_conversation_self_message, LAYOUT_ITEMSOCKETCONVERSATIONSELFMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.R.layout.item_socket_conversation_incoming_message, LAYOUT_ITEMSOCKETCONVERSATIONINCOMINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.R.layout.item_socket_conversation_information_message, LAYOUT_ITEMSOCKETCONVERSATIONINFORMATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.R.layout.item_socket_conversation_assistant_message, LAYOUT_ITEMSOCKETCONVERSATIONASSISTANTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.R.layout.item_socket_conversation_livechat_message, LAYOUT_ITEMSOCKETCONVERSATIONLIVECHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.R.layout.item_socket_conversation_livechat_terminated, LAYOUT_ITEMSOCKETCONVERSATIONLIVECHATTERMINATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.midalor.R.layout.item_socket_conversation_empty_state, LAYOUT_ITEMSOCKETCONVERSATIONEMPTYSTATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id missing from the table gives 0, which skips the tag check and the switch and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be this module's, so an untagged view of
      // another layout still returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag cannot be matched to a binding class. Throwing here keeps it from
        // being silently left unbound.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTBOTTOMCTAPANELBINDING: {
          // equals is called on the literal, so the tag, typed Object, needs no cast and a
          // non-String tag simply fails to match. A mismatched tag throws instead of returning
          // null, so a view from the wrong layout is never bound by this class.
          if ("layout/layout_bottom_cta_panel_binding_0".equals(tag)) {
            return new LayoutBottomCtaPanelBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_cta_panel_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYSTATE: {
          if ("layout/layout_empty_state_0".equals(tag)) {
            return new LayoutEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONINBOX: {
          if ("layout/item_question_inbox_0".equals(tag)) {
            return new ItemQuestionInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOCKETCONVERSATIONSELFMESSAGE: {
          if ("layout/item_socket_conversation_self_message_0".equals(tag)) {
            return new ItemSocketConversationSelfMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_socket_conversation_self_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOCKETCONVERSATIONINCOMINGMESSAGE: {
          if ("layout/item_socket_conversation_incoming_message_0".equals(tag)) {
            return new ItemSocketConversationIncomingMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_socket_conversation_incoming_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOCKETCONVERSATIONINFORMATIONMESSAGE: {
          if ("layout/item_socket_conversation_information_message_0".equals(tag)) {
            return new ItemSocketConversationInformationMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_socket_conversation_information_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOCKETCONVERSATIONASSISTANTMESSAGE: {
          if ("layout/item_socket_conversation_assistant_message_0".equals(tag)) {
            return new ItemSocketConversationAssistantMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_socket_conversation_assistant_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOCKETCONVERSATIONLIVECHATMESSAGE: {
          if ("layout/item_socket_conversation_livechat_message_0".equals(tag)) {
            return new ItemSocketConversationLivechatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_socket_conversation_livechat_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOCKETCONVERSATIONLIVECHATTERMINATED: {
          if ("layout/item_socket_conversation_livechat_terminated_0".equals(tag)) {
            return new ItemSocketConversationLivechatTerminatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_socket_conversation_livechat_terminated is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOCKETCONVERSATIONEMPTYSTATE: {
          if ("layout/item_socket_conversation_empty_state_0".equals(tag)) {
            return new ItemSocketConversationEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_socket_conversation_empty_state is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP; every known id either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id with a tagged first view also reaches the
      // null below. An untagged first view still throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_question_inbox_0" gives R.layout.item_question_inbox, while a tag
    // with any other suffix or layout name is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in the table. The holder class is loaded on the first call, so
    // its 45 entries are built only when a name is first asked for.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the one mapper this module depends on, so callers can also reach the
    // baseAdapters mapper through this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Built on first use of convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 45 matches the 45 puts below, from _all to uri.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(45);

    static {
      // _all is the id the data binding library uses for a change to every property of an
      // observable at once.
      sKeys.put(com.midalor.BR._all, "_all");
      sKeys.put(com.midalor.BR.adapter, "adapter");
      sKeys.put(com.midalor.BR.banner, "banner");
      sKeys.put(com.midalor.BR.bookmark, "bookmark");
      sKeys.put(com.midalor.BR.buttonText, "buttonText");
      sKeys.put(com.midalor.BR.campaignModel, "campaignModel");
      sKeys.put(com.midalor.BR.componentModel, "componentModel");
      sKeys.put(com.midalor.BR.conversation, "conversation");
      sKeys.put(com.midalor.BR.country, "country");
      sKeys.put(com.midalor.BR.courseName, "courseName");
      sKeys.put(com.midalor.BR.description, "description");
      sKeys.put(com.midalor.BR.descriptionText, "descriptionText");
      sKeys.put(com.midalor.BR.disclaimerText, "disclaimerText");
      sKeys.put(com.midalor.BR.emptyIcon, "emptyIcon");
      sKeys.put(com.midalor.BR.favouriteRawListId, "favouriteRawListId");
      sKeys.put(com.midalor.BR.grade, "grade");
      sKeys.put(com.midalor.BR.guideline, "guideline");
      sKeys.put(com.midalor.BR.hasBanner, "hasBanner");
      sKeys.put(com.midalor.BR.inbox, "inbox");
      sKeys.put(com.midalor.BR.isIconBackgroundTransparent, "isIconBackgroundTransparent");
      sKeys.put(com.midalor.BR.isSelected, "isSelected");
      sKeys.put(com.midalor.BR.isShow, "isShow");
      sKeys.put(com.midalor.BR.isStudent, "isStudent");
      sKeys.put(com.midalor.BR.item, "item");
      sKeys.put(com.midalor.BR.keyModel, "keyModel");
      sKeys.put(com.midalor.BR.layoutVisibility, "layoutVisibility");
      sKeys.put(com.midalor.BR.learningVideo, "learningVideo");
      sKeys.put(com.midalor.BR.message, "message");
      sKeys.put(com.midalor.BR.networkImage, "networkImage");
      sKeys.put(com.midalor.BR.overlayViewType, "overlayViewType");
      sKeys.put(com.midalor.BR.position, "position");
      sKeys.put(com.midalor.BR.question, "question");
      sKeys.put(com.midalor.BR.rewardedCount, "rewardedCount");
      sKeys.put(com.midalor.BR.rewardedType, "rewardedType");
      sKeys.put(com.midalor.BR.search, "search");
      sKeys.put(com.midalor.BR.selectableItem, "selectableItem");
      sKeys.put(com.midalor.BR.shareVisibility, "shareVisibility");
      sKeys.put(com.midalor.BR.tag, "tag");
      sKeys.put(com.midalor.BR.tipInstantItem, "tipInstantItem");
      sKeys.put(com.midalor.BR.title, "title");
      sKeys.put(com.midalor.BR.titleText, "titleText");
      sKeys.put(com.midalor.BR.tutorPayment, "tutorPayment");
      sKeys.put(com.midalor.BR.type, "type");
      sKeys.put(com.midalor.BR.university, "university");
      sKeys.put(com.midalor.BR.uri, "uri");
    }
  }

  /**
   * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag text. Each key must equal the tag
   * string that getDataBinder tests for the same layout, or getLayoutId and getDataBinder would
   * disagree about a view.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 10 matches the ten puts below, one for each local layout number.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/layout_bottom_cta_panel_binding_0", com.midalor.R.layout.layout_bottom_cta_panel_binding);
      sKeys.put("layout/layout_empty_state_0", com.midalor.R.layout.layout_empty_state);
      sKeys.put("layout/item_question_inbox_0", com.midalor.R.layout.item_question_inbox);
      sKeys.put("layout/item_socket_conversation_self_message_0", com.midalor.R.layout.item_socket_conversation_self_message);
      sKeys.put("layout/item_socket_conversation_incoming_message_0", com.midalor.R.layout.item_socket_conversation_incoming_message);
      sKeys.put("layout/item_socket_conversation_information_message_0", com.midalor.R.layout.item_socket_conversation_information_message);
      sKeys.put("layout/item_socket_conversation_assistant_message_0", com.midalor.R.layout.item_socket_conversation_assistant_message);
      sKeys.put("layout/item_socket_conversation_livechat_message_0", com.midalor.R.layout.item_socket_conversation_livechat_message);
      sKeys.put("layout/item_socket_conversation_livechat_terminated_0", com.midalor.R.layout.item_socket_conversation_livechat_terminated);
      sKeys.put("layout/item_socket_conversation_empty_state_0", com.midalor.R.layout.item_socket_conversation_empty_state);
    }
  }
}
