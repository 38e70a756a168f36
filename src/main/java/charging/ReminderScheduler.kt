package charging

/**
 * A dependency of the charging session screen's view model (app.charging4.CommandProcessor, DefinitionFactory2 kind
 * 11), which keeps it; app.di18.DefinitionFactory's kind 19 builds it over the app's navigator (handed out as
 * HttpClientHolder). No code of the tree calls a member of it (the session's start, which would, is not in the build),
 * so it holds only what it is built with.
 */
class ReminderScheduler(val navigator: HttpClientHolder)
