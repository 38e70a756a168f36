package player

import datasource.PlayerDataSource

/**
 * The player as the feature's media controller drives it (di2.ScopedFactory kind 2): the same player
 * state and play-request sink as the feature's [PlayerDataSource], which it reads and reports through.
 */
class PlayerController(
    val mediaControllerPlayerDataSource: PlayerDataSource,
) : engine.PlayerController by mediaControllerPlayerDataSource
