package accounts

/**
 * Listens to the user's sign-in state; it declares nothing that its users call, so a listener that
 * ignores sign-in events (NoOpAuthListener) implements it as it is.
 */
interface AuthListener
