package androidx.databinding;

import android.view.View;

import de.velrato.checkpoints.R;
import de.velrato.checkpoints.databinding.ActivityMainBindingImpl;
import de.velrato.checkpoints.databinding.FragmentLockScreenBindingImpl;

/**
 * The merged mapper DataBindingUtil loads. It hands each lookup to the app's mapper,
 * de.velrato.checkpoints.DataBinderMapperImpl, which brings in the feature mappers through its
 * collectDependencies; that one is added by name, so it takes over as soon as it is in the build.
 * Until then (it needs the bindings of every feature) the feature mappers already in the build
 * are added directly, and the app layouts whose bindings exist are mapped by {@link StartLayouts}.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("de.velrato.checkpoints");
    addMapper(new StartLayouts());
    addMapper(new feature.calendar.DataBinderMapperImpl());
    addMapper(new feature.consumption.DataBinderMapperImpl());
    addMapper(new feature.onboarding.DataBinderMapperImpl());
    addMapper(new feature.mood.DataBinderMapperImpl());
    addMapper(new feature.statistics.DataBinderMapperImpl());
    addMapper(new feature.craving.DataBinderMapperImpl());
    addMapper(new feature.objective.DataBinderMapperImpl());
    addMapper(new feature.tracking.DataBinderMapperImpl());
    addMapper(new de.velrato.checkpoints.databinding.SettingsBinderMapper());
  }

  /**
   * The start layouts of the app mapper: activity_main and fragment_lock_screen.
   */
  private static class StartLayouts extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      final Object tag = view.getTag();
      if (layoutId == R.layout.activity_main && "layout/activity_main_0".equals(tag)) {
        return new ActivityMainBindingImpl(component, view);
      }
      if (layoutId == R.layout.fragment_lock_screen && "layout/fragment_lock_screen_0".equals(tag)) {
        return new FragmentLockScreenBindingImpl(component, view);
      }
      return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      if ("layout/activity_main_0".equals(tag)) return R.layout.activity_main;
      if ("layout/fragment_lock_screen_0".equals(tag)) return R.layout.fragment_lock_screen;
      return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
      return null;
    }
  }
}
