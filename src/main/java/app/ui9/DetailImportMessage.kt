package app.ui9

import app.resources.StringResource
import app.vehicle.delivery.Capabilities

/** The route import's notice for the car ([getImportMessage]): null where the car imports whole routes. */
fun detailImportMessage(capabilities: Capabilities, stringResource: StringResource): String? =
    capabilities.getImportMessage(stringResource)
