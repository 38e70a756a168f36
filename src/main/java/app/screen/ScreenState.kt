package app.screen

/**
 * What a place screen's status flow emits (TransformCollector kind 1 narrows its values to it): the map's status
 * ([state.State]: idle, loading, done, ready) once a place category is known, the place state before that.
 */
interface ScreenState
