/*
 * Holds a back-arrow click callback as a kind of LeadingUtil.
 */
package app.textfield

class BackArrowHandler(
    val onBackArrowClick: () -> Unit
) : LeadingUtil()
