/*
 * Lets callers run the ListUseCase by invoking this object, passing Unit.
 */
package app.poi

import app.route.importer.ListUseCase

class CheckerSuspender(private val checker: ListUseCase) {
    suspend operator fun invoke() = checker.execute(Unit)
}
