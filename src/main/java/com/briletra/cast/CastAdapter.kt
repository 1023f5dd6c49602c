/*
 * Shows each cast member of a Credits object as a poster row with name and profile image, and
 * opens PersonInfoActivity with that member's bundle when the row is tapped. setList replaces the
 * whole data set and redraws, while getItemCount and onBindViewHolder both read items.cast and
 * treat a missing list as empty.
 */
package com.briletra.cast

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alliptvplayernew.alliptvplayeriptvbox.R
import com.briletra.cast.CastAdapter.Companion.VhMovie
import com.briletra.common.PersonInfoActivity
import com.briletra.repository.models.cast.Cast
import com.briletra.repository.models.cast.Credits
import com.briletra.utils.MyUtils

class CastAdapter: RecyclerView.Adapter<VhMovie>() {

    /**
     * Null until setList is first called; both the count and the binding code tolerate that.
     */
    private var items: Credits? = null

    fun setList(otherItems: Credits) {
        items = otherItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhMovie {
        return VhMovie.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhMovie, position: Int) {
        // Any throw here, for example from null items or a null cast list, leaves the recycled row
        // showing its previous contents.
        try {
            val cast = items!!.cast!![position]
            holder.tvName.text = cast.name
            // A null profile path is passed on as an empty string.
            MyUtils.loadCastProfile(holder.ivLogo, cast.profile_path ?: "")
            // Opens the person details screen for the tapped cast member
            holder.rootView.setOnClickListener {
                val context = it.context ?: return@setOnClickListener
                val intent = Intent(context, PersonInfoActivity::class.java)
                intent.putExtras(cast.toBundle())
                context.startActivity(intent)
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Null items or a null cast list both yield zero rows.
     */
    override fun getItemCount(): Int = try { items!!.cast?.size!! } catch (_: Throwable) { 0 }

    companion object {
        /**
         * The constructor is private, so holders are made only through getNewInstance.
         */
        class VhMovie private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val rootView: View = itemView.findViewById(R.id.root_view)
            val ivLogo: ImageView = itemView.findViewById(R.id.iv_logo)
            val ivFavourite: ImageView = itemView.findViewById(R.id.iv_favourite)
            val tvName: TextView = itemView.findViewById(R.id.tv_name)

            companion object {
                fun getNewInstance(parent: ViewGroup): VhMovie {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(com.briletra.player.R.layout.item_poster, parent, false)
                    return VhMovie(view)
                }
            }
        }
    }
}
