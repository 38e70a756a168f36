package app.spin2

/**
 * The S-PIN operation in progress on the S-PIN screen model (SpinChangeHandler's change, SpinRotation's reset): the
 * request types that the S-PIN entry (SpinLoadCoroutine) and the submit (SpinSubmitCoroutine) read
 * the same status as, one enum under both names.
 */
typealias SpinOperation = SpinRequestType
