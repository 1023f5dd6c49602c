/*
 * Holds one inflated item_playlist row and exposes its icon, name, user name, edit and delete
 * views for UsersAdapter to bind. When the row gains focus the name turns green, and when it loses
 * focus the name turns white. The private constructor leaves getNewInstance as the only way to
 * build one.
 */
package com.briletra.settings

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alliptvplayernew.alliptvplayeriptvbox.R

class VhPlaylist private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun getNewInstance(parent: ViewGroup): VhPlaylist {
            return VhPlaylist(
                LayoutInflater.from(parent.context)
                    .inflate(com.briletra.player.R.layout.item_playlist, parent, false)
            )
        }
    }

    /**
     * These lookups run during construction; because each property is non-null, a layout missing
     * any of these ids throws at that point.
     */
    val rootView: View = itemView.findViewById(R.id.root_view)
    val ivIcon: ImageView = itemView.findViewById(com.briletra.player.R.id.iv_icon)
    val tvName: TextView = itemView.findViewById(R.id.tv_name)
    val tvUsername: TextView = itemView.findViewById(R.id.tv_username)
    val btnEdit: View = itemView.findViewById(com.briletra.player.R.id.btn_edit)
    val btnDelete: View = itemView.findViewById(com.briletra.player.R.id.btn_delete)

    init {
        rootView.setOnFocusChangeListener { v: View,
                                            hasFocus: Boolean ->
            try {
                if (hasFocus) {
                    tvName.setTextColor(v.context.resources.getColor(com.briletra.player.R.color.green))
                } else {
                    tvName.setTextColor(Color.WHITE)
                }
            } catch (e: Throwable) {
            }
        }
    }
}
