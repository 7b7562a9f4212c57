/*
 * Adapts the craving trigger DAO to the intake data store, converting unplanned intake events with
 * the mapper: mapFromEntity on the way in, mapToEntity on the way out. Reads return the DAO's
 * Single or Flowable with each result mapped. Writes hand the mapped value to the DAO and return
 * its Completable unchanged. The only state is the two injected collaborators.
 */
package app.craving.store

import app.craving.data.CravingTriggerDao
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.intake.IntakeEventEntity.UnplannedIntakeEventEntity
import library.data.store.base.IntakeDataStore
import mapper.IntakeEventEntityMapper

class IntakeRepository2 internal constructor(
  private val intakeDao: CravingTriggerDao,
  private val intakeEventEntityMapper: IntakeEventEntityMapper
) : IntakeDataStore {

  /**
   * The whole event is mapped and passed to the DAO, not only its id.
   */
  override fun deleteIntakeEventForIdOnce(intakeEventEntity: UnplannedIntakeEventEntity): Completable =
    intakeDao
        .deleteIntakeEventForIdOnce(intakeEventEntityMapper.mapFromEntity(intakeEventEntity))

  override fun getIntakeEventForIdOnce(entryId: Long): Single<UnplannedIntakeEventEntity> =
    intakeDao
        .getIntakeEventForIdOnce(entryId)
        .map { intakeEventEntityMapper.mapToEntity(it) }

  /**
   * Each list the DAO emits is mapped element by element, so an empty list stays empty.
   */
  override fun getIntakeEventsOnceAndStream(): Flowable<List<UnplannedIntakeEventEntity>> =
    intakeDao
        .getIntakeEventsOnceAndStream()
        .map { intakeEvent ->
          intakeEvent.map { intakeEventEntityMapper.mapToEntity(it) }
        }

  override fun saveIntakeEventOnce(intakeEventEntity: UnplannedIntakeEventEntity): Completable =
    intakeDao
        .saveIntakeEventOnce(intakeEventEntityMapper.mapFromEntity(intakeEventEntity))
}
