/*
 * Picks a view model constructor by the stored index and fills every argument from the Koin scope,
 * each resolved by the type Kotlin infers for that parameter.
 */
package app.database.access

import app.bravelin.FeedbackViewModel
import app.checkout2.MainViewModel
import app.places3.FavouritePlacesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition lambdas selected by [index]: each builds a view model from dependencies resolved
 * in the scope.
 */
internal class DefinitionFactory(@JvmField val index: Int) :
  Function2<Scope, ParametersHolder, Any> {
  /**
   * Every call constructs a new object; an index without a branch, such as 21, reaches the else
   * and throws IllegalArgumentException.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    when (index) {
      // Twenty-one get calls, each typed by its constructor position, so changing a parameter type
      // changes what Koin resolves.
      19 -> MainViewModel(
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
      )

      // Twenty arguments; a type missing from the scope makes Koin fail here.
      20 -> FavouritePlacesViewModel(
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
      )

      // Eleven arguments resolved by type.
      22 -> FeedbackViewModel(
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
          p1.get(),
      )

      else -> throw IllegalArgumentException("No definition of index $index")
    }
}
