package app.lanvezo.overview

import kotlinx.serialization.Serializable

/**
 * The offline overview of the contract as the backend sends it: one of its subtypes, told apart
 * by their serial names.
 */
@Serializable
@ResponseAnnotation
sealed class LanveZoOfflineOverviewBase
