package quanetra

/**
 * Stateless singleton, so one instance serves as the block passed to broadcast.
 */
internal object EmptyValidationRef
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
