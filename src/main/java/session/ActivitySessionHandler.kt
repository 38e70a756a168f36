package session

/**
 * The activity's handler of the multi-charge SDK (MainActivity's activitySessionHandler): it sets the activity's
 * reference and runs onActivityCreated/onActivityDestroyed, which start the SDK with the user's sign-in and close it.
 */
typealias ActivitySessionHandler = app.di35.DataLoader
