/*
 * Binds the fragment_auction_list layout: a FrameLayout root holding a search field, a button, a
 * RecyclerView and two floating action buttons. Either inflate overload inflates without
 * attaching, may add the root to the parent, then calls bind. bind looks up all five views by id
 * and builds the binding through the private constructor, so a binding exists only when every
 * lookup succeeds and its public fields are never null.
 */
package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltelin.panchayatseva.govt.ap.R;

/**
 * Holds the views of the auction property list page: search field, authorize-all button, list
 * and the two floating action buttons.
 */
public final class FragmentAuctionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addAuctionFab;

  @NonNull
  public final RecyclerView auctionRecyclerView;

  @NonNull
  public final Button authorizeAllButton;

  @NonNull
  public final FloatingActionButton fabOptionsButton;

  @NonNull
  public final EditText searchEditText;

  private FragmentAuctionListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addAuctionFab, @NonNull RecyclerView auctionRecyclerView,
      @NonNull Button authorizeAllButton, @NonNull FloatingActionButton fabOptionsButton,
      @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.addAuctionFab = addAuctionFab;
    this.auctionRecyclerView = auctionRecyclerView;
    this.authorizeAllButton = authorizeAllButton;
    this.fabOptionsButton = fabOptionsButton;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id naming
    // the first view not found; later views are not checked, and only one missing id is reported.
    missingId: {
      id = R.id.addAuctionFab;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      FloatingActionButton addAuctionFab = ViewBindings.findChildViewById(rootView, id);
      if (addAuctionFab == null) {
        break missingId;
      }

      id = R.id.auctionRecyclerView;
      RecyclerView auctionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (auctionRecyclerView == null) {
        break missingId;
      }

      id = R.id.authorizeAllButton;
      Button authorizeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizeAllButton == null) {
        break missingId;
      }

      id = R.id.fabOptionsButton;
      FloatingActionButton fabOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (fabOptionsButton == null) {
        break missingId;
      }

      // The layout id is search_edit_text while the field is searchEditText, so search the layout
      // XML by the underscored name.
      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new FragmentAuctionListBinding((FrameLayout) rootView, addAuctionFab,
          auctionRecyclerView, authorizeAllButton, fabOptionsButton, searchEditText);
    }
    // getResourceName gives the package:type/entry form of the id. For example, if the first two
    // lookups succeed and authorizeAllButton is absent, the message ends in
    // ":id/authorizeAllButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
