package de.velrato.checkpoints

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import library.core.preferences.AppSettings
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app in its host (the README's start command): Robolectric launches MainActivity
 * through the real Application and startup initializers and prints what the first screen shows.
 * Not a test: surefire's default includes leave it out; run it by name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartedApplication::class, qualifiers = "w411dp-h891dp")
class StartApp {
    @Test
    fun start() {
        // The first screen after onboarding; onboarding itself opens when this is false.
        AppSettings.onboardingFinished = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }
        println("== ${activity.navController.currentDestination?.label} ==")
        print(activity.window.decorView, "")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotBlank()) println(indent + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent ")
    }
}
