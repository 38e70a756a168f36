package app.activity

/** The activity that the SDK, the fully-drawn report and the back handling run against. */
typealias ActivityRef = androidx.activity.ComponentActivity
