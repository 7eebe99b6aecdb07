/*
 * Gives typed references to the views of the panchayat info layout. Either inflate overload loads
 * R.layout.fragment_panchayat_info and passes it to bind, which checks ten child ids in order and
 * then builds the object through the private constructor. infoFragment is not looked up; it is the
 * root itself cast to ConstraintLayout, so infoFragment and getRoot return the same view. A
 * missing child stops binding with a NullPointerException that names its resource.
 */
package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltelin.panchayatseva.govt.ap.R;

public final class FragmentPanchayatInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView districtValue;

  @NonNull
  public final TextView divisionValue;

  /**
   * Holds the same object as rootView, assigned in bind by a cast with no id lookup.
   */
  @NonNull
  public final ConstraintLayout infoFragment;

  @NonNull
  public final FloatingActionButton ivExpandIcon;

  @NonNull
  public final LinearLayout layoutViewProperties;

  /**
   * Bound from R.id.manadal_value and keeps that id's spelling in camel case.
   */
  @NonNull
  public final TextView manadalValue;

  @NonNull
  public final TextView panchayatValue;

  /**
   * A chart view from the charting library, found by id like the plain views. bind does not
   * configure it, so chart setup is left to the code that uses this binding.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final CardView propertyStatisticsCardView;

  @NonNull
  public final LinearLayout propertyStatisticsLayout;

  @NonNull
  public final LinearLayout propertyStatsContent;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private FragmentPanchayatInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView districtValue, @NonNull TextView divisionValue,
      @NonNull ConstraintLayout infoFragment, @NonNull FloatingActionButton ivExpandIcon,
      @NonNull LinearLayout layoutViewProperties, @NonNull TextView manadalValue,
      @NonNull TextView panchayatValue, @NonNull PieChart pieChart,
      @NonNull CardView propertyStatisticsCardView, @NonNull LinearLayout propertyStatisticsLayout,
      @NonNull LinearLayout propertyStatsContent) {
    this.rootView = rootView;
    this.districtValue = districtValue;
    this.divisionValue = divisionValue;
    this.infoFragment = infoFragment;
    this.ivExpandIcon = ivExpandIcon;
    this.layoutViewProperties = layoutViewProperties;
    this.manadalValue = manadalValue;
    this.panchayatValue = panchayatValue;
    this.pieChart = pieChart;
    this.propertyStatisticsCardView = propertyStatisticsCardView;
    this.propertyStatisticsLayout = propertyStatisticsLayout;
    this.propertyStatsContent = propertyStatsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanchayatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanchayatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so the inflater returns the layout root that bind
    // needs, while the parent still supplies layout params; attachment happens only through
    // addView below.
    View root = inflater.inflate(R.layout.fragment_panchayat_info, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanchayatInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id is reassigned before each lookup, so after a break it names the first absent view in this
    // order.
    missingId: {
      id = R.id.district_value;
      TextView districtValue = ViewBindings.findChildViewById(rootView, id);
      if (districtValue == null) {
        break missingId;
      }

      id = R.id.division_value;
      TextView divisionValue = ViewBindings.findChildViewById(rootView, id);
      if (divisionValue == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout fails with
      // ClassCastException after district_value and division_value are found but before
      // ivExpandIcon and later ids are checked.
      ConstraintLayout infoFragment = (ConstraintLayout) rootView;

      id = R.id.ivExpandIcon;
      FloatingActionButton ivExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandIcon == null) {
        break missingId;
      }

      id = R.id.layoutViewProperties;
      LinearLayout layoutViewProperties = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewProperties == null) {
        break missingId;
      }

      id = R.id.manadal_value;
      TextView manadalValue = ViewBindings.findChildViewById(rootView, id);
      if (manadalValue == null) {
        break missingId;
      }

      id = R.id.panchayat_value;
      TextView panchayatValue = ViewBindings.findChildViewById(rootView, id);
      if (panchayatValue == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.propertyStatisticsCardView;
      CardView propertyStatisticsCardView = ViewBindings.findChildViewById(rootView, id);
      if (propertyStatisticsCardView == null) {
        break missingId;
      }

      id = R.id.propertyStatisticsLayout;
      LinearLayout propertyStatisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyStatisticsLayout == null) {
        break missingId;
      }

      id = R.id.propertyStatsContent;
      LinearLayout propertyStatsContent = ViewBindings.findChildViewById(rootView, id);
      if (propertyStatsContent == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. rootView is passed twice, once as the root and
      // once as infoFragment.
      return new FragmentPanchayatInfoBinding((ConstraintLayout) rootView, districtValue,
          divisionValue, infoFragment, ivExpandIcon, layoutViewProperties, manadalValue,
          panchayatValue, pieChart, propertyStatisticsCardView, propertyStatisticsLayout,
          propertyStatsContent);
    }
    // Converts the failing numeric id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
