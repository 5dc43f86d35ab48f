/*
 * Holds typed references to the views of an alert detail screen and to the variables it binds. A
 * subclass passes every view to the constructor, which stores each one in a public final field,
 * and the subclass implements the abstract setters. The getters return protected fields that this
 * class never writes, so their values come only from subclass or same-package code. Views are
 * fixed once constructed, while the bound variables can change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.beltera.domain.model.dto.Alert;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;

import app.ui.GlobalActionHandler;
import adapters.StringCache;

public abstract class AlertDetailBinding5 extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final Button deleteButton;

  public final Button shareButton;

  public final Button editButton;

  /**
   * Typed as a nested ToolbarBinding rather than a View, so the views inside it are reached
   * through that binding's own fields.
   */
  public final ToolbarBinding statusView;

  public final ProgressBar loadingBar;

  public final LinearLayout actionsLayout;

  public final TabLayout tabLayout;

  public final TextView titleText;

  public final TextView descriptionText;

  public final TextView typeText;

  public final TextView locationText;

  public final TextView statusText;

  public final TextView dateText;

  public final TextView timeText;

  public final TextView priceText;

  public final ViewPager2 pager;

  /**
   * This bound item has no setter or getter in this class, unlike the variables below it, so it is
   * reached only from subclass or same-package code.
   */
  protected Alert alert;

  protected GlobalActionHandler stateHolder;

  protected AlertDetailViewModel detailViewModel;

  protected AlertDetailActivity.AlertDetailActions detailListener;

  protected StringCache viewModel;

  protected AlertDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout, Button deleteButton,
      Button shareButton, Button editButton, ToolbarBinding statusView,
      ProgressBar loadingBar, LinearLayout actionsLayout, TabLayout tabLayout, TextView titleText,
      TextView descriptionText, TextView typeText, TextView locationText, TextView statusText,
      TextView dateText, TextView timeText, TextView priceText, ViewPager2 pager) {
    // ViewDataBinding uses the count to size its table of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
    this.editButton = editButton;
    this.statusView = statusView;
    this.loadingBar = loadingBar;
    this.actionsLayout = actionsLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.typeText = typeText;
    this.locationText = locationText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.pager = pager;
  }

  /**
   * Only the subclass defines what storing a value does, and the getter below just returns the
   * field.
   */
  public abstract void setStateHolder(GlobalActionHandler stateHolder);
  public GlobalActionHandler getStateHolder() {
      return stateHolder;
  }

  public abstract void setDetailViewModel(AlertDetailViewModel detailViewModel);
  public AlertDetailViewModel getDetailViewModel() {
      return detailViewModel;
  }

  public abstract void setViewModel(StringCache viewModel);
  public StringCache getViewModel() {
      return viewModel;
  }
}
