package app.feature

/**
 * The component that app.di16's module registers as a Koin factory (a new instance for each injection). No caller
 * reads a member of it: it is only built there, so it carries none.
 */
class RegisteredComponent
