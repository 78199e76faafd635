/*
 * Abstract binding for the purchase screen: it holds the nine views that have ids and the three
 * bindable view models, while the setters are left to ActBuyBindingImpl, which also applies the
 * expressions. Every static inflate and bind overload ends in a ViewDataBinding helper with layout
 * act_buy, and the overloads without a component pass DataBindingUtil's default one.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tordatix.base.view.vm.CommonUserVM;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.BuyVM;
import com.tordatix.coin.vm.RyPriceVM;

/**
 * Binding for act_buy: the prices, the pay type and the buy button.
 */
public abstract class ActBuyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final RecyclerView priceList;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvMember;

  /**
   * Read by the buy click to ask for the selected price; when it is null, that click sends -1.
   */
  @Bindable
  protected RyPriceVM mRyPriceVm;

  @Bindable
  protected BuyVM mVm;

  @Bindable
  protected CommonUserVM mCommonUserVm;

  /**
   * The views arrive already found and cast; _localFieldCount is how many observable values the
   * subclass watches.
   */
  protected ActBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      TextView tvUser,
      RecyclerView priceList,
      LinearLayout llWechat,
      RadioButton rbWechat,
      LinearLayout llAlipay,
      RadioButton rbAlipay,
      TextView tvBuy,
      TextView tvMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.priceList = priceList;
    this.llWechat = llWechat;
    this.rbWechat = rbWechat;
    this.llAlipay = llAlipay;
    this.rbAlipay = rbAlipay;
    this.tvBuy = tvBuy;
    this.tvMember = tvMember;
  }

  /**
   * In ActBuyBindingImpl, each setter stores the value, marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setRyPriceVm(@Nullable RyPriceVM ryPriceVm);

  @Nullable
  public RyPriceVM getRyPriceVm() {
    return mRyPriceVm;
  }

  public abstract void setVm(@Nullable BuyVM vm);

  @Nullable
  public BuyVM getVm() {
    return mVm;
  }

  public abstract void setCommonUserVm(@Nullable CommonUserVM commonUserVm);

  @Nullable
  public CommonUserVM getCommonUserVm() {
    return mCommonUserVm;
  }

  @NonNull
  public static ActBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates act_buy and creates its binding; with attachToRoot the layout is added to root,
    // otherwise root only supplies layout params.
    return ViewDataBinding.<ActBuyBinding>inflateInternal(inflater, R.layout.act_buy, root, attachToRoot, component);
  }

  @NonNull
  public static ActBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no root, so the layout is inflated detached and without parent layout params.
    return ViewDataBinding.<ActBuyBinding>inflateInternal(inflater, R.layout.act_buy, null, false, component);
  }

  public static ActBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already hold the act_buy layout, and the result is cast to this type.
    return (ActBuyBinding)bind(component, view, R.layout.act_buy);
  }
}
