/*
 * Holds one inflated item_language row and tints its name green while the row has focus, white
 * once focus leaves. The constructor is private, so instances come only from getNewInstance.
 */
package com.briletra.settings

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alliptvplayernew.alliptvplayeriptvbox.R

class VhLanguage private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView adds the view to the parent
         * itself; passing parent still applies its layout params.
         */
        fun getNewInstance(parent: ViewGroup): VhLanguage {
            return VhLanguage(
                LayoutInflater.from(parent.context)
                    .inflate(com.briletra.player.R.layout.item_language, parent, false)
            )
        }
    }

    val rootView: View = itemView.findViewById(R.id.root_view)
    val tvName: TextView = itemView.findViewById(R.id.tv_name)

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
