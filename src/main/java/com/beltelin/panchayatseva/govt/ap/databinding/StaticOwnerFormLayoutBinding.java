/*
 * Turns the inflated owner form layout into one object whose public final fields point at its text
 * inputs, the layouts wrapping them, two error text views and three radio groups. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up every view by id and calls
 * the private constructor only when all of them are present; otherwise it throws before any object
 * exists. Callers keep the returned object and read its fields, with getRoot giving the view to
 * put on screen.
 */
package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beltelin.panchayatseva.govt.ap.R;

/**
 * Holds the views of R.layout.static_owner_form_layout, the owner section of the kolagaram,
 * advertisement, vacant land and trade licence forms. The two radio groups about a living owner
 * and Aadhaar start hidden; only the vacant land form shows them.
 */
public final class StaticOwnerFormLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root LinearLayout; getRoot is its only accessor, so
   * callers get the same instance that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aadhaarHavingErrorMsg;

  @NonNull
  public final TextInputEditText aadhaarNumberEt;

  @NonNull
  public final TextInputLayout aadhaarNumberLayout;

  @NonNull
  public final TextInputEditText dateOfBirthEt;

  @NonNull
  public final TextInputLayout dateOfBirthLayout;

  @NonNull
  public final TextInputEditText fatherOrSpouseEt;

  @NonNull
  public final TextInputLayout fatherOrSpouseLayout;

  @NonNull
  public final TextView genderErrorMsg;

  @NonNull
  public final TextInputEditText mobileNumberEt;

  @NonNull
  public final TextInputLayout mobileNumberLayout;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final RadioGroup radioGender;

  @NonNull
  public final RadioGroup radioGroupIsAadhaarAvailable;

  @NonNull
  public final RadioGroup radioGroupIsOwnerAlive;

  @NonNull
  public final TextInputEditText surNameEt;

  @NonNull
  public final TextInputLayout surNameLayout;

  /**
   * Private, so instances come only from bind, which passes nothing null; each field is final and
   * set once here.
   */
  private StaticOwnerFormLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aadhaarHavingErrorMsg, @NonNull TextInputEditText aadhaarNumberEt,
      @NonNull TextInputLayout aadhaarNumberLayout, @NonNull TextInputEditText dateOfBirthEt,
      @NonNull TextInputLayout dateOfBirthLayout, @NonNull TextInputEditText fatherOrSpouseEt,
      @NonNull TextInputLayout fatherOrSpouseLayout, @NonNull TextView genderErrorMsg,
      @NonNull TextInputEditText mobileNumberEt, @NonNull TextInputLayout mobileNumberLayout,
      @NonNull TextInputEditText nameEt, @NonNull TextInputLayout nameLayout,
      @NonNull RadioGroup radioGender, @NonNull RadioGroup radioGroupIsAadhaarAvailable,
      @NonNull RadioGroup radioGroupIsOwnerAlive, @NonNull TextInputEditText surNameEt,
      @NonNull TextInputLayout surNameLayout) {
    this.rootView = rootView;
    this.aadhaarHavingErrorMsg = aadhaarHavingErrorMsg;
    this.aadhaarNumberEt = aadhaarNumberEt;
    this.aadhaarNumberLayout = aadhaarNumberLayout;
    this.dateOfBirthEt = dateOfBirthEt;
    this.dateOfBirthLayout = dateOfBirthLayout;
    this.fatherOrSpouseEt = fatherOrSpouseEt;
    this.fatherOrSpouseLayout = fatherOrSpouseLayout;
    this.genderErrorMsg = genderErrorMsg;
    this.mobileNumberEt = mobileNumberEt;
    this.mobileNumberLayout = mobileNumberLayout;
    this.nameEt = nameEt;
    this.nameLayout = nameLayout;
    this.radioGender = radioGender;
    this.radioGroupIsAadhaarAvailable = radioGroupIsAadhaarAvailable;
    this.radioGroupIsOwnerAlive = radioGroupIsOwnerAlive;
    this.surNameEt = surNameEt;
    this.surNameLayout = surNameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticOwnerFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container until the caller adds it to
    // one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticOwnerFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the returned View is the layout's own root, which bind needs for
    // its cast. A non-null parent still supplies the root's layout params, and attaching is done
    // by hand on the next lines. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.static_owner_form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order and reports the first id that cannot be found.
   */
  @NonNull
  public static StaticOwnerFormLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // id is set before each lookup so that, when a check breaks out, id still names the view
      // that failed. For example, if every view up to nameEt is found and nameLayout is not, id
      // holds R.id.nameLayout when the block is left.
      id = R.id.aadhaarHavingErrorMsg;
      TextView aadhaarHavingErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarHavingErrorMsg == null) {
        break missingId;
      }

      id = R.id.aadhaarNumberEt;
      TextInputEditText aadhaarNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarNumberEt == null) {
        break missingId;
      }

      id = R.id.aadhaarNumberLayout;
      TextInputLayout aadhaarNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarNumberLayout == null) {
        break missingId;
      }

      id = R.id.dateOfBirthEt;
      TextInputEditText dateOfBirthEt = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthEt == null) {
        break missingId;
      }

      id = R.id.dateOfBirthLayout;
      TextInputLayout dateOfBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLayout == null) {
        break missingId;
      }

      id = R.id.fatherOrSpouseEt;
      TextInputEditText fatherOrSpouseEt = ViewBindings.findChildViewById(rootView, id);
      if (fatherOrSpouseEt == null) {
        break missingId;
      }

      id = R.id.fatherOrSpouseLayout;
      TextInputLayout fatherOrSpouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (fatherOrSpouseLayout == null) {
        break missingId;
      }

      id = R.id.genderErrorMsg;
      TextView genderErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (genderErrorMsg == null) {
        break missingId;
      }

      id = R.id.mobileNumberEt;
      TextInputEditText mobileNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEt == null) {
        break missingId;
      }

      id = R.id.mobileNumberLayout;
      TextInputLayout mobileNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.nameEt;
      TextInputEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.radioGender;
      RadioGroup radioGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGender == null) {
        break missingId;
      }

      id = R.id.radioGroupIsAadhaarAvailable;
      RadioGroup radioGroupIsAadhaarAvailable = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIsAadhaarAvailable == null) {
        break missingId;
      }

      id = R.id.radioGroupIsOwnerAlive;
      RadioGroup radioGroupIsOwnerAlive = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIsOwnerAlive == null) {
        break missingId;
      }

      id = R.id.surNameEt;
      TextInputEditText surNameEt = ViewBindings.findChildViewById(rootView, id);
      if (surNameEt == null) {
        break missingId;
      }

      id = R.id.surNameLayout;
      TextInputLayout surNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (surNameLayout == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The cast assumes the layout's
      // root is a LinearLayout; any other root throws ClassCastException here.
      return new StaticOwnerFormLayoutBinding((LinearLayout) rootView, aadhaarHavingErrorMsg,
          aadhaarNumberEt, aadhaarNumberLayout, dateOfBirthEt, dateOfBirthLayout, fatherOrSpouseEt,
          fatherOrSpouseLayout, genderErrorMsg, mobileNumberEt, mobileNumberLayout, nameEt,
          nameLayout, radioGender, radioGroupIsAadhaarAvailable, radioGroupIsOwnerAlive, surNameEt,
          surNameLayout);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message reads like
    // Missing required view with ID: <package>:id/nameLayout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
