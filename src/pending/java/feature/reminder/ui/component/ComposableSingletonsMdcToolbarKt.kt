/*
 * Holds reusable composable lambdas for a toolbar: a back-arrow icon, a logo icon and a bold
 * uppercase title label, each colored or styled from the current MaterialTheme.
 */
package feature.reminder.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import feature.reminder.ui.InfoData
import feature.reminder.ui.ReminderStrings

/**
 * A top-level val keeps one lambda instance for every caller. The contentDescription comes from a
 * string resource so screen readers can announce the icon.
 */
internal val mdcToolbarBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = stringResource(ReminderStrings.back),
        tint = MaterialTheme.colors.primary
    )
}

internal val mdcToolbarLogoIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(InfoData.logo),
        contentDescription = stringResource(ReminderStrings.logo),
        tint = MaterialTheme.colors.primary
    )
}

/**
 * The RowScope receiver means this can only be called inside a Row scope. The copy keeps the
 * caption style but sets the size to 14.sp, the weight to bold and the letter spacing to zero.
 */
internal val mdcToolbarActionText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(ReminderStrings.title).uppercase(),
        style = MaterialTheme.typography.caption.copy(
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp
        )
    )
}

// Sample toolbar content with no-op callbacks
internal val mdcToolbarPreviewContent: @Composable () -> Unit = {
    mdcCompatToolbar("Test", {}, false, {}, {})
}
