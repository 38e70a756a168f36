package app.drive.ui

import app.flow.holder.OverlayViewModel

/** Holds a reference to the [OverlayViewModel]. */
data class ViewModelReference(@JvmField var viewModel: OverlayViewModel)
