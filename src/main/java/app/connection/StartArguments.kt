package app.connection

import app.ui5.GridDialogFragment

/** Arguments for starting a connection session. */
data class StartArguments(val onFinish: () -> Unit, val navigationDelegate: GridDialogFragment)
