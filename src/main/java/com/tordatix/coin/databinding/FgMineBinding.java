/*
 * Base binding for fg_mine: it exposes the user row, the text rows and the tools container as
 * public final view fields, and holds two bindable view models, CommonUserVM and MeVM, in
 * protected fields. The concrete binding passes the views to the constructor in a fixed order and
 * implements both setters, while the getters only return the stored fields. The static inflate and
 * bind overloads all resolve through R.layout.fg_mine, the ones without a component using
 * DataBindingUtil.getDefaultComponent().
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.tordatix.base.view.vm.CommonUserVM;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.MeVM;

/**
 * Binding for fg_mine: the user, the settings rows and the tools grid.
 */
public abstract class FgMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvFeed;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvExit;

  /**
   * The tools container carries no binding expression, so the concrete binding finds it by its id
   * rather than by a binding tag.
   */
  @NonNull
  public final FragmentContainerView tools;

  /**
   * Written by the concrete setCommonUserVM and returned by getCommonUserVM; it is null until a
   * view model is set.
   */
  @Bindable
  protected CommonUserVM mCommonUserVM;

  @Bindable
  protected MeVM mMeVM;

  /**
   * The view arguments must arrive in the order the concrete binding reads them from its mapped
   * array, indexes 1 to 13. _localFieldCount is the number of observable slots the subclass
   * registers.
   */
  protected FgMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llUser,
      TextView tvUserName,
      TextView tvVip,
      TextView tvBuy,
      TextView tvVersion,
      TextView tvPrivacy,
      TextView tvProtocol,
      TextView tvEmail,
      TextView tvReport,
      TextView tvFeed,
      TextView tvLogout,
      TextView tvExit,
      FragmentContainerView tools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llUser = llUser;
    this.tvUserName = tvUserName;
    this.tvVip = tvVip;
    this.tvBuy = tvBuy;
    this.tvVersion = tvVersion;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvEmail = tvEmail;
    this.tvReport = tvReport;
    this.tvFeed = tvFeed;
    this.tvLogout = tvLogout;
    this.tvExit = tvExit;
    this.tools = tools;
  }

  public abstract void setCommonUserVM(@Nullable CommonUserVM commonUserVM);

  @Nullable
  public CommonUserVM getCommonUserVM() {
    return mCommonUserVM;
  }

  public abstract void setMeVM(@Nullable MeVM meVM);

  @Nullable
  public MeVM getMeVM() {
    return mMeVM;
  }

  @NonNull
  public static FgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgMineBinding>inflateInternal(inflater, R.layout.fg_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FgMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller adds the returned root view itself.
    return ViewDataBinding.<FgMineBinding>inflateInternal(inflater, R.layout.fg_mine, null, false, component);
  }

  public static FgMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgMineBinding)bind(component, view, R.layout.fg_mine);
  }
}
