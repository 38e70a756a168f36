package app.lock

/**
 * The errors an unlock stops on for want of rights, under the name the lock screen compares them by: the shared
 * instances of [CheckRightsUseCase] (insufficientRightsError, insufficientSpinError), compared by identity.
 */
typealias UnlockErrors = CheckRightsUseCase.Companion
