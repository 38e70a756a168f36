package app.subscriptions.flow

/** The subscription summary's view state holder as the DI graph hands it out; [app.state4.ViewStateHolder] implements it and its users cast to that. */
interface SearchState
