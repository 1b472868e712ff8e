/*
 * Exposes a view's built Action, or null when none exists yet.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action

import unnamed.Action

internal interface DynamicScreenActionView {
    fun getAction(): Action?
}
