package app.events2

import app.compose3.LoadResult
import app.serialization.InstantTimestamp
import charging.history.ChargingRecordItem
import charging.history.QuavoMexRequest

/**
 * Loads one page of the home charging history starting at [token] and maps it to list items.
 * While no filters are shown yet, the filters of the response become the shown filters.
 */
suspend fun ExportViewModel.loadHistory(token: InstantTimestamp?): Result<LoadResult<QuavoMexListItem>> {
    // With no token this is the first page, and the server is asked for its default filters.
    return downloadUseCase(
        QuavoMexRequest(
            defaultFilters = token == null,
            pageToken = token,
            filters = filterSelection,
        ),
    ).map {
        val mappedItems = it.items.map { item ->
            when (item) {
                is ChargingRecordItem -> {
                    // A missing energy value hides the field and leaves an empty string.
                    val (energy, isEnergyVisible) = if (item.formattedEnergy == null) {
                        "" to false
                    } else {
                        item.formattedEnergy to true
                    }
                    val (duration, isDurationVisible) = if (item.formattedDuration == null) {
                        "" to false
                    } else {
                        item.formattedDuration to true
                    }
                    Session(
                        id = item.id,
                        title = item.title,
                        description = item.description,
                        energy = energy,
                        duration = duration,
                        isEnergyVisible = isEnergyVisible,
                        isDurationVisible = isDurationVisible,
                    )
                }

                is charging.history.Month -> {
                    val (energy, isEnergyVisible) = if (item.formattedTotalEnergy == null) {
                        "" to false
                    } else {
                        item.formattedTotalEnergy to true
                    }
                    Month(
                        name = item.title,
                        totalEnergy = energy,
                        isTotalEnergyVisible = isEnergyVisible,
                    )
                }
            }
        }

        // Five or fewer mapped items end paging with a null token.
        val limitIndex = if (it.items.isEmpty() || mappedItems.size <= 5) {
            null
        } else {
            it.items
        }

        // The next token is the creation time of the last raw item, and only when it is a
        // charging record; a month header last also ends paging.
        val nextToken = limitIndex?.last()?.let { it as? ChargingRecordItem }
            ?.createdAt?.let { time ->
                InstantTimestamp.parse(time)
            }

        // The server filters are mapped only while no chips exist, so later pages keep the user's
        // selections.
        if (uiState.value.isEmpty()) {
            val mappedFilters =
                it.filters.map { filter: charging.history.QuavoMexFilter ->
                    val type = when (filter.type) {
                        // The server filter types are renamed to local ones: User becomes App,
                        // RfidCard becomes RFIDCard, PhysicalPrivorio becomes PrivoRio.
                        charging.history.QuavoMexFilterType.User -> FilterType.App
                        charging.history.QuavoMexFilterType.RfidCard -> FilterType.RFIDCard
                        charging.history.QuavoMexFilterType.PhysicalPrivorio -> FilterType.PrivoRio
                        charging.history.QuavoMexFilterType.Date -> FilterType.Date
                    }

                    QuavoMexFilterItem(
                        type = type,
                        value = filter.value ?: "",
                        display = filter.display,
                        isSelected = false,
                        initialDisplayValue = filter.display,
                    )
                }

            uiState.value = mappedFilters
            submitExport()
        }

        LoadResult(
            nextToken = nextToken,
            items = mappedItems,
        )
    }
}
