package app.preview3

/**
 * One image of the preview pager that [PreviewParams] opens: its URL. The image viewer's view model
 * puts these in its state's URL list and its pager shows each page's URL (PagerPageRenderer kind 2).
 */
typealias PreviewImage = java.net.URL
