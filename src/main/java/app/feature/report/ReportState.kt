/*
 * Holds the report screen's vehicle details, render list, loading and refreshing flags, selected
 * image index and error as one immutable value.
 */
package app.feature.report

import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Updates are made by copying with changed fields.
 */
data class ReportState(
    val model: String?,
    val trimLevel: String?,
    val engine: String?,
    val exteriorColor: String?,
    val interiorColor: String?,
    val batteryCapacity: String?,
    val maxPerformance: String?,
    val wltpRange: String?,
    val wltpConsumption: String?,
    val renders: List<Any>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val selectedImageIndex: Int,
    val error: ErrorInfo?,
) : Listener
