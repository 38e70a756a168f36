package app.vehicle.viewmodel

/**
 * What the contract screen does next ([ViewModelState.gotoTarget]): show or dismiss a popup, hide it, or
 * nothing ([IdleState]). PopupEffectHandler handles one action and resets it to [IdleState].
 */
sealed class ContractAction

/** Shows the given popup over the contract screen. */
class PopupShownAction(val popup: PopupType) : ContractAction()

/** The popup's dismiss action was chosen. */
object PopupDismissedAction : ContractAction()

/** The popup was hidden. */
object DismissedState : ContractAction()

/** Nothing pending. */
object IdleState : ContractAction()
