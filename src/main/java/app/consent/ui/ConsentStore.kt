package app.consent.ui

/**
 * The consent dialogs' view models under the names the consent module's definitions
 * (app.di.definitions.DefinitionFactory kinds 24 and 25) build them by: the analytics consent dialog
 * ([app.dialog.DialogViewModel], eight dependencies) and the mandatory legal documents' dialog
 * ([app.dialog.ErrorHolder], four), which the module registers as ErrorHolder.
 */
typealias ConsentFlowFactory = app.dialog.DialogViewModel

typealias ConsentStore = app.dialog.ErrorHolder
