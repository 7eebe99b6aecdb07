/*
 * Gives final, typed references to the auction asset form's views, so callers reach them without
 * findViewById. The usual path is inflate, which creates the layout's root and passes it to bind.
 * bind can also be called directly on a root inflated elsewhere. bind searches that root for each
 * id in a fixed order and wraps the GPS and photo includes in their own binding objects. It calls
 * the private constructor only after all twenty-one lookups succeed, and getRoot hands back the
 * same ScrollView every time.
 */
package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beltelin.panchayatseva.govt.ap.R;

/**
 * Holds the views of R.layout.activity_auction_asset_form: the auction asset fields, the included
 * location and photo blocks, and the Next button. Every field is required, and bind throws if any
 * id is missing.
 */
public final class ActivityAuctionAssetFormBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the view it receives to ScrollView, so a root of another class
   * fails with ClassCastException and no instance is made.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button auctionAssetNextBtn;

  @NonNull
  public final AutoCompleteTextView auctionCategoryEt;

  @NonNull
  public final TextInputLayout auctionCategoryLayout;

  @NonNull
  public final TextInputEditText auctionNameEt;

  @NonNull
  public final TextInputLayout auctionNameLayout;

  @NonNull
  public final AutoCompleteTextView auctionStreetNameSpinner;

  @NonNull
  public final TextInputLayout auctionStreetNameSpinnerLayout;

  @NonNull
  public final TextInputEditText depositAmountEt;

  @NonNull
  public final TextInputLayout depositAmountLayout;

  /**
   * This is not a view but the binding object of the included GPS block, made in bind from the
   * include's root. The block's own views are reached through its fields.
   */
  @NonNull
  public final GpsCaptureLayoutBinding gpsCaptureLayout;

  @NonNull
  public final AutoCompleteTextView installmentsSpinner;

  @NonNull
  public final TextInputLayout installmentsSpinnerLayout;

  /**
   * Also a nested binding, made the same way from the photo include's root.
   */
  @NonNull
  public final PhotoCaptureLayoutBinding photoCaptureLayout;

  @NonNull
  public final TextInputEditText startBidEt;

  @NonNull
  public final TextInputLayout startBidLayout;

  @NonNull
  public final TextInputEditText streetNameEt;

  @NonNull
  public final TextInputLayout streetNameLayout;

  @NonNull
  public final AutoCompleteTextView tenureMonthsSpinner;

  @NonNull
  public final TextInputLayout tenureMonthsSpinnerLayout;

  @NonNull
  public final TextInputLayout villageNameLayout;

  @NonNull
  public final AutoCompleteTextView villageNameSpinner;

  /**
   * Private, so bind is the only way to build an instance. It copies each argument into its field
   * with no checks, relying on bind having found every view first.
   */
  private ActivityAuctionAssetFormBinding(@NonNull ScrollView rootView,
      @NonNull Button auctionAssetNextBtn, @NonNull AutoCompleteTextView auctionCategoryEt,
      @NonNull TextInputLayout auctionCategoryLayout, @NonNull TextInputEditText auctionNameEt,
      @NonNull TextInputLayout auctionNameLayout,
      @NonNull AutoCompleteTextView auctionStreetNameSpinner,
      @NonNull TextInputLayout auctionStreetNameSpinnerLayout,
      @NonNull TextInputEditText depositAmountEt, @NonNull TextInputLayout depositAmountLayout,
      @NonNull GpsCaptureLayoutBinding gpsCaptureLayout,
      @NonNull AutoCompleteTextView installmentsSpinner,
      @NonNull TextInputLayout installmentsSpinnerLayout,
      @NonNull PhotoCaptureLayoutBinding photoCaptureLayout, @NonNull TextInputEditText startBidEt,
      @NonNull TextInputLayout startBidLayout, @NonNull TextInputEditText streetNameEt,
      @NonNull TextInputLayout streetNameLayout, @NonNull AutoCompleteTextView tenureMonthsSpinner,
      @NonNull TextInputLayout tenureMonthsSpinnerLayout,
      @NonNull TextInputLayout villageNameLayout,
      @NonNull AutoCompleteTextView villageNameSpinner) {
    this.rootView = rootView;
    this.auctionAssetNextBtn = auctionAssetNextBtn;
    this.auctionCategoryEt = auctionCategoryEt;
    this.auctionCategoryLayout = auctionCategoryLayout;
    this.auctionNameEt = auctionNameEt;
    this.auctionNameLayout = auctionNameLayout;
    this.auctionStreetNameSpinner = auctionStreetNameSpinner;
    this.auctionStreetNameSpinnerLayout = auctionStreetNameSpinnerLayout;
    this.depositAmountEt = depositAmountEt;
    this.depositAmountLayout = depositAmountLayout;
    this.gpsCaptureLayout = gpsCaptureLayout;
    this.installmentsSpinner = installmentsSpinner;
    this.installmentsSpinnerLayout = installmentsSpinnerLayout;
    this.photoCaptureLayout = photoCaptureLayout;
    this.startBidEt = startBidEt;
    this.startBidLayout = startBidLayout;
    this.streetNameEt = streetNameEt;
    this.streetNameLayout = streetNameLayout;
    this.tenureMonthsSpinner = tenureMonthsSpinner;
    this.tenureMonthsSpinnerLayout = tenureMonthsSpinnerLayout;
    this.villageNameLayout = villageNameLayout;
    this.villageNameSpinner = villageNameSpinner;
  }

  /**
   * Returns the stored root typed as ScrollView, which narrows the View that the ViewBinding
   * interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent the inflater builds no layout
   * params for the root, so its layout_width and layout_height wait until some container adds it.
   */
  @NonNull
  public static ActivityAuctionAssetFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since that parent is then used to add the root.
   */
  @NonNull
  public static ActivityAuctionAssetFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root while still taking
    // layout params from parent. Passing true would return parent instead, and bind would search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_auction_asset_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout lacking any expected id fails here, at
    // inflation, rather than when a field is first used.
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order and reports the first id that cannot be found.
   */
  @NonNull
  public static ActivityAuctionAssetFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookups follow the fields' alphabetical order, not their order in the layout, and stop at
    // the first miss. If depositAmountEt and startBidEt were both absent, the block breaks at
    // depositAmountEt and only that id is reported.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id just searched for.
      id = R.id.auctionAssetNextBtn;
      // findChildViewById returns null when no view under the root has the id. Its generic result
      // is cast to Button on assignment, so a view of another class with this id throws
      // ClassCastException rather than breaking.
      Button auctionAssetNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (auctionAssetNextBtn == null) {
        break missingId;
      }

      id = R.id.auctionCategoryEt;
      AutoCompleteTextView auctionCategoryEt = ViewBindings.findChildViewById(rootView, id);
      if (auctionCategoryEt == null) {
        break missingId;
      }

      id = R.id.auctionCategoryLayout;
      TextInputLayout auctionCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionCategoryLayout == null) {
        break missingId;
      }

      id = R.id.auctionNameEt;
      TextInputEditText auctionNameEt = ViewBindings.findChildViewById(rootView, id);
      if (auctionNameEt == null) {
        break missingId;
      }

      id = R.id.auctionNameLayout;
      TextInputLayout auctionNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionNameLayout == null) {
        break missingId;
      }

      id = R.id.auctionStreetNameSpinner;
      AutoCompleteTextView auctionStreetNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (auctionStreetNameSpinner == null) {
        break missingId;
      }

      id = R.id.auctionStreetNameSpinnerLayout;
      TextInputLayout auctionStreetNameSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionStreetNameSpinnerLayout == null) {
        break missingId;
      }

      // Nothing is stored in fields until the constructor runs, so a break at any step, such as
      // this one, discards the views already found and leaves no partial binding.
      id = R.id.depositAmountEt;
      TextInputEditText depositAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountEt == null) {
        break missingId;
      }

      id = R.id.depositAmountLayout;
      TextInputLayout depositAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountLayout == null) {
        break missingId;
      }

      // The included blocks are fetched as plain Views and wrapped in their own bindings.
      id = R.id.gpsCaptureLayout;
      View gpsCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsCaptureLayout == null) {
        break missingId;
      }
      // The GPS binding is created at this step, before installmentsSpinner is looked up, and is
      // later handed to the constructor in place of the raw include view.
      GpsCaptureLayoutBinding binding_gpsCaptureLayout = GpsCaptureLayoutBinding.bind(gpsCaptureLayout);

      id = R.id.installmentsSpinner;
      AutoCompleteTextView installmentsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (installmentsSpinner == null) {
        break missingId;
      }

      id = R.id.installmentsSpinnerLayout;
      TextInputLayout installmentsSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (installmentsSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.photoCaptureLayout;
      View photoCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoCaptureLayout == null) {
        break missingId;
      }
      // Same for the photo include: its binding replaces the raw view in the constructor's
      // photoCaptureLayout slot.
      PhotoCaptureLayoutBinding binding_photoCaptureLayout = PhotoCaptureLayoutBinding.bind(photoCaptureLayout);

      id = R.id.startBidEt;
      TextInputEditText startBidEt = ViewBindings.findChildViewById(rootView, id);
      if (startBidEt == null) {
        break missingId;
      }

      id = R.id.startBidLayout;
      TextInputLayout startBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (startBidLayout == null) {
        break missingId;
      }

      id = R.id.streetNameEt;
      TextInputEditText streetNameEt = ViewBindings.findChildViewById(rootView, id);
      if (streetNameEt == null) {
        break missingId;
      }

      id = R.id.streetNameLayout;
      TextInputLayout streetNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetNameLayout == null) {
        break missingId;
      }

      id = R.id.tenureMonthsSpinner;
      AutoCompleteTextView tenureMonthsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tenureMonthsSpinner == null) {
        break missingId;
      }

      id = R.id.tenureMonthsSpinnerLayout;
      TextInputLayout tenureMonthsSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tenureMonthsSpinnerLayout == null) {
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

      // Arguments must stay in the constructor's parameter order. Several share a type, so
      // swapping two of the same class would still compile yet fill the wrong fields.
      return new ActivityAuctionAssetFormBinding((ScrollView) rootView, auctionAssetNextBtn,
          auctionCategoryEt, auctionCategoryLayout, auctionNameEt, auctionNameLayout,
          auctionStreetNameSpinner, auctionStreetNameSpinnerLayout, depositAmountEt,
          depositAmountLayout, binding_gpsCaptureLayout, installmentsSpinner,
          installmentsSpinnerLayout, binding_photoCaptureLayout, startBidEt, startBidLayout,
          streetNameEt, streetNameLayout, tenureMonthsSpinner, tenureMonthsSpinnerLayout,
          villageNameLayout, villageNameSpinner);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in :id/startBidEt when that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw is reached only after a break, since a full pass returns inside the block. Its
    // message carries the name above, so the failing view is known from the exception alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
