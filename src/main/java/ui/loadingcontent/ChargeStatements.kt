package ui.loadingcontent

/**
 * The main call to action of an error screen: whether it is shown and the action it runs.
 */
sealed class ChargeStatements(open val isVisible: Boolean, open val action: CarStatus?)

/** No main button. */
object ErrorNoAction : ChargeStatements(false, null)

/** Try again, offered when there is no connection. */
object CarStatusRepository : ChargeStatements(true, CarStatus.Retry)

/** Close the screen, offered for a standard error. */
object StandardErrorAction : ChargeStatements(true, CarStatus.Cancel)
