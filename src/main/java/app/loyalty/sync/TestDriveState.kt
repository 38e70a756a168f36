package app.loyalty.sync

import app.contact.VideoPlayerState

/**
 * The test-drive card's state with its video player shown or hidden: the card reads it as
 * app.contact.VideoPlayerState (see app.testdrive.ui.TestDriveComposables), built here under the
 * name and named argument its previews use.
 */
fun TestDriveState(showPlayer: Boolean): VideoPlayerState = VideoPlayerState(showPlayer)
