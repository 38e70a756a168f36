/*
 * Runs the view model's loadState once when invoked.
 */
package app.fuelstation

class InitialLoadJob(private val viewModel: FuelViewModel) {
    suspend operator fun invoke() {
        viewModel.loadState()
    }
}
