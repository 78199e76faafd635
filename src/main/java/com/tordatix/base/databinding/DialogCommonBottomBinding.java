/*
 * Typed access to the bottom confirm dialog's views: inflate creates the layout and hands it to
 * bind, which looks up each child by id once and keeps it in a final field.
 */
package com.tordatix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordatix.base.R;

/**
 * View binding for dialog_common_bottom.
 */
public final class DialogCommonBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final FrameLayout layoutConfirm;

  @NonNull
  public final TextView tvConfirm;

  private DialogCommonBottomBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvContent,
      @NonNull TextView tvCancle, @NonNull FrameLayout layoutConfirm, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    // layoutRoot and the private rootView are the same FrameLayout, which getRoot returns.
    this.layoutRoot = rootView;
    this.llBottom = llBottom;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvContent = tvContent;
    this.tvCancle = tvCancle;
    this.layoutConfirm = layoutConfirm;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and the adding is done by hand below, so when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_common_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBottomBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout or the cast throws; every other view is found by id beneath
    // it.
    return new DialogCommonBottomBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.llBottom), rootView.findViewById(R.id.tvTitle),
        rootView.findViewById(R.id.tvSubTitle), rootView.findViewById(R.id.tvContent),
        rootView.findViewById(R.id.tvCancle), rootView.findViewById(R.id.layoutConfirm),
        rootView.findViewById(R.id.tvConfirm));
  }
}
