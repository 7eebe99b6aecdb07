/*
 * Binds activity_form_vacant_land to one object holding each of its 26 required views. inflate
 * builds the tree and passes the root to bind. bind resolves ids in case-insensitive alphabetical
 * order, which interleaves the vacantland and vacantLand names, and hands the gps, photo and owner
 * includes to their own bindings. It stops at the first absent id and throws, so the private
 * constructor only ever receives a complete set and every public field is non-null. Callers then
 * reach the form through these fields and the nested bindings.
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
 * Holds the views of R.layout.activity_form_vacant_land. The owner include is the object that
 * VacantLandFormActivity also exposes as vlstaticOwnerFormLayoutBinding.
 */
public final class ActivityFormVacantLandBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind's cast requires the layout's top view to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addOwnerBtn;

  /**
   * Nested binding built from the include found under id gpsCaptureLayout; its inner views are
   * reached through it, not through this class.
   */
  @NonNull
  public final GpsCaptureLayoutBinding gpsCaptureLayout;

  /**
   * Typed as AutoCompleteTextView; a view of another type under this id makes bind fail with
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final AutoCompleteTextView landMeasurementTypeSpinner;

  @NonNull
  public final TextInputLayout landMeasurementTypeWidget;

  /**
   * Only the container reference is kept; views added to it at runtime are not tracked here.
   */
  @NonNull
  public final LinearLayout otherOwnersParentLayout;

  /**
   * Built like gpsCaptureLayout: the view found under id photoCaptureLayout is passed to
   * PhotoCaptureLayoutBinding.bind.
   */
  @NonNull
  public final PhotoCaptureLayoutBinding photoCaptureLayout;

  @NonNull
  public final Button submitBtn;

  /**
   * The tiet fields are TextInputEditText and hold text only; this class parses nothing, so
   * converting tietSiteLength, tietSiteBreadth or tietMeasurementValue into numbers is left to the
   * caller.
   */
  @NonNull
  public final TextInputEditText tietMeasurementValue;

  @NonNull
  public final TextInputEditText tietSiteBreadth;

  @NonNull
  public final TextInputEditText tietSiteLength;

  @NonNull
  public final TextInputLayout tilMeasurementValue;

  @NonNull
  public final TextInputLayout tilSiteBreadthWidget;

  @NonNull
  public final TextInputLayout tilSiteLengthWidget;

  @NonNull
  public final TextInputLayout vacantlandCategoryTypeLayout;

  @NonNull
  public final AutoCompleteTextView vacantlandCategoryTypeSpinner;

  /**
   * Its id differs in case from the vacantlandCategoryTypeLayout prefix; resource ids are
   * case-sensitive, so the layout must use vacantLandOwnerDetailsLayout exactly or bind reports it
   * missing.
   */
  @NonNull
  public final StaticOwnerFormLayoutBinding vacantLandOwnerDetailsLayout;

  @NonNull
  public final TextInputEditText vacantlandStreetEt;

  @NonNull
  public final TextInputLayout vacantLandStreetLayout;

  @NonNull
  public final AutoCompleteTextView vacantLandStreetNameSpinner;

  @NonNull
  public final TextInputLayout vacantLandStreetNameSpinnerLayout;

  @NonNull
  public final TextInputLayout vacantlandSubCategoryLayout;

  @NonNull
  public final AutoCompleteTextView vacantlandSubCategorySpinner;

  /**
   * Looked up separately from wardNumberSpinner; bind requires both ids.
   */
  @NonNull
  public final TextInputLayout vacantWardNumberWidget;

  @NonNull
  public final TextInputLayout villageNameLayout;

  @NonNull
  public final AutoCompleteTextView villageNameSpinner;

  /**
   * Sorts last, so it is the final id bind checks.
   */
  @NonNull
  public final AutoCompleteTextView wardNumberSpinner;

  /**
   * Private, so only bind builds instances. With 27 parameters, many of one type, a swapped pair
   * of arguments would compile yet tie fields to the wrong views; the order must match the fields.
   */
  private ActivityFormVacantLandBinding(@NonNull ScrollView rootView, @NonNull Button addOwnerBtn,
      @NonNull GpsCaptureLayoutBinding gpsCaptureLayout,
      @NonNull AutoCompleteTextView landMeasurementTypeSpinner,
      @NonNull TextInputLayout landMeasurementTypeWidget,
      @NonNull LinearLayout otherOwnersParentLayout,
      @NonNull PhotoCaptureLayoutBinding photoCaptureLayout, @NonNull Button submitBtn,
      @NonNull TextInputEditText tietMeasurementValue, @NonNull TextInputEditText tietSiteBreadth,
      @NonNull TextInputEditText tietSiteLength, @NonNull TextInputLayout tilMeasurementValue,
      @NonNull TextInputLayout tilSiteBreadthWidget, @NonNull TextInputLayout tilSiteLengthWidget,
      @NonNull TextInputLayout vacantlandCategoryTypeLayout,
      @NonNull AutoCompleteTextView vacantlandCategoryTypeSpinner,
      @NonNull StaticOwnerFormLayoutBinding vacantLandOwnerDetailsLayout,
      @NonNull TextInputEditText vacantlandStreetEt,
      @NonNull TextInputLayout vacantLandStreetLayout,
      @NonNull AutoCompleteTextView vacantLandStreetNameSpinner,
      @NonNull TextInputLayout vacantLandStreetNameSpinnerLayout,
      @NonNull TextInputLayout vacantlandSubCategoryLayout,
      @NonNull AutoCompleteTextView vacantlandSubCategorySpinner,
      @NonNull TextInputLayout vacantWardNumberWidget, @NonNull TextInputLayout villageNameLayout,
      @NonNull AutoCompleteTextView villageNameSpinner,
      @NonNull AutoCompleteTextView wardNumberSpinner) {
    // Assignments only; bind has already checked each argument for null.
    this.rootView = rootView;
    this.addOwnerBtn = addOwnerBtn;
    this.gpsCaptureLayout = gpsCaptureLayout;
    this.landMeasurementTypeSpinner = landMeasurementTypeSpinner;
    this.landMeasurementTypeWidget = landMeasurementTypeWidget;
    this.otherOwnersParentLayout = otherOwnersParentLayout;
    this.photoCaptureLayout = photoCaptureLayout;
    this.submitBtn = submitBtn;
    this.tietMeasurementValue = tietMeasurementValue;
    this.tietSiteBreadth = tietSiteBreadth;
    this.tietSiteLength = tietSiteLength;
    this.tilMeasurementValue = tilMeasurementValue;
    this.tilSiteBreadthWidget = tilSiteBreadthWidget;
    this.tilSiteLengthWidget = tilSiteLengthWidget;
    this.vacantlandCategoryTypeLayout = vacantlandCategoryTypeLayout;
    this.vacantlandCategoryTypeSpinner = vacantlandCategoryTypeSpinner;
    this.vacantLandOwnerDetailsLayout = vacantLandOwnerDetailsLayout;
    this.vacantlandStreetEt = vacantlandStreetEt;
    this.vacantLandStreetLayout = vacantLandStreetLayout;
    this.vacantLandStreetNameSpinner = vacantLandStreetNameSpinner;
    this.vacantLandStreetNameSpinnerLayout = vacantLandStreetNameSpinnerLayout;
    this.vacantlandSubCategoryLayout = vacantlandSubCategoryLayout;
    this.vacantlandSubCategorySpinner = vacantlandSubCategorySpinner;
    this.vacantWardNumberWidget = vacantWardNumberWidget;
    this.villageNameLayout = villageNameLayout;
    this.villageNameSpinner = villageNameSpinner;
    this.wardNumberSpinner = wardNumberSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Same object bind received, already cast, so callers get a ScrollView with no cast of their
    // own.
    return rootView;
  }

  @NonNull
  public static ActivityFormVacantLandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormVacantLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false even with a parent, so the parent supplies layout params while the call
    // still returns the layout's own root, not the parent, for bind.
    View root = inflater.inflate(R.layout.activity_form_vacant_land, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order and reports the first id that cannot be found.
   */
  @NonNull
  public static ActivityFormVacantLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step sets id before searching, so a break leaves id naming the failing view: if the six
    // lookups before submitBtn succeed and submitBtn is absent, id holds R.id.submitBtn at the
    // throw.
    missingId: {
      id = R.id.addOwnerBtn;
      // findChildViewById searches beneath the root, not the root itself, returning null when
      // nothing matches.
      Button addOwnerBtn = ViewBindings.findChildViewById(rootView, id);
      if (addOwnerBtn == null) {
        break missingId;
      }

      id = R.id.gpsCaptureLayout;
      View gpsCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsCaptureLayout == null) {
        break missingId;
      }
      // Resolves the include's own children from this view before the next id here is checked.
      GpsCaptureLayoutBinding binding_gpsCaptureLayout = GpsCaptureLayoutBinding.bind(gpsCaptureLayout);

      id = R.id.landMeasurementTypeSpinner;
      AutoCompleteTextView landMeasurementTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (landMeasurementTypeSpinner == null) {
        break missingId;
      }

      id = R.id.landMeasurementTypeWidget;
      TextInputLayout landMeasurementTypeWidget = ViewBindings.findChildViewById(rootView, id);
      if (landMeasurementTypeWidget == null) {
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

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tietMeasurementValue;
      TextInputEditText tietMeasurementValue = ViewBindings.findChildViewById(rootView, id);
      if (tietMeasurementValue == null) {
        break missingId;
      }

      // Order here is by name, not by screen position: tietSiteBreadth is checked before
      // tietSiteLength, so with both missing the message names tietSiteBreadth.
      id = R.id.tietSiteBreadth;
      TextInputEditText tietSiteBreadth = ViewBindings.findChildViewById(rootView, id);
      if (tietSiteBreadth == null) {
        break missingId;
      }

      id = R.id.tietSiteLength;
      TextInputEditText tietSiteLength = ViewBindings.findChildViewById(rootView, id);
      if (tietSiteLength == null) {
        break missingId;
      }

      id = R.id.tilMeasurementValue;
      TextInputLayout tilMeasurementValue = ViewBindings.findChildViewById(rootView, id);
      if (tilMeasurementValue == null) {
        break missingId;
      }

      id = R.id.tilSiteBreadthWidget;
      TextInputLayout tilSiteBreadthWidget = ViewBindings.findChildViewById(rootView, id);
      if (tilSiteBreadthWidget == null) {
        break missingId;
      }

      id = R.id.tilSiteLengthWidget;
      TextInputLayout tilSiteLengthWidget = ViewBindings.findChildViewById(rootView, id);
      if (tilSiteLengthWidget == null) {
        break missingId;
      }

      id = R.id.vacantlandCategoryTypeLayout;
      TextInputLayout vacantlandCategoryTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vacantlandCategoryTypeLayout == null) {
        break missingId;
      }

      id = R.id.vacantlandCategoryTypeSpinner;
      AutoCompleteTextView vacantlandCategoryTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (vacantlandCategoryTypeSpinner == null) {
        break missingId;
      }

      id = R.id.vacantLandOwnerDetailsLayout;
      // Held as plain View since only presence is checked; the nested binding below resolves the
      // include's contents.
      View vacantLandOwnerDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vacantLandOwnerDetailsLayout == null) {
        break missingId;
      }
      StaticOwnerFormLayoutBinding binding_vacantLandOwnerDetailsLayout = StaticOwnerFormLayoutBinding.bind(vacantLandOwnerDetailsLayout);

      // vacantlandStreetEt sorts between vacantLandOwnerDetailsLayout and vacantLandStreetLayout
      // because the ordering ignores case.
      id = R.id.vacantlandStreetEt;
      TextInputEditText vacantlandStreetEt = ViewBindings.findChildViewById(rootView, id);
      if (vacantlandStreetEt == null) {
        break missingId;
      }

      id = R.id.vacantLandStreetLayout;
      TextInputLayout vacantLandStreetLayout = ViewBindings.findChildViewById(rootView, id);
      if (vacantLandStreetLayout == null) {
        break missingId;
      }

      id = R.id.vacantLandStreetNameSpinner;
      AutoCompleteTextView vacantLandStreetNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (vacantLandStreetNameSpinner == null) {
        break missingId;
      }

      id = R.id.vacantLandStreetNameSpinnerLayout;
      TextInputLayout vacantLandStreetNameSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vacantLandStreetNameSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.vacantlandSubCategoryLayout;
      TextInputLayout vacantlandSubCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (vacantlandSubCategoryLayout == null) {
        break missingId;
      }

      id = R.id.vacantlandSubCategorySpinner;
      AutoCompleteTextView vacantlandSubCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (vacantlandSubCategorySpinner == null) {
        break missingId;
      }

      // vacantWardNumberWidget sorts before villageNameLayout but wardNumberSpinner after
      // villageNameSpinner, so these two are checked far apart.
      id = R.id.vacantWardNumberWidget;
      TextInputLayout vacantWardNumberWidget = ViewBindings.findChildViewById(rootView, id);
      if (vacantWardNumberWidget == null) {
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

      id = R.id.wardNumberSpinner;
      // Last lookup; a layout missing only this id still passes all 25 earlier checks before the
      // throw.
      AutoCompleteTextView wardNumberSpinner = ViewBindings.findChildViewById(rootView, id);
      if (wardNumberSpinner == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed; the ScrollView cast throws ClassCastException if
      // the top view is another type.
      return new ActivityFormVacantLandBinding((ScrollView) rootView, addOwnerBtn,
          binding_gpsCaptureLayout, landMeasurementTypeSpinner, landMeasurementTypeWidget,
          otherOwnersParentLayout, binding_photoCaptureLayout, submitBtn, tietMeasurementValue,
          tietSiteBreadth, tietSiteLength, tilMeasurementValue, tilSiteBreadthWidget,
          tilSiteLengthWidget, vacantlandCategoryTypeLayout, vacantlandCategoryTypeSpinner,
          binding_vacantLandOwnerDetailsLayout, vacantlandStreetEt, vacantLandStreetLayout,
          vacantLandStreetNameSpinner, vacantLandStreetNameSpinnerLayout,
          vacantlandSubCategoryLayout, vacantlandSubCategorySpinner, vacantWardNumberWidget,
          villageNameLayout, villageNameSpinner, wardNumberSpinner);
    }
    // getResourceName gives the full package:type/entry name, so a missing wardNumberSpinner
    // yields a message ending in :id/wardNumberSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null or a partial binding; both inflate overloads pass this exception on
    // when the layout lacks an id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
