package com.ralvalor.android.sdk.dynamic_screen.internal.distant_asset_performance_tracking_network

/**
 * Exception thrown when a network error occurs within the DistantAssetPerformanceTrackingNetwork module.
 *
 * @param message A short and human-readable description of the issue.
 * @param cause An optional `Throwable` representing the root cause, if available.
 */
class DistantAssetPerformanceTrackingNetworkException(message: String, cause: Throwable? = null) :
  Exception(message, cause)
