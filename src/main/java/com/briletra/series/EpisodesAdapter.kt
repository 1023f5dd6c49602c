/*
 * Displays episodes as rows showing title, plot, duration, release date, poster, saved watch
 * progress and a star rating, and reports row taps to a Listener by position. Data enters through
 * setList, which stores a fallback thumbnail and then replaces the list. The observable delegate
 * on items raises the item notifications, and RecyclerView then calls onBindViewHolder for each
 * visible row. All bind steps sit in one catch, so a failure stops binding at that step and the
 * row keeps whatever was set before it.
 */
package com.briletra.series

import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briletra.EllipsizedTextView
import com.briletra.common.Prefs
import com.briletra.home.autoNotify
import com.briletra.player.R
import com.briletra.repository.models.seriesInfo.Episode
import com.briletra.utils.MyUtils
import kotlin.properties.Delegates

class EpisodesAdapter() : RecyclerView.Adapter<EpisodesAdapter.Companion.VhEpisode>() {

    companion object {
        /**
         * Looks up each row view once, at construction. The private constructor means holders are
         * only made through getNewInstance, which inflates item_episode without attaching it to
         * the parent so that RecyclerView can add it.
         */
        class VhEpisode private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val rootView: View = itemView.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.root_view)
            val ivLogo: ImageView = itemView.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo)
            val tvName: TextView = itemView.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name)
            val tvDuration: TextView = itemView.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_duration)
            val tvReleaseDate: TextView = itemView.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_release_date)
            val tvDescription: EllipsizedTextView = itemView.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_description)
            val pbProgress: ProgressBar = itemView.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.pb_progress)
            val ratingBar: RatingBar = itemView.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.rating_bar)

            companion object {
                fun getNewInstance(parent: ViewGroup): VhEpisode {
                    return VhEpisode(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_episode, parent, false)
                    )
                }
            }
        }

        interface Listener {
            /**
             * Receives an adapter position rather than an Episode, so the receiver must map the
             * index back to an episode itself.
             */
            fun onClick(position: Int)
        }
    }

    // Every change of the list is passed on to the adapter as item notifications
    private var items: List<Episode> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> false }
    }
    /**
     * Fallback image that loadEpisodePoster gets when an episode has no movie_image.
     */
    private var defaultThumb: String = ""
    var listener: Listener? = null

    fun setList(otherItems: ArrayList<Episode>, defaultThumb: String = "") {
        // Set before items so that any rebind caused by replacing the list already sees the new
        // fallback.
        this.defaultThumb = defaultThumb
        this.items = otherItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhEpisode {
        return VhEpisode.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhEpisode, position: Int) {
        try {
            val item = items[position]

            holder.tvName.text = item.title
            holder.tvDescription.text = item.info?.plot

            holder.rootView.context?.let {
                val duration = "${it.getString(R.string.duration)} : ${item.info?.duration}"
                val releaseDate = "${it.getString(R.string.release_date)} : ${item.info?.releasedate}"
                holder.tvDuration.text = duration
                holder.tvReleaseDate.text = releaseDate
            }

            MyUtils.loadEpisodePoster(holder.ivLogo, item.info?.movie_image ?: "", defaultThumb)

            // Reads adapterPosition when the tap happens rather than using the bound position, so
            // the tap reports the row's current index after the list has shifted.
            holder.rootView.setOnClickListener { listener?.onClick(holder.adapterPosition) }
            holder.tvDescription.setOnClickListener {
                val context = it.context
                MyUtils.infoPopup(context, context.getString(R.string.plot), item.info?.plot, context.getString(R.string.ok))
            }

            if (TextUtils.isEmpty(item.info?.plot)) {
                // Holders are recycled, so the listener set just above must be cleared when there
                // is no plot to show.
                holder.tvDescription.setOnClickListener(null)
                // The integer focusable property exists only from API 26. On older versions
                // focusability is left as it was.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    holder.tvDescription.focusable = View.NOT_FOCUSABLE
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                holder.tvDescription.focusable = View.FOCUSABLE
            }

            // Posted so that it runs after the current bind, using the progress bar's own context
            // to read the saved progress from Prefs.
            holder.pbProgress.post {
                val totalDuration = item.info?.duration_secs?.toInt() ?: 0
                val currentProgress = Prefs.getProgress(holder.pbProgress.context, item)

                // Max is set before progress because ProgressBar clamps progress to max. A saved
                // 600 set against an old smaller max would otherwise be cut short.
                holder.pbProgress.max = totalDuration
                holder.pbProgress.progress =  currentProgress

                // For example, with a duration_secs of 1800 and a saved 600, the bar is one third
                // full. If either value is 0, the bar is hidden but keeps its space.
                holder.pbProgress.visibility =
                    if (totalDuration != 0 && currentProgress != 0){ View.VISIBLE }
                    else{ View.INVISIBLE }
            }

            holder.ratingBar.apply {
                if (item.info?.rating != null) {
                    // The rating is halved for display, so a rating of 8 shows as 4 stars.
                    rating = item.info?.rating!!.toFloat() / 2
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

        } catch (e: Throwable) {

        }
    }

    override fun getItemCount(): Int {
        return try {
            items.size
        } catch (e: Throwable) {
            0
        }
    }

    /**
     * Forwards only indices from 0 to items.size minus 1. Null, -1 or stale larger values are
     * dropped.
     */
    fun onClick(position: Int?) {
        if (position != null && position > -1 && position < items.size) {
            listener?.onClick(position)
        }
    }
}
