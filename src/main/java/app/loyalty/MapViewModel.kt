package app.loyalty

/**
 * Programme content for the rewards map.
 */
class MapViewModel(val repository: ContentRepository)
