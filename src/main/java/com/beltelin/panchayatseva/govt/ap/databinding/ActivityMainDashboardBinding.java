/*
 * Gives the dashboard screen one object whose public fields point straight at its seventeen child
 * views, so callers avoid repeated id lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind finds every child in a fixed order and then either passes them all to the
 * private constructor or throws. There is no other way to get an instance, and every field is
 * final and set once, so a binding always describes exactly the tree it was made from.
 */
package com.beltelin.panchayatseva.govt.ap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltelin.panchayatseva.govt.ap.R;

/**
 * Holds the views of the dashboard layout: a ScrollView root around one status TextView and one
 * Button per screen. bind throws before construction if any of them is missing.
 */
public final class ActivityMainDashboardBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ScrollView; it stays private and callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAdvertisementForm;

  @NonNull
  public final Button btnAdvertisementList;

  @NonNull
  public final Button btnAuctionAssetForm;

  @NonNull
  public final Button btnAuctionProperty;

  @NonNull
  public final Button btnDoorNumberStatus;

  @NonNull
  public final Button btnHouseForm;

  @NonNull
  public final Button btnKolagaramForm;

  @NonNull
  public final Button btnKolagaramList;

  @NonNull
  public final Button btnPanchayatInfo;

  @NonNull
  public final Button btnPaymentOptions;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnTradeLicenseForm;

  @NonNull
  public final Button btnTradeLicenseList;

  @NonNull
  public final Button btnVacantLandForm;

  @NonNull
  public final Button btnVacantLandList;

  @NonNull
  public final LinearLayout dashboardButtonsLayout;

  @NonNull
  public final TextView tvDashboardStatus;

  /**
   * Private, so bind is the only way in. It stores references without checking them, relying on
   * bind having rejected nulls. Fifteen parameters share the type Button, so a swapped argument in
   * the call from bind would still compile but wire the wrong button to a field.
   */
  private ActivityMainDashboardBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAdvertisementForm, @NonNull Button btnAdvertisementList,
      @NonNull Button btnAuctionAssetForm, @NonNull Button btnAuctionProperty,
      @NonNull Button btnDoorNumberStatus, @NonNull Button btnHouseForm,
      @NonNull Button btnKolagaramForm, @NonNull Button btnKolagaramList,
      @NonNull Button btnPanchayatInfo, @NonNull Button btnPaymentOptions,
      @NonNull Button btnSearch, @NonNull Button btnTradeLicenseForm,
      @NonNull Button btnTradeLicenseList, @NonNull Button btnVacantLandForm,
      @NonNull Button btnVacantLandList, @NonNull LinearLayout dashboardButtonsLayout,
      @NonNull TextView tvDashboardStatus) {
    this.rootView = rootView;
    this.btnAdvertisementForm = btnAdvertisementForm;
    this.btnAdvertisementList = btnAdvertisementList;
    this.btnAuctionAssetForm = btnAuctionAssetForm;
    this.btnAuctionProperty = btnAuctionProperty;
    this.btnDoorNumberStatus = btnDoorNumberStatus;
    this.btnHouseForm = btnHouseForm;
    this.btnKolagaramForm = btnKolagaramForm;
    this.btnKolagaramList = btnKolagaramList;
    this.btnPanchayatInfo = btnPanchayatInfo;
    this.btnPaymentOptions = btnPaymentOptions;
    this.btnSearch = btnSearch;
    this.btnTradeLicenseForm = btnTradeLicenseForm;
    this.btnTradeLicenseList = btnTradeLicenseList;
    this.btnVacantLandForm = btnVacantLandForm;
    this.btnVacantLandList = btnVacantLandList;
    this.dashboardButtonsLayout = dashboardButtonsLayout;
    this.tvDashboardStatus = tvDashboardStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach always false, so it only supplies layout
   * params. Attaching is a separate addView step afterwards. A null parent with attachToParent
   * true throws NullPointerException at addView. Because bind runs after attaching, a bind failure
   * still leaves the view added to parent.
   */
  @NonNull
  public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDashboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the last id tried, so after a break it names exactly the view that was not
    // found. For example, if btn_search is absent, the first ten lookups succeed and id is
    // R.id.btn_search at the break. When several views are missing, only the first in this order
    // is reported.
    missingId: {
      id = R.id.btn_advertisement_form;
      Button btnAdvertisementForm = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvertisementForm == null) {
        break missingId;
      }

      id = R.id.btn_advertisement_list;
      Button btnAdvertisementList = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvertisementList == null) {
        break missingId;
      }

      id = R.id.btn_auction_asset_form;
      Button btnAuctionAssetForm = ViewBindings.findChildViewById(rootView, id);
      if (btnAuctionAssetForm == null) {
        break missingId;
      }

      id = R.id.btn_auction_property;
      Button btnAuctionProperty = ViewBindings.findChildViewById(rootView, id);
      if (btnAuctionProperty == null) {
        break missingId;
      }

      id = R.id.btn_door_number_status;
      Button btnDoorNumberStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnDoorNumberStatus == null) {
        break missingId;
      }

      id = R.id.btn_house_form;
      Button btnHouseForm = ViewBindings.findChildViewById(rootView, id);
      if (btnHouseForm == null) {
        break missingId;
      }

      id = R.id.btn_kolagaram_form;
      Button btnKolagaramForm = ViewBindings.findChildViewById(rootView, id);
      if (btnKolagaramForm == null) {
        break missingId;
      }

      id = R.id.btn_kolagaram_list;
      Button btnKolagaramList = ViewBindings.findChildViewById(rootView, id);
      if (btnKolagaramList == null) {
        break missingId;
      }

      id = R.id.btn_panchayat_info;
      Button btnPanchayatInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnPanchayatInfo == null) {
        break missingId;
      }

      id = R.id.btn_payment_options;
      Button btnPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentOptions == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_trade_license_form;
      Button btnTradeLicenseForm = ViewBindings.findChildViewById(rootView, id);
      if (btnTradeLicenseForm == null) {
        break missingId;
      }

      id = R.id.btn_trade_license_list;
      Button btnTradeLicenseList = ViewBindings.findChildViewById(rootView, id);
      if (btnTradeLicenseList == null) {
        break missingId;
      }

      id = R.id.btn_vacant_land_form;
      Button btnVacantLandForm = ViewBindings.findChildViewById(rootView, id);
      if (btnVacantLandForm == null) {
        break missingId;
      }

      id = R.id.btn_vacant_land_list;
      Button btnVacantLandList = ViewBindings.findChildViewById(rootView, id);
      if (btnVacantLandList == null) {
        break missingId;
      }

      id = R.id.dashboard_buttons_layout;
      LinearLayout dashboardButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButtonsLayout == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_status;
      TextView tvDashboardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardStatus == null) {
        break missingId;
      }
      // Reached only when every lookup found its view.
      return new ActivityMainDashboardBinding((ScrollView) rootView, btnAdvertisementForm,
          btnAdvertisementList, btnAuctionAssetForm, btnAuctionProperty, btnDoorNumberStatus,
          btnHouseForm, btnKolagaramForm, btnKolagaramList, btnPanchayatInfo, btnPaymentOptions,
          btnSearch, btnTradeLicenseForm, btnTradeLicenseList, btnVacantLandForm, btnVacantLandList,
          dashboardButtonsLayout, tvDashboardStatus);
    }
    // Runs only after a break; it turns the numeric id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no catch clause. A layout missing an id fails
    // here at bind time rather than later, when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
