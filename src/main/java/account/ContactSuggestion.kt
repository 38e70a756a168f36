package account

/**
 * The signed-in user's contact data under the name the user pipeline uses; the model is app.user's.
 */
typealias ContactSuggestion = app.user.ContactSuggestion
