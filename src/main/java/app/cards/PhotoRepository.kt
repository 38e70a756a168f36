package app.cards

import app.api.requests.MediaPicker

/**
 * The pay-to-services repository that the fueling account and list view models (app.dispatch5) take; Koin builds it
 * over its data source (FactoryDefinition kind 26), which the account view model reads through [dataSource].
 */
class PhotoRepository(val dataSource: MediaPicker)
