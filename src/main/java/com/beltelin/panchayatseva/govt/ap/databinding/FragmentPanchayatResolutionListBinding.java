/*
 * Gives typed references to the views of the resolution-list fragment. Either inflate overload
 * loads R.layout.fragment_panchayat_resolution_list and passes the view to bind. bind searches
 * nineteen child ids in a fixed order, binds the included list section through
 * ContentPanchayatResolutionListBinding, and only then calls the private constructor. The first id
 * that cannot be found stops binding with a NullPointerException naming that resource, so callers
 * never receive an instance with a view left unbound.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltelin.panchayatseva.govt.ap.R;

public final class FragmentPanchayatResolutionListBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts it to LinearLayout only after every lookup
   * has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton active;

  /**
   * An ExtendedFloatingActionButton, a different type from the plain FloatingActionButton in
   * btnSyncResolutionsData. Each field's type must match the view declared in the layout, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final ExtendedFloatingActionButton addPanchayatResolutionFab;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final RadioButton authorized;

  @NonNull
  public final FloatingActionButton btnSyncResolutionsData;

  /**
   * A nested binding built by passing the included view to
   * ContentPanchayatResolutionListBinding.bind. Views inside that section are reached through its
   * members, not through fields here.
   */
  @NonNull
  public final ContentPanchayatResolutionListBinding contentPanchayatResolutionList;

  @NonNull
  public final CardView cvResolutionAuthSuggestion;

  @NonNull
  public final CardView cvResolutionSyncSuggestion;

  /**
   * Bound from R.id.in_active, just as notAuthorized comes from not_authorized and
   * rgResolutionsFilters from rg_resolutions_filters: snake-case ids become camel-case fields.
   */
  @NonNull
  public final RadioButton inActive;

  @NonNull
  public final LinearLayout llNoDefaultTaxRatesAndResolutionsAlert;

  @NonNull
  public final LinearLayout llPanchayatStaffDownloadAlert;

  @NonNull
  public final LinearLayout llRefreshResolutionData;

  @NonNull
  public final LinearLayout llRefreshResolutions;

  @NonNull
  public final LinearLayout llResolutionsFilters;

  @NonNull
  public final RadioButton notAuthorized;

  @NonNull
  public final CardView refreshResolutionsMsgCardView;

  /**
   * The group and the five buttons active, all, inActive, authorized and notAuthorized are
   * separate fields, each found by its own id. Code can read the checked id from the group or
   * address a button directly.
   */
  @NonNull
  public final RadioGroup rgResolutionsFilters;

  @NonNull
  public final RelativeLayout rlResolutions;

  @NonNull
  public final TextView tvResolutionsLastUpdatedTime;

  /**
   * Private, so bind is the only source of instances. Each argument has passed bind's null check
   * before the constructor stores it.
   */
  private FragmentPanchayatResolutionListBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton active,
      @NonNull ExtendedFloatingActionButton addPanchayatResolutionFab, @NonNull RadioButton all,
      @NonNull RadioButton authorized, @NonNull FloatingActionButton btnSyncResolutionsData,
      @NonNull ContentPanchayatResolutionListBinding contentPanchayatResolutionList,
      @NonNull CardView cvResolutionAuthSuggestion, @NonNull CardView cvResolutionSyncSuggestion,
      @NonNull RadioButton inActive, @NonNull LinearLayout llNoDefaultTaxRatesAndResolutionsAlert,
      @NonNull LinearLayout llPanchayatStaffDownloadAlert,
      @NonNull LinearLayout llRefreshResolutionData, @NonNull LinearLayout llRefreshResolutions,
      @NonNull LinearLayout llResolutionsFilters, @NonNull RadioButton notAuthorized,
      @NonNull CardView refreshResolutionsMsgCardView, @NonNull RadioGroup rgResolutionsFilters,
      @NonNull RelativeLayout rlResolutions, @NonNull TextView tvResolutionsLastUpdatedTime) {
    this.rootView = rootView;
    this.active = active;
    this.addPanchayatResolutionFab = addPanchayatResolutionFab;
    this.all = all;
    this.authorized = authorized;
    this.btnSyncResolutionsData = btnSyncResolutionsData;
    this.contentPanchayatResolutionList = contentPanchayatResolutionList;
    this.cvResolutionAuthSuggestion = cvResolutionAuthSuggestion;
    this.cvResolutionSyncSuggestion = cvResolutionSyncSuggestion;
    this.inActive = inActive;
    this.llNoDefaultTaxRatesAndResolutionsAlert = llNoDefaultTaxRatesAndResolutionsAlert;
    this.llPanchayatStaffDownloadAlert = llPanchayatStaffDownloadAlert;
    this.llRefreshResolutionData = llRefreshResolutionData;
    this.llRefreshResolutions = llRefreshResolutions;
    this.llResolutionsFilters = llResolutionsFilters;
    this.notAuthorized = notAuthorized;
    this.refreshResolutionsMsgCardView = refreshResolutionsMsgCardView;
    this.rgResolutionsFilters = rgResolutionsFilters;
    this.rlResolutions = rlResolutions;
    this.tvResolutionsLastUpdatedTime = tvResolutionsLastUpdatedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, typed as LinearLayout rather than the plain View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentPanchayatResolutionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanchayatResolutionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false so that the inflater returns the layout root, not the
    // parent, while the parent can still provide layout params. Real attachment is done by addView
    // below.
    View root = inflater.inflate(R.layout.fragment_panchayat_resolution_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanchayatResolutionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Because each step sets id before searching, a break leaves id on the failing view. The
    // lookups follow the order below, so only the earliest missing id is ever reported.
    missingId: {
      id = R.id.active;
      // ViewBindings.findChildViewById returns null instead of throwing when no view beneath
      // rootView has the id. Its result is cast to the field type on assignment.
      RadioButton active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.addPanchayatResolutionFab;
      ExtendedFloatingActionButton addPanchayatResolutionFab = ViewBindings.findChildViewById(rootView, id);
      if (addPanchayatResolutionFab == null) {
        break missingId;
      }

      id = R.id.all;
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.authorized;
      RadioButton authorized = ViewBindings.findChildViewById(rootView, id);
      if (authorized == null) {
        break missingId;
      }

      id = R.id.btnSyncResolutionsData;
      FloatingActionButton btnSyncResolutionsData = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncResolutionsData == null) {
        break missingId;
      }

      id = R.id.contentPanchayatResolutionList;
      View contentPanchayatResolutionList = ViewBindings.findChildViewById(rootView, id);
      if (contentPanchayatResolutionList == null) {
        break missingId;
      }
      // The nested bind runs between lookups, so a failure inside the included section appears
      // before cvResolutionAuthSuggestion and the later ids are checked.
      ContentPanchayatResolutionListBinding binding_contentPanchayatResolutionList = ContentPanchayatResolutionListBinding.bind(contentPanchayatResolutionList);

      id = R.id.cvResolutionAuthSuggestion;
      CardView cvResolutionAuthSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (cvResolutionAuthSuggestion == null) {
        break missingId;
      }

      id = R.id.cvResolutionSyncSuggestion;
      CardView cvResolutionSyncSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (cvResolutionSyncSuggestion == null) {
        break missingId;
      }

      id = R.id.in_active;
      RadioButton inActive = ViewBindings.findChildViewById(rootView, id);
      if (inActive == null) {
        break missingId;
      }

      id = R.id.llNoDefaultTaxRatesAndResolutionsAlert;
      LinearLayout llNoDefaultTaxRatesAndResolutionsAlert = ViewBindings.findChildViewById(rootView, id);
      if (llNoDefaultTaxRatesAndResolutionsAlert == null) {
        break missingId;
      }

      id = R.id.llPanchayatStaffDownloadAlert;
      LinearLayout llPanchayatStaffDownloadAlert = ViewBindings.findChildViewById(rootView, id);
      if (llPanchayatStaffDownloadAlert == null) {
        break missingId;
      }

      id = R.id.llRefreshResolutionData;
      LinearLayout llRefreshResolutionData = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshResolutionData == null) {
        break missingId;
      }

      id = R.id.llRefreshResolutions;
      LinearLayout llRefreshResolutions = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshResolutions == null) {
        break missingId;
      }

      id = R.id.llResolutionsFilters;
      LinearLayout llResolutionsFilters = ViewBindings.findChildViewById(rootView, id);
      if (llResolutionsFilters == null) {
        break missingId;
      }

      id = R.id.not_authorized;
      RadioButton notAuthorized = ViewBindings.findChildViewById(rootView, id);
      if (notAuthorized == null) {
        break missingId;
      }

      id = R.id.refreshResolutionsMsgCardView;
      CardView refreshResolutionsMsgCardView = ViewBindings.findChildViewById(rootView, id);
      if (refreshResolutionsMsgCardView == null) {
        break missingId;
      }

      id = R.id.rg_resolutions_filters;
      RadioGroup rgResolutionsFilters = ViewBindings.findChildViewById(rootView, id);
      if (rgResolutionsFilters == null) {
        break missingId;
      }

      id = R.id.rlResolutions;
      RelativeLayout rlResolutions = ViewBindings.findChildViewById(rootView, id);
      if (rlResolutions == null) {
        break missingId;
      }

      id = R.id.tvResolutionsLastUpdatedTime;
      TextView tvResolutionsLastUpdatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionsLastUpdatedTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast of rootView to LinearLayout comes
      // last, so a missing child is reported before a wrong root type.
      return new FragmentPanchayatResolutionListBinding((LinearLayout) rootView, active,
          addPanchayatResolutionFab, all, authorized, btnSyncResolutionsData,
          binding_contentPanchayatResolutionList, cvResolutionAuthSuggestion,
          cvResolutionSyncSuggestion, inActive, llNoDefaultTaxRatesAndResolutionsAlert,
          llPanchayatStaffDownloadAlert, llRefreshResolutionData, llRefreshResolutions,
          llResolutionsFilters, notAuthorized, refreshResolutionsMsgCardView, rgResolutionsFilters,
          rlResolutions, tvResolutionsLastUpdatedTime);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, a missing
    // rlResolutions view gives a message ending in id/rlResolutions.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the exception identifies
    // exactly one view, the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
