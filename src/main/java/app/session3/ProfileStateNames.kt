package app.session3

// The member store as the profile's load (app.loyalty.ProfileUpdateHandler, SelectedUserLoader) names it.

/** The member store: the profile's last result, its closing value and its validity. */
typealias ProfileStateHolder = ClosingController

/** The member profile's request, as the session's request helper runs it. */
internal typealias SelectedUserRequest = LoadProfileLambda
