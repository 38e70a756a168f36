package activity

/** The activity that location settings checks run against. */
typealias ActivityRef = androidx.activity.ComponentActivity
