/*
 * A DealerListState variant that carries the loaded list of dealer items.
 */
package app.contact

import app.contact.DealerListState as CameraPreviewUtils

data class Dealers(
    val data: List<DealerItem>
) : CameraPreviewUtils()
