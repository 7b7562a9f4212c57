/*
 * Runs the onboarding flow as one screen that swaps a fragment and slides a wide background image
 * for each step the view model emits. Clicks on the continue button go to the view model, and the
 * next step comes back through the observed step LiveData. Dialog events arrive on a second
 * LiveData. On DoneStep the activity finishes with RESULT_OK, and on back it finishes with
 * RESULT_CANCELED. onCreate must size and offset the slider before it starts observing.
 */
package feature.onboarding

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.intro.InfoFragment
import app.ui.intro.IntroFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding3.view.clicks
import databinding.ActivityOnboardingBinding
import feature.onboarding.steps.CrashreportFragment
import feature.onboarding.steps.DisclaimerFragment
import feature.onboarding.steps.PinSetupFragment
import onboarding.DialogState
import onboarding.OnboardingStep
import onboarding.OnboardingViewModel
import onboarding.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingActivity : AppCompatActivity() {

    /**
     * Resolved through Koin from the definition in the onboarding module.
     */
    private val viewModel by viewModel<OnboardingViewModel>()

    private lateinit var binding: ActivityOnboardingBinding

    /**
     * Slider translation right after initSlider, the base that every step offset is subtracted
     * from: a width of 1080 and an initial translation of 0 give 1080.
     */
    private var sliderStart = 0f

    /**
     * Each click only asks the view model to advance; the resulting step returns through
     * observeViewModel.
     */
    @SuppressLint("CheckResult")
    private fun bindContinueButton() {

        binding
            .continueButton
            .clicks()
            .subscribe { viewModel.onNext() }
    }

    /**
     * With a single value, the animator runs from the slider's current translationX to offset.
     */
    private fun animateSlide(offset: Float) {

        val animator = ObjectAnimator.ofFloat(
            binding.slider,
            "translationX",
            offset
        )

        animator.duration = resources.getInteger(R.integer.slide_duration).toLong()
        animator.start()
    }

    private fun getScreenWidth(): Int {
        // Uses the system display metrics, so this is the full display width in pixels rather than
        // the window's.
        return Resources.getSystem().displayMetrics.widthPixels
    }

    private fun observeViewModel() {
        viewModel.getStep().observe(this) { handleState(it) }
        viewModel.dialogState.observe(this) {
            // A dialog is shown only when this returns non-null content.
            val dialogType = it.getContentIfNotHandled()
            if (dialogType != null) {
                showDialog(dialogType)
            }
        }
    }

    // The slider image spans seven screen widths and starts shifted one screen to the right.
    private fun initSlider() {
        // A width of 1080 gives a slider 7560 pixels wide.
        binding.slider.layoutParams.width = getScreenWidth() * 7
        binding.slider.translationX = binding.slider.translationX + getScreenWidth()
    }

    /**
     * Each step shows the fragment named after the step that follows it: StartStep shows
     * IntroFragment, IntroStep shows DisclaimerFragment, and DisclaimerStep shows
     * CrashreportFragment.
     */
    private fun handleState(state: OnboardingStep) {

        when (state) {
            is OnboardingStep.StartStep -> {
                replaceFragment(IntroFragment())
            }
            is OnboardingStep.IntroStep -> {
                replaceFragment(DisclaimerFragment())
            }
            is OnboardingStep.DisclaimerStep -> {
                replaceFragment(CrashreportFragment())
            }
            is OnboardingStep.WhyDiaryInfo -> {
                // Both info steps reuse InfoFragment, which takes its title and text resources
                // from the state.
                replaceFragment(
                    InfoFragment.newInstance(
                        infoTitleResId = state.infoTitleRes,
                        infoTextResId = state.infoTextRes
                    )
                )
            }
            is OnboardingStep.WhatDiaryInfo -> {
                replaceFragment(
                    InfoFragment.newInstance(
                        infoTitleResId = state.infoTitleRes,
                        infoTextResId = state.infoTextRes
                    )
                )
            }
            is OnboardingStep.PinSetupStep -> {
                replaceFragment(PinSetupFragment())
            }
            is OnboardingStep.DoneStep -> {
                setResult(Activity.RESULT_OK)
                // The slide animation below still starts after finish is requested.
                finish()
            }
        }

        // Every step, DoneStep included, moves the slider one screen further left. With
        // a width of 1080 it starts at +1080, then goes to 0, -1080, and so on.
        animateSlide(sliderStart - slideCount(state) * getScreenWidth())
    }

    // Screens the slider stands left of its start at each step, so a repeated step keeps its place.
    private fun slideCount(state: OnboardingStep): Int = when (state) {
        is OnboardingStep.StartStep -> 1
        is OnboardingStep.IntroStep -> 2
        is OnboardingStep.DisclaimerStep -> 3
        is OnboardingStep.WhyDiaryInfo -> 4
        is OnboardingStep.WhatDiaryInfo -> 5
        is OnboardingStep.PinSetupStep -> 6
        is OnboardingStep.DoneStep -> 7
    }

    private fun getSystemUiFlags(): Int {
        // The light status bar flag is added only from API 23. Stable fullscreen layout lets
        // content draw under the status bar on every version.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    private fun showDialog(dialog: DialogState) {

        when (dialog) {
            is DialogState.DisclaimerDialog -> showDisclaimerDialog()
            is DialogState.PinEmptyDialog -> showPinAlertDialog(
                R.string.pin_empty_title,
                R.string.pin_empty_message
            )
            is DialogState.PinMismatchDialog -> showPinAlertDialog(
                R.string.pin_mismatch_title,
                R.string.pin_mismatch_message
            )
        }
    }

    private fun showDisclaimerDialog() {
        MaterialDialog(this).show {
            message(R.string.disclaimer_message)
            // The positive button's callback does nothing, so it only closes the dialog.
            positiveButton { }
        }
    }

    private fun showPinAlertDialog(@StringRes title: Int, @StringRes message: Int) {

        MaterialDialog(this).show {
            title(title)
            message(message)
            positiveButton { }
        }
    }

    private fun replaceFragment(fragment: Fragment) {

        val transaction = supportFragmentManager.beginTransaction()

        // Custom animations apply only to operations added after them, so this call must come
        // before replace.
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit)
        transaction.replace(R.id.fragment_container, fragment)
        // The commit is scheduled rather than run at once.
        transaction.commit()
    }

    override fun onBackPressed() {
        // The result is set before super, which finishes the activity, so the caller sees a
        // cancellation.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
        window.decorView.systemUiVisibility = getSystemUiFlags()

        // The slider is sized and offset before observing, because each step places it relative to
        // its start.
        initSlider()
        // Read after initSlider, so it includes the one-screen shift to the right.
        sliderStart = binding.slider.translationX
        observeViewModel()
        bindContinueButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding once the activity is destroyed.
        binding.unbind()
    }
}
