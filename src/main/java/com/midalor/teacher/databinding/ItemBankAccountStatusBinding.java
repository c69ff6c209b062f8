package com.midalor.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midalor.teacher.R;

/**
 * Data-binding holder for the item_bank_account_status layout. It exposes the five views that have
 * ids as final fields and declares no bindable variables, so nothing in this layout is driven by
 * data.
 */
public abstract class ItemBankAccountStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonStart;

  @NonNull
  public final AppCompatImageView imageViewCompleted;

  @NonNull
  public final TextView textViewExplain;

  @NonNull
  public final TextView textViewStepNumber;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The subclass passes each view already cast to the declared type. The fields are assigned once
   * here and never reassigned.
   */
  protected ItemBankAccountStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonStart, AppCompatImageView imageViewCompleted,
      TextView textViewExplain, TextView textViewStepNumber, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonStart = buttonStart;
    this.imageViewCompleted = imageViewCompleted;
    this.textViewExplain = textViewExplain;
    this.textViewStepNumber = textViewStepNumber;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ItemBankAccountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another module than the current one.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_bank_account_status, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBankAccountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing null as root with attachToRoot true gives no parent to attach to, so callers pairing
    // those two get an unattached view at best.
    return ViewDataBinding.<ItemBankAccountStatusBinding>inflateInternal(inflater, R.layout.item_bank_account_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBankAccountStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another module than the current one.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_bank_account_status, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBankAccountStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBankAccountStatusBinding>inflateInternal(inflater, R.layout.item_bank_account_status, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_bank_account_status layout. Binding a view from
   * any other layout does not produce this type.
   */
  public static ItemBankAccountStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another module than the current one.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBankAccountStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the layout id resolves to this binding class.
    return (ItemBankAccountStatusBinding)bind(component, view, R.layout.item_bank_account_status);
  }
}
