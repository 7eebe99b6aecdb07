package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltelin.panchayatseva.govt.ap.R;

/**
 * Holds the views of R.layout.activity_form_house, whose only looked-up child is the included
 * form content.
 */
public final class ActivityFormHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentHouseFormBinding contentHouseForm;

  private ActivityFormHouseBinding(@NonNull LinearLayout rootView,
      @NonNull ContentHouseFormBinding contentHouseForm) {
    this.rootView = rootView;
    this.contentHouseForm = contentHouseForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_form_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order and reports the first id that cannot be found.
   */
  @NonNull
  public static ActivityFormHouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.contentHouseForm;
      View contentHouseForm = ViewBindings.findChildViewById(rootView, id);
      if (contentHouseForm == null) {
        break missingId;
      }
      ContentHouseFormBinding binding_contentHouseForm = ContentHouseFormBinding.bind(contentHouseForm);

      return new ActivityFormHouseBinding((LinearLayout) rootView, binding_contentHouseForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
