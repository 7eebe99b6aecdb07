/*
 * Collects every view the trade-license form code reads into one object built from
 * activity_form_trade_license. inflate creates the view tree without attaching it during
 * inflation, adds it to a parent only on request, and passes the root to bind. bind looks up 24
 * ids one after another in case-insensitive alphabetical order. It hands the gps, photo and owner
 * includes to their own bindings and stops at the first id it cannot find. Construction is
 * private, so an instance exists only when every lookup succeeded and all public fields are
 * non-null.
 */
package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beltelin.panchayatseva.govt.ap.R;

/**
 * Holds the views of R.layout.activity_form_trade_license. The owner include is the object that
 * TradeLicenseFormActivity also exposes as ownerDetailsBinding.
 */
public final class ActivityFormTradeLicenseBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addOwnerBtn;

  /**
   * A GpsCaptureLayoutBinding rather than a View, so callers reach the include's inner views
   * through it; the include root is found by id gpsCaptureLayout and bound in place.
   */
  @NonNull
  public final GpsCaptureLayoutBinding gpsCaptureLayout;

  /**
   * Only the container is held here; any views placed in it later are outside this binding.
   */
  @NonNull
  public final LinearLayout otherOwnersParentLayout;

  @NonNull
  public final PhotoCaptureLayoutBinding photoCaptureLayout;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextInputEditText tradeAnnualTurnoverEt;

  @NonNull
  public final TextInputLayout tradeAnnualTurnoverLayout;

  @NonNull
  public final TextInputLayout tradeCategoryLayout;

  /**
   * Declared as AutoCompleteTextView; bind assigns whatever view carries this id to that type, so
   * a different widget under the id fails with ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final AutoCompleteTextView tradeCategorySpinner;

  @NonNull
  public final TextInputEditText tradeGpSanctionIdEt;

  @NonNull
  public final TextInputLayout tradeGpSanctionIdLayout;

  @NonNull
  public final TextInputLayout tradeMotorCapacityLayout;

  @NonNull
  public final AutoCompleteTextView tradeMotorCapacitySpinner;

  /**
   * tradeNameEt and tradeNameLayout are separate lookups; bind requires both ids, so removing
   * either one from the layout makes bind fail.
   */
  @NonNull
  public final TextInputEditText tradeNameEt;

  @NonNull
  public final TextInputLayout tradeNameLayout;

  /**
   * Nested binding built from the view with id tradeOwnerDetailsLayout; the include's own ids live
   * in that object, not as fields here.
   */
  @NonNull
  public final StaticOwnerFormLayoutBinding tradeOwnerDetailsLayout;

  @NonNull
  public final TextInputLayout tradeSectorLayout;

  @NonNull
  public final AutoCompleteTextView tradeSectorSpinner;

  @NonNull
  public final TextInputEditText tradeStreetNameEt;

  @NonNull
  public final TextInputLayout tradeStreetNameLayout;

  @NonNull
  public final AutoCompleteTextView tradeStreetNameSpinner;

  @NonNull
  public final TextInputLayout tradeStreetNameSpinnerLayout;

  @NonNull
  public final TextInputLayout villageNameLayout;

  @NonNull
  public final AutoCompleteTextView villageNameSpinner;

  /**
   * Private, so only bind creates instances. Parameter order mirrors the fields; since many
   * parameters share a type, a reordered call could compile yet wire a field to the wrong view.
   */
  private ActivityFormTradeLicenseBinding(@NonNull ScrollView rootView, @NonNull Button addOwnerBtn,
      @NonNull GpsCaptureLayoutBinding gpsCaptureLayout,
      @NonNull LinearLayout otherOwnersParentLayout,
      @NonNull PhotoCaptureLayoutBinding photoCaptureLayout, @NonNull Button submitBtn,
      @NonNull TextInputEditText tradeAnnualTurnoverEt,
      @NonNull TextInputLayout tradeAnnualTurnoverLayout,
      @NonNull TextInputLayout tradeCategoryLayout,
      @NonNull AutoCompleteTextView tradeCategorySpinner,
      @NonNull TextInputEditText tradeGpSanctionIdEt,
      @NonNull TextInputLayout tradeGpSanctionIdLayout,
      @NonNull TextInputLayout tradeMotorCapacityLayout,
      @NonNull AutoCompleteTextView tradeMotorCapacitySpinner,
      @NonNull TextInputEditText tradeNameEt, @NonNull TextInputLayout tradeNameLayout,
      @NonNull StaticOwnerFormLayoutBinding tradeOwnerDetailsLayout,
      @NonNull TextInputLayout tradeSectorLayout, @NonNull AutoCompleteTextView tradeSectorSpinner,
      @NonNull TextInputEditText tradeStreetNameEt, @NonNull TextInputLayout tradeStreetNameLayout,
      @NonNull AutoCompleteTextView tradeStreetNameSpinner,
      @NonNull TextInputLayout tradeStreetNameSpinnerLayout,
      @NonNull TextInputLayout villageNameLayout,
      @NonNull AutoCompleteTextView villageNameSpinner) {
    // Plain assignments with no checks, because bind has already guaranteed each argument is
    // non-null.
    this.rootView = rootView;
    this.addOwnerBtn = addOwnerBtn;
    this.gpsCaptureLayout = gpsCaptureLayout;
    this.otherOwnersParentLayout = otherOwnersParentLayout;
    this.photoCaptureLayout = photoCaptureLayout;
    this.submitBtn = submitBtn;
    this.tradeAnnualTurnoverEt = tradeAnnualTurnoverEt;
    this.tradeAnnualTurnoverLayout = tradeAnnualTurnoverLayout;
    this.tradeCategoryLayout = tradeCategoryLayout;
    this.tradeCategorySpinner = tradeCategorySpinner;
    this.tradeGpSanctionIdEt = tradeGpSanctionIdEt;
    this.tradeGpSanctionIdLayout = tradeGpSanctionIdLayout;
    this.tradeMotorCapacityLayout = tradeMotorCapacityLayout;
    this.tradeMotorCapacitySpinner = tradeMotorCapacitySpinner;
    this.tradeNameEt = tradeNameEt;
    this.tradeNameLayout = tradeNameLayout;
    this.tradeOwnerDetailsLayout = tradeOwnerDetailsLayout;
    this.tradeSectorLayout = tradeSectorLayout;
    this.tradeSectorSpinner = tradeSectorSpinner;
    this.tradeStreetNameEt = tradeStreetNameEt;
    this.tradeStreetNameLayout = tradeStreetNameLayout;
    this.tradeStreetNameSpinner = tradeStreetNameSpinner;
    this.tradeStreetNameSpinnerLayout = tradeStreetNameSpinnerLayout;
    this.villageNameLayout = villageNameLayout;
    this.villageNameSpinner = villageNameSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // ViewBinding declares getRoot as returning View; this override narrows it to ScrollView so no
    // cast is needed.
    return rootView;
  }

  @NonNull
  public static ActivityFormTradeLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means no container contributes layout params to the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormTradeLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when parent is given: the parent still shapes the layout
    // params, while the call returns the inflated root itself instead of the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_form_trade_license, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order and reports the first id that cannot be found.
   */
  @NonNull
  public static ActivityFormTradeLicenseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id is reassigned before each search, so a break leaves it naming the failed view; e.g. if
    // addOwnerBtn and gpsCaptureLayout resolve but otherOwnersParentLayout does not, id holds
    // R.id.otherOwnersParentLayout.
    missingId: {
      id = R.id.addOwnerBtn;
      // findChildViewById searches the root's descendants, not the root view itself.
      Button addOwnerBtn = ViewBindings.findChildViewById(rootView, id);
      if (addOwnerBtn == null) {
        break missingId;
      }

      id = R.id.gpsCaptureLayout;
      View gpsCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsCaptureLayout == null) {
        break missingId;
      }
      // The include's binding resolves its own children from this view before the next id here is
      // looked up.
      GpsCaptureLayoutBinding binding_gpsCaptureLayout = GpsCaptureLayoutBinding.bind(gpsCaptureLayout);

      id = R.id.otherOwnersParentLayout;
      LinearLayout otherOwnersParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherOwnersParentLayout == null) {
        break missingId;
      }

      id = R.id.photoCaptureLayout;
      View photoCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoCaptureLayout == null) {
        break missingId;
      }
      PhotoCaptureLayoutBinding binding_photoCaptureLayout = PhotoCaptureLayoutBinding.bind(photoCaptureLayout);

      // Alphabetical order puts submitBtn before every trade* id, so with submitBtn and
      // tradeNameEt both missing, the message names submitBtn and tradeNameEt is never checked.
      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tradeAnnualTurnoverEt;
      TextInputEditText tradeAnnualTurnoverEt = ViewBindings.findChildViewById(rootView, id);
      if (tradeAnnualTurnoverEt == null) {
        break missingId;
      }

      id = R.id.tradeAnnualTurnoverLayout;
      TextInputLayout tradeAnnualTurnoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeAnnualTurnoverLayout == null) {
        break missingId;
      }

      id = R.id.tradeCategoryLayout;
      TextInputLayout tradeCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeCategoryLayout == null) {
        break missingId;
      }

      id = R.id.tradeCategorySpinner;
      AutoCompleteTextView tradeCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (tradeCategorySpinner == null) {
        break missingId;
      }

      id = R.id.tradeGpSanctionIdEt;
      TextInputEditText tradeGpSanctionIdEt = ViewBindings.findChildViewById(rootView, id);
      if (tradeGpSanctionIdEt == null) {
        break missingId;
      }

      id = R.id.tradeGpSanctionIdLayout;
      TextInputLayout tradeGpSanctionIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeGpSanctionIdLayout == null) {
        break missingId;
      }

      id = R.id.tradeMotorCapacityLayout;
      TextInputLayout tradeMotorCapacityLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeMotorCapacityLayout == null) {
        break missingId;
      }

      id = R.id.tradeMotorCapacitySpinner;
      AutoCompleteTextView tradeMotorCapacitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (tradeMotorCapacitySpinner == null) {
        break missingId;
      }

      id = R.id.tradeNameEt;
      TextInputEditText tradeNameEt = ViewBindings.findChildViewById(rootView, id);
      if (tradeNameEt == null) {
        break missingId;
      }

      id = R.id.tradeNameLayout;
      TextInputLayout tradeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeNameLayout == null) {
        break missingId;
      }

      id = R.id.tradeOwnerDetailsLayout;
      // Held as a plain View since only its presence matters at this step; its contents are
      // resolved by the nested binding below.
      View tradeOwnerDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeOwnerDetailsLayout == null) {
        break missingId;
      }
      StaticOwnerFormLayoutBinding binding_tradeOwnerDetailsLayout = StaticOwnerFormLayoutBinding.bind(tradeOwnerDetailsLayout);

      id = R.id.tradeSectorLayout;
      TextInputLayout tradeSectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeSectorLayout == null) {
        break missingId;
      }

      id = R.id.tradeSectorSpinner;
      AutoCompleteTextView tradeSectorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tradeSectorSpinner == null) {
        break missingId;
      }

      id = R.id.tradeStreetNameEt;
      TextInputEditText tradeStreetNameEt = ViewBindings.findChildViewById(rootView, id);
      if (tradeStreetNameEt == null) {
        break missingId;
      }

      id = R.id.tradeStreetNameLayout;
      TextInputLayout tradeStreetNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeStreetNameLayout == null) {
        break missingId;
      }

      id = R.id.tradeStreetNameSpinner;
      AutoCompleteTextView tradeStreetNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tradeStreetNameSpinner == null) {
        break missingId;
      }

      id = R.id.tradeStreetNameSpinnerLayout;
      TextInputLayout tradeStreetNameSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeStreetNameSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.villageNameLayout;
      TextInputLayout villageNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (villageNameLayout == null) {
        break missingId;
      }

      id = R.id.villageNameSpinner;
      AutoCompleteTextView villageNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (villageNameSpinner == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; the cast to ScrollView throws
      // ClassCastException if the layout's top view is another type.
      return new ActivityFormTradeLicenseBinding((ScrollView) rootView, addOwnerBtn,
          binding_gpsCaptureLayout, otherOwnersParentLayout, binding_photoCaptureLayout, submitBtn,
          tradeAnnualTurnoverEt, tradeAnnualTurnoverLayout, tradeCategoryLayout,
          tradeCategorySpinner, tradeGpSanctionIdEt, tradeGpSanctionIdLayout,
          tradeMotorCapacityLayout, tradeMotorCapacitySpinner, tradeNameEt, tradeNameLayout,
          binding_tradeOwnerDetailsLayout, tradeSectorLayout, tradeSectorSpinner, tradeStreetNameEt,
          tradeStreetNameLayout, tradeStreetNameSpinner, tradeStreetNameSpinnerLayout,
          villageNameLayout, villageNameSpinner);
    }
    // getResourceName expands the numeric id to package:type/entry form, so a missing
    // tradeSectorSpinner gives a message ending in :id/tradeSectorSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a partial binding; a caller of either inflate
    // overload sees this exception whenever the layout lacks an id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
