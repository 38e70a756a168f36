package imagedata

/** One image of a gallery as the backend describes it: its id, texts and the image's url. */
data class ImageItem(
    val id: String,
    val title: String?,
    val name: String?,
    val description: String?,
    val imageUrl: String,
)
