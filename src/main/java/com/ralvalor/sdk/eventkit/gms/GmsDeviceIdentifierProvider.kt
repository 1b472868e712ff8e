/*
 * Reads the advertising ID through the Google Play services AdvertisingIdClient and returns it as
 * is. If the lookup throws an IOException, a GooglePlayServicesException or a SecurityException,
 * the exception is logged and null is returned.
 */
package com.ralvalor.sdk.eventkit.gms

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.io.IOException
import unnamed.DeviceIdentifierProvider
import unnamed.GooglePlayServicesException

class GmsDeviceIdentifierProvider : DeviceIdentifierProvider {
    /**
     * Exceptions of any type other than the three caught ones propagate to the caller.
     */
    override fun getId(context: Context): String? {
        return try {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            advertisingIdInfo.id
        } catch (e: IOException) {
            Log.e(TAG, "Retrieve GAID failed", e)
            null
        } catch (e: GooglePlayServicesException) {
            Log.e(TAG, "Retrieve GAID failed", e)
            null
        } catch (e: SecurityException) {
            Log.e(TAG, "Retrieve GAID failed", e)
            null
        }
    }

    companion object {
        private const val TAG = "GoogleEventLoggerDelegate"
    }
}
