package player

/**
 * The feature player's media source as the view model definitions look it up (DispatchLambda 26/27, under the
 * feature's name): the [PlayerRepository] registered under that name (di2.ScopedFactory kind 1), whose play
 * requests and state the player view models (ScreenViewModel, VideoPlayerViewModel) read. One thing, two names.
 */
typealias PlayerMediaSource = PlayerRepository
