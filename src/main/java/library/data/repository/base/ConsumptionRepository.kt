package library.data.repository.base

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import library.data.entity.substance.ConsumptionEntity
import library.data.entity.substance.ConsumptionUnitEntity
import library.data.entity.substance.DeliveryMethodEntity
import library.data.entity.substance.SubstanceEntity
import org.threeten.bp.LocalDate

/**
 * Storage access for consumption entries, non consumption days, and the substance, unit and
 * delivery method lists used when entering them. Methods returning Single give one result or an
 * error, while the Flowable methods may keep emitting new lists.
 */
interface ConsumptionRepository {

    /**
     * Looks up the delivery method last used with the named substance and returns only that
     * method's name.
     */
    fun getLastUsedDeliveryMethodForSubstanceName(name: String): Single<String>
    /**
     * Looks up the consumption unit last used with the named substance and returns only that
     * unit's name.
     */
    fun getLastUsedConsumptionUnitForSubstanceName(name: String): Single<String>
    /**
     * Gets the entity object for the given [entryId]
     */
    fun getConsumptionForIdOnce(entryId: Long): Single<ConsumptionEntity>
    /**
     * Gets a stream of all consumption entries
     */
    fun getConsumptionEventsOnceAndStream(): Flowable<List<ConsumptionEntity>>
    /**
     * Deletes the consumption entry for the given id
     */
    fun deleteConsumptionOnce(params: Long): Completable
    /**
     * Saves the given [consumption] entry
     */
    fun saveConsumptionOnce(consumption: ConsumptionEntity): Completable
    /**
     * Creates a day where no consumption occured on the given [date]
     */
    fun createNonConsumptionDay(date: LocalDate): Completable
    /**
     * Gets a stream of all consumption units that have been entered by the user
     */
    fun streamUserEnteredConsumptionUnits(): Flowable<List<ConsumptionUnitEntity>>
    /**
     * Gets a stream of all default consumption units
     */
    fun streamDefaultConsumptionUnits(): Flowable<List<ConsumptionUnitEntity>>
    /**
     * Gets a stream of the last entered consumption units
     */
    fun streamLastEnteredConsumptionUnits(): Flowable<List<ConsumptionUnitEntity>>
    /**
     * Adds a new [consumptionUnit] to the database
     */
    fun addConsumptionUnit(consumptionUnit: ConsumptionUnitEntity): Completable
    /**
     * Deletes a consumption unit by the given [name]
     */
    fun deleteConsumptionUnitByName(name: String): Completable
    /**
     * Gets a stream of all delivery methods that have been entered by the user
     */
    fun streamUserEnteredDeliveryMethods(): Flowable<List<DeliveryMethodEntity>>
    /**
     * Gets a stream of all default delivery methods
     */
    fun streamDefaultDeliveryMethods(): Flowable<List<DeliveryMethodEntity>>
    /**
     * Gets a stream of the last entered delivery methods
     */
    fun streamLastEnteredDeliveryMethods(): Flowable<List<DeliveryMethodEntity>>
    /**
     * Adds a new [deliveryMethod] to the database
     */
    fun addDeliveryMethod(deliveryMethod: DeliveryMethodEntity): Completable
    /**
     * Deletes a delivery method by the given [name]
     */
    fun deleteDeliveryMethodByName(name: String): Completable
    /**
     * Gets a stream of all substances that have been entered by the user
     */
    fun streamUserEnteredSubstances(): Flowable<List<SubstanceEntity>>
    /**
     * Gets a stream of all default substances
     */
    fun streamDefaultSubstances(): Flowable<List<SubstanceEntity>>
    /**
     * Gets a stream of the last entered substances
     */
    fun streamLastEnteredSubstances(): Flowable<List<SubstanceEntity>>
    /**
     * Adds a new [substance] to the database
     */
    fun addSubstance(substance: SubstanceEntity): Completable
    /**
     * Deletes a substance by the given [name]
     */
    fun deleteSubstanceByName(name: String): Completable
    /**
     * Returns a stream telling whether the given [date] is marked as a non consuming day
     */
    fun isDayMarkAsNonConsumptionStream(date: LocalDate): Flowable<Boolean>
}
