/*
 * Holds composable lambdas for the reminder list screen: the navigation icon, the title, the
 * action icon and the empty-state view. Each one reads its drawables and strings from the
 * reminders module resources. They are internal values, so code in this module can pass them as
 * content slots without writing its own composables.
 */
package feature.reminder

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import feature.reminder.ui.component.EmptyView
import reminders.R

/**
 * contentDescription gives screen readers a label, loaded from string resources so it can be
 * translated.
 */
internal val navigationIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_navigation),
        contentDescription = stringResource(R.string.navigation_description)
    )
}

internal val titleText: @Composable () -> Unit = {
    Text(text = stringResource(R.string.reminder_list_title))
}

internal val actionIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_action),
        contentDescription = stringResource(R.string.action_description)
    )
}

// Shown when there are no reminders
internal val emptyContent: @Composable () -> Unit = {
    EmptyView(
        stringResource(R.string.empty_reminders_title),
        stringResource(R.string.empty_reminders_message),
        R.drawable.img_empty_reminders
    )
}
