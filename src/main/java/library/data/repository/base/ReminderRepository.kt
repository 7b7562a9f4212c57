/*
 * Declares a one-shot Single read of the direct intake schedule entities.
 */
package library.data.repository.base

import io.reactivex.Single
import library.data.entity.intake.IntakeScheduleEntity

interface ReminderRepository {

    fun getIntakeSchedulesOnce(): Single<List<IntakeScheduleEntity.DirectIntakeScheduleEntity>>
}
