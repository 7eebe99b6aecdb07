/*
 * Binds the advertisement form's views to final fields through twenty-two lookups. Three of them
 * are included blocks held as their own binding objects: owner details, GPS capture and photo
 * capture. inflate creates the layout's root, optionally adds it to parent, and passes it to bind.
 * bind resolves every id beneath that root before the private constructor stores anything.
 * otherOwnersParentLayout is kept as a plain LinearLayout container rather than a nested binding,
 * and getRoot returns the root as the ScrollView that bind cast it to.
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
 * Holds the views of R.layout.activity_form_advertisement. The owner include is the object that
 * AdvertisementFormActivity also exposes as ownerDetailsBinding.
 */
public final class ActivityFormAdvertisementBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a ScrollView cast; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addOwnerBtn;

  @NonNull
  public final AutoCompleteTextView advCategorySpinner;

  @NonNull
  public final TextInputLayout advCategoryTypeLayout;

  @NonNull
  public final TextInputEditText advertisementNameEt;

  @NonNull
  public final TextInputLayout advertisementNameLayout;

  /**
   * A nested binding for the owner include, built in bind from that include's root. The owner
   * fields sit one level down, inside it.
   */
  @NonNull
  public final StaticOwnerFormLayoutBinding advertisementOwnerDetailsLayout;

  @NonNull
  public final TextInputLayout advLocationaLayout;

  @NonNull
  public final AutoCompleteTextView advStreetNameSpinner;

  @NonNull
  public final TextInputLayout advStreetNameSpinnerLayout;

  @NonNull
  public final TextInputEditText avdLocationEt;

  @NonNull
  public final TextInputEditText boardSizeEt;

  @NonNull
  public final TextInputLayout boardSizeLayout;

  @NonNull
  public final TextInputEditText gpsactionEt;

  @NonNull
  public final TextInputLayout gpSactionLayout;

  /**
   * Nested binding of the GPS include, made the same way.
   */
  @NonNull
  public final GpsCaptureLayoutBinding gpsCaptureLayout;

  @NonNull
  public final TextInputEditText insuredAmountEt;

  @NonNull
  public final TextInputLayout insuredAmountLayout;

  /**
   * A LinearLayout held directly, so ViewGroup methods such as addView and removeAllViews apply to
   * it without a cast.
   */
  @NonNull
  public final LinearLayout otherOwnersParentLayout;

  /**
   * Nested binding of the photo include.
   */
  @NonNull
  public final PhotoCaptureLayoutBinding photoCaptureLayout;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextInputLayout villageNameLayout;

  @NonNull
  public final AutoCompleteTextView villageNameSpinner;

  /**
   * Private, so bind is the only caller. It only assigns, trusting bind to have found all
   * twenty-two references.
   */
  private ActivityFormAdvertisementBinding(@NonNull ScrollView rootView,
      @NonNull Button addOwnerBtn, @NonNull AutoCompleteTextView advCategorySpinner,
      @NonNull TextInputLayout advCategoryTypeLayout,
      @NonNull TextInputEditText advertisementNameEt,
      @NonNull TextInputLayout advertisementNameLayout,
      @NonNull StaticOwnerFormLayoutBinding advertisementOwnerDetailsLayout,
      @NonNull TextInputLayout advLocationaLayout,
      @NonNull AutoCompleteTextView advStreetNameSpinner,
      @NonNull TextInputLayout advStreetNameSpinnerLayout, @NonNull TextInputEditText avdLocationEt,
      @NonNull TextInputEditText boardSizeEt, @NonNull TextInputLayout boardSizeLayout,
      @NonNull TextInputEditText gpsactionEt, @NonNull TextInputLayout gpSactionLayout,
      @NonNull GpsCaptureLayoutBinding gpsCaptureLayout, @NonNull TextInputEditText insuredAmountEt,
      @NonNull TextInputLayout insuredAmountLayout, @NonNull LinearLayout otherOwnersParentLayout,
      @NonNull PhotoCaptureLayoutBinding photoCaptureLayout, @NonNull Button submitBtn,
      @NonNull TextInputLayout villageNameLayout,
      @NonNull AutoCompleteTextView villageNameSpinner) {
    this.rootView = rootView;
    this.addOwnerBtn = addOwnerBtn;
    this.advCategorySpinner = advCategorySpinner;
    this.advCategoryTypeLayout = advCategoryTypeLayout;
    this.advertisementNameEt = advertisementNameEt;
    this.advertisementNameLayout = advertisementNameLayout;
    this.advertisementOwnerDetailsLayout = advertisementOwnerDetailsLayout;
    this.advLocationaLayout = advLocationaLayout;
    this.advStreetNameSpinner = advStreetNameSpinner;
    this.advStreetNameSpinnerLayout = advStreetNameSpinnerLayout;
    this.avdLocationEt = avdLocationEt;
    this.boardSizeEt = boardSizeEt;
    this.boardSizeLayout = boardSizeLayout;
    this.gpsactionEt = gpsactionEt;
    this.gpSactionLayout = gpSactionLayout;
    this.gpsCaptureLayout = gpsCaptureLayout;
    this.insuredAmountEt = insuredAmountEt;
    this.insuredAmountLayout = insuredAmountLayout;
    this.otherOwnersParentLayout = otherOwnersParentLayout;
    this.photoCaptureLayout = photoCaptureLayout;
    this.submitBtn = submitBtn;
    this.villageNameLayout = villageNameLayout;
    this.villageNameSpinner = villageNameSpinner;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so the root needs no cast at the call
   * site.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent means no layout params for the root until some container adds it.
   */
  @NonNull
  public static ActivityFormAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout's own root, not parent, is returned and bound.
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_form_advertisement, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so a missing id fails at inflation.
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order and reports the first id that cannot be found.
   */
  @NonNull
  public static ActivityFormAdvertisementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The order follows the fields' names alphabetically, without regard to case. The includes sit
    // in it by their own names, so advertisementOwnerDetailsLayout is checked sixth and
    // photoCaptureLayout nineteenth.
    missingId: {
      // id is updated before each lookup so that a break leaves it on the view just sought.
      id = R.id.addOwnerBtn;
      // findChildViewById returns null for an id not found under the root. The assignment casts
      // the result to Button, so a view of another class under this id throws ClassCastException
      // instead.
      Button addOwnerBtn = ViewBindings.findChildViewById(rootView, id);
      if (addOwnerBtn == null) {
        break missingId;
      }

      id = R.id.advCategorySpinner;
      AutoCompleteTextView advCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (advCategorySpinner == null) {
        break missingId;
      }

      id = R.id.advCategoryTypeLayout;
      TextInputLayout advCategoryTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (advCategoryTypeLayout == null) {
        break missingId;
      }

      id = R.id.advertisementNameEt;
      TextInputEditText advertisementNameEt = ViewBindings.findChildViewById(rootView, id);
      if (advertisementNameEt == null) {
        break missingId;
      }

      id = R.id.advertisementNameLayout;
      TextInputLayout advertisementNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertisementNameLayout == null) {
        break missingId;
      }

      id = R.id.advertisementOwnerDetailsLayout;
      View advertisementOwnerDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (advertisementOwnerDetailsLayout == null) {
        break missingId;
      }
      // The owner binding is built at this step. If a later lookup such as gpsCaptureLayout fails,
      // this object is dropped along with the views found so far.
      StaticOwnerFormLayoutBinding binding_advertisementOwnerDetailsLayout = StaticOwnerFormLayoutBinding.bind(advertisementOwnerDetailsLayout);

      id = R.id.advLocationaLayout;
      TextInputLayout advLocationaLayout = ViewBindings.findChildViewById(rootView, id);
      if (advLocationaLayout == null) {
        break missingId;
      }

      id = R.id.advStreetNameSpinner;
      AutoCompleteTextView advStreetNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (advStreetNameSpinner == null) {
        break missingId;
      }

      id = R.id.advStreetNameSpinnerLayout;
      TextInputLayout advStreetNameSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (advStreetNameSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.avdLocationEt;
      TextInputEditText avdLocationEt = ViewBindings.findChildViewById(rootView, id);
      if (avdLocationEt == null) {
        break missingId;
      }

      id = R.id.boardSizeEt;
      TextInputEditText boardSizeEt = ViewBindings.findChildViewById(rootView, id);
      if (boardSizeEt == null) {
        break missingId;
      }

      id = R.id.boardSizeLayout;
      TextInputLayout boardSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardSizeLayout == null) {
        break missingId;
      }

      id = R.id.gpsactionEt;
      TextInputEditText gpsactionEt = ViewBindings.findChildViewById(rootView, id);
      if (gpsactionEt == null) {
        break missingId;
      }

      id = R.id.gpSactionLayout;
      TextInputLayout gpSactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpSactionLayout == null) {
        break missingId;
      }

      id = R.id.gpsCaptureLayout;
      View gpsCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsCaptureLayout == null) {
        break missingId;
      }
      // Same pattern for the GPS include; its binding, not the raw view, goes to the constructor.
      GpsCaptureLayoutBinding binding_gpsCaptureLayout = GpsCaptureLayoutBinding.bind(gpsCaptureLayout);

      id = R.id.insuredAmountEt;
      TextInputEditText insuredAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (insuredAmountEt == null) {
        break missingId;
      }

      id = R.id.insuredAmountLayout;
      TextInputLayout insuredAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuredAmountLayout == null) {
        break missingId;
      }

      id = R.id.otherOwnersParentLayout;
      // Looked up as a LinearLayout and stored as found, with no nested binding.
      LinearLayout otherOwnersParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherOwnersParentLayout == null) {
        break missingId;
      }

      id = R.id.photoCaptureLayout;
      View photoCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoCaptureLayout == null) {
        break missingId;
      }
      // Photo include, wrapped like the other two.
      PhotoCaptureLayoutBinding binding_photoCaptureLayout = PhotoCaptureLayoutBinding.bind(photoCaptureLayout);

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

      // Final lookup; when it succeeds the block returns and the throw below is skipped.
      id = R.id.villageNameSpinner;
      AutoCompleteTextView villageNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (villageNameSpinner == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Many share a type, so two
      // swapped arguments of the same class would still compile but fill the wrong fields.
      return new ActivityFormAdvertisementBinding((ScrollView) rootView, addOwnerBtn,
          advCategorySpinner, advCategoryTypeLayout, advertisementNameEt, advertisementNameLayout,
          binding_advertisementOwnerDetailsLayout, advLocationaLayout, advStreetNameSpinner,
          advStreetNameSpinnerLayout, avdLocationEt, boardSizeEt, boardSizeLayout, gpsactionEt,
          gpSactionLayout, binding_gpsCaptureLayout, insuredAmountEt, insuredAmountLayout,
          otherOwnersParentLayout, binding_photoCaptureLayout, submitBtn, villageNameLayout,
          villageNameSpinner);
    }
    // getResourceName gives package:id/entry, for example ending in :id/submitBtn when submitBtn
    // was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended to the message so the missing view is identified without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
