/*
 * Holds Compose lambdas for the reminder detail screen as properties of one object, so each lambda
 * is built once when the object initializes and is then shared. Some show labels from string
 * resources. The others call the screen and input composables with default view states and empty
 * callbacks, so those composables can be shown without live data.
 */
package feature.reminder.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import editstate.EditReminderViewState
import feature.reminder.ui.ReminderStrings
import feature.reminder.viewstate.CyclicReminderViewState
import feature.reminder.viewstate.SingularReminderViewState
import feature.reminder.viewstate.TextFieldViewState

/**
 * Composable lambdas of the reminder detail screen, created once and shared.
 */
object `ComposableSingletons$ReminderDetailActivityKt` {
  public val primaryLabelText: @Composable () -> Unit = {
    Text(stringResource(ReminderStrings.primaryLabel))
  }

  public val secondaryLabelText: @Composable () -> Unit = {
    Text(stringResource(ReminderStrings.secondaryLabel))
  }

  /**
   * The RowScope receiver lets this lambda fill slots that expect row-scoped content. The text is
   * upper-cased on every composition.
   */
  public val selectAllDaysLabel: @Composable RowScope.() -> Unit = {
    Text("Alle Tage auswählen".uppercase())
  }

  public val dayChipsRow: @Composable () -> Unit = {
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      // The first chip leaves its selection state at the default
      TextChip("Mo") {
      }
      // Passes true where the first chip keeps the default, so the row shows two differing chips.
      TextChip("Di", true) {
      }
    }
  }

  /**
   * Fourteen empty lambdas fill every callback parameter, so interactions here change nothing.
   */
  public val reminderDetailScreen: @Composable () -> Unit = {
    ReminderDetailScreen(
      EditReminderViewState(reminderViewState = SingularReminderViewState()),
      {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}
    )
  }

  public val reminderTextInput: @Composable () -> Unit = {
    showReminderTextInput(TextFieldViewState(), TextFieldViewState(), {}, {}, {}, {})
  }

  public val singularTimeInput: @Composable () -> Unit = {
    showReminderTimeInput(SingularReminderViewState(), {}, {}, {}, {}, {})
  }

  /**
   * Same function as above; only the cyclic view state differs.
   */
  public val cyclicTimeInput: @Composable () -> Unit = {
    showReminderTimeInput(CyclicReminderViewState(), {}, {}, {}, {}, {})
  }
}
