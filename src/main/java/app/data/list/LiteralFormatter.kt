/*
 * Declares a Formatter that can be built empty or from a string.
 */
package app.data.list

class LiteralFormatter : Formatter {
    constructor(string: String)

    constructor()
}
