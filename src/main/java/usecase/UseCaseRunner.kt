package usecase

/** Runs the use case held in a field: the project's [app.action3.UseCaseRunner]. */
typealias UseCaseRunner = app.action3.UseCaseRunner
