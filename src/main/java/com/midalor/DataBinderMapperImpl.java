package com.midalor;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared module's mapper. The module's layouts have no binding classes of their own (every
 * layout with a binding is mapped by com.midalor.teacher.DataBinderMapperImpl), so no layout id or
 * tag maps to a binding here: getDataBinder gives null and getLayoutId 0. It names the module's
 * property ids (com.midalor.BR).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Built on first use of convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(45);

    static {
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
}
