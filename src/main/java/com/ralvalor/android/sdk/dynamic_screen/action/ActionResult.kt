package com.ralvalor.android.sdk.dynamic_screen.action

/**
 * What an account action's flow hands back to its resultTransform: a String (the account's
 * email) on success; any other value makes the transform's String cast fail.
 */
typealias ActionResult = Any

/** Keys of the output attributes that an account action's result replaces. */
object kPlaceholderType {
    const val value = "type"
}

object kPlaceholderEmail {
    const val value = "email"
}

object kPlaceholderPassword {
    const val value = "password"
}
