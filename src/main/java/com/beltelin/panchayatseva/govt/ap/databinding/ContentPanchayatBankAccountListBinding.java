/*
 * Wraps the content_panchayat_bank_account_list layout so callers get its LinearLayout root as a
 * typed object, with no child views looked up. Both inflate overloads end in bind, which only
 * checks for null and casts the root.
 */
package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltelin.panchayatseva.govt.ap.R;

/**
 * Exposes only the LinearLayout root of the bank account list content; no child views are
 * looked up.
 */
public final class ContentPanchayatBankAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContentPanchayatBankAccountListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPanchayatBankAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPanchayatBankAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes its layout params; attaching is done by hand
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_panchayat_bank_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPanchayatBankAccountListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new ContentPanchayatBankAccountListBinding((LinearLayout) rootView);
  }
}
