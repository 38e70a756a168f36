package info

import androidx.lifecycle.ViewModel
import app.net.request.UrlRequestInvoker

/** The about screen; its links open through [urlLauncher]. */
class AboutViewModel(val urlLauncher: UrlRequestInvoker) : ViewModel()

/** The contact screen; its links (web, mail) open through [urlLauncher]. */
class ContactViewModel(val urlLauncher: UrlRequestInvoker) : ViewModel()
