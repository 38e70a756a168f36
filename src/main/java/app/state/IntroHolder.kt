package app.state

import app.mapping.IntroData

/**
 * Holds the enrollment intro between screens: the intro action stores it before it navigates and
 * the value getter reads it back on the next screen.
 */
class IntroHolder {
    @JvmField
    var intro: IntroData? = null
}
