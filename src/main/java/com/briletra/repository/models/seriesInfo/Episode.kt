/*
 * Describes one series episode as read from JSON and converts it into Cast MediaInfo for playback
 * on a Cast receiver. toMediaInfo builds movie-type metadata from the title and two images, then
 * asks RetrofitClient for the stream URL using the user stored by UserHelper.
 */
package com.briletra.repository.models.seriesInfo

import android.content.Context
import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import com.google.gson.annotations.SerializedName
import com.briletra.repository.RetrofitClient
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils

data class Episode(
    @SerializedName("id")
    val id: String?,
    @SerializedName("episode_num")
    val episode_num: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("container_extension")
    val container_extension: String?,
      @SerializedName("info")
      val info: EpisodeInfo?,
      @SerializedName("custom_sid")
      val custom_sid: String?,
      @SerializedName("added")
      val added: String?,
      @SerializedName("season")
      val season: String?,
      @SerializedName("direct_source")
      val direct_source: String?

    ){

      /**
       * With the default empty defaultThumb, an image with an empty URI is still added as the
       * first image.
       */
      fun toMediaInfo(context : Context,defaultThumb:String = ""): MediaInfo {

         MyUtils.log("default thumb in MediaInfo $defaultThumb")

         val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)

         // A null title becomes an empty string, so the title key is always set.
         movieMetadata.putString(MediaMetadata.KEY_TITLE, title ?: "" )

         MyUtils.log("image now ${info?.movie_image ?: ""}")

         // default thumbnail first, then the episode's own image
         movieMetadata.addImage(WebImage(Uri.parse(defaultThumb)))

         // A missing info or movie_image also yields an empty URI, so the metadata always carries
         // two images.
         movieMetadata.addImage(WebImage(Uri.parse(info?.movie_image ?: "")))


         // The current user is read from the given context on every call and passed to the stream
         // URL builder.
         val userData = UserHelper.getCurrentUser(context)

         // The URL is built from the episode id and container extension, while the content type is
         // set to video/mp4 for every episode.
         return  MediaInfo.Builder(
            RetrofitClient.getEpisodeStream(userData,id.toString(), container_extension.toString())
         )
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("video/mp4")
            .setMetadata(movieMetadata)
            .build()

      }


}
