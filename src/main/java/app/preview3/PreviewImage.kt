package app.preview3

/** One image of the preview pager that [PreviewParams] opens. */
interface PreviewImage
