/*
 * Loads the bundled changelog.json once, parses it with Moshi into VersionEntity objects and sorts
 * them newest first. The pipeline is subscribed at construction on the io scheduler into an
 * AsyncSubject. That subject replays the single sorted list, or its error, to every later
 * subscriber, and the public methods only read from it.
 */
package feature.changelog.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import feature.changelog.domain.entities.ChangesEntity
import feature.changelog.domain.entities.VersionEntity
import feature.changelog2.ChangelogRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import library.data.provider.ResourceProvider

class ChangelogRepositoryImpl(
        private val moshi: Moshi,
        private val resourceProvider: ResourceProvider
) : ChangelogRepository {

	private var single: Observable<List<VersionEntity>> = Observable.fromCallable(this::parseJson)
	.map(this::sortVersionList)
	.subscribeOn(Schedulers.io())
	.subscribeWith(AsyncSubject.create())

	override fun getLatestVersion() =
			Single.defer {
				// first() throws on an empty list, so an empty changelog becomes an error here.
				single.map { list -> list.first() }.singleOrError()
			}

	override fun isLastUpdateHighlight() =
			getLatestVersion().map { version ->
				version.highlight
			}

	override fun getAllVersions() =
			Single.defer<List<VersionEntity>> {
				single.singleOrError()
			}

	private fun parseJson(): List<VersionEntity> {
		val jsonString = resourceProvider.readAssetIntoString("changelog.json")
		val collectionType = Types.newParameterizedType(List::class.java, VersionEntity::class.java)
		return moshi.adapter<List<VersionEntity>>(collectionType).fromJson(jsonString) ?: emptyList()
	}

	private fun sortVersionList(list: List<VersionEntity>): List<VersionEntity> =
			list.sortedWith(VersionDescendingComparator())

	class VersionDescendingComparator : Comparator<VersionEntity> {
		// Swapping the arguments makes higher versions sort first.
		override fun compare(lhs: VersionEntity, rhs: VersionEntity): Int =
				compareVersions(rhs.version, lhs.version)

		// Compares dot-separated parts in order and pads missing parts with 0. Parts are compared
		// as numbers when both parse and as text otherwise: 1.10 beats 1.9, and 1.2 equals 1.2.0.
		private fun compareVersions(a: String?, b: String?): Int {
			val ap = a.orEmpty().split('.')
			val bp = b.orEmpty().split('.')
			for (i in 0 until maxOf(ap.size, bp.size)) {
				val x = ap.getOrElse(i) { "0" }
				val y = bp.getOrElse(i) { "0" }
				val xn = x.toIntOrNull()
				val yn = y.toIntOrNull()
				val c = if (xn != null && yn != null) xn.compareTo(yn) else x.compareTo(y)
				if (c != 0) return c
			}
			return 0
		}
	}
}
