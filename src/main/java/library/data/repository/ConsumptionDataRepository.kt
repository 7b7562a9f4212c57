/*
 * Implements ConsumptionRepository by handing work to four data stores: substances, delivery
 * methods, consumption units and consumption records. Saving a consumption first inserts its
 * substance, delivery method and unit names into their own stores, then writes the record, with
 * each step starting only after the previous one completes. The default and user-entered lists
 * pass through extension functions that pair each list with its store's frequency map and sort it
 * again whenever either one emits. Most other methods pass their call straight to a single store.
 */
package library.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import library.data.entity.substance.ConsumptionEntity
import library.data.entity.substance.ConsumptionUnitEntity
import library.data.entity.substance.DeliveryMethodEntity
import library.data.entity.substance.SubstanceEntity
import library.data.repository.base.ConsumptionRepository
import library.data.store.base.ConsumptionDataStore
import library.data.store.base.ConsumptionUnitDataStore
import library.data.store.base.DeliveryMethodDataStore
import library.data.store.base.SubstanceDataStore

import org.threeten.bp.LocalDate

import io.reactivex.rxkotlin.Flowables

class ConsumptionDataRepository constructor(
    private val consumptionUnitDataStore: ConsumptionUnitDataStore,
    private val substanceDataStore: SubstanceDataStore,
    private val consumptionDataStore: ConsumptionDataStore,
    private val deliveryMethodDataStore: DeliveryMethodDataStore
) : ConsumptionRepository {


    /**
     * The andThen chain subscribes to each insert in order, so an error in any earlier insert ends
     * the chain and createConsumptionOnce is never subscribed. The substance is inserted with
     * userEntered = false, while the delivery method and unit are built from their names alone.
     */
    override fun saveConsumptionOnce(consumption: ConsumptionEntity): Completable {
        return substanceDataStore.insert(SubstanceEntity(consumption.substance, userEntered = false))
            .andThen(deliveryMethodDataStore.insert(DeliveryMethodEntity(consumption.deliveryMethod)))
            .andThen(consumptionUnitDataStore.insert(ConsumptionUnitEntity(consumption.unit)))
            .andThen(consumptionDataStore.createConsumptionOnce(consumption))
    }

    override fun isDayMarkAsNonConsumptionStream(date: LocalDate): Flowable<Boolean> {
        return consumptionDataStore.isDayMarkedAsNonConsumption(date)
    }

    override fun createNonConsumptionDay(date: LocalDate): Completable =
        consumptionDataStore.markDayAsNonConsumption(date)

    override fun getConsumptionEventsOnceAndStream(): Flowable<List<ConsumptionEntity>> =
        consumptionDataStore.getConsumptionsOnceAndStream()

    /**
     * The default and user-entered streams share the frequency sort below, while the last-entered
     * streams further down come back in store order with no sorting.
     */
    override fun streamDefaultSubstances(): Flowable<List<SubstanceEntity>> {
        return substanceDataStore.streamDefault().sortSubstanceByFrequency()
    }

    override fun streamDefaultDeliveryMethods(): Flowable<List<DeliveryMethodEntity>> {
        return deliveryMethodDataStore.streamDefault().sortConsumptionDeliveryMethodByFrequency()
    }

    override fun streamDefaultConsumptionUnits(): Flowable<List<ConsumptionUnitEntity>> {
        return consumptionUnitDataStore.streamDefault().sortConsumptionUnitByFrequency()
    }

    override fun streamUserEnteredSubstances(): Flowable<List<SubstanceEntity>> {
        return substanceDataStore.streamVisibleUserEntered().sortSubstanceByFrequency()
    }

    override fun streamUserEnteredDeliveryMethods(): Flowable<List<DeliveryMethodEntity>> {
        return deliveryMethodDataStore.streamVisibleUserEntered()
            .sortConsumptionDeliveryMethodByFrequency()
    }

    override fun streamUserEnteredConsumptionUnits(): Flowable<List<ConsumptionUnitEntity>> {
        return  consumptionUnitDataStore.streamVisibleUserEntered().sortConsumptionUnitByFrequency()
    }

    override fun streamLastEnteredSubstances(): Flowable<List<SubstanceEntity>> {
        return  substanceDataStore.getLastEntered()
    }

    override fun streamLastEnteredDeliveryMethods(): Flowable<List<DeliveryMethodEntity>> {
        return  deliveryMethodDataStore.streamLastEntered()
    }

    override fun streamLastEnteredConsumptionUnits(): Flowable<List<ConsumptionUnitEntity>> {
        return  consumptionUnitDataStore.streamLastEntered()
    }


    // Most frequently used entries first, ties ordered by name ignoring case
    fun Flowable<List<SubstanceEntity>>.sortSubstanceByFrequency(): Flowable<List<SubstanceEntity>> {
        // combineLatest emits only after the list and the frequency map have each emitted at least
        // once, then sorts again on any later emission from either. An entity missing from the map
        // counts as 0. Example: counts A=3, b=3, C=5 give C, A, b, because C wins on count and A
        // comes before b by a case-insensitive name compare. Lookups use the entity as the map
        // key, so they depend on how the entity defines equality.
        return Flowables.combineLatest(this, substanceDataStore.getWithFrequency()) { list, frequency ->
            list.sortedWith(
                Comparator<SubstanceEntity> { substanceEntityOne, substanceEntityTwo ->
                    (frequency[substanceEntityTwo] ?: 0) - (frequency[substanceEntityOne] ?: 0)
                }.thenComparator { substanceEntityOne, substanceEntityTwo ->
                    substanceEntityOne.name.compareTo(substanceEntityTwo.name, true)
                }
            )
        }
    }
    /**
     * Same ordering for delivery methods, read from this store's streamWithFrequency. The
     * substance version uses getWithFrequency instead.
     */
    fun Flowable<List<DeliveryMethodEntity>>.sortConsumptionDeliveryMethodByFrequency(): Flowable<List<DeliveryMethodEntity>> {
        return Flowables.combineLatest(this, deliveryMethodDataStore.streamWithFrequency()) { list, frequency ->
            list.sortedWith(
                Comparator<DeliveryMethodEntity> { deliveryMethodEntityOne, deliveryMethodEntityTwo ->
                    (frequency[deliveryMethodEntityTwo] ?: 0) - (frequency[deliveryMethodEntityOne] ?: 0)
                }.thenComparator { deliveryMethodEntityOne, deliveryMethodEntityTwo ->
                    deliveryMethodEntityOne.name.compareTo(deliveryMethodEntityTwo.name, true)
                }
            )
        }
    }

    /**
     * Same ordering for consumption units, against the unit store's frequency map.
     */
    fun Flowable<List<ConsumptionUnitEntity>>.sortConsumptionUnitByFrequency(): Flowable<List<ConsumptionUnitEntity>> {
        return Flowables.combineLatest(this, consumptionUnitDataStore.streamWithFrequency()) { list, frequency ->
            list.sortedWith(
                Comparator<ConsumptionUnitEntity> { consumptionUnitEntityOne, consumptionUnitEntityTwo ->
                    (frequency[consumptionUnitEntityTwo] ?: 0) - (frequency[consumptionUnitEntityOne] ?: 0)
                }.thenComparator { consumptionUnitEntityOne, consumptionUnitEntityTwo ->
                    consumptionUnitEntityOne.name.compareTo(consumptionUnitEntityTwo.name, true)
                }
            )
        }
    }

    override fun getConsumptionForIdOnce(entryId: Long): Single<ConsumptionEntity> {
        return consumptionDataStore.getConsumptionForIdOnce(entryId)
    }

    /**
     * The add methods call insertOrUpdate, not the insert that saveConsumptionOnce uses, and pass
     * the caller's entity unchanged, with whatever userEntered value it carries.
     */
    override fun addSubstance(substance: SubstanceEntity): Completable {
        return substanceDataStore.insertOrUpdate(substance)
    }

    override fun addDeliveryMethod(deliveryMethod: DeliveryMethodEntity): Completable {
        return deliveryMethodDataStore.insertOrUpdate(deliveryMethod)
    }

    override fun addConsumptionUnit(consumptionUnit: ConsumptionUnitEntity): Completable {
        return consumptionUnitDataStore.insertOrUpdate(consumptionUnit)
    }

    /**
     * These deletes identify the entry by its name alone.
     */
    override fun deleteSubstanceByName(name: String): Completable {
        return substanceDataStore.deleteByName(name)
    }

    override fun deleteDeliveryMethodByName(name: String): Completable {
        return deliveryMethodDataStore.deleteByName(name)
    }

    override fun deleteConsumptionUnitByName(name: String): Completable {
        return consumptionUnitDataStore.deleteByName(name)
    }

    /**
     * Both lookups go to the consumption store with a substance name and return a single String.
     */
    override fun getLastUsedDeliveryMethodForSubstanceName(name: String): Single<String> {
        return consumptionDataStore.getLastUsedDeliveryMethodForSubstanceNameOnce(name)
    }

    override fun getLastUsedConsumptionUnitForSubstanceName(name: String): Single<String> {
        return consumptionDataStore.findLastUsedUnitForSubstanceOnce(name)
    }

    /**
     * params is a Long passed unchanged to the store's deleteConsumptionOnce.
     */
    override fun deleteConsumptionOnce(params: Long): Completable {
        return consumptionDataStore.deleteConsumptionOnce(params)
    }
}
