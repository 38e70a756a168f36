package app.poi

// The restaurant drawer's state and view model under the names its screen (app.ui9.PhoneDetailsComponents) reads.

/** The place's name (the drawer's title). */
val DetailState.name: String
    get() = title

/** The line under the name: the open/closed-now label, shown with the opening hours icon. */
val DetailState.subtitle: String?
    get() = openingHours

/** Whether the photo strip shows. */
val DetailState.showImages: Boolean
    get() = isImageGalleryVisible

/** The phone link: the view model calls the number (as the other detail drawers' onOpenPhoneLink). */
fun DetailStateMapper.onOpenPhoneLink(phoneNumber: String) = callPhone(phoneNumber)

/** The web link: the view model opens the site (as the other detail drawers' onOpenWeb). */
fun DetailStateMapper.onOpenWeb(web: String) = openWebsite(web)
