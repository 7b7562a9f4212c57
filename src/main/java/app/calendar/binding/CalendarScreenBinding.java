/*
 * Holds final references to the calendar screen's views and inflates the screen layout. The views
 * are the app bar, toolbar, month title, filter button, calendar, pager, main button and overlay
 * view, plus the nested menu binding. inflate passes the default binding component to
 * inflateWithComponent. That method calls inflateInternal with LayoutIds.calendarScreen, no parent
 * and attachToParent false, so the caller must add the returned root to a view hierarchy itself.
 */
package app.calendar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kizitonwose.calendarview.CalendarView;

import feature.calendar.LayoutIds;

public abstract class CalendarScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View fabOverlay;

  @NonNull
  public final CalendarView calendarView;

  /**
   * A binding for the included menu layout rather than a view; the menu's own buttons are reached
   * through it.
   */
  @NonNull
  public final FabMenuBinding fabMenu;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final FloatingActionButton mainFab;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The concrete subclass resolves every view and passes it in. _localFieldCount is how many
   * observed local fields the base class tracks, and the subclass passes 1 for the menu binding.
   */
  protected CalendarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View fabOverlay, CalendarView calendarView, FabMenuBinding fabMenu,
      MaterialButton filterButton, FloatingActionButton mainFab, TextView monthTitle,
      Toolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fabOverlay = fabOverlay;
    this.calendarView = calendarView;
    this.fabMenu = fabMenu;
    this.filterButton = filterButton;
    this.mainFab = mainFab;
    this.monthTitle = monthTitle;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CalendarScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarScreenBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root detached, so callers attach
    // getRoot() themselves.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.calendarScreen, null, false, component);
  }
}
