package imageui

import imagedata.ImageItem

/** A gallery as loaded: its images, the "read more" text, the owner's image (if any) and the header text. */
data class ImageGallery(
    val images: List<ImageItem>,
    val readMore: String?,
    val owner: ImageItem?,
    val header: String?,
)

/** One gallery image ready to show: its texts and the request that loads the image. */
data class ImageUiModel(
    val id: String,
    val title: String?,
    val name: String?,
    val description: String?,
    val image: Any?,
)

/** A gallery ready to show (VehicleScreens2.toImageGalleryModel): the images, the read-more text, owner and header. */
data class ImageGalleryUiModel(
    val images: List<ImageUiModel>,
    val readMore: String?,
    val owner: ImageUiModel?,
    val header: String?,
)
