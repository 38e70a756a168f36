/*
 * Draws a progress spinner on a loading-placeholder list surface, keys WorkSpecs by id and
 * generation, and tests signed bytes against the UTF-8 continuation range.
 */
@file:JvmName("ComposeHelpers")
package app.ui9

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.ListItemSurface

@Composable
fun ProgressIndicator(modifier: Modifier) {
    ListItemSurface(modifier = modifier.loadingPlaceholder(true)) {
        CircularProgressIndicator()
    }
}

/**
 * Two generations of the same WorkSpec id therefore give unequal keys.
 */
fun WorkSpec.toKey(): WorkGenerationalId = WorkGenerationalId(id, generation)


// UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes.
fun isNotContinuationByte(byte: Byte): Boolean =
    byte > -65
