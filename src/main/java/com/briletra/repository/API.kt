/*
 * Declares the Retrofit endpoints the repository calls: a fetch from an arbitrary URL, an employee
 * lookup, and six TMDB reads covering credits, person details, person images and videos. Each
 * method only builds a Call, which the caller must then execute or enqueue.
 */
package com.briletra.repository

import com.briletra.repository.models.cast.Credits
import com.briletra.repository.models.cast.TMDBVideos
import com.briletra.repository.models.cast.TMImages
import com.briletra.repository.models.cast.TmPerson

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface API {
    companion object {
        const val TMDB_BASE_URL = "https://api.themoviedb.org/"
        const val TMDB_API_KEY = "YOUR_TMDB_API_KEY"
    }

    @GET
    fun getString(@Url hostUrl: String): Call<String?>

    /**
     * The leading slash makes this path resolve from the host root, which drops any path segment
     * in the base URL.
     */
    @GET("/apis/select/selectEmployee.php")
    fun getEmployee(@Query("id") id: String): Call<String?>

    /**
     * TMDB paths have no leading slash, so they append to the base URL; api_key defaults to
     * TMDB_API_KEY and is sent as a query parameter.
     */
    @GET("3/movie/{id}/credits")
    fun getMovieCredits(
        @Path("id") movie_id: String,
        @Query("api_key") api_key: String = TMDB_API_KEY
    ): Call<Credits?>

    @GET("3/person/{id}/images")
    fun getImages(
        @Path("id") person_id: String,
        @Query("api_key") api_key: String = TMDB_API_KEY
    ): Call<TMImages?>

    @GET("3/person/{id}")
    fun getPerson(
        @Path("id") person_id: String,
        @Query("api_key") api_key: String = TMDB_API_KEY
    ): Call<TmPerson?>

    /**
     * The element type here is non-nullable, so the Call<T?> enqueue extension does not accept
     * this call the way it accepts the others.
     */
    @GET("3/tv/{id}/credits")
    fun getSeriesCredits(
        @Path("id") series_id: String,
        @Query("api_key") api_key: String = TMDB_API_KEY
    ): Call<Credits>


    @GET("3/movie/{id}/videos")
    fun getMovieVideos(
        @Path("id") movie_id: String,
        @Query("api_key") api_key: String = TMDB_API_KEY
    ): Call<TMDBVideos?>

    @GET("3/tv/{id}/videos")
    fun getSeriesVideos(
        @Path("id") series_id: String,
        @Query("api_key") api_key: String = TMDB_API_KEY
    ): Call<TMDBVideos?>


}
