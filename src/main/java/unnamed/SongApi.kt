/*
 * Declares Retrofit calls for songs and files: listing, fetching, creating, updating, deleting and
 * migrating songs, uploading files and polling their status, and starting separation. Each call
 * returns a raw ResponseBody that the caller must parse and close.
 */
package unnamed

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The song api for a user.
 */
interface SongApi {

    @PUT("songs/{id}")
    fun updateSong(@Path("id") id: String, @Body request: RequestBody): Call<ResponseBody>

    @GET("songs")
    fun listSongs(): Call<ResponseBody>

    @POST("files")
    fun uploadFile(@Body request: RequestBody): Call<ResponseBody>

    @GET("files/{id}/status")
    fun getFileStatus(@Path("id") id: String): Call<ResponseBody>

    @POST("start_separation")
    fun startSeparation(@Body request: RequestBody): Call<ResponseBody>

    @GET("songs/{id}")
    fun getSong(@Path("id") id: String): Call<ResponseBody>

    @Streaming
    @GET()
    fun importSong(@Url downloadUrl: String): Call<ResponseBody>

    /**
     * Sends the body to an absolute URL chosen by the caller.
     */
    @PUT
    fun uploadToUrl(@Url uploadUrl: String, @Body request: RequestBody): Call<ResponseBody>

    @POST("songs/migrate")
    fun migrateSongs(@Body request: RequestBody): Call<ResponseBody>

    @POST("songs")
    fun createSong(@Body request: RequestBody): Call<ResponseBody>

    @DELETE("songs/{id}")
    fun deleteSong(@Path("id") id: String): Call<ResponseBody>

}
