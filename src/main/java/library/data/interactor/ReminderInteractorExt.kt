/*
 * Helpers for ReminderInteractor that zero the seconds field before saving and turn stored
 * reminder entities into DTOs; JvmName exposes them to Java as ReminderInteractorKt.
 */
@file:JvmName("ReminderInteractorKt")

package library.data.interactor

import library.data.entity.reminder.CyclicReminderEntity
import library.data.entity.reminder.ReminderEntity
import library.data.entity.reminder.SingularReminderEntity

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

internal fun LocalTime.removeSeconds(): LocalTime = withSecond(0)

internal fun LocalDateTime.removeSeconds(): LocalDateTime = withSecond(0)

/**
 * Arguments are passed by position, so their order must match each DTO constructor.
 */
internal fun ReminderEntity.toDto(): ReminderDto = when(this){
  is CyclicReminderEntity -> CyclicReminderDto(
    id, title, body, time, days
  )
  is SingularReminderEntity -> SingularReminderDto(
    id, title, body, dateTime
  )
}
