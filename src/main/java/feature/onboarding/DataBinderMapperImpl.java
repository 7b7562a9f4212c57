/*
 * Maps this package's layout resource ids to concrete binding classes, so that a binding can be
 * built for an inflated view. A lookup goes from layout id to a LAYOUT_INDEX case number, then to
 * a tag check in getDataBinder, then to a new binding implementation. Tags go the other way
 * through LayoutIds to a layout id, and BrIdNames turns binding variable ids into names. All three
 * tables are static and filled in static initializers. Adding a layout therefore means adding it
 * to LAYOUT_INDEX, to LayoutIds and to a matching switch case.
 */
package feature.onboarding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feature.onboarding.binding.ActivityOnboardingBindingImpl;
import feature.onboarding.binding.FragmentDisclaimerBindingImpl;
import feature.onboarding.binding.FragmentIntroBindingImpl;
import feature.onboarding.binding.FragmentOnboardingInfoBindingImpl;
import feature.onboarding.binding.FragmentPinSetupBindingImpl;
import feature.onboarding.binding.LayoutConsentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // layout resource id -> case index in getDataBinder
    private static final SparseIntArray LAYOUT_INDEX = new SparseIntArray(6);

    static {
        // Case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
        // getDataBinder treats 0 as a layout it does not handle.
        LAYOUT_INDEX.put(OnboardingLayouts.activityOnboarding, 1);
        LAYOUT_INDEX.put(OnboardingLayouts.fragmentDisclaimer, 2);
        LAYOUT_INDEX.put(OnboardingLayouts.fragmentIntro, 3);
        LAYOUT_INDEX.put(OnboardingLayouts.fragmentOnboardingInfo, 4);
        LAYOUT_INDEX.put(OnboardingLayouts.fragmentPinSetup, 5);
        LAYOUT_INDEX.put(OnboardingLayouts.layoutConsent, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns one new instance of each of the three mapper classes; the capacity of 3 matches
        // them.
        ArrayList<DataBinderMapper> list = new ArrayList<>(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new feature.pinlock.DataBinderMapperImpl());
        list.add(new library.core.DataBinderMapperImpl());
        return list;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get yields null for any id outside 0 to 4.
        return BrIdNames.NAMES.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout id not registered above this is 0, which skips the switch and returns null
        // at the end.
        int index = LAYOUT_INDEX.get(layoutId);
        if (index > 0) {
            Object tag = view.getTag();
            // The tag is checked before the switch, so any known layout inflated without a tag
            // fails with this message rather than with a mismatch message.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (index) {
                case 1:
                    // Each case accepts only the exact tag string listed for that layout in
                    // LayoutIds; for example, index 1 with tag "layout/fragment_intro_0" throws
                    // instead of building the wrong binding.
                    if (!"layout/activity_onboarding_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: "
                                + tag);
                    }
                    return new ActivityOnboardingBindingImpl(component, view);
                case 2:
                    if (!"layout/fragment_disclaimer_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_disclaimer is invalid. Received: "
                                + tag);
                    }
                    return new FragmentDisclaimerBindingImpl(component, view);
                case 3:
                    if (!"layout/fragment_intro_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
                    }
                    return new FragmentIntroBindingImpl(component, view);
                case 4:
                    if (!"layout/fragment_onboarding_info_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_onboarding_info is invalid. Received: "
                                + tag);
                    }
                    return new FragmentOnboardingInfoBindingImpl(component, view);
                case 5:
                    if (!"layout/fragment_pin_setup_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_pin_setup is invalid. Received: " + tag);
                    }
                    return new FragmentPinSetupBindingImpl(component, view);
                case 6:
                    if (!"layout/layout_consent_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_consent is invalid. Received: " + tag);
                    }
                    return new LayoutConsentBindingImpl(component, view);
                default:
                    break;
            }
        }
        // A null result means the layout is not handled by this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LayoutIds.IDS.get(tag);
        return layoutId != null ? layoutId.intValue() : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only validates: for one of this package's layouts whose first view has no tag it throws;
        // every other input, including a null or empty array, returns null.
        if (views != null && views.length != 0 && LAYOUT_INDEX.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    // layout tag -> layout resource id
    private static class LayoutIds {
        /**
         * Keys are the same tag strings that getDataBinder compares against, so the two must
         * change together.
         */
        static final HashMap<String, Integer> IDS = new HashMap<>(6);

        static {
            IDS.put("layout/activity_onboarding_0", OnboardingLayouts.activityOnboarding);
            IDS.put("layout/fragment_disclaimer_0", OnboardingLayouts.fragmentDisclaimer);
            IDS.put("layout/fragment_intro_0", OnboardingLayouts.fragmentIntro);
            IDS.put("layout/fragment_onboarding_info_0", OnboardingLayouts.fragmentOnboardingInfo);
            IDS.put("layout/fragment_pin_setup_0", OnboardingLayouts.fragmentPinSetup);
            IDS.put("layout/layout_consent_0", OnboardingLayouts.layoutConsent);
        }
    }

    // binding variable id -> variable name
    private static class BrIdNames {
        static final SparseArray<String> NAMES = new SparseArray<>(5);

        static {
            // Five entries, ids 0 to 4, matching the capacity passed to the SparseArray.
            NAMES.put(0, "_all");
            NAMES.put(1, "help_body");
            NAMES.put(2, "help_title");
            NAMES.put(3, "image_res");
            NAMES.put(4, "trigger");
        }
    }
}
