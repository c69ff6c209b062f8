/*
 * Gives typed access to the seven views of the channel_item_layout row. It also holds two bindable
 * inputs, a ChannelModel and a ChannelAttributes, which the row's bindings read to fill the title,
 * subtitle, time, badge, comment and images. Instances come from the inflate or bind factories,
 * all tied to R.layout.channel_item_layout. ChannelItemLayoutBindingImpl implements the setters
 * that mark an input dirty and schedule a rebind.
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

import com.midalor.R;
import com.midalor.ui.fragment.twilio.models.ChannelAttributes;
import com.midalor.ui.fragment.twilio.models.ChannelModel;

public abstract class ChannelItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageThumb;

  @NonNull
  public final TextView textBadge;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Feeds the icon, background, badge, comment and time-ago adapters in the Impl. The model is
   * passed to them as it is, null included.
   */
  @Bindable
  protected ChannelModel mChannel;

  /**
   * Feeds the title, subtitle, thumbnail and the status-dependent time text. When it is null,
   * every string read from it stays null.
   */
  @Bindable
  protected ChannelAttributes mChannelAttributes;

  /**
   * Each view argument is stored as given. The Impl supplies them from its mapped bindings array.
   */
  protected ChannelItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.appcompat.widget.AppCompatImageView imageThumb, TextView textBadge,
      TextView textComment, TextView textSubtitle, TextView textTime, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.imageThumb = imageThumb;
    this.textBadge = textBadge;
    this.textComment = textComment;
    this.textSubtitle = textSubtitle;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  /**
   * ChannelItemLayoutBindingImpl implements this with dirty bit 0x2 and then requests a rebind.
   */
  public abstract void setChannel(@Nullable ChannelModel channel);

  @Nullable
  public ChannelModel getChannel() {
    return mChannel;
  }

  /**
   * ChannelItemLayoutBindingImpl implements this with dirty bit 0x1.
   */
  public abstract void setChannelAttributes(@Nullable ChannelAttributes channelAttributes);

  @Nullable
  public ChannelAttributes getChannelAttributes() {
    return mChannelAttributes;
  }

  /**
   * Default-component overload. The inflated root is attached to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelItemLayoutBinding>inflateInternal(inflater, R.layout.channel_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChannelItemLayoutBinding>inflateInternal(inflater, R.layout.channel_item_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from channel_item_layout.
   */
  @NonNull
  public static ChannelItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChannelItemLayoutBinding)bind(component, view, R.layout.channel_item_layout);
  }
}
