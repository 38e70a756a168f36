// Stand-in for internals of the Firebase Analytics measurement SDK that the app's merged code (app.ui3.FileResponseConverter)
// calls: the SDK has no public API for its session tracking and consent codes, so these types keep the shape that code uses.
package core

/** A stored consent state. */
enum class ConsentStatus { UNINITIALIZED, POLICY, DENIED, GRANTED }
