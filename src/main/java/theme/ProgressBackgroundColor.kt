package theme

import androidx.compose.ui.graphics.Color

/**
 * The background of the drive screen's progress indicator box (app.ui10 DriveIconsKt's
 * ProgressIndicator): a translucent dark backdrop under the progress view.
 */
val ProgressBackgroundColor: Color = Color(0x4D000000)
