/*
 * Loads the latest version and the full version list once per ViewModel and exposes them as
 * LiveData. It also records changelog visits and highlight-dialog displays in application info
 * storage. All subscriptions share one disposable container that is cleared when the ViewModel is
 * cleared.
 */
package feature.changelog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.ThreadWrapper
import app.common.applyThreadingSingle
import feature.changelog.domain.entities.VersionEntity
import feature.changelog2.ChangelogRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import library.data.store.base.ApplicationInformationDataStore
import timber.log.Timber

class ChangelogViewModel(
    private val appInfo: ApplicationInformationDataStore,
    changelogDataSource: ChangelogRepository,
    threader: ThreadWrapper,
) : ViewModel() {
    /**
     * Seeded with an empty list so observers render an empty changelog before loading finishes.
     */
    private val _versions: MutableLiveData<List<VersionEntity>> = MutableLiveData(emptyList())
    val versions: LiveData<List<VersionEntity>> get() = _versions
    private val _version: MutableLiveData<VersionEntity> = MutableLiveData()
    val version: LiveData<VersionEntity> get() = _version
    private val disposables = CompositeDisposable()

    init {
        // On error only a log entry is written and the LiveData keeps its previous value.
        changelogDataSource.getLatestVersion()
            .applyThreadingSingle(threader)
            .subscribeBy(onError = {
                Timber.e(it)
            }, onSuccess = {
                _version.value = it
            }).addTo(disposables)

        changelogDataSource.getAllVersions()
            .applyThreadingSingle(threader)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onSuccess = {
                    _versions.value = it
                }
            ).addTo(disposables)
    }

    fun recordChangelogVisit() {
        appInfo.recordChangelogVisit().subscribe {
            // The tree-count check skips the debug call when no logging tree is planted.
            if (Timber.treeCount() > 0) Timber.d("Changelog visit recorded")
        }.addTo(disposables)
    }

    fun recordHighlightDialogDisplay() {
        appInfo.recordHighlightDialogDisplay().subscribe {
            if (Timber.treeCount() > 0) Timber.d("Highlight Dialog display recorded")
        }.addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every pending load and recording started by this ViewModel.
        disposables.clear()
    }
}
