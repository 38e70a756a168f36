package app.tracking

import app.analytics3.ActionKind

/** The screens the backup actions open, by their route (BackupDetailSelector opens BackupFunctionDetail). */
typealias TrackedScreen = ActionKind
