/*
 * Reports whether the store's current form definition has a requested-time field, reading only the
 * first value of the store's flow.
 */
package app.booking3

import app.action3.SuspendHandler
import kotlinx.coroutines.flow.first
import app.flow3.SuccessResult
import app.services2.TripStore
import app.testdrive.FieldKind
import app.testdrive.FormDefinition

class TimeRequiredChecker(private val repository: ObstacleArea) : SuspendHandler<Unit, Boolean> {
    override suspend fun handle(params: Unit): Boolean = hasRequestedTime()

    suspend fun hasRequestedTime(): Boolean {
        // Anything other than a success, such as a loading or error value, yields false.
        return ((repository as TripStore).flowCollector.first() as? SuccessResult<FormDefinition>)
            ?.value?.fields?.any {
                it.fieldType == FieldKind.RequestedTime
            } ?: false
    }
}
