/*
 * Holds one movie entry as parsed by Gson, each property bound to the JSON key named in its
 * SerializedName annotation.
 */
package com.briletra.repository.models.movieInfo

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null instead of
 * failing the parse.
 */
data class Movie_data (
         @SerializedName("stream_id"                ) val  stream_id               : Int?,
         @SerializedName("name"                     )val name                    : String?,
         @SerializedName("added"                    )val added                   : String?,
         @SerializedName("category_id"              ) val category_id             : String?,
         @SerializedName("container_extension"      ) val container_extension     : String?,
         @SerializedName("custom_sid"               ) val custom_sid              : String?,
         @SerializedName("direct_source"            ) val direct_source           : String? ){

}
