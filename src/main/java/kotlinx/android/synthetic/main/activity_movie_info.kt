// The ids of activity_movie_info that the screens importing this package use, as the Kotlin synthetic
// view properties once gave them.
package kotlinx.android.synthetic.main.activity_movie_info

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briletra.player.R
import com.smarteist.autoimageslider.SliderView

/** The layout's root, the FrameLayout set as the content view. */
val Activity.root_view: FrameLayout get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as FrameLayout
/**
 * Each property calls findViewById on every access and caches nothing. A lookup for an id missing
 * from the current content view throws when the null result is returned as a non-null type.
 */
val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
/**
 * tv_name and iv_logo share names with the activity_person_info extensions, so a file importing
 * both packages gets conflicting Activity properties.
 */
val Activity.iv_logo: ImageView get() = findViewById(R.id.iv_logo)
/**
 * image_slider is a separate id from imageSlider in activity_dummy, although both are SliderViews.
 */
val Activity.image_slider: SliderView get() = findViewById(R.id.image_slider)
val Activity.pb_progress: ProgressBar get() = findViewById(R.id.pb_progress)
val Activity.tv_director: TextView get() = findViewById(R.id.tv_director)
val Activity.tv_release_date: TextView get() = findViewById(R.id.tv_release_date)
val Activity.tv_duration: TextView get() = findViewById(R.id.tv_duration)
val Activity.tv_casts: TextView get() = findViewById(R.id.tv_casts)
val Activity.tv_description: TextView get() = findViewById(R.id.tv_description)
/**
 * btn_watch_trailer is typed as a plain View, so only View members such as click listeners and
 * visibility are reachable without a cast.
 */
val Activity.btn_watch_trailer: View get() = findViewById(R.id.btn_watch_trailer)
val Activity.recycler_view_cast: RecyclerView get() = findViewById(R.id.recycler_view_cast)
val Activity.recycler_view_related: RecyclerView get() = findViewById(R.id.recycler_view_related)
val Activity.recycler_view_videos: RecyclerView get() = findViewById(R.id.recycler_view_videos)
val Activity.tv_videos_title: TextView get() = findViewById(R.id.tv_videos_title)
