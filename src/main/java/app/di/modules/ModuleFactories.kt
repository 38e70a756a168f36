/*
 * Creates one dependency instance per call, and the fixed index given at construction decides
 * which type it builds, so one class serves as the creation function for many Koin definitions.
 * Koin calls invoke with the resolving Scope and a ParametersHolder. Each branch pulls its
 * constructor arguments from that scope with scope.get(), and Kotlin infers each argument's type
 * from the matching constructor parameter. No branch reads params, so parameters passed when
 * injecting have no effect here. Any index outside 0 to 28, negative ones included, falls to the
 * else branch and builds CatalogDetailViewModel.
 */
package app.di.modules

import app.catalog.data.CatalogRemoteSource
import app.catalog.domain.GetCatalogPlacesUseCase
import app.catalog.domain.GetCatalogUseCase
import app.catalog.domain.LoadCatalogUseCase
import app.catalog.domain.ObserveCatalogUseCase
import app.catalog.ui.CatalogDetailViewModel
import app.catalog.ui.CatalogViewModel
import app.enrollment.data.EnrollmentCache
import app.enrollment.data.EnrollmentEventBus
import app.enrollment.data.EnrollmentLocalDataSource
import app.enrollment.data.EnrollmentRemoteDataSource
import app.enrollment.EnrollmentStateHolder
import app.enrollment.domain.CancelEnrollmentUseCase
import app.enrollment.domain.CheckEligibilityUseCase
import app.enrollment.domain.EnrollmentSubmitter
import app.enrollment.domain.GetEnrollmentConfigUseCase
import app.enrollment.domain.GetEnrollmentStatusUseCase
import app.enrollment.domain.GetEnrollmentUseCase
import app.enrollment.domain.ObserveEnrollmentUseCase
import app.enrollment.domain.RefreshEnrollmentUseCase
import app.enrollment.domain.ResetEnrollmentUseCase
import app.enrollment.domain.SetEnrollmentStatusUseCase
import app.enrollment.domain.SubmitEnrollmentUseCase
import app.enrollment.domain.UpdateEnrollmentUseCase
import app.enrollment.domain.ValidateEnrollmentUseCase
import app.fuel.EnrollmentStatus
import app.monitoring.android.AndroidMonitoringSource
import app.monitoring.data.MonitoringClient
import app.monitoring.data.MonitoringConfig
import app.monitoring.domain.MonitoringManager
import app.monitoring.domain.MonitoringStateReader
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the [index]-th factory, single or view model definition of the enrollment, monitoring and catalog modules. */
class ModuleFactories(arity: Int, private val index: Int) : Lambda<Any>(arity),
  Function2<Scope, ParametersHolder, Any> {
  /**
   * Arguments are resolved one by one against the same scope, so if any argument type has no
   * definition, Koin's get throws when this instance is requested, not when the module is loaded.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
    0 -> ObserveEnrollmentUseCase(scope.get(), scope.get())
    1 -> CheckEligibilityUseCase(scope.get())
    2 -> GetEnrollmentUseCase(scope.get())
    3 -> UpdateEnrollmentUseCase(scope.get())
    4 -> GetEnrollmentConfigUseCase(scope.get())
    5 -> RefreshEnrollmentUseCase(scope.get())
    6 -> EnrollmentSubmitter(scope.get(), scope.get(), scope.get())
    7 -> SubmitEnrollmentUseCase(scope.get(), scope.get())
    8 -> ResetEnrollmentUseCase(scope.get())
    9 -> GetEnrollmentStatusUseCase(scope.get())
    // ValidateEnrollmentUseCase, EnrollmentCache, EnrollmentEventBus and MonitoringConfig take no
    // constructor arguments, so their branches never touch the scope.
    10 -> ValidateEnrollmentUseCase()
    11 -> CancelEnrollmentUseCase(scope.get())
    12 -> SetEnrollmentStatusUseCase(scope.get(), scope.get())
    13 -> EnrollmentCache()
    14 -> EnrollmentRemoteDataSource(scope.get())
    15 -> EnrollmentLocalDataSource(scope.get())
    16 -> EnrollmentEventBus()
    // A fresh holder starts out as not enrolled.
    17 -> EnrollmentStateHolder().apply { status = EnrollmentStatus.NotEnrolled }
    18 -> MonitoringClient(scope.get())
    19 -> MonitoringConfig()
    20 -> MonitoringManager(scope.get(), scope.get(), scope.get(), scope.get())
    21 -> MonitoringStateReader(scope.get())
    22 -> AndroidMonitoringSource(scope.get())
    23 -> GetCatalogUseCase(scope.get())
    24 -> GetCatalogPlacesUseCase(scope.get(), scope.get())
    25 -> ObserveCatalogUseCase(scope.get(), scope.get())
    26 -> LoadCatalogUseCase(scope.get(), scope.get())
    27 -> CatalogRemoteSource(scope.get())
    // A definition is identified only by its index, so inserting or renumbering a branch changes
    // what every later index builds. A new case placed before else also takes over that index from
    // CatalogDetailViewModel.
    28 -> CatalogViewModel(scope.get(), scope.get(), scope.get(), scope.get())
    else -> CatalogDetailViewModel(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
    )
  }
}
