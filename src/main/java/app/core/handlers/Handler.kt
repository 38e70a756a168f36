package app.core.handlers

/** The kinds of token the status screen asks the sign-in to fetch, under the name it passes them. */
typealias Handler = TokenType
