/*
 * Gives code typed references to the views of the bank-account fragment layout. Either inflate
 * overload loads R.layout.fragment_panchayat_bank_account and passes the new view to bind. bind
 * looks up fifteen child ids in a fixed order and calls the private constructor only when every
 * one is found. The nested list section is held as a ContentPanchayatBankAccountListBinding rather
 * than as a plain view. The field references never change after construction, and the first absent
 * view stops binding with a NullPointerException that names its resource.
 */
package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.beltelin.panchayatseva.govt.ap.R;

public final class FragmentPanchayatBankAccountBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot. bind casts the view it receives to LinearLayout only
   * at the very end, so the root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton active;

  @NonNull
  public final ExtendedFloatingActionButton addBankAccountFab;

  @NonNull
  public final RadioButton all;

  /**
   * Holds a nested binding rather than a raw view. bind finds the included view by
   * R.id.contentBankAccountList and hands it to ContentPanchayatBankAccountListBinding.bind, so
   * the inner views are reached through this field's own members.
   */
  @NonNull
  public final ContentPanchayatBankAccountListBinding contentBankAccountList;

  /**
   * Bound from R.id.in_active, because snake-case ids become camel-case fields: in_active gives
   * inActive, and tv_total_bank_account gives tvTotalBankAccount.
   */
  @NonNull
  public final RadioButton inActive;

  @NonNull
  public final LinearLayout llBankAccountFilters;

  @NonNull
  public final LinearLayout llBankAccountStat;

  @NonNull
  public final LinearLayout llRefreshBankAccount;

  /**
   * The radio group and the buttons active, all and inActive are separate fields, each found by
   * its own id. Code can read the checked id from the group or address a button directly.
   */
  @NonNull
  public final RadioGroup rgBankAccountFilters;

  @NonNull
  public final RelativeLayout rlBankAccount;

  @NonNull
  public final TextView tvBankAccountLastUpdatedTime;

  @NonNull
  public final TextView tvFailedBankAccountRecords;

  @NonNull
  public final TextView tvTotalBankAccount;

  @NonNull
  public final TextView tvUploadBankAccountRecords;

  @NonNull
  public final LinearLayout uploadBankAccount;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked each view
   * argument for null. The constructor only stores the references.
   */
  private FragmentPanchayatBankAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton active, @NonNull ExtendedFloatingActionButton addBankAccountFab,
      @NonNull RadioButton all, @NonNull ContentPanchayatBankAccountListBinding contentBankAccountList,
      @NonNull RadioButton inActive, @NonNull LinearLayout llBankAccountFilters,
      @NonNull LinearLayout llBankAccountStat, @NonNull LinearLayout llRefreshBankAccount,
      @NonNull RadioGroup rgBankAccountFilters, @NonNull RelativeLayout rlBankAccount,
      @NonNull TextView tvBankAccountLastUpdatedTime, @NonNull TextView tvFailedBankAccountRecords,
      @NonNull TextView tvTotalBankAccount, @NonNull TextView tvUploadBankAccountRecords,
      @NonNull LinearLayout uploadBankAccount) {
    this.rootView = rootView;
    this.active = active;
    this.addBankAccountFab = addBankAccountFab;
    this.all = all;
    this.contentBankAccountList = contentBankAccountList;
    this.inActive = inActive;
    this.llBankAccountFilters = llBankAccountFilters;
    this.llBankAccountStat = llBankAccountStat;
    this.llRefreshBankAccount = llRefreshBankAccount;
    this.rgBankAccountFilters = rgBankAccountFilters;
    this.rlBankAccount = rlBankAccount;
    this.tvBankAccountLastUpdatedTime = tvBankAccountLastUpdatedTime;
    this.tvFailedBankAccountRecords = tvFailedBankAccountRecords;
    this.tvTotalBankAccount = tvTotalBankAccount;
    this.tvUploadBankAccountRecords = tvUploadBankAccountRecords;
    this.uploadBankAccount = uploadBankAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind received, typed as LinearLayout instead of the plain View
    // that the ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static FragmentPanchayatBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanchayatBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but the attach
    // argument stays false and attachment is done by addView below. This keeps the returned view
    // the layout root rather than the parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_panchayat_bank_account, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanchayatBankAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step assigns id before its lookup, so after a break id holds the failing view's id.
    // Lookups run in the listed order, so if several views are absent only the first one is
    // reported.
    missingId: {
      id = R.id.active;
      // ViewBindings.findChildViewById searches beneath rootView and returns null, not an
      // exception, when no view has the id. Its result is cast to the declared field type.
      RadioButton active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.addBankAccountFab;
      ExtendedFloatingActionButton addBankAccountFab = ViewBindings.findChildViewById(rootView, id);
      if (addBankAccountFab == null) {
        break missingId;
      }

      id = R.id.all;
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.contentBankAccountList;
      View contentBankAccountList = ViewBindings.findChildViewById(rootView, id);
      if (contentBankAccountList == null) {
        break missingId;
      }
      // The included section is bound here, between lookups, so a failure inside the nested bind
      // surfaces before the later ids of this layout are checked.
      ContentPanchayatBankAccountListBinding binding_contentBankAccountList = ContentPanchayatBankAccountListBinding.bind(contentBankAccountList);

      id = R.id.in_active;
      RadioButton inActive = ViewBindings.findChildViewById(rootView, id);
      if (inActive == null) {
        break missingId;
      }

      id = R.id.llBankAccountFilters;
      LinearLayout llBankAccountFilters = ViewBindings.findChildViewById(rootView, id);
      if (llBankAccountFilters == null) {
        break missingId;
      }

      id = R.id.llBankAccountStat;
      LinearLayout llBankAccountStat = ViewBindings.findChildViewById(rootView, id);
      if (llBankAccountStat == null) {
        break missingId;
      }

      id = R.id.llRefreshBankAccount;
      LinearLayout llRefreshBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshBankAccount == null) {
        break missingId;
      }

      id = R.id.rg_bank_account_filters;
      RadioGroup rgBankAccountFilters = ViewBindings.findChildViewById(rootView, id);
      if (rgBankAccountFilters == null) {
        break missingId;
      }

      id = R.id.rlBankAccount;
      RelativeLayout rlBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlBankAccount == null) {
        break missingId;
      }

      id = R.id.tvBankAccountLastUpdatedTime;
      TextView tvBankAccountLastUpdatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountLastUpdatedTime == null) {
        break missingId;
      }

      id = R.id.tv_failed_bank_account_records;
      TextView tvFailedBankAccountRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedBankAccountRecords == null) {
        break missingId;
      }

      id = R.id.tv_total_bank_account;
      TextView tvTotalBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_upload_bank_account_records;
      TextView tvUploadBankAccountRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadBankAccountRecords == null) {
        break missingId;
      }

      id = R.id.upload_bank_account;
      LinearLayout uploadBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (uploadBankAccount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. Because the cast to LinearLayout comes
      // last, a missing child is reported before a wrong root type would be.
      return new FragmentPanchayatBankAccountBinding((LinearLayout) rootView, active,
          addBankAccountFab, all, binding_contentBankAccountList, inActive, llBankAccountFilters,
          llBankAccountStat, llRefreshBankAccount, rgBankAccountFilters, rlBankAccount,
          tvBankAccountLastUpdatedTime, tvFailedBankAccountRecords, tvTotalBankAccount,
          tvUploadBankAccountRecords, uploadBankAccount);
    }
    // getResourceName turns the numeric id into a readable name. For example, a missing
    // upload_bank_account view yields a message ending in id/upload_bank_account, after the
    // package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
