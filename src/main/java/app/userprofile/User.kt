package app.userprofile

/** The signed-in user's profile as the push handling reads it: the user pipeline's contact model. */
typealias User = app.user.ContactSuggestion
