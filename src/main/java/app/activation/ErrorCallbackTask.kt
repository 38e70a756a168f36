package app.activation

/**
 * The navigator as the activation's cancel and enrollment-reset actions hold it; they cast it back
 * to the Navigator, which implements it through [ActionHost].
 */
interface ErrorCallbackTask
