/*
 * Base binding for a homepage earning row. It keeps the title and price views and the bound
 * TutorPaymentModel, and creates bindings for R.layout.item_homepage_earn. The subclass implements
 * setTutorPayment, which stores mTutorPayment and schedules the texts to be rewritten;
 * getTutorPayment only returns the stored value. The inflate and bind overloads route through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using the default component when none
 * is passed.
 */
package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midalor.data.remote.model.response.TutorPaymentModel;
import com.midalor.teacher.R;

/**
 * View holder for item_homepage_earn: one TutorPaymentModel shown as its title and the amount
 * earned.
 */
public abstract class ItemHomepageEarnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEarnTitle;

  @NonNull
  public final TextView tvPrice;

  /**
   * The subclass announces changes to this field as id 41 in notifyPropertyChanged. Write it only
   * through setTutorPayment, or no rebind follows.
   */
  @Bindable
  protected TutorPaymentModel mTutorPayment;

  protected ItemHomepageEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEarnTitle, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEarnTitle = tvEarnTitle;
    this.tvPrice = tvPrice;
  }

  /**
   * Null is accepted. The title is then cleared and the amount shows as +0.
   */
  public abstract void setTutorPayment(@Nullable TutorPaymentModel tutorPayment);

  @Nullable
  public TutorPaymentModel getTutorPayment() {
    // Returns the value as last set, even if the views have not yet been rebound to it.
    return mTutorPayment;
  }

  @NonNull
  public static ItemHomepageEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomepageEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomepageEarnBinding>inflateInternal(inflater, R.layout.item_homepage_earn, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomepageEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomepageEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is a detached inflate with no parent, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<ItemHomepageEarnBinding>inflateInternal(inflater, R.layout.item_homepage_earn, null, false, component);
  }

  public static ItemHomepageEarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomepageEarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from item_homepage_earn.
    return (ItemHomepageEarnBinding)bind(component, view, R.layout.item_homepage_earn);
  }
}
