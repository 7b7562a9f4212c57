/*
 * Turns stored reminders and user preferences into reactive streams and forwards reminder writes
 * to ReminderDataStore. Custom reminders are mapped from entities to DTOs with toDto. Substitution
 * reminders combine the intake schedule from SubstitutionDataStore with three preference streams
 * and can add an earlier pre-reminder for each intake. The save and delete methods check their
 * arguments when called, so bad input throws there instead of inside the returned Completable, and
 * only the save methods apply subscribeScheduler.
 */
package library.data.interactor

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler

import library.data.entity.intake.IntakeScheduleEntity
import library.data.entity.reminder.ReminderEntity
import library.data.repository.base.ReminderRepository
import library.data.repository.base.UserPreferenceRepository
import library.data.store.base.ReminderDataStore
import library.data.store.base.SubstitutionDataStore
import library.data.usecase.listMap

import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

import io.reactivex.rxkotlin.Flowables

import io.reactivex.schedulers.Schedulers

class ReminderInteractor(
  private val reminderDataStore: ReminderDataStore,
  private val userPrefRepo: UserPreferenceRepository,
  private val subscribeScheduler: Scheduler = Schedulers.io(),
  private val reminderRepo: ReminderRepository,
  private val substitutionDataStore: SubstitutionDataStore
) {

  /**
   * Fails with IllegalArgumentException for empty or whitespace-only text, and the message
   * includes the rejected value.
   */
  private fun validateString(value: String) =
    require(value.isNotBlank() && value.isNotEmpty()) {
      "Reminder value is blank or null which is not allowed: $value"
    }

  fun streamCustomReminder(): Flowable<List<ReminderEntity>> {
    return reminderDataStore.streamCustomReminder()
  }

  /**
   * Each element is converted on its own, so cyclic and singular entities become their matching
   * DTO types.
   */
  fun streamCustomReminderSummaries(): Flowable<List<ReminderDto>> {
    return reminderDataStore.streamCustomReminder()
      .listMap(ReminderEntity::toDto)
  }

  fun streamReminderDetails(id: Long): Flowable<ReminderDto> {
    val cyclicReminder = reminderDataStore.streamCustomReminder(id)
      .map { it.toDto() }
    return cyclicReminder
  }

  /**
   * combineLatest emits only after all three preferences have emitted, then again on any change;
   * switchMap drops the previous schedule subscription, so lists built from stale settings stop
   * arriving.
   */
  fun streamSubstitutionReminder(): Flowable<List<IntakeScheduleEntity>> {
    val isReminderActive = userPrefRepo.isSubstitutionNotificationActiveOnceAndStream()
    val isPreReminderActiveS = userPrefRepo.isSubstitutionExtraNotificationOnceAndStream()
    // Lead time is stored in milliseconds and truncated to whole hours, e.g. 5,400,000 ms (1.5 h)
    // gives 1.
    val offsetHoursS = userPrefRepo.getSubstitutionExtraLeadOnceAndStream()
      .map { Duration.ofMillis(it).toHours() }
    return Flowables.combineLatest(
      isReminderActive,
      isPreReminderActiveS,
      offsetHoursS
    )
      .switchMap { reminderData ->
        val (isReminderActive, isPreReminderActive, offsetHours: Long) = reminderData
        if (isReminderActive) {
          substitutionDataStore
            .getIntakeScheduleOnceAndStream()
            .map { reminders ->
              if (isPreReminderActive) {
                // every scheduled intake is followed by an extra reminder offsetHours earlier
                reminders.flatMap { reminder ->
                  val preReminder = IntakeScheduleEntity.PreIntakeScheduleEntity(
                    reminder.intake,
                    reminder.schedule,
                    reminderHour = (reminder.schedule.hour - offsetHours.toInt()).mod(24),
                    reminderMinute = reminder.schedule.minute
                  )
                  listOf(reminder, preReminder)
                }
              } else {
                reminders
              }
            }
        } else {
          // With notifications off a single empty list is emitted, and a later preference change
          // can still switch back to the schedule.
          Flowable.just(emptyList())
        }
      }

  }

  fun streamSubstitutionReminderSummaries(): Flowable<List<SubstituteReminderDto>> {
    // Both kinds map to the same DTO; only time and isUpcoming differ.
    return streamSubstitutionReminder().listMap { reminder ->
      when (reminder) {
        is IntakeScheduleEntity.DirectIntakeScheduleEntity -> SubstituteReminderDto(
          amount = reminder.schedule.amount,
          type = reminder.intake.medicineType,
          product = reminder.intake.product,
          time = LocalTime.of(reminder.schedule.hour, reminder.schedule.minute),
          isUpcoming = false
        )
        is IntakeScheduleEntity.PreIntakeScheduleEntity -> SubstituteReminderDto(
          amount = reminder.schedule.amount,
          type = reminder.intake.medicineType,
          product = reminder.intake.product,
          time = LocalTime.of(reminder.reminderHour, reminder.reminderMinute),
          isUpcoming = true
        )
      }
    }
  }

  /**
   * createdAt is read when this method runs, not at subscription; the insert result is reduced to
   * completion or error, and seconds are zeroed, so 07:30:45 is stored as 07:30.
   */
  fun saveReminder(id: Long, title: String, body: String, time: LocalTime, days: List<DayOfWeek>): Completable {
    validateString(title)
    val actualTime = time.removeSeconds()
    val createdAt = LocalDateTime.now()
    return reminderDataStore
      .insertDaily(id, title = title, body = body, time = actualTime, days = days, createdAt = createdAt)
      .ignoreElement()
      .subscribeOn(subscribeScheduler)
  }

  /**
   * One-off variant with the same title check and seconds truncation applied to the full
   * date-time.
   */
  fun saveReminder(id: Long, title: String, body: String, dateTime: LocalDateTime): Completable {
    validateString(title)
    return reminderDataStore
      .insertSingular(id, title, body, dateTime = dateTime.removeSeconds(), createdAt = LocalDateTime.now())
      .ignoreElement()
      .subscribeOn(subscribeScheduler)
  }

  /**
   * Id 0 is rejected at call time; no subscribeOn is applied here, unlike the save methods.
   */
  fun deleteReminder(reminderId: Long): Completable {
    require(reminderId != 0L) { "Cannot delete reminder with invalid id 0" }
    return reminderDataStore.deleteReminder(reminderId)
  }
}
