package app.ui.theme

import androidx.compose.ui.unit.dp

/** Size of the lock status icon in the vehicle status card's header. */
val StatusIconSize = 24.dp

/** Size of the small icon before each secondary status line of the vehicle status card. */
val SecondaryStatusIconSize = 16.dp
