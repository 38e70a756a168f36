package app.data.model

// The user model's classes under the names the user-table mappers use; the models are app.user's.

typealias ContactSuggestion = app.user.ContactSuggestion

typealias PostalAddress = app.user.PostalAddress

typealias Capability = app.user.Capability
