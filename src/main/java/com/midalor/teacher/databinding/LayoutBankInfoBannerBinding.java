/*
 * Declares the view references and the single bindable banner item for the bank info banner
 * layout, with setBanner left abstract for the concrete binding. The views cover a title and an
 * explaining text, a fill-form button, and a progress area holding a bar and its label. The static
 * inflate and bind entry points all pass this layout's id to the data binding library, using the
 * default component unless one is given.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midalor.teacher.R;
import com.midalor.vm.TutorInboxViewModel;

public abstract class LayoutBankInfoBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonFillForm;

  @NonNull
  public final FrameLayout frameLayoutProgress;

  @NonNull
  public final ConstraintLayout imageViewBanner;

  @NonNull
  public final LinearLayout layoutBankInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textViewExplain;

  @NonNull
  public final AppCompatTextView textViewProgress;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * Protected so that the concrete binding's setBanner can store the item that getBanner returns.
   */
  @Bindable
  protected TutorInboxViewModel.BannerItem mBanner;

  /**
   * The field count is passed straight to ViewDataBinding. The views arrive already located by the
   * subclass, in the order of this signature.
   */
  protected LayoutBankInfoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonFillForm, FrameLayout frameLayoutProgress, ConstraintLayout imageViewBanner,
      LinearLayout layoutBankInfo, ProgressBar progressBar, AppCompatTextView textViewExplain,
      AppCompatTextView textViewProgress, AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFillForm = buttonFillForm;
    this.frameLayoutProgress = frameLayoutProgress;
    this.imageViewBanner = imageViewBanner;
    this.layoutBankInfo = layoutBankInfo;
    this.progressBar = progressBar;
    this.textViewExplain = textViewExplain;
    this.textViewProgress = textViewProgress;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setBanner(@Nullable TutorInboxViewModel.BannerItem banner);

  @Nullable
  public TutorInboxViewModel.BannerItem getBanner() {
    return mBanner;
  }

  @NonNull
  public static LayoutBankInfoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component use the default component set through DataBindingUtil,
    // which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBankInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static LayoutBankInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step; root and
    // attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<LayoutBankInfoBannerBinding>inflateInternal(inflater, R.layout.layout_bank_info_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBankInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBankInfoBannerBinding>inflateInternal(inflater, R.layout.layout_bank_info_banner, null, false, component);
  }

  @NonNull
  public static LayoutBankInfoBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static LayoutBankInfoBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind takes the layout id and returns a general ViewDataBinding, hence
    // the cast to this type.
    return (LayoutBankInfoBannerBinding)bind(component, view, R.layout.layout_bank_info_banner);
  }
}
