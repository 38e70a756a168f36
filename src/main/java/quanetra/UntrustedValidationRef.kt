package quanetra

/**
 * Stateless singleton passed to broadcast for the untrusted outcome.
 */
internal object UntrustedValidationRef
    : (ValidationObserver, String) -> Unit {
  /**
   * Invoke the function.
   * @param observer observer to notify
   * @param commonName name passed to the observer
   */
    override fun invoke(observer: ValidationObserver, commonName: String) {
      observer.onValidationUntrusted(commonName)
    }
}
