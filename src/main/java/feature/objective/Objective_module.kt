package feature.objective

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.threeten.bp.LocalDate

/**
 * Callers pass the id and then the date as parameters. The store and executor are resolved here.
 */
val consumptionScreens = module {
  viewModel { ObjectiveCreationViewModel(get(), get()) }

  // Parameters: the objective id and the date the objective is edited for.
  viewModel { (id: Long, date: LocalDate) ->
    ObjectiveEditViewModel(
        objectiveId = id,
        objectiveDate = date,
        objectiveDataStore = get(),
        threadExecutor = get(),
    )
  }
}
