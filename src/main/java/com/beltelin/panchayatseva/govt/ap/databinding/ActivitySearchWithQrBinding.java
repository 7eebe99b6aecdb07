/*
 * Binds the QR search screen's layout: inflate builds R.layout.activity_search_with_qr and passes
 * it to bind. bind looks up four children and either builds the binding or throws naming the first
 * missing id.
 */
package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltelin.panchayatseva.govt.ap.R;

/**
 * Holds the views of R.layout.activity_search_with_qr: the query field, the two search buttons
 * and the result list. bind throws if any id is missing from the layout.
 */
public final class ActivitySearchWithQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnScannedValue;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearchQuery;

  @NonNull
  public final RecyclerView rvSearchResults;

  /**
   * Called only from bind. The two Button parameters are adjacent, so swapping them in that call
   * would compile but exchange the two buttons.
   */
  private ActivitySearchWithQrBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnScannedValue, @NonNull Button btnSearch, @NonNull EditText etSearchQuery,
      @NonNull RecyclerView rvSearchResults) {
    this.rootView = rootView;
    this.btnScannedValue = btnScannedValue;
    this.btnSearch = btnSearch;
    this.etSearchQuery = etSearchQuery;
    this.rvSearchResults = rvSearchResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchWithQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater; attaching is done by addView. A null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_search_with_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchWithQrBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and break on the first null, leaving id on that view. If
    // et_search_query is absent, both button lookups succeed and the message names
    // R.id.et_search_query.
    missingId: {
      id = R.id.btn_scanned_value;
      Button btnScannedValue = ViewBindings.findChildViewById(rootView, id);
      if (btnScannedValue == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search_query;
      EditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = R.id.rv_search_results;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // four lookups succeed.
      return new ActivitySearchWithQrBinding((LinearLayout) rootView, btnScannedValue, btnSearch,
          etSearchQuery, rvSearchResults);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
