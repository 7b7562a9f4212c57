/*
 * Finds the binding object for this module's layouts within the Android Data Binding framework.
 * getDataBinder turns a layout resource id into a small internal constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against one exact string before
 * building the matching binding class. getLayoutId goes the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns numeric property ids
 * into names through InnerBrLookup. collectDependencies lists the mappers of other modules, so
 * layouts this class returns null or 0 for can still be resolved by the framework. All tables are
 * static, filled once in static initializers and only read afterwards.
 */
package de.velrato.checkpoints;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.velrato.checkpoints.databinding.ActivityMainBindingImpl;
import de.velrato.checkpoints.databinding.FragmentBackupBindingImpl;
import de.velrato.checkpoints.databinding.FragmentImprintBindingImpl;
import de.velrato.checkpoints.databinding.FragmentLockScreenBindingImpl;
import de.velrato.checkpoints.databinding.FragmentPinConfirmationBindingImpl;
import de.velrato.checkpoints.databinding.FragmentPrivacyBindingImpl;
import de.velrato.checkpoints.databinding.FragmentProjectParticipantsBindingImpl;
import de.velrato.checkpoints.databinding.FragmentSettingsCrashreportInfoBindingImpl;
import de.velrato.checkpoints.databinding.FragmentSettingsHostAppInfoBindingImpl;
import de.velrato.checkpoints.databinding.FragmentSettingsHostDebugBindingImpl;
import de.velrato.checkpoints.databinding.FragmentSettingsHostMainBindingImpl;
import de.velrato.checkpoints.databinding.FragmentSettingsPinBindingImpl;
import de.velrato.checkpoints.databinding.ViewHolderImprintContactBindingImpl;
import de.velrato.checkpoints.databinding.ViewHolderImprintFooterBindingImpl;
import de.velrato.checkpoints.databinding.ViewHolderImprintInfoBindingImpl;
import de.velrato.checkpoints.databinding.ViewHolderParticipantCreditsBindingImpl;
import de.velrato.checkpoints.databinding.ViewHolderParticipantLinkBindingImpl;
import de.velrato.checkpoints.databinding.ViewHolderParticipantNameBindingImpl;
import de.velrato.checkpoints.databinding.ViewHolderParticipantTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method answers only for layouts registered in the static tables below. Callers must treat a
 * null binder or a 0 layout id as "not handled here" and move on to the dependency mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 upward and serve only as switch keys in getDataBinder. Starting at 1
   * matters because a SparseIntArray returns 0 for a missing key, so 0 can never mean a real
   * layout.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTBACKUP = 2;

  private static final int LAYOUT_FRAGMENTIMPRINT = 3;

  private static final int LAYOUT_FRAGMENTLOCKSCREEN = 4;

  private static final int LAYOUT_FRAGMENTMAIN = 5;

  private static final int LAYOUT_FRAGMENTPINCONFIRMATION = 6;

  private static final int LAYOUT_FRAGMENTPRIVACY = 7;

  private static final int LAYOUT_FRAGMENTPROJECTPARTICIPANTS = 8;

  private static final int LAYOUT_FRAGMENTSETTINGSCRASHREPORTINFO = 9;

  private static final int LAYOUT_FRAGMENTSETTINGSHOSTAPPINFO = 10;

  private static final int LAYOUT_FRAGMENTSETTINGSHOSTDEBUG = 11;

  private static final int LAYOUT_FRAGMENTSETTINGSHOSTMAIN = 12;

  private static final int LAYOUT_FRAGMENTSETTINGSPIN = 13;

  private static final int LAYOUT_VIEWHOLDERIMPRINTCONTACT = 14;

  private static final int LAYOUT_VIEWHOLDERIMPRINTFOOTER = 15;

  private static final int LAYOUT_VIEWHOLDERIMPRINTINFO = 16;

  private static final int LAYOUT_VIEWHOLDERPARTICIPANTCREDITS = 17;

  private static final int LAYOUT_VIEWHOLDERPARTICIPANTLINK = 18;

  private static final int LAYOUT_VIEWHOLDERPARTICIPANTNAME = 19;

  private static final int LAYOUT_VIEWHOLDERPARTICIPANTTITLE = 20;

  /**
   * The table maps the resource ids from R.layout, which are large and not contiguous, to the
   * small internal constants above. Its capacity of 20 matches the number of LAYOUT_ constants, so
   * it should not need to grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each put pairs one layout resource with its internal constant. A layout added here also
    // needs a case in getDataBinder and a tag entry in InnerLayoutIdLookup, or lookups for it will
    // throw or return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_backup, LAYOUT_FRAGMENTBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_imprint, LAYOUT_FRAGMENTIMPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lock_screen, LAYOUT_FRAGMENTLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_confirmation, LAYOUT_FRAGMENTPINCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_project_participants, LAYOUT_FRAGMENTPROJECTPARTICIPANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_crashreport_info, LAYOUT_FRAGMENTSETTINGSCRASHREPORTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_host_app_info, LAYOUT_FRAGMENTSETTINGSHOSTAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_host_debug, LAYOUT_FRAGMENTSETTINGSHOSTDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_host_main, LAYOUT_FRAGMENTSETTINGSHOSTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_pin, LAYOUT_FRAGMENTSETTINGSPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_imprint_contact, LAYOUT_VIEWHOLDERIMPRINTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_imprint_footer, LAYOUT_VIEWHOLDERIMPRINTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_imprint_info, LAYOUT_VIEWHOLDERIMPRINTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_participant_credits, LAYOUT_VIEWHOLDERPARTICIPANTCREDITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_participant_link, LAYOUT_VIEWHOLDERPARTICIPANTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_participant_name, LAYOUT_VIEWHOLDERPARTICIPANTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_participant_title, LAYOUT_VIEWHOLDERPARTICIPANTTITLE);
  }

  /**
   * Lists the binder mappers of the base adapters library, the Epoxy binding support and the
   * feature and library modules, in that order. The framework can then resolve bindings for
   * layouts that live in those modules. Each call builds new mapper instances, and the initial
   * capacity of 15 equals the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new feature.calendar.DataBinderMapperImpl());
    result.add(new feature.changelog.DataBinderMapperImpl());
    result.add(new feature.consumption.DataBinderMapperImpl());
    result.add(new feature.craving.DataBinderMapperImpl());
    result.add(new feature.mood.DataBinderMapperImpl());
    result.add(new feature.objective.DataBinderMapperImpl());
    result.add(new feature.onboarding.DataBinderMapperImpl());
    result.add(new feature.pinlock.DataBinderMapperImpl());
    result.add(new feature.statistics.DataBinderMapperImpl());
    result.add(new feature.tracking.DataBinderMapperImpl());
    result.add(new library.core.DataBinderMapperImpl());
    result.add(new library.provider.DataBinderMapperImpl());
    result.add(new library.storage.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. The layout id is mapped to its internal constant,
   * and the root view's tag must then equal "layout/<layout name>_0" exactly. For example,
   * R.layout.fragment_backup maps to 2, and a view tagged "layout/fragment_backup_0" gets a
   * FragmentBackupBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put. A layout from another module
    // therefore falls through to the null return below without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of this module's layouts. A view from
      // some other layout with no tag therefore gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // Any layout registered here must carry a tag on its root view. A missing tag means the
        // view did not come from one of these binding layouts, so this fails loudly instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every registered internal constant in the lookup table has a case here. A value with no
      // case would fall out of the switch and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag is compared by String.equals on the constant, so a non-String tag object never
          // matches and ends in the IllegalArgumentException below instead of a
          // ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // A tagged view whose tag does not match means the view was inflated from a different
          // layout than the id claims. The received tag is put in the message to show which one it
          // was.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKUP: {
          if ("layout/fragment_backup_0".equals(tag)) {
            return new FragmentBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPRINT: {
          if ("layout/fragment_imprint_0".equals(tag)) {
            return new FragmentImprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_imprint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCKSCREEN: {
          if ("layout/fragment_lock_screen_0".equals(tag)) {
            return new FragmentLockScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINCONFIRMATION: {
          if ("layout/fragment_pin_confirmation_0".equals(tag)) {
            return new FragmentPinConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACY: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new FragmentPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROJECTPARTICIPANTS: {
          if ("layout/fragment_project_participants_0".equals(tag)) {
            return new FragmentProjectParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_project_participants is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSCRASHREPORTINFO: {
          if ("layout/fragment_settings_crashreport_info_0".equals(tag)) {
            return new FragmentSettingsCrashreportInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_crashreport_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSHOSTAPPINFO: {
          if ("layout/fragment_settings_host_app_info_0".equals(tag)) {
            return new FragmentSettingsHostAppInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_host_app_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSHOSTDEBUG: {
          if ("layout/fragment_settings_host_debug_0".equals(tag)) {
            return new FragmentSettingsHostDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_host_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSHOSTMAIN: {
          if ("layout/fragment_settings_host_main_0".equals(tag)) {
            return new FragmentSettingsHostMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_host_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSPIN: {
          if ("layout/fragment_settings_pin_0".equals(tag)) {
            return new FragmentSettingsPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERIMPRINTCONTACT: {
          if ("layout/view_holder_imprint_contact_0".equals(tag)) {
            return new ViewHolderImprintContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_imprint_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERIMPRINTFOOTER: {
          if ("layout/view_holder_imprint_footer_0".equals(tag)) {
            return new ViewHolderImprintFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_imprint_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERIMPRINTINFO: {
          if ("layout/view_holder_imprint_info_0".equals(tag)) {
            return new ViewHolderImprintInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_imprint_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPARTICIPANTCREDITS: {
          if ("layout/view_holder_participant_credits_0".equals(tag)) {
            return new ViewHolderParticipantCreditsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_participant_credits is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPARTICIPANTLINK: {
          if ("layout/view_holder_participant_link_0".equals(tag)) {
            return new ViewHolderParticipantLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_participant_link is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPARTICIPANTNAME: {
          if ("layout/view_holder_participant_name_0".equals(tag)) {
            return new ViewHolderParticipantNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_participant_name is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPARTICIPANTTITLE: {
          if ("layout/view_holder_participant_title_0".equals(tag)) {
            return new ViewHolderParticipantTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_participant_title is invalid. Received: " + tag);
        }
      }
    }
    // This null is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. It tells
    // the framework to ask the dependency mappers instead.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id. A null tag returns 0 before the
   * map is touched.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_backup_0" gives R.layout.fragment_backup. The null check keeps the
    // unboxing below from throwing for unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name, for example 12 to "entry". SparseArray.get
   * returns null for ids that are not in the table, such as negative ids or ids of 97 and above.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Overload for bindings whose root spans several views. The framework passes these as an array,
   * and only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null at once, so views[0] below is always safe to read.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same id translation as the single-view overload: 0 means the layout is not one of this
    // module's, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view is checked for a tag. A registered layout whose first view has a
      // null tag throws, just as in the single-view case.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a registered layout id with a tagged first view still falls
      // through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * A static nested class holds the property-name table, so Java initializes it only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 97 matches the entries 0 to 96 added below. Keys are dense and start at 0, so a
     * lookup covers every id in that range.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(97);

    static {
      // Id 0 is the "_all" entry, which names every property at once rather than any single
      // bindable property.
      sKeys.put(0, "_all");
      // The remaining ids follow alphabetical order of the property names, and each id must agree
      // with the numeric property ids that the binding classes use, or a name lookup returns the
      // wrong property.
      sKeys.put(1, "alternativeNames");
      sKeys.put(2, "appVersion");
      sKeys.put(3, "body");
      sKeys.put(4, "bulletList");
      sKeys.put(5, "buttonEnabled");
      sKeys.put(6, "caption");
      sKeys.put(7, "checkedChip");
      sKeys.put(8, "consumptionClick");
      sKeys.put(9, "cravingClick");
      sKeys.put(10, "date");
      sKeys.put(11, "elements");
      sKeys.put(12, "entry");
      sKeys.put(13, "errorText");
      sKeys.put(14, "fillMarker");
      sKeys.put(15, "goalDate");
      sKeys.put(16, "goalReached");
      sKeys.put(17, "goalTitle");
      sKeys.put(18, "header");
      sKeys.put(19, "headlineRes");
      sKeys.put(20, "help_body");
      sKeys.put(21, "help_title");
      sKeys.put(22, "image_res");
      sKeys.put(23, "info");
      sKeys.put(24, "intakeTimestamp");
      sKeys.put(25, "intensity");
      sKeys.put(26, "isNonConsumption");
      sKeys.put(27, "isNonCraving");
      sKeys.put(28, "item");
      sKeys.put(29, "itemClicked");
      sKeys.put(30, "label");
      sKeys.put(31, "listTitle");
      sKeys.put(32, "listener");
      sKeys.put(33, "medicineType");
      sKeys.put(34, "message");
      sKeys.put(35, "name");
      sKeys.put(36, "objectiveClicked");
      sKeys.put(37, "onAddEntryClicked");
      sKeys.put(38, "onAddItem");
      sKeys.put(39, "onAddScheduleItem");
      sKeys.put(40, "onAmountChanged");
      sKeys.put(41, "onCheckedChanged");
      sKeys.put(42, "onConsumptionItemClicked");
      sKeys.put(43, "onCravingItemClicked");
      sKeys.put(44, "onDateClicked");
      sKeys.put(45, "onDeleteEntryClicked");
      sKeys.put(46, "onDeliveryMethodChanged");
      sKeys.put(47, "onEmailClicked");
      sKeys.put(48, "onEntryClicked");
      sKeys.put(49, "onExtraNotificationTimeClicked");
      sKeys.put(50, "onFacebookClicked");
      sKeys.put(51, "onInstagramClicked");
      sKeys.put(52, "onIntakeItemClicked");
      sKeys.put(53, "onItemClicked");
      sKeys.put(54, "onLinkClicked");
      sKeys.put(55, "onLogoClicked");
      sKeys.put(56, "onMedicineSkippedClicked");
      sKeys.put(57, "onMedicineTakenClicked");
      sKeys.put(58, "onMoodItemClicked");
      sKeys.put(59, "onNonConsumptionClick");
      sKeys.put(60, "onNonCravingClick");
      sKeys.put(61, "onObjectiveCheckboxClicked");
      sKeys.put(62, "onProgressChanged");
      sKeys.put(63, "onRemoveEntryClicked");
      sKeys.put(64, "onRemoveItemClicked");
      sKeys.put(65, "onSelectorClicked");
      sKeys.put(66, "onSkipClicked");
      sKeys.put(67, "onTextChanged");
      sKeys.put(68, "onTimeClicked");
      sKeys.put(69, "onTimeSelectionClicked");
      sKeys.put(70, "onUnitChanged");
      sKeys.put(71, "onUnitSelectorClicked");
      sKeys.put(72, "onWebsiteClicked");
      sKeys.put(73, "predicate");
      sKeys.put(74, "product");
      sKeys.put(75, "productSet");
      sKeys.put(76, "scheduleHeaderText");
      sKeys.put(77, "scheduleTimestamp");
      sKeys.put(78, "selectorText");
      sKeys.put(79, "showBarChart");
      sKeys.put(80, "showDiagram");
      sKeys.put(81, "showEmpty");
      sKeys.put(82, "showIndicator");
      sKeys.put(83, "showLineChart");
      sKeys.put(84, "showManualEntryFab");
      sKeys.put(85, "showPieChart");
      sKeys.put(86, "showPlanFab");
      sKeys.put(87, "state");
      sKeys.put(88, "timestamp");
      sKeys.put(89, "title");
      sKeys.put(90, "trigger");
      sKeys.put(91, "updateBody");
      sKeys.put(92, "updateTitle");
      sKeys.put(93, "updateVersion");
      sKeys.put(94, "validate");
      sKeys.put(95, "version");
      sKeys.put(96, "viewModel");
    }
  }

  /**
   * Also a static nested class, so the tag-to-layout map is built only when getLayoutId first
   * needs it with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 20 initial capacity gives room for the 19 tags put below. A HashMap with that capacity
     * holds them without resizing under the default load factor.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key is the exact tag string that getDataBinder checks for the same layout, so the two
      // lookups stay consistent. A tag changed in one place but not the other would break either
      // binding creation or the reverse lookup.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_backup_0", R.layout.fragment_backup);
      sKeys.put("layout/fragment_imprint_0", R.layout.fragment_imprint);
      sKeys.put("layout/fragment_lock_screen_0", R.layout.fragment_lock_screen);
      sKeys.put("layout/fragment_pin_confirmation_0", R.layout.fragment_pin_confirmation);
      sKeys.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
      sKeys.put("layout/fragment_project_participants_0", R.layout.fragment_project_participants);
      sKeys.put("layout/fragment_settings_crashreport_info_0", R.layout.fragment_settings_crashreport_info);
      sKeys.put("layout/fragment_settings_host_app_info_0", R.layout.fragment_settings_host_app_info);
      sKeys.put("layout/fragment_settings_host_debug_0", R.layout.fragment_settings_host_debug);
      sKeys.put("layout/fragment_settings_host_main_0", R.layout.fragment_settings_host_main);
      sKeys.put("layout/fragment_settings_pin_0", R.layout.fragment_settings_pin);
      sKeys.put("layout/view_holder_imprint_contact_0", R.layout.view_holder_imprint_contact);
      sKeys.put("layout/view_holder_imprint_footer_0", R.layout.view_holder_imprint_footer);
      sKeys.put("layout/view_holder_imprint_info_0", R.layout.view_holder_imprint_info);
      sKeys.put("layout/view_holder_participant_credits_0", R.layout.view_holder_participant_credits);
      sKeys.put("layout/view_holder_participant_link_0", R.layout.view_holder_participant_link);
      sKeys.put("layout/view_holder_participant_name_0", R.layout.view_holder_participant_name);
      sKeys.put("layout/view_holder_participant_title_0", R.layout.view_holder_participant_title);
    }
  }
}
