/*
 * For a VIN, returns the repository's stream observed under the VIN's string value. On each
 * success emission it also stores an IntroData snapshot in introStore. Every emission, including
 * non-success ones, passes downstream unchanged.
 */
package app.enrollment

import app.account2.IntroRepository
import app.action3.Producer
import app.flow3.Resource
import app.flow3.SuccessResult
import app.mapping.IntroData
import app.settings8.IntroPayload
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class IntroFlowFactory(
    private val repository: IntroRepository,
    private val introStore: Commission
) : (Vin) -> Flow<Resource<IntroPayload>> {
    override fun invoke(input: Vin): Flow<Resource<IntroPayload>> {
        return repository.observe(input.value)
            .onEach { result ->
                if (result is SuccessResult<*>) {
                    val introPayload = (result as SuccessResult<IntroPayload>).value
                    // Null renders are dropped. The title is null when the payload has no
                    // delivered vehicle specification.
                    introStore(
                        IntroData(
                            devicePlatform = introPayload.devicePlatform,
                            vin = input,
                            renders = introPayload.renders.filterNotNull(),
                            title = introPayload.deliveredVehicleSpecification?.title
                        )
                    )
                }
            }
    }
}
