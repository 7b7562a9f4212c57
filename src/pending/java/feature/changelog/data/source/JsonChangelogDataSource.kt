package feature.changelog.data.source

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import feature.changelog.datasource.ChangelogDataSource
import feature.changelog.domain.entities.ChangesEntity
import feature.changelog.domain.entities.VersionEntity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import library.data.provider.ResourceProvider

/**
 * Parses changelog.json once and serves the sorted list from an AsyncSubject, which replays the
 * single result, or the parse error, to every later subscriber.
 */
class JsonChangelogDataSource(
        private val moshi: Moshi,
        private val resourceProvider: ResourceProvider
) : ChangelogDataSource {

    /* ============================== Attributes ============================= */

    private var cachedVersions: Observable<List<VersionEntity>>


    /* ========================= Lifecycle-Callbacks ========================= */

    init {
        //// Initiate caching...
        // 1. Get json file from resources and parse it
        cachedVersions = Observable.fromCallable { parseJson() }

        // 2. Sort entities by semantic version
        .map { sortVersionList(it) }

        // 3. Give subscribers the option to subscribe on the result on a background thread
        .F(Schedulers.c())

        // 4. Subscribe as early as possible (here is this object) for the caching to
        //    start immediately AND NOT LATER ON in the main-thread
        .subscribeWith(AsyncSubject.create<List<VersionEntity>>())
    }


    /* ============================== Methods ============================== */

    private fun parseJson(): List<VersionEntity> {
        val jsonContent = resourceProvider.readAssetIntoString("changelog.json")
        val parameterizedType = Types.newParameterizedType(List::class.java, VersionEntity::class.java)

        // A null parse result becomes an empty list.
        return moshi.adapter<List<VersionEntity>>(parameterizedType).fromJson(jsonContent).orEmpty() as List<VersionEntity>
    }

    private fun sortVersionList(rawVersions: List<VersionEntity>): List<VersionEntity> {
        // Newest first, so the first element is the newest version.
        return rawVersions.sortedWith(VersionComparator())
    }


    /* ======================== ChangelogDataSource's ======================== */

    override fun getNewestVersionsOnce(): Single<VersionEntity> {
        // defer reads the cache on each subscription. An empty list makes first() throw, so
        // subscribers get an error.
        return Single.defer { cachedVersions.map(FirstVersionMapper.instance).singleOrError() }
    }

    override fun hasHighlightedVersion(): Single<Boolean> {
        // True only when the newest version is highlighted.
        return getNewestVersionsOnce().map(HighlightPredicate.instance)
    }

    override fun getAllVersions(): Single<List<VersionEntity>> {
        return Single.defer { cachedVersions.singleOrError() }
    }

}
