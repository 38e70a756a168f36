/*
 * Builds view models for a ViewModelProvider by branching on an id. Ids 0 to 21 and 28 cast
 * creator to a function of ServiceLocator and call it with argument. Any other id treats creator
 * as a String and argument as a LocationRepository. It builds a CpoiDetailsViewModel from them,
 * through a FunctionReferenceAdapter named for getCpoiDetails and cast to suspend (String) ->
 * CPOIResponse. Both secondary constructors always set id 0 and reject a null argument.
 */
package app.location.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.welvivia.detail.FunctionReferenceAdapter
import app.dalmeto.presentation.CpoiDetailsViewModel
import app.location2.LocationRepository
import app.registry.ServiceLocator
import charging.cpoi.models.CPOIResponse
import kotlin.jvm.functions.Function1

/**
 * id chooses the branch in create. creator and argument are kept untyped and cast only there, so a
 * mismatched pair fails with ClassCastException when the provider calls create, not when the
 * factory is built.
 */
class ViewModelFactory(
    val id: Int,
    val creator: Any,
    val argument: Any
) : ViewModelProvider.Factory {
    /**
     * A factory whose [creator] builds the view model from the feature's service locator [argument]
     * (LocalDependencies.current), as ids 0 to 21 do; a missing locator fails at once.
     */
    constructor(creator: Any, argument: Any?) :
        this(0, creator, argument ?: error("No dependencies (LocalDependencies) are provided here"))

    /** The same with [creator] typed as the function of the locator it is (a lambda's parameter is the locator). */
    constructor(creator: (ServiceLocator) -> ViewModel, argument: Any?) : this(creator as Any, argument)

    /**
     * modelClass is never read, so the view model returned depends only on id and creator. Because
     * the casts are unchecked, a creator producing another view model type fails in the caller
     * that uses T, not here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when (id) {
            // Example: a factory made by either secondary constructor has id 0, so its creator is
            // invoked here with the non-null locator it was given.
            0 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            1 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            2 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            3 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            4 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            5 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            6 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            7 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            8 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            9 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            10 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            11 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            12 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            13 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            14 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            15 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            16 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            17 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            18 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            19 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            20 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            21 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            // Id 28 takes the same locator path. Ids 22 to 27 and every other value reach the else
            // branch, which needs creator to be a String and argument a LocationRepository.
            28 -> (creator as Function1<ServiceLocator, T>).invoke(argument as ServiceLocator)
            else -> CpoiDetailsViewModel(
                creator as String,
                FunctionReferenceAdapter(
                    2,
                    argument as LocationRepository,
                    LocationRepository::class.java,
                    "getCpoiDetails",
                    "getCpoiDetails-gIAlu-s(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0,
                    20
                ) as suspend (String) -> CPOIResponse
            ) as T
        }
    }
}
