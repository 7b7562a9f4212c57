/*
 * Registers the changelog Koin bindings: one shared repository, a view model, and a single
 * ThreadWrapper built from two injected executors.
 */
package feature.changelog

import app.common.ThreadWrapper
import feature.changelog.data.ChangelogRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import feature.changelog2.ChangelogRepository

val dataStores: Module = module {

    // Bound under the interface type, so consumers resolve ChangelogRepository rather than the
    // implementation class.
    single<ChangelogRepository> {
        ChangelogRepositoryImpl(
            moshi = get(),
            resourceProvider = get(),
        )
    }
}

val viewModels: Module = module {

    viewModel {
        ChangelogViewModel(
            appInfo = get(),
            changelogDataSource = get(),
            threader = get(),
        )
    }

    single {
        ThreadWrapper(
            threadExecutor = get(),
            postExecutionThread = get(),
        )
    }
}
