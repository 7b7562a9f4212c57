// Stand-in for MDC compose-theme-adapter's MdcTheme (com.google.android.material.composethemeadapter,
// not served by a registry): a MaterialTheme whose colours are read from the Material Components
// theme of the current context (light or dark after isLightTheme).
package com.google.android.material.composethemeadapter

import android.content.Context
import android.util.TypedValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.google.android.material.R

/**
 * Builds only MaterialTheme's colours from the context theme. The library's MdcTheme also reads
 * typography and shapes from the theme by default, which here stay at MaterialTheme's defaults,
 * and it takes options this version lacks.
 */
@Composable
fun MdcTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val colors = remember(context.theme) {
        val value = TypedValue()
        val light = !context.theme.resolveAttribute(R.attr.isLightTheme, value, true) || value.data != 0
        val base = if (light) lightColors() else darkColors()
        base.copy(
            primary = context.themeColor(R.attr.colorPrimary, base.primary),
            primaryVariant = context.themeColor(R.attr.colorPrimaryVariant, base.primaryVariant),
            secondary = context.themeColor(R.attr.colorSecondary, base.secondary),
            secondaryVariant = context.themeColor(R.attr.colorSecondaryVariant, base.secondaryVariant),
            background = context.themeColor(android.R.attr.colorBackground, base.background),
            surface = context.themeColor(R.attr.colorSurface, base.surface),
            error = context.themeColor(R.attr.colorError, base.error),
            onPrimary = context.themeColor(R.attr.colorOnPrimary, base.onPrimary),
            onSecondary = context.themeColor(R.attr.colorOnSecondary, base.onSecondary),
            onBackground = context.themeColor(R.attr.colorOnBackground, base.onBackground),
            onSurface = context.themeColor(R.attr.colorOnSurface, base.onSurface),
            onError = context.themeColor(R.attr.colorOnError, base.onError),
        )
    }
    MaterialTheme(colors = colors, content = content)
}

private fun Context.themeColor(attr: Int, fallback: Color): Color {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return fallback
    return when {
        value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> Color(value.data)
        value.resourceId != 0 -> Color(ContextCompat.getColor(this, value.resourceId))
        else -> fallback
    }
}
