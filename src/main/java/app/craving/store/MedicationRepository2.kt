/*
 * Supplies the substitution medication catalogue from a bundled JSON asset. The initializer
 * subscribes right away, so the asset is read on an IO thread as soon as the repository is built,
 * not on first request. The callable reads and parses the asset, maps each record to an entity,
 * and sorts the result. The AsyncSubject keeps that final list for every later caller of
 * getSubstitutionsOnceAndStream.
 */
package app.craving.store

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import java.util.Locale
import jsonmapper.SubstitutionMedicationEntityMapper
import library.data.entity.intake.SubstitutionMedicationEntity
import library.data.provider.ResourceProvider
import library.data.store.base.MedicationDataStore
import library.storage.json.model.JsonSubstitutionMedicationData

class MedicationRepository2 internal constructor(
  private val moshi: Moshi,
  private val resourceProvider: ResourceProvider,
  private val mapper: SubstitutionMedicationEntityMapper
) : MedicationDataStore {

  // Substitutes are read from the asset once in the background, sorted by agent and cached by the subject
  private var single: Observable<List<SubstitutionMedicationEntity>> = Observable
    .fromCallable {
      val jsonString = resourceProvider.readAssetIntoString("substitutes.json")

      // Generics are erased at runtime, so Moshi needs this explicit
      // List<JsonSubstitutionMedicationData> type to build a list adapter.
      val type = Types.newParameterizedType(MutableList::class.java, JsonSubstitutionMedicationData::class.java)
      // A JSON null parses to null, and orEmpty turns it into an empty list. Malformed JSON throws
      // instead, and the subject then ends with that error for every subscriber.
      val json = moshi.adapter<List<JsonSubstitutionMedicationData>>(type).fromJson(jsonString)
          .orEmpty()

      json.map { mapper.mapToEntity(it) }
    }
    .map { source ->
      source.sortedWith { lhs, rhs ->
        val lhsName = lhs.agent.lowercase(Locale.getDefault())
        val rhsName = rhs.agent.lowercase(Locale.getDefault())
        // Both names are lowercased before comparing. For example, "Zeta" and "alpha" order as
        // "alpha", "Zeta", where a plain comparison would put the uppercase "Zeta" first.
        compareValues(lhsName, rhsName)
      }
    }
    .subscribeOn(Schedulers.io())
    .subscribeWith(AsyncSubject.create<List<SubstitutionMedicationEntity>>())

  /**
   * An AsyncSubject emits only after completion, so subscribers wait for parsing and then get one
   * sorted list followed by completion.
   */
  override fun getSubstitutionsOnceAndStream(): Flowable<List<SubstitutionMedicationEntity>> = single.toFlowable(BackpressureStrategy.LATEST)

}
