/*
 * Draws the reminder list screen with Jetpack Compose. The view-model overload observes its
 * LiveData view state and passes the current value to the stateless overload. That overload builds
 * a Scaffold with a top bar, a floating button and a body. The body's content depends on the
 * state's type: a lazy list of header and summary rows, an empty view, or nothing when the state
 * is null or any other type.
 */
package feature.reminder

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import feature.reminder.ui.component.ComponentStabilityMarker
import feature.reminder.ui.component.ReminderHeaderItem
import feature.reminder.ui.component.ReminderSummaryItem
import androidx.compose.ui.platform.LocalContext
import feature.reminder.ui.component.EmptyView
import library.core.util.get
import feature.reminder.ui.ContentListViewState
import feature.reminder.ui.EmptyListViewState
import feature.reminder.ui.ViewState

@Composable
fun ReminderList(items: List<ComponentStabilityMarker>, onClick: (Long) -> Unit) {
    LazyColumn {
        // Each index gets one lazy slot. Header rows draw without a callback, and summary rows get
        // the click handler. An item of any other type leaves its slot empty, because the when has
        // no else branch.
        items(items.size) { index ->
            when (val item = items[index]) {
                is ReminderHeaderItem -> item.Content()
                is ReminderSummaryItem -> item.Content(
                    remember(onClick) {
                        { another: Long ->
                            onClick(another)
                        }
                    }
                )
            }
        }
    }
}

@Composable
internal fun ReminderListScreen(
    viewModel: ReminderListViewModel,
    onAddClick: () -> Unit = {},
    onItemClick: (Long) -> Unit = {},
    onFabClick: () -> Unit = {},
) {
    // With no initial value, this state holds null until the LiveData first emits. Content shows
    // nothing until then.
    val state = viewModel.viewState.observeAsState()
    ReminderListScreen(
        state = unwrapState(state),
        onAddClick = onAddClick,
        onItemClick = onItemClick,
        onFabClick = onFabClick,
    )
}

/**
 * The value is read during composition, so each later emission recomposes the screen.
 */
private fun unwrapState(state: State<ViewState?>): ViewState? {
    return state.value
}

@Composable
fun ReminderListScreen(
    state: ViewState?,
    onAddClick: () -> Unit = {},
    onItemClick: (Long) -> Unit = {},
    onFabClick: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            TopAppBar(onBackClick = onAddClick)
        },
        floatingActionButton = {
            FloatingActionButton(onClick = onFabClick)
        },
    ) {
        Content(
            state = state,
            onClick = onItemClick,
        )
    }
}

@Composable
private fun Content(state: ViewState?, onClick: (Long) -> Unit) {
    // A null state, or a ViewState subtype not listed here, leaves the Scaffold body blank.
    when (state) {
        is ContentListViewState -> ReminderList(
            items = state.summaries,
            onClick = onClick,
        )
        is EmptyListViewState -> EmptyView(
            title = state.title.get(LocalContext.current),
            subtitle = state.subtitle.get(LocalContext.current),
            iconRes = state.imageRes,
        )
        else -> {}
    }
}

@Composable
private fun TopAppBar(onBackClick: () -> Unit) {
    TopAppBar(
        title = titleText,
        navigationIcon = navigationIcon,
        backgroundColor = MaterialTheme.colors.surface,
        actions = {
            IconButton(onClick = onBackClick) {
                actionIcon()
            }
        },
    )
}

@Composable
private fun FloatingActionButton(onClick: () -> Unit) {
    FloatingActionButton(
        onClick = onClick,
    ) {
        Icon(imageVector = Icons.Filled.Add, contentDescription = "")
    }
}
