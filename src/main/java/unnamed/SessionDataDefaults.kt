/*
 * Holds only an empty companion object, which companion extension functions can target.
 */
package unnamed

class SessionDataDefaults {
    companion object
}
