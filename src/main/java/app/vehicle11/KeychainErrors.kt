package app.vehicle11

/** Why a keychain or encrypted-file operation failed; carried by a failed Outcome. */
sealed class ObstacleArea(open val cause: Throwable?)

/** The encrypted file could not be checked or deleted on the file system. */
data class CommissionSpec(val throwable: Throwable) : ObstacleArea(throwable)

/** The keystore could not be loaded or read. */
data class ChargeStatements(val exception: Exception) : ObstacleArea(exception)

/** The key entry cannot be recovered or no longer exists; [exception] is null when nothing was thrown. */
data class QuabeNex(val exception: Exception?) : ObstacleArea(exception)

/** A new key could not be generated. */
data class KeyGenerationError(val exception: Exception) : ObstacleArea(exception)

/** The encrypted file could not be read or parsed. */
data class FileReadError(val exception: Exception) : ObstacleArea(exception)
