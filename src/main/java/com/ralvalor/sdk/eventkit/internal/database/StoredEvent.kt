package com.ralvalor.sdk.eventkit.internal.database

/**
 * One row of stored_events: an event waiting to be sent, as JSON.
 */
data class StoredEvent(val id: Int, val serializedJson: String)
