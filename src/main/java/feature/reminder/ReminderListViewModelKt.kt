/*
 * Converts reminder data objects into ReminderSummaryItem rows whose texts are LocalizedString
 * values built from resource ids and arguments. Cyclic, singular and substitute reminders each get
 * a title and a time string formatted with localized threeten formatters. The two internal toModel
 * overloads are the entry points the list view model maps each stream through.
 */
@file:JvmName("ReminderListViewModelKt")

package feature.reminder

import feature.reminder.ui.component.ReminderSummaryItem
import library.core.util.LocalizedString
import library.core.util.parseWithLocale
import library.data.interactor.CyclicReminderDto
import library.data.interactor.ReminderDto
import library.data.interactor.SingularReminderDto
import library.data.interactor.SubstituteReminderDto
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.format.TextStyle
import feature.reminder.ui.ReminderStrings
import java.util.Locale

private fun buildCyclicTimeString(cyclic: CyclicReminderDto): LocalizedString.ResourceString {
    val time = cyclic.time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    /* If all days of the week are selected, only the time is passed to the string.
    * Otherwise the selected days are joined into one string and passed before the time*/
    return if (cyclic.days.size == DayOfWeek.values().size)
        LocalizedString.ResourceString(ReminderStrings.cyclicEveryDayTime, listOf(time))
    else
        LocalizedString.ResourceString(
            ReminderStrings.cyclicDaysTime,
            listOf(
                cyclic.days.joinToString { it.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault()) },
                time
            )
        )
}

/**
 * Passes the full localized date and the short localized time as two separate arguments of one
 * resource string.
 */
private fun buildSingularTimeString(singular: SingularReminderDto) =
    LocalizedString.ResourceString(
        ReminderStrings.singularDateTime,
        listOf(
            singular.dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)),
            singular.dateTime.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
        )
    )

private fun buildSubstituteTimeString(dto: SubstituteReminderDto) =
    LocalizedString.ResourceString(
        ReminderStrings.substituteTime,
        listOf(dto.time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)))
    )

/**
 * The when is used as an expression with no else branch, so it compiles only because these two
 * subtypes cover every ReminderDto; another subtype would need its own branch.
 */
private fun ReminderDto.buildReminderItem() =
    when (this) {
        is CyclicReminderDto -> {
            ReminderSummaryItem(
                id,
                LocalizedString.RawString(title),
                buildCyclicTimeString(this),
                LocalizedString.EmptyString,
                editable
            )
        }
        is SingularReminderDto -> {
            ReminderSummaryItem(
                id,
                LocalizedString.RawString(title),
                buildSingularTimeString(this),
                LocalizedString.EmptyString,
                editable
            )
        }
    }

/**
 * Substitute rows carry a null id and editable false, unlike custom rows; upcoming and other rows
 * differ only in title resource, both taking the amount from parseWithLocale, the type and the
 * product.
 */
private fun SubstituteReminderDto.buildSubstituteItem() =
    ReminderSummaryItem(
        null,
        if (isUpcoming) {
            LocalizedString.ResourceString(
                ReminderStrings.upcomingSubstituteTitle,
                listOf(amount.parseWithLocale(), type, product)
            )
        } else {
            LocalizedString.ResourceString(
                ReminderStrings.substituteTitle,
                listOf(amount.parseWithLocale(), type, product)
            )
        },
        buildSubstituteTimeString(this),
        LocalizedString.EmptyString,
        false
    )

/**
 * Two overloads picked by the receiver's static type, so the view model maps both streams with the
 * same name.
 */
internal fun ReminderDto.toModel() = buildReminderItem()

internal fun SubstituteReminderDto.toModel() = buildSubstituteItem()
