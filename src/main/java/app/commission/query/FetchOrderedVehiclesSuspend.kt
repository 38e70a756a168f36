package app.commission.query

import app.vehicle.delivery.OrderedVehicle

/**
 * Saves every given vehicle, then deletes stored vehicles whose commissionId is absent; an empty
 * list deletes all.
 */
internal suspend fun OrderedVehicleSync.fetchOrderedVehicles(models: List<OrderedVehicle>) {
    models.forEach { model ->
        saveVehicles(model)
    }
    // Stored vehicles that are no longer part of the given list are removed
    val existingCommissionIds =
        orderSource.loadNext().getAll().filter { item -> models.none { it.commissionId == item.commission.commissionId } }
            .map { it.commission.commissionId }
    existingCommissionIds.forEach { existingCommissionId ->
        orderSource.loadNext().deleteByCommissionId(existingCommissionId)
    }
    sessionCloser.close()
}
