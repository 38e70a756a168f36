package app.places2

/** Whether the restaurant is open now ([Restaurant.isOpenNow]; null when unknown), as the detail mapper reads it. */
val Restaurant.openNow: Boolean?
    get() = isOpenNow
