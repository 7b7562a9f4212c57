package de.velrato.checkpoints.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.velrato.checkpoints.R;

/**
 * The settings layouts of the app mapper (de.velrato.checkpoints.DataBinderMapperImpl), mapped on
 * their own until that mapper is in the build. A layout id of another module returns null; a
 * settings layout whose root carries another tag throws, as in the app mapper.
 */
public class SettingsBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    final String name = layoutName(layoutId);
    if (name == null) {
      return null;
    }
    final Object tag = view.getTag();
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_backup) return new FragmentBackupBindingImpl(component, view);
    if (layoutId == R.layout.fragment_imprint) return new FragmentImprintBindingImpl(component, view);
    if (layoutId == R.layout.fragment_pin_confirmation) return new FragmentPinConfirmationBindingImpl(component, view);
    if (layoutId == R.layout.fragment_privacy) return new FragmentPrivacyBindingImpl(component, view);
    if (layoutId == R.layout.fragment_project_participants) return new FragmentProjectParticipantsBindingImpl(component, view);
    if (layoutId == R.layout.fragment_settings_crashreport_info) return new FragmentSettingsCrashreportInfoBindingImpl(component, view);
    if (layoutId == R.layout.fragment_settings_host_app_info) return new FragmentSettingsHostAppInfoBindingImpl(component, view);
    if (layoutId == R.layout.fragment_settings_host_debug) return new FragmentSettingsHostDebugBindingImpl(component, view);
    if (layoutId == R.layout.fragment_settings_host_main) return new FragmentSettingsHostMainBindingImpl(component, view);
    if (layoutId == R.layout.fragment_settings_pin) return new FragmentSettingsPinBindingImpl(component, view);
    if (layoutId == R.layout.view_holder_imprint_contact) return new ViewHolderImprintContactBindingImpl(component, view);
    if (layoutId == R.layout.view_holder_imprint_footer) return new ViewHolderImprintFooterBindingImpl(component, view);
    if (layoutId == R.layout.view_holder_imprint_info) return new ViewHolderImprintInfoBindingImpl(component, view);
    if (layoutId == R.layout.view_holder_participant_credits) return new ViewHolderParticipantCreditsBindingImpl(component, view);
    if (layoutId == R.layout.view_holder_participant_link) return new ViewHolderParticipantLinkBindingImpl(component, view);
    if (layoutId == R.layout.view_holder_participant_name) return new ViewHolderParticipantNameBindingImpl(component, view);
    if (layoutId == R.layout.view_holder_participant_title) return new ViewHolderParticipantTitleBindingImpl(component, view);
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    if ("layout/fragment_backup_0".equals(tag)) return R.layout.fragment_backup;
    if ("layout/fragment_imprint_0".equals(tag)) return R.layout.fragment_imprint;
    if ("layout/fragment_pin_confirmation_0".equals(tag)) return R.layout.fragment_pin_confirmation;
    if ("layout/fragment_privacy_0".equals(tag)) return R.layout.fragment_privacy;
    if ("layout/fragment_project_participants_0".equals(tag)) return R.layout.fragment_project_participants;
    if ("layout/fragment_settings_crashreport_info_0".equals(tag)) return R.layout.fragment_settings_crashreport_info;
    if ("layout/fragment_settings_host_app_info_0".equals(tag)) return R.layout.fragment_settings_host_app_info;
    if ("layout/fragment_settings_host_debug_0".equals(tag)) return R.layout.fragment_settings_host_debug;
    if ("layout/fragment_settings_host_main_0".equals(tag)) return R.layout.fragment_settings_host_main;
    if ("layout/fragment_settings_pin_0".equals(tag)) return R.layout.fragment_settings_pin;
    if ("layout/view_holder_imprint_contact_0".equals(tag)) return R.layout.view_holder_imprint_contact;
    if ("layout/view_holder_imprint_footer_0".equals(tag)) return R.layout.view_holder_imprint_footer;
    if ("layout/view_holder_imprint_info_0".equals(tag)) return R.layout.view_holder_imprint_info;
    if ("layout/view_holder_participant_credits_0".equals(tag)) return R.layout.view_holder_participant_credits;
    if ("layout/view_holder_participant_link_0".equals(tag)) return R.layout.view_holder_participant_link;
    if ("layout/view_holder_participant_name_0".equals(tag)) return R.layout.view_holder_participant_name;
    if ("layout/view_holder_participant_title_0".equals(tag)) return R.layout.view_holder_participant_title;
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }

  private static String layoutName(int layoutId) {
    if (layoutId == R.layout.fragment_backup) return "fragment_backup";
    if (layoutId == R.layout.fragment_imprint) return "fragment_imprint";
    if (layoutId == R.layout.fragment_pin_confirmation) return "fragment_pin_confirmation";
    if (layoutId == R.layout.fragment_privacy) return "fragment_privacy";
    if (layoutId == R.layout.fragment_project_participants) return "fragment_project_participants";
    if (layoutId == R.layout.fragment_settings_crashreport_info) return "fragment_settings_crashreport_info";
    if (layoutId == R.layout.fragment_settings_host_app_info) return "fragment_settings_host_app_info";
    if (layoutId == R.layout.fragment_settings_host_debug) return "fragment_settings_host_debug";
    if (layoutId == R.layout.fragment_settings_host_main) return "fragment_settings_host_main";
    if (layoutId == R.layout.fragment_settings_pin) return "fragment_settings_pin";
    if (layoutId == R.layout.view_holder_imprint_contact) return "view_holder_imprint_contact";
    if (layoutId == R.layout.view_holder_imprint_footer) return "view_holder_imprint_footer";
    if (layoutId == R.layout.view_holder_imprint_info) return "view_holder_imprint_info";
    if (layoutId == R.layout.view_holder_participant_credits) return "view_holder_participant_credits";
    if (layoutId == R.layout.view_holder_participant_link) return "view_holder_participant_link";
    if (layoutId == R.layout.view_holder_participant_name) return "view_holder_participant_name";
    if (layoutId == R.layout.view_holder_participant_title) return "view_holder_participant_title";
    return null;
  }
}
