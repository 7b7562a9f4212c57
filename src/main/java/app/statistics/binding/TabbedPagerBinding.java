/*
 * Holds the app bar, tab layout, toolbar and ViewPager2 of a tabbed screen as public final fields
 * set once by the constructor, with no binding variables.
 */
package app.statistics.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar topToolbar;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Arguments are positional, but all four have distinct, unrelated types, so a misordered call
   * fails to compile rather than swapping views.
   */
  protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TabLayout tabLayout, MaterialToolbar topToolbar, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.topToolbar = topToolbar;
    this.pager = pager;
  }
}
