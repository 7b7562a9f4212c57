/*
 * Registers OnboardingViewModel in a Koin module, built from one injected dependency and exposed
 * through getOnboardingModule.
 */
package feature.onboarding.di

import onboarding.OnboardingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val onboardingModule = module {
    viewModel {
        OnboardingViewModel(get())
    }
}

fun getOnboardingModule(): Module {
    return onboardingModule
}
