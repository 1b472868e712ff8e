/*
 * Reads the input id and size limits from the JSON extra, opens the system content picker once,
 * and on its result decodes, shrinks and writes the image as a JPEG, then records the file's path
 * in the screen input store. The activity finishes in every case: at once on invalid metadata (no
 * picker is opened), and after the picker returns, whether the user picked, cancelled or the
 * import failed. inputId is set in onCreate before any picker result can arrive, which import
 * relies on.
 */
package com.ralvalor.android.sdk.dynamic_screen.internal.input_image_import_activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppHolder
import unnamed.DebugLog
import java.io.File
import java.io.IOException

/**
 * Lets the user pick an image for an image input of a dynamic screen (extra
 * INPUT_IMAGE_IMPORT_METADATA: {"id", "image_max_width", "image_max_height"}, -1 for no limit).
 * The image is scaled down to fit the limits, saved under files/dynamic_screen_input_images and
 * stored in the screen inputs under its id; the activity then finishes.
 */
class InputImageImportActivity : Activity() {
    private lateinit var inputId: String
    private var maxWidth = -1
    private var maxHeight = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // A missing extra becomes "", which JSONObject rejects with JSONException, so it ends
            // the same way as malformed JSON or a missing "id".
            val metadata = JSONObject(intent.getStringExtra(EXTRA_METADATA) ?: "")
            inputId = metadata.getString("id")
            // optInt gives -1 when a key is absent or not numeric; scaleToFit treats any value of
            // 0 or less as no limit.
            maxWidth = metadata.optInt("image_max_width", -1)
            maxHeight = metadata.optInt("image_max_height", -1)
        } catch (e: JSONException) {
            DebugLog.error("Invalid $EXTRA_METADATA")
            finish()
            return
        }
        // On recreation the pending picker result is still delivered, so launching again would
        // open a second picker.
        if (savedInstanceState == null) {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(pick, REQUEST_PICK_IMAGE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Another request code, a cancel or a result without a URI skips the import but still
        // reaches finish.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && uri != null) {
            // A decode or write failure is only logged; setImage is the last step, so the stored
            // input keeps its previous value.
            try {
                import(uri)
            } catch (e: IOException) {
                DebugLog.logException(e)
            }
        }
        finish()
    }

    private fun import(uri: Uri) {
        // A null stream and an undecodable image (decodeStream returns null) both end in the
        // IOException.
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Cannot decode $uri")
        val scaled = scaleToFit(bitmap)
        val folder = File(filesDir, FOLDER).apply { mkdirs() }
        // The name comes from the input id, so importing again for the same input overwrites the
        // previous file.
        val file = File(folder, "$inputId.jpg")
        file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        AppHolder.instance.screenInputStore.value.setImage(inputId, file.absolutePath)
    }

    private fun scaleToFit(bitmap: Bitmap): Bitmap {
        val widthRatio = if (maxWidth > 0) maxWidth.toFloat() / bitmap.width else 1f
        val heightRatio = if (maxHeight > 0) maxHeight.toFloat() / bitmap.height else 1f
        // Capped at 1, so images are only shrunk. Example: 4000x3000 with max width 1000 and no
        // height limit gives ratios 0.25 and 1, so ratio 0.25 and 1000x750.
        val ratio = minOf(1f, widthRatio, heightRatio)
        if (ratio >= 1f) return bitmap
        // coerceAtLeast(1) keeps a very thin image from rounding to a zero side, which
        // createScaledBitmap rejects.
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt().coerceAtLeast(1), (bitmap.height * ratio).toInt().coerceAtLeast(1), true)
    }

    private companion object {
        const val EXTRA_METADATA = "INPUT_IMAGE_IMPORT_METADATA"
        const val FOLDER = "dynamic_screen_input_images"
        const val REQUEST_PICK_IMAGE = 1
    }
}
