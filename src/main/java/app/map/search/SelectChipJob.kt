/*
 * Asks the chip view model's selector to select one given map feature.
 */
package app.map.search

import maps.MapFeature

class SelectChipJob(
    private val viewModel: ChipViewModel,
    private val chip: MapFeature
) {
    suspend fun run() {
        viewModel.chipSelector.select(chip)
    }
}
