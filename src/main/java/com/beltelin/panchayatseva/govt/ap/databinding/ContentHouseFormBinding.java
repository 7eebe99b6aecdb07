/*
 * Gives screen code typed references to every input of the house survey form, so it can read, fill
 * and flag fields without repeated lookups. inflate builds the form from
 * R.layout.content_house_form under a ScrollView root and passes that root to bind. bind walks the
 * ids in alphabetical order of field name and wraps the GPS and photo includes in their own
 * bindings as it reaches them; the private constructor stores the results. Many inputs have both a
 * TextInputLayout field and a separate text field or dropdown field, each resolved from its own
 * id.
 */
package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beltelin.panchayatseva.govt.ap.R;

/**
 * Holds the views of R.layout.content_house_form: the house survey fields, the legal-issue radio
 * group, the included location and photo blocks, and the Next button. Every field is required,
 * and bind throws if any id is missing.
 */
public final class ContentHouseFormBinding implements ViewBinding {
  /**
   * The root is a ScrollView, and getRoot returns it with that type, so callers can scroll the
   * form without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText apartmentNameEdittxt;

  /**
   * The TextInputLayout fields are every name ending in Widget, plus houseLandRecordType,
   * houseStreetNameSpinnerLayout and villageNameLayout. Each is a separate object from the input
   * it sits beside, and bind finds each by its own id.
   */
  @NonNull
  public final TextInputLayout apartmentNameWidget;

  @NonNull
  public final TextInputEditText communityNameEdittxt;

  @NonNull
  public final TextInputLayout communityNameWidget;

  @NonNull
  public final TextInputEditText doorNoEdittxt;

  /**
   * Typed as AutoCompleteTextView, a text field with a dropdown list, not android.widget.Spinner.
   * The same holds for every field here whose name ends in Spinner, so the choice is read as text.
   */
  @NonNull
  public final AutoCompleteTextView drainageSpinner;

  /**
   * Nested binding for the included GPS block, created inside bind from the view with id
   * gpsCaptureLayout. Its own views are reached through it, not through this class.
   */
  @NonNull
  public final GpsCaptureLayoutBinding gpsCaptureLayout;

  @NonNull
  public final AutoCompleteTextView houseCategorySpinner;

  @NonNull
  public final TextInputLayout houseCategoryTypeWidget;

  @NonNull
  public final TextInputLayout houseDoorNumberWidget;

  @NonNull
  public final TextInputLayout houseDrainageTypeWidget;

  /**
   * A TextInputLayout even though its name lacks Widget; the dropdown with the similar name is the
   * separate field landRecordType.
   */
  @NonNull
  public final TextInputLayout houseLandRecordType;

  @NonNull
  public final TextInputLayout houseLandSurveyNumberWidget;

  /**
   * The only Button in the form; nothing in this class sets a listener on it.
   */
  @NonNull
  public final Button houseNextBtn;

  @NonNull
  public final AutoCompleteTextView houseOrApartmentSpinner;

  @NonNull
  public final TextInputLayout houseOrApartmentWidget;

  @NonNull
  public final TextInputLayout housePrivateTapWidget;

  @NonNull
  public final TextInputLayout houseRoadTypeWidget;

  @NonNull
  public final TextInputLayout houseSiteAreaWidget;

  @NonNull
  public final TextInputLayout houseSiteBreadthWidget;

  @NonNull
  public final TextInputLayout houseSiteLengthWidget;

  @NonNull
  public final TextInputLayout houseSoakPitsWidget;

  /**
   * Street name has a dropdown (this field), the TextInputLayouts houseStreetNameSpinnerLayout and
   * houseStreetNameWidget, and a separate text field, streetEdittxt. bind requires every one of
   * them to exist in the layout.
   */
  @NonNull
  public final AutoCompleteTextView houseStreetNameSpinner;

  @NonNull
  public final TextInputLayout houseStreetNameSpinnerLayout;

  @NonNull
  public final TextInputLayout houseStreetNameWidget;

  @NonNull
  public final AutoCompleteTextView houseSubCategorySpinner;

  @NonNull
  public final TextInputLayout houseSubCategoryWidget;

  @NonNull
  public final TextInputLayout houseToiletCountWidget;

  @NonNull
  public final TextInputLayout houseTreesCountWidget;

  @NonNull
  public final TextInputLayout houseWardNumberWidget;

  /**
   * Measurement type is a dropdown and measurementValueEdittxt a separate text field; this class
   * keeps no relation between the chosen type and the value.
   */
  @NonNull
  public final AutoCompleteTextView landMeasurementTypeSpinner;

  @NonNull
  public final TextInputLayout landMeasurementTypeWidget;

  /**
   * Dropdowns whose names lack Spinner; like the Spinner-named fields, they are
   * AutoCompleteTextView.
   */
  @NonNull
  public final AutoCompleteTextView landRecordType;

  @NonNull
  public final AutoCompleteTextView landSurveyNumber;

  /**
   * A plain TextView, not a TextInputLayout; radioLegalIssue has no wrapper field of its own here.
   */
  @NonNull
  public final TextView legalIssueErrorMsg;

  @NonNull
  public final TextInputEditText measurementValueEdittxt;

  @NonNull
  public final TextInputLayout measurementValueWidget;

  /**
   * Nested binding for the included photo block, built inside bind the same way as
   * gpsCaptureLayout.
   */
  @NonNull
  public final PhotoCaptureLayoutBinding photoCaptureLayout;

  @NonNull
  public final AutoCompleteTextView privatetapSpinner;

  /**
   * A RadioGroup, so the chosen option comes from getCheckedRadioButtonId as a view id, not as
   * text; that call returns -1 when nothing is checked.
   */
  @NonNull
  public final RadioGroup radioLegalIssue;

  @NonNull
  public final AutoCompleteTextView roadSpinner;

  /**
   * Site area, breadth and length are three independent text fields; nothing in this class derives
   * one from the others.
   */
  @NonNull
  public final TextInputEditText siteareaBreadthEdittxt;

  @NonNull
  public final TextInputEditText siteareaEdittxt;

  @NonNull
  public final TextInputEditText siteareaLengthEdittxt;

  @NonNull
  public final AutoCompleteTextView soakpitsSpinner;

  @NonNull
  public final TextInputEditText streetEdittxt;

  /**
   * Counts come back as dropdown text, not numbers; any integer value has to be parsed outside
   * this class.
   */
  @NonNull
  public final AutoCompleteTextView toiletCountSpinner;

  @NonNull
  public final AutoCompleteTextView treeSpinner;

  /**
   * Wrapper layout for villageNameSpinner; named Layout rather than Widget, like
   * houseStreetNameSpinnerLayout.
   */
  @NonNull
  public final TextInputLayout villageNameLayout;

  @NonNull
  public final AutoCompleteTextView villageNameSpinner;

  @NonNull
  public final AutoCompleteTextView wardNumberSpinner;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor itself does no checks.
   */
  private ContentHouseFormBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText apartmentNameEdittxt, @NonNull TextInputLayout apartmentNameWidget,
      @NonNull TextInputEditText communityNameEdittxt, @NonNull TextInputLayout communityNameWidget,
      @NonNull TextInputEditText doorNoEdittxt, @NonNull AutoCompleteTextView drainageSpinner,
      @NonNull GpsCaptureLayoutBinding gpsCaptureLayout,
      @NonNull AutoCompleteTextView houseCategorySpinner,
      @NonNull TextInputLayout houseCategoryTypeWidget,
      @NonNull TextInputLayout houseDoorNumberWidget,
      @NonNull TextInputLayout houseDrainageTypeWidget,
      @NonNull TextInputLayout houseLandRecordType,
      @NonNull TextInputLayout houseLandSurveyNumberWidget, @NonNull Button houseNextBtn,
      @NonNull AutoCompleteTextView houseOrApartmentSpinner,
      @NonNull TextInputLayout houseOrApartmentWidget,
      @NonNull TextInputLayout housePrivateTapWidget, @NonNull TextInputLayout houseRoadTypeWidget,
      @NonNull TextInputLayout houseSiteAreaWidget, @NonNull TextInputLayout houseSiteBreadthWidget,
      @NonNull TextInputLayout houseSiteLengthWidget, @NonNull TextInputLayout houseSoakPitsWidget,
      @NonNull AutoCompleteTextView houseStreetNameSpinner,
      @NonNull TextInputLayout houseStreetNameSpinnerLayout,
      @NonNull TextInputLayout houseStreetNameWidget,
      @NonNull AutoCompleteTextView houseSubCategorySpinner,
      @NonNull TextInputLayout houseSubCategoryWidget,
      @NonNull TextInputLayout houseToiletCountWidget,
      @NonNull TextInputLayout houseTreesCountWidget,
      @NonNull TextInputLayout houseWardNumberWidget,
      @NonNull AutoCompleteTextView landMeasurementTypeSpinner,
      @NonNull TextInputLayout landMeasurementTypeWidget,
      @NonNull AutoCompleteTextView landRecordType, @NonNull AutoCompleteTextView landSurveyNumber,
      @NonNull TextView legalIssueErrorMsg, @NonNull TextInputEditText measurementValueEdittxt,
      @NonNull TextInputLayout measurementValueWidget,
      @NonNull PhotoCaptureLayoutBinding photoCaptureLayout,
      @NonNull AutoCompleteTextView privatetapSpinner, @NonNull RadioGroup radioLegalIssue,
      @NonNull AutoCompleteTextView roadSpinner, @NonNull TextInputEditText siteareaBreadthEdittxt,
      @NonNull TextInputEditText siteareaEdittxt, @NonNull TextInputEditText siteareaLengthEdittxt,
      @NonNull AutoCompleteTextView soakpitsSpinner, @NonNull TextInputEditText streetEdittxt,
      @NonNull AutoCompleteTextView toiletCountSpinner, @NonNull AutoCompleteTextView treeSpinner,
      @NonNull TextInputLayout villageNameLayout, @NonNull AutoCompleteTextView villageNameSpinner,
      @NonNull AutoCompleteTextView wardNumberSpinner) {
    // Plain assignments. The final fields cannot be reassigned afterwards, but the views they
    // point to stay mutable.
    this.rootView = rootView;
    this.apartmentNameEdittxt = apartmentNameEdittxt;
    this.apartmentNameWidget = apartmentNameWidget;
    this.communityNameEdittxt = communityNameEdittxt;
    this.communityNameWidget = communityNameWidget;
    this.doorNoEdittxt = doorNoEdittxt;
    this.drainageSpinner = drainageSpinner;
    this.gpsCaptureLayout = gpsCaptureLayout;
    this.houseCategorySpinner = houseCategorySpinner;
    this.houseCategoryTypeWidget = houseCategoryTypeWidget;
    this.houseDoorNumberWidget = houseDoorNumberWidget;
    this.houseDrainageTypeWidget = houseDrainageTypeWidget;
    this.houseLandRecordType = houseLandRecordType;
    this.houseLandSurveyNumberWidget = houseLandSurveyNumberWidget;
    this.houseNextBtn = houseNextBtn;
    this.houseOrApartmentSpinner = houseOrApartmentSpinner;
    this.houseOrApartmentWidget = houseOrApartmentWidget;
    this.housePrivateTapWidget = housePrivateTapWidget;
    this.houseRoadTypeWidget = houseRoadTypeWidget;
    this.houseSiteAreaWidget = houseSiteAreaWidget;
    this.houseSiteBreadthWidget = houseSiteBreadthWidget;
    this.houseSiteLengthWidget = houseSiteLengthWidget;
    this.houseSoakPitsWidget = houseSoakPitsWidget;
    this.houseStreetNameSpinner = houseStreetNameSpinner;
    this.houseStreetNameSpinnerLayout = houseStreetNameSpinnerLayout;
    this.houseStreetNameWidget = houseStreetNameWidget;
    this.houseSubCategorySpinner = houseSubCategorySpinner;
    this.houseSubCategoryWidget = houseSubCategoryWidget;
    this.houseToiletCountWidget = houseToiletCountWidget;
    this.houseTreesCountWidget = houseTreesCountWidget;
    this.houseWardNumberWidget = houseWardNumberWidget;
    this.landMeasurementTypeSpinner = landMeasurementTypeSpinner;
    this.landMeasurementTypeWidget = landMeasurementTypeWidget;
    this.landRecordType = landRecordType;
    this.landSurveyNumber = landSurveyNumber;
    this.legalIssueErrorMsg = legalIssueErrorMsg;
    this.measurementValueEdittxt = measurementValueEdittxt;
    this.measurementValueWidget = measurementValueWidget;
    this.photoCaptureLayout = photoCaptureLayout;
    this.privatetapSpinner = privatetapSpinner;
    this.radioLegalIssue = radioLegalIssue;
    this.roadSpinner = roadSpinner;
    this.siteareaBreadthEdittxt = siteareaBreadthEdittxt;
    this.siteareaEdittxt = siteareaEdittxt;
    this.siteareaLengthEdittxt = siteareaLengthEdittxt;
    this.soakpitsSpinner = soakpitsSpinner;
    this.streetEdittxt = streetEdittxt;
    this.toiletCountSpinner = toiletCountSpinner;
    this.treeSpinner = treeSpinner;
    this.villageNameLayout = villageNameLayout;
    this.villageNameSpinner = villageNameSpinner;
    this.wardNumberSpinner = wardNumberSpinner;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHouseFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the ScrollView root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHouseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. attachToParent is handled by
    // addView below, which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.content_house_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup searches only inside root, so it gives the same result whether or not root was just
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order and reports the first id that cannot be found.
   */
  @NonNull
  public static ContentHouseFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw instead of repeating it.
    // Control cannot fall off the end of the block, because its last statement returns.
    missingId: {
      // The order of lookups decides which id is reported when several are missing. A layout
      // lacking both doorNoEdittxt and wardNumberSpinner reports doorNoEdittxt, because it is
      // checked first.
      id = R.id.apartmentNameEdittxt;
      TextInputEditText apartmentNameEdittxt = ViewBindings.findChildViewById(rootView, id);
      if (apartmentNameEdittxt == null) {
        break missingId;
      }

      id = R.id.apartmentNameWidget;
      TextInputLayout apartmentNameWidget = ViewBindings.findChildViewById(rootView, id);
      if (apartmentNameWidget == null) {
        break missingId;
      }

      id = R.id.communityNameEdittxt;
      TextInputEditText communityNameEdittxt = ViewBindings.findChildViewById(rootView, id);
      if (communityNameEdittxt == null) {
        break missingId;
      }

      id = R.id.communityNameWidget;
      TextInputLayout communityNameWidget = ViewBindings.findChildViewById(rootView, id);
      if (communityNameWidget == null) {
        break missingId;
      }

      id = R.id.doorNoEdittxt;
      TextInputEditText doorNoEdittxt = ViewBindings.findChildViewById(rootView, id);
      if (doorNoEdittxt == null) {
        break missingId;
      }

      id = R.id.drainageSpinner;
      AutoCompleteTextView drainageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (drainageSpinner == null) {
        break missingId;
      }

      // The included blocks are fetched as plain Views and wrapped in their own bindings.
      id = R.id.gpsCaptureLayout;
      View gpsCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsCaptureLayout == null) {
        break missingId;
      }
      // Wrapped at once, before houseCategorySpinner is looked up, so the nested bind runs in the
      // middle of this sequence, before any later id is checked.
      GpsCaptureLayoutBinding binding_gpsCaptureLayout = GpsCaptureLayoutBinding.bind(gpsCaptureLayout);

      id = R.id.houseCategorySpinner;
      AutoCompleteTextView houseCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (houseCategorySpinner == null) {
        break missingId;
      }

      id = R.id.houseCategoryTypeWidget;
      TextInputLayout houseCategoryTypeWidget = ViewBindings.findChildViewById(rootView, id);
      if (houseCategoryTypeWidget == null) {
        break missingId;
      }

      id = R.id.houseDoorNumberWidget;
      TextInputLayout houseDoorNumberWidget = ViewBindings.findChildViewById(rootView, id);
      if (houseDoorNumberWidget == null) {
        break missingId;
      }

      id = R.id.houseDrainageTypeWidget;
      TextInputLayout houseDrainageTypeWidget = ViewBindings.findChildViewById(rootView, id);
      if (houseDrainageTypeWidget == null) {
        break missingId;
      }

      id = R.id.houseLandRecordType;
      TextInputLayout houseLandRecordType = ViewBindings.findChildViewById(rootView, id);
      if (houseLandRecordType == null) {
        break missingId;
      }

      id = R.id.houseLandSurveyNumberWidget;
      TextInputLayout houseLandSurveyNumberWidget = ViewBindings.findChildViewById(rootView, id);
      if (houseLandSurveyNumberWidget == null) {
        break missingId;
      }

      id = R.id.houseNextBtn;
      // The found view is cast to the declared type on assignment. A view of another class under
      // this id throws a ClassCastException here, not the NullPointerException at the end.
      Button houseNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (houseNextBtn == null) {
        break missingId;
      }

      id = R.id.houseOrApartmentSpinner;
      AutoCompleteTextView houseOrApartmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (houseOrApartmentSpinner == null) {
        break missingId;
      }

      id = R.id.houseOrApartmentWidget;
      TextInputLayout houseOrApartmentWidget = ViewBindings.findChildViewById(rootView, id);
      if (houseOrApartmentWidget == null) {
        break missingId;
      }

      id = R.id.housePrivateTapWidget;
      TextInputLayout housePrivateTapWidget = ViewBindings.findChildViewById(rootView, id);
      if (housePrivateTapWidget == null) {
        break missingId;
      }

      id = R.id.houseRoadTypeWidget;
      TextInputLayout houseRoadTypeWidget = ViewBindings.findChildViewById(rootView, id);
      if (houseRoadTypeWidget == null) {
        break missingId;
      }

      id = R.id.houseSiteAreaWidget;
      TextInputLayout houseSiteAreaWidget = ViewBindings.findChildViewById(rootView, id);
      if (houseSiteAreaWidget == null) {
        break missingId;
      }

      id = R.id.houseSiteBreadthWidget;
      TextInputLayout houseSiteBreadthWidget = ViewBindings.findChildViewById(rootView, id);
      if (houseSiteBreadthWidget == null) {
        break missingId;
      }

      id = R.id.houseSiteLengthWidget;
      TextInputLayout houseSiteLengthWidget = ViewBindings.findChildViewById(rootView, id);
      if (houseSiteLengthWidget == null) {
        break missingId;
      }

      id = R.id.houseSoakPitsWidget;
      TextInputLayout houseSoakPitsWidget = ViewBindings.findChildViewById(rootView, id);
      if (houseSoakPitsWidget == null) {
        break missingId;
      }

      id = R.id.houseStreetNameSpinner;
      AutoCompleteTextView houseStreetNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (houseStreetNameSpinner == null) {
        break missingId;
      }

      // Three distinct street-name ids are checked one after another. An id renamed in the layout
      // fails at its own step and is reported by name.
      id = R.id.houseStreetNameSpinnerLayout;
      TextInputLayout houseStreetNameSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseStreetNameSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.houseStreetNameWidget;
      TextInputLayout houseStreetNameWidget = ViewBindings.findChildViewById(rootView, id);
      if (houseStreetNameWidget == null) {
        break missingId;
      }

      id = R.id.houseSubCategorySpinner;
      AutoCompleteTextView houseSubCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (houseSubCategorySpinner == null) {
        break missingId;
      }

      id = R.id.houseSubCategoryWidget;
      TextInputLayout houseSubCategoryWidget = ViewBindings.findChildViewById(rootView, id);
      if (houseSubCategoryWidget == null) {
        break missingId;
      }

      id = R.id.houseToiletCountWidget;
      TextInputLayout houseToiletCountWidget = ViewBindings.findChildViewById(rootView, id);
      if (houseToiletCountWidget == null) {
        break missingId;
      }

      id = R.id.houseTreesCountWidget;
      TextInputLayout houseTreesCountWidget = ViewBindings.findChildViewById(rootView, id);
      if (houseTreesCountWidget == null) {
        break missingId;
      }

      id = R.id.houseWardNumberWidget;
      TextInputLayout houseWardNumberWidget = ViewBindings.findChildViewById(rootView, id);
      if (houseWardNumberWidget == null) {
        break missingId;
      }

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

      id = R.id.landRecordType;
      AutoCompleteTextView landRecordType = ViewBindings.findChildViewById(rootView, id);
      if (landRecordType == null) {
        break missingId;
      }

      id = R.id.landSurveyNumber;
      AutoCompleteTextView landSurveyNumber = ViewBindings.findChildViewById(rootView, id);
      if (landSurveyNumber == null) {
        break missingId;
      }

      id = R.id.legalIssueErrorMsg;
      TextView legalIssueErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (legalIssueErrorMsg == null) {
        break missingId;
      }

      id = R.id.measurementValueEdittxt;
      TextInputEditText measurementValueEdittxt = ViewBindings.findChildViewById(rootView, id);
      if (measurementValueEdittxt == null) {
        break missingId;
      }

      id = R.id.measurementValueWidget;
      TextInputLayout measurementValueWidget = ViewBindings.findChildViewById(rootView, id);
      if (measurementValueWidget == null) {
        break missingId;
      }

      id = R.id.photoCaptureLayout;
      View photoCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoCaptureLayout == null) {
        break missingId;
      }
      // Same pattern as the GPS block: the found view is wrapped immediately, so the nested bind
      // runs before privatetapSpinner and the later ids are looked up.
      PhotoCaptureLayoutBinding binding_photoCaptureLayout = PhotoCaptureLayoutBinding.bind(photoCaptureLayout);

      id = R.id.privatetapSpinner;
      AutoCompleteTextView privatetapSpinner = ViewBindings.findChildViewById(rootView, id);
      if (privatetapSpinner == null) {
        break missingId;
      }

      id = R.id.radioLegalIssue;
      RadioGroup radioLegalIssue = ViewBindings.findChildViewById(rootView, id);
      if (radioLegalIssue == null) {
        break missingId;
      }

      id = R.id.roadSpinner;
      AutoCompleteTextView roadSpinner = ViewBindings.findChildViewById(rootView, id);
      if (roadSpinner == null) {
        break missingId;
      }

      id = R.id.siteareaBreadthEdittxt;
      TextInputEditText siteareaBreadthEdittxt = ViewBindings.findChildViewById(rootView, id);
      if (siteareaBreadthEdittxt == null) {
        break missingId;
      }

      id = R.id.siteareaEdittxt;
      TextInputEditText siteareaEdittxt = ViewBindings.findChildViewById(rootView, id);
      if (siteareaEdittxt == null) {
        break missingId;
      }

      id = R.id.siteareaLengthEdittxt;
      TextInputEditText siteareaLengthEdittxt = ViewBindings.findChildViewById(rootView, id);
      if (siteareaLengthEdittxt == null) {
        break missingId;
      }

      id = R.id.soakpitsSpinner;
      AutoCompleteTextView soakpitsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (soakpitsSpinner == null) {
        break missingId;
      }

      id = R.id.streetEdittxt;
      TextInputEditText streetEdittxt = ViewBindings.findChildViewById(rootView, id);
      if (streetEdittxt == null) {
        break missingId;
      }

      id = R.id.toiletCountSpinner;
      AutoCompleteTextView toiletCountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toiletCountSpinner == null) {
        break missingId;
      }

      id = R.id.treeSpinner;
      AutoCompleteTextView treeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (treeSpinner == null) {
        break missingId;
      }

      // Checked before villageNameSpinner, so a layout missing both reports villageNameLayout.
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
      // This is the last lookup; only after it succeeds can the constructor be called.
      AutoCompleteTextView wardNumberSpinner = ViewBindings.findChildViewById(rootView, id);
      if (wardNumberSpinner == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, and the cast requires the layout's
      // root to be a ScrollView. The argument order must match the constructor's parameter list
      // exactly, because many neighbouring parameters share a type and a swap would still compile.
      return new ContentHouseFormBinding((ScrollView) rootView, apartmentNameEdittxt,
          apartmentNameWidget, communityNameEdittxt, communityNameWidget, doorNoEdittxt,
          drainageSpinner, binding_gpsCaptureLayout, houseCategorySpinner, houseCategoryTypeWidget,
          houseDoorNumberWidget, houseDrainageTypeWidget, houseLandRecordType,
          houseLandSurveyNumberWidget, houseNextBtn, houseOrApartmentSpinner,
          houseOrApartmentWidget, housePrivateTapWidget, houseRoadTypeWidget, houseSiteAreaWidget,
          houseSiteBreadthWidget, houseSiteLengthWidget, houseSoakPitsWidget,
          houseStreetNameSpinner, houseStreetNameSpinnerLayout, houseStreetNameWidget,
          houseSubCategorySpinner, houseSubCategoryWidget, houseToiletCountWidget,
          houseTreesCountWidget, houseWardNumberWidget, landMeasurementTypeSpinner,
          landMeasurementTypeWidget, landRecordType, landSurveyNumber, legalIssueErrorMsg,
          measurementValueEdittxt, measurementValueWidget, binding_photoCaptureLayout,
          privatetapSpinner, radioLegalIssue, roadSpinner, siteareaBreadthEdittxt, siteareaEdittxt,
          siteareaLengthEdittxt, soakpitsSpinner, streetEdittxt, toiletCountSpinner, treeSpinner,
          villageNameLayout, villageNameSpinner, wardNumberSpinner);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing houseNextBtn, for example, is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so whoever sees the
    // exception learns which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
