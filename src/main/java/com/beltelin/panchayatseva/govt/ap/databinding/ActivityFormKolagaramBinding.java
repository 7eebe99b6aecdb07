/*
 * Gathers the views of the kolagaram form into one object, so form code can reach each view
 * without repeated lookups or casts. inflate builds the view tree and hands its root to bind. bind
 * searches for every required id in the same case-insensitive alphabetical order as the fields. It
 * passes the three included sub-layouts to their own bindings and stores those binding objects in
 * place of plain views. Only a complete set reaches the private constructor, so every public field
 * is non-null once an instance exists; a missing id instead ends in a NullPointerException naming
 * it.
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
 * Holds the views of R.layout.activity_form_kolagaram. The owner include is the object that
 * KolagaramFormActivity also exposes as staticOwnerFormLayoutBinding.
 */
public final class ActivityFormKolagaramBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; bind casts the root to ScrollView, so the layout's top view must
   * be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * All view fields are final, so a binding keeps the views found at bind time; inflating the
   * layout again needs a new binding.
   */
  @NonNull
  public final Button addOwnerBtn;

  /**
   * Holds a nested binding, not a View: bind finds the include's root by id and passes it to
   * GpsCaptureLayoutBinding.bind, so the include's inner views are reached through this object.
   */
  @NonNull
  public final GpsCaptureLayoutBinding gpsCaptureLayout;

  @NonNull
  public final TextInputEditText kolagaramAnnualTurnoverEt;

  @NonNull
  public final TextInputLayout kolagaramAnnualTurnoverLayout;

  @NonNull
  public final TextInputLayout kolagaramGoodsTypeLayout;

  @NonNull
  public final AutoCompleteTextView kolagaramGoodsTypeSpinner;

  @NonNull
  public final TextInputEditText kolagaramGPSanctionIdEt;

  @NonNull
  public final TextInputLayout kolagaramGPSanctionIdLayout;

  @NonNull
  public final TextInputLayout kolagaramMotorCapacityLayout;

  @NonNull
  public final AutoCompleteTextView kolagaramMotorCapacitySpinner;

  @NonNull
  public final TextInputEditText kolagaramNameEt;

  /**
   * Built the same way from the view with id kolagaramOwnerDetails; ids inside that include are
   * reached through this nested binding, not through fields of this class.
   */
  @NonNull
  public final StaticOwnerFormLayoutBinding kolagaramOwnerDetails;

  @NonNull
  public final TextInputLayout kolagaramStreetLayout;

  @NonNull
  public final TextInputEditText kolagaramStreetNameEt;

  @NonNull
  public final AutoCompleteTextView kolagaramStreetNameSpinner;

  @NonNull
  public final TextInputLayout kolagaramStreetNameSpinnerLayout;

  @NonNull
  public final TextInputLayout llKolagaramName;

  /**
   * Only the container reference is held; views a caller adds to it later are not tracked by this
   * binding.
   */
  @NonNull
  public final LinearLayout otherOwnersParentLayout;

  @NonNull
  public final PhotoCaptureLayoutBinding photoCaptureLayout;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextInputLayout villageNameLayout;

  @NonNull
  public final AutoCompleteTextView villageNameSpinner;

  /**
   * Private, so bind is the only way to create an instance. Its parameters follow the field order,
   * and many share a type, so swapping two TextInputLayout arguments would still compile but tie
   * fields to the wrong views.
   */
  private ActivityFormKolagaramBinding(@NonNull ScrollView rootView, @NonNull Button addOwnerBtn,
      @NonNull GpsCaptureLayoutBinding gpsCaptureLayout,
      @NonNull TextInputEditText kolagaramAnnualTurnoverEt,
      @NonNull TextInputLayout kolagaramAnnualTurnoverLayout,
      @NonNull TextInputLayout kolagaramGoodsTypeLayout,
      @NonNull AutoCompleteTextView kolagaramGoodsTypeSpinner,
      @NonNull TextInputEditText kolagaramGPSanctionIdEt,
      @NonNull TextInputLayout kolagaramGPSanctionIdLayout,
      @NonNull TextInputLayout kolagaramMotorCapacityLayout,
      @NonNull AutoCompleteTextView kolagaramMotorCapacitySpinner,
      @NonNull TextInputEditText kolagaramNameEt,
      @NonNull StaticOwnerFormLayoutBinding kolagaramOwnerDetails,
      @NonNull TextInputLayout kolagaramStreetLayout,
      @NonNull TextInputEditText kolagaramStreetNameEt,
      @NonNull AutoCompleteTextView kolagaramStreetNameSpinner,
      @NonNull TextInputLayout kolagaramStreetNameSpinnerLayout,
      @NonNull TextInputLayout llKolagaramName, @NonNull LinearLayout otherOwnersParentLayout,
      @NonNull PhotoCaptureLayoutBinding photoCaptureLayout, @NonNull Button submitBtn,
      @NonNull TextInputLayout villageNameLayout,
      @NonNull AutoCompleteTextView villageNameSpinner) {
    this.rootView = rootView;
    this.addOwnerBtn = addOwnerBtn;
    this.gpsCaptureLayout = gpsCaptureLayout;
    this.kolagaramAnnualTurnoverEt = kolagaramAnnualTurnoverEt;
    this.kolagaramAnnualTurnoverLayout = kolagaramAnnualTurnoverLayout;
    this.kolagaramGoodsTypeLayout = kolagaramGoodsTypeLayout;
    this.kolagaramGoodsTypeSpinner = kolagaramGoodsTypeSpinner;
    this.kolagaramGPSanctionIdEt = kolagaramGPSanctionIdEt;
    this.kolagaramGPSanctionIdLayout = kolagaramGPSanctionIdLayout;
    this.kolagaramMotorCapacityLayout = kolagaramMotorCapacityLayout;
    this.kolagaramMotorCapacitySpinner = kolagaramMotorCapacitySpinner;
    this.kolagaramNameEt = kolagaramNameEt;
    this.kolagaramOwnerDetails = kolagaramOwnerDetails;
    this.kolagaramStreetLayout = kolagaramStreetLayout;
    this.kolagaramStreetNameEt = kolagaramStreetNameEt;
    this.kolagaramStreetNameSpinner = kolagaramStreetNameSpinner;
    this.kolagaramStreetNameSpinnerLayout = kolagaramStreetNameSpinnerLayout;
    this.llKolagaramName = llKolagaramName;
    this.otherOwnersParentLayout = otherOwnersParentLayout;
    this.photoCaptureLayout = photoCaptureLayout;
    this.submitBtn = submitBtn;
    this.villageNameLayout = villageNameLayout;
    this.villageNameSpinner = villageNameSpinner;
  }

  /**
   * Returns the root given to bind, typed as ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormKolagaramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to take the root's layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormKolagaramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing parent lets the parent supply layout params,
    // yet returns the layout's own root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_form_kolagaram, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order and reports the first id that cannot be found.
   */
  @NonNull
  public static ActivityFormKolagaramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the view that failed: if
    // addOwnerBtn is found but gpsCaptureLayout is not, id equals R.id.gpsCaptureLayout at the
    // throw.
    missingId: {
      id = R.id.addOwnerBtn;
      Button addOwnerBtn = ViewBindings.findChildViewById(rootView, id);
      if (addOwnerBtn == null) {
        break missingId;
      }

      id = R.id.gpsCaptureLayout;
      View gpsCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsCaptureLayout == null) {
        break missingId;
      }
      // The include's own bind resolves that sub-layout's children from this view before any later
      // id here is checked.
      GpsCaptureLayoutBinding binding_gpsCaptureLayout = GpsCaptureLayoutBinding.bind(gpsCaptureLayout);

      id = R.id.kolagaramAnnualTurnoverEt;
      TextInputEditText kolagaramAnnualTurnoverEt = ViewBindings.findChildViewById(rootView, id);
      if (kolagaramAnnualTurnoverEt == null) {
        break missingId;
      }

      id = R.id.kolagaramAnnualTurnoverLayout;
      TextInputLayout kolagaramAnnualTurnoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (kolagaramAnnualTurnoverLayout == null) {
        break missingId;
      }

      id = R.id.kolagaramGoodsTypeLayout;
      TextInputLayout kolagaramGoodsTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (kolagaramGoodsTypeLayout == null) {
        break missingId;
      }

      id = R.id.kolagaramGoodsTypeSpinner;
      // The library call is generic, so a view with this id that is not an AutoCompleteTextView
      // fails with ClassCastException on assignment, not with the missing-view message.
      AutoCompleteTextView kolagaramGoodsTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (kolagaramGoodsTypeSpinner == null) {
        break missingId;
      }

      id = R.id.kolagaramGPSanctionIdEt;
      TextInputEditText kolagaramGPSanctionIdEt = ViewBindings.findChildViewById(rootView, id);
      if (kolagaramGPSanctionIdEt == null) {
        break missingId;
      }

      id = R.id.kolagaramGPSanctionIdLayout;
      TextInputLayout kolagaramGPSanctionIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (kolagaramGPSanctionIdLayout == null) {
        break missingId;
      }

      id = R.id.kolagaramMotorCapacityLayout;
      TextInputLayout kolagaramMotorCapacityLayout = ViewBindings.findChildViewById(rootView, id);
      if (kolagaramMotorCapacityLayout == null) {
        break missingId;
      }

      id = R.id.kolagaramMotorCapacitySpinner;
      AutoCompleteTextView kolagaramMotorCapacitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (kolagaramMotorCapacitySpinner == null) {
        break missingId;
      }

      id = R.id.kolagaramNameEt;
      TextInputEditText kolagaramNameEt = ViewBindings.findChildViewById(rootView, id);
      if (kolagaramNameEt == null) {
        break missingId;
      }

      id = R.id.kolagaramOwnerDetails;
      // Typed as plain View because only its presence is checked here; the nested binding below
      // works out its contents.
      View kolagaramOwnerDetails = ViewBindings.findChildViewById(rootView, id);
      if (kolagaramOwnerDetails == null) {
        break missingId;
      }
      StaticOwnerFormLayoutBinding binding_kolagaramOwnerDetails = StaticOwnerFormLayoutBinding.bind(kolagaramOwnerDetails);

      id = R.id.kolagaramStreetLayout;
      TextInputLayout kolagaramStreetLayout = ViewBindings.findChildViewById(rootView, id);
      if (kolagaramStreetLayout == null) {
        break missingId;
      }

      id = R.id.kolagaramStreetNameEt;
      TextInputEditText kolagaramStreetNameEt = ViewBindings.findChildViewById(rootView, id);
      if (kolagaramStreetNameEt == null) {
        break missingId;
      }

      id = R.id.kolagaramStreetNameSpinner;
      AutoCompleteTextView kolagaramStreetNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (kolagaramStreetNameSpinner == null) {
        break missingId;
      }

      id = R.id.kolagaramStreetNameSpinnerLayout;
      TextInputLayout kolagaramStreetNameSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (kolagaramStreetNameSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.llKolagaramName;
      TextInputLayout llKolagaramName = ViewBindings.findChildViewById(rootView, id);
      if (llKolagaramName == null) {
        break missingId;
      }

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

      // When several ids are missing, only the first in this order is reported: with both
      // submitBtn and villageNameSpinner absent, the message names submitBtn.
      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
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

      // Reached only after all 22 lookups succeed; the ScrollView cast throws ClassCastException
      // if the layout's top view is another type.
      return new ActivityFormKolagaramBinding((ScrollView) rootView, addOwnerBtn,
          binding_gpsCaptureLayout, kolagaramAnnualTurnoverEt, kolagaramAnnualTurnoverLayout,
          kolagaramGoodsTypeLayout, kolagaramGoodsTypeSpinner, kolagaramGPSanctionIdEt,
          kolagaramGPSanctionIdLayout, kolagaramMotorCapacityLayout, kolagaramMotorCapacitySpinner,
          kolagaramNameEt, binding_kolagaramOwnerDetails, kolagaramStreetLayout,
          kolagaramStreetNameEt, kolagaramStreetNameSpinner, kolagaramStreetNameSpinnerLayout,
          llKolagaramName, otherOwnersParentLayout, binding_photoCaptureLayout, submitBtn,
          villageNameLayout, villageNameSpinner);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing
    // gpsCaptureLayout yields a message ending in :id/gpsCaptureLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore never returns null or a partly filled binding; a layout lacking any one of
    // these ids fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
