package quanetra

/**
 * Makes the same onValidationEmpty call as EmptyValidationRef.
 */
internal object EmptyValidationCallbackRef
    : (ValidationObserver, String) -> Unit {
    /**
     * Invoke the function.
     * @param observer observer to notify
     * @param commonName name passed to the observer
     */
    override fun invoke(observer: ValidationObserver, commonName: String) {
        observer.onValidationEmpty(commonName)
    }
}
