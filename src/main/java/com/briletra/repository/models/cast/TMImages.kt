/*
 * A TMDB person's images: its profile pictures, possibly null.
 */
package com.briletra.repository.models.cast

data class TMImages(val profiles: List<Profiles>?)
