/*
 * Stores reminders through a Room-style DAO and exposes them as RxJava streams of ReminderEntity.
 * Each insert builds a ReminderData whose ruleType and rule string come from a rule codec. It
 * passes that data, with a time of day, to insertReminderAndData. It then reads the saved row back
 * with its times by the returned id and converts it. The stream methods pass DAO rows through
 * toReminderEntity, and the full list is ordered by time first.
 */
package library.storage

import app.craving.store.toReminderEntity
import app.craving.data.ReminderDao2
import app.craving.data.ScheduleDao
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.reminder.ReminderEntity
import library.data.store.base.ReminderDataStore
import library.data.usecase.listMap
import library.storage.db.model.CyclicReminderRuleData
import app.data.entity.ReminderData
import app.data.entity.ReminderWithTimes
import app.data.entity.SingularRuleCodec
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class RoomReminderDataStore(
    private val reminderDao: ReminderDao2,
    private val substitutionDataDao: ScheduleDao,
) : ReminderDataStore {

    override fun deleteReminder(reminderId: Long): Completable {
        return reminderDao.deleteReminder(reminderId)
    }

    /**
     * Nothing is written until the Single is subscribed, and each new subscription inserts again.
     * The flatMap parameter id is the value the DAO returned, not the id argument, so the
     * read-back follows whatever row the insert produced.
     */
    override fun insertDaily(
        id: Long,
        title: String,
        body: String,
        time: LocalTime,
        days: List<DayOfWeek>,
        createdAt: LocalDateTime,
    ): Single<ReminderEntity> =
        Single.fromCallable<Long> {
            insertDailyReminder(
                id,
                title,
                body,
                days,
                createdAt,
                time
            )
        }
            .flatMap { id -> reminderDao.getReminderWithTimes(id) }
            .map { data -> data.toReminderEntity() }

    override fun insertSingular(
        id: Long,
        title: String,
        body: String,
        dateTime: LocalDateTime,
        createdAt: LocalDateTime,
    ): Single<ReminderEntity> {
        // Same chain of deferred insert and re-read as insertDaily, using the singular rule
        // instead of a weekday list.
        return Single.fromCallable<Long> { insertSingularReminder(id, title, body, dateTime, createdAt) }
            .flatMap { reminderDao.getReminderWithTimes(it) }
            .map { data -> data.toReminderEntity() }
    }

    /**
     * Sorting runs on every emitted list before conversion, so each emission arrives ordered by
     * reminder time.
     */
    override fun streamCustomReminder(): Flowable<List<ReminderEntity>> {
        return streamRaw()
            .map { this.sortByTime(it) }
            .listMap { data -> data.toReminderEntity() }
    }

    override fun streamCustomReminder(id: Long): Flowable<ReminderEntity> {
        return streamRawReminder(id)
            .map { data -> data.toReminderEntity() }
    }

    /**
     * The weekdays go into the cyclic rule string. The time of day is not part of the rule and is
     * stored through the second DAO argument.
     */
    private fun insertDailyReminder(
        id: Long,
        title: String,
        body: String,
        weekDays: List<DayOfWeek>,
        createdAt: LocalDateTime,
        time: LocalTime,
    ): Long {
        val reminder = ReminderData(
            id = id,
            title = title,
            body = body,
            ruleType = CyclicReminderRuleData.getRuleType(),
            rule = CyclicReminderRuleData.writeRule(weekDays),
            creationDateTime = createdAt
        )

        return reminderDao.insertReminderAndData(reminder, time)
    }

    private fun insertSingularReminder(
        id: Long,
        title: String,
        body: String,
        dateTime: LocalDateTime,
        createdAt: LocalDateTime,
    ): Long {
        val ruleType = SingularRuleCodec.getRuleType()
        // Only the date part goes into the rule. The time of day is split off and passed
        // separately to the insert below.
        val rule = SingularRuleCodec.format(dateTime.toLocalDate())
        val reminder = ReminderData(
            id = id,
            title = title,
            body = body,
            ruleType = ruleType,
            rule = rule,
            creationDateTime = createdAt
        )

        return reminderDao.insertReminderAndData(reminder, dateTime.toLocalTime())
    }

    /**
     * sortedBy is stable, so reminders with equal times keep the order in which the DAO emitted
     * them.
     */
    private fun sortByTime(rawList: List<ReminderWithTimes>): List<ReminderWithTimes> {
        return rawList.sortedBy { it.time.time }
    }

    private fun streamRaw() = reminderDao.streamReminderWithTimes()
    private fun streamRawReminder(id: Long) = reminderDao.streamReminderWithTimes(id)
}
