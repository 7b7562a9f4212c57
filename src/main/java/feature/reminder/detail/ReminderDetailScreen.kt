/*
 * Draws the reminder editor in Compose. The view-model entry point observes the editor state and
 * wires the view model's methods into a stateless screen. That screen lays out a toolbar, title
 * and body fields, the reminder type and time controls, and a delete confirmation. The time
 * section branches on the state's type: cyclic states get day chips, a select-all button and an
 * error caption, singular states get a date field, and both end in a time row. Date and time
 * pickers are opened through the caller's callbacks, not drawn by these composables.
 */
package feature.reminder.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import feature.reminder.model.ReminderTypeModel
import feature.reminder.ui.InfoData
import feature.reminder.ui.ReminderStrings
import feature.reminder.ui.component.ConfirmDeleteDialog
import feature.reminder.ui.component.MdcCompatToolbar
import feature.reminder.ui.component.ReminderTypeDropDown
import feature.reminder.ui.component.TextFieldButton
import feature.reminder.ui.component.TimeRow
import feature.reminder.ui.component.ValidationTextField
import feature.reminder.viewstate.CyclicReminderViewState
import feature.reminder.viewstate.ReminderViewState
import feature.reminder.viewstate.SingularReminderViewState
import feature.reminder.viewstate.TextFieldViewState
import library.core.util.get

@Composable
fun ReminderDetailViewModelScreen(
    viewModel: EditReminderViewModel,
    onBack: () -> Unit,
    onRequestDate: () -> Unit,
    onRequestTime: () -> Unit
) {
    // Nothing is drawn until the view model's first state arrives.
    val state = viewModel.viewState.observeAsState().value ?: return
    // Arguments are positional and must follow ReminderDetailScreen's parameter order.
    // setTitleEnabled and setBodyEnabled share the type (Boolean) -> Unit, as do several
    // no-argument callbacks, so a swap would compile and wire a handler to the wrong field.
    ReminderDetailScreen(
        state,
        onBack,
        viewModel::requestSave,
        viewModel::openDeleteDialog,
        viewModel::hideDeleteDialog,
        viewModel::confirmDelete,
        viewModel::setTitle,
        viewModel::setTitleEnabled,
        viewModel::setBody,
        viewModel::setBodyEnabled,
        viewModel::setReminderType,
        viewModel::setSelectedDay,
        viewModel::resetReminderModel,
        onRequestDate,
        onRequestTime
    )
}

@Composable
fun ReminderDetailScreen(
    state: EditReminderViewState,
    onBack: () -> Unit,
    onDone: () -> Unit,
    onDelete: () -> Unit,
    onDismissDelete: () -> Unit,
    onConfirmDelete: () -> Unit,
    onTitleChange: (String) -> Unit,
    onTitleFocus: (Boolean) -> Unit,
    onBodyChange: (String) -> Unit,
    onBodyFocus: (Boolean) -> Unit,
    onTypeSelect: (ReminderTypeModel) -> Unit,
    onDayClick: (Int) -> Unit,
    onSelectAllDays: () -> Unit,
    onRequestDate: () -> Unit,
    onRequestTime: () -> Unit
) {
    // The toolbar shows delete only when deleteAllowed. In the column below, the scaffold padding
    // sits outside the scroll so content stays clear of the top bar, while the 16dp padding sits
    // inside it and scrolls with the content.
    Scaffold(
        topBar = {
            MdcCompatToolbar(
                screenTitle = state.screenTitle.get(LocalContext.current),
                onBackPress = onBack,
                showDelete = state.deleteAllowed,
                onDelete = onDelete,
                onDone = onDone
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            showReminderTextInput(state.title, state.body, onTitleChange, onTitleFocus, onBodyChange, onBodyFocus)
            showReminderTimeInput(state.reminder, onTypeSelect, onDayClick, onSelectAllDays, onRequestDate, onRequestTime)
        }
        // The dialog stays up while showDeleteDialog is true. Its dismiss and confirm actions only
        // call back, so it closes only when a new state clears the flag.
        if (state.showDeleteDialog) {
            ConfirmDeleteDialog(
                title = stringResource(ReminderStrings.deleteTitle),
                text = stringResource(ReminderStrings.deleteText),
                onDismiss = onDismissDelete,
                onConfirm = onConfirmDelete
            )
        }
    }
}

@Composable
fun showReminderTextInput(
    title: TextFieldViewState,
    body: TextFieldViewState,
    onTitleChange: (String) -> Unit,
    onTitleFocus: (Boolean) -> Unit,
    onBodyChange: (String) -> Unit,
    onBodyFocus: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // The title is single-line, while the body leaves singleLine at ValidationTextField's default.
    // Errors and helper text are resolved to text with the current context.
    ValidationTextField(
        text = title.text,
        isError = title.showErrors,
        errors = title.errors.get(context),
        onFocusChange = onTitleFocus,
        onValueChange = onTitleChange,
        label = { Text(stringResource(ReminderStrings.primaryLabel)) },
        singleLine = true,
        showHelper = title.displayHelper,
        helperText = title.helperText.get(context)
    )
    ValidationTextField(
        text = body.text,
        isError = body.showErrors,
        errors = body.errors.get(context),
        onFocusChange = onBodyFocus,
        onValueChange = onBodyChange,
        label = { Text(stringResource(ReminderStrings.secondaryLabel)) },
        showHelper = body.displayHelper,
        helperText = body.helperText.get(context)
    )
}

@Composable
fun showReminderTimeInput(
    state: ReminderViewState,
    onTypeSelect: (ReminderTypeModel) -> Unit,
    onDayClick: (Int) -> Unit,
    onSelectAllDays: () -> Unit,
    onRequestDate: () -> Unit,
    onRequestTime: () -> Unit
) {
    val context = LocalContext.current
    Spacer(modifier = Modifier.height(8.dp))
    // Which branch below runs depends only on the runtime type of the state passed in.
    ReminderTypeDropDown(
        selectedValue = state.label,
        availableTypes = state.reminderTypes,
        onItemClick = onTypeSelect
    )
    // A state that is neither cyclic nor singular skips both branches and shows just the dropdown
    // and the time row.
    when (state) {
        is CyclicReminderViewState -> {
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Each entry destructures to a caption and a selected flag, and only its position
                // is passed back. Tapping the third chip calls onDayClick(2), so the list's order
                // decides which day an index means.
                state.availableDays.forEachIndexed { index, (caption, selected) ->
                    TextChip(caption.get(context), selected) { onDayClick(index) }
                }
            }
            TextButton(onClick = onSelectAllDays) {
                // Kotlin's uppercase() without arguments uses locale-invariant rules.
                Text("Alle Tage auswählen".uppercase())
            }
            // The error shows only while displayError is true, whatever error holds.
            if (state.displayError) {
                Text(
                    text = state.error.get(context),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption
                )
            }
        }
        is SingularReminderViewState -> {
            // The field only displays state.date, so a date picked after onRequestDate appears
            // once the state carries it.
            TextFieldButton(
                modifier = Modifier.padding(bottom = 8.dp),
                label = stringResource(ReminderStrings.dateLabel),
                value = state.date.get(context),
                onClick = onRequestDate,
                icon = InfoData.dateInfo
            )
        }
    }
    TimeRow(displayString = state.selectedTime.get(context), onTimeClick = onRequestTime)
}

/**
 * A pill-shaped toggle. Selected chips fill with primary and use onPrimary text, unselected ones
 * use the surface colours, and both keep a 1dp primary border.
 */
@Composable
fun TextChip(text: String, selected: Boolean = false, onClick: () -> Unit) {
    val colors = MaterialTheme.colors
    Surface(
        modifier = Modifier.padding(end = 8.dp, bottom = 8.dp),
        shape = CircleShape,
        color = if (selected) colors.primary else colors.surface,
        contentColor = if (selected) colors.onPrimary else colors.onSurface,
        border = BorderStroke(1.dp, colors.primary)
    ) {
        // clickable comes before padding, so the touch target includes the 12dp by 8dp padding,
        // not just the text.
        Text(
            text = text,
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp)
        )
    }
}
