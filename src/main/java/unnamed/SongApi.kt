package unnamed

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
    fun updateSong(@Path("id") id: String, @Body request: ResultWrapper): Call<ApiResponse>

    @GET("songs")
    fun listSongs(): Call<ApiResponse>

    @POST("files")
    fun uploadFile(@Body request: ResultWrapper): Call<ApiResponse>

    @GET("files/{id}/status")
    fun getFileStatus(@Path("id") id: String): Call<ApiResponse>

    @POST("start_separation")
    fun startSeparation(@Body request: ResultWrapper): Call<ApiResponse>

    @GET("songs/{id}")
    fun getSong(@Path("id") id: String): Call<ApiResponse>

    @Streaming
    @GET()
    fun importSong(@Url downloadUrl: String): Call<ApiResponse>

    /**
     * Sends to a full URL given by the caller, not a path under the base URL.
     */
    @PUT
    fun uploadToUrl(@Url uploadUrl: String, @Body request: ResultWrapper): Call<ApiResponse>

    @POST("songs/migrate")
    fun migrateSongs(@Body request: ResultWrapper): Call<ApiResponse>

    @POST("songs")
    fun createSong(@Body request: ResultWrapper): Call<ApiResponse>

    @DELETE("songs/{id}")
    fun deleteSong(@Path("id") id: String): Call<ApiResponse>

}
