/*
 * Binds a list of ProfileUser entries to VhPlaylist rows, showing each name and user name, with a
 * checked icon on the entry that equals current. setList swaps in a new list and a new current
 * together, then rebinds every row. Clicks on a row, its edit button or its delete button go to
 * userListener with that row's ProfileUser; with no listener set, they do nothing.
 */
package com.briletra.settings

import android.view.ViewGroup
import androidx.mediarouter.R
import androidx.recyclerview.widget.RecyclerView
import com.briletra.repository.models.ProfileUser

class UsersAdapter() : RecyclerView.Adapter<VhPlaylist>() {

    private var items = ArrayList<ProfileUser>(0)
    var userListener: UserListener? = null
    var current: ProfileUser? = null

    fun setList(otherItems: ArrayList<ProfileUser>, current: ProfileUser) {
        // Keeps a reference to the caller's list rather than a copy.
        items = otherItems
        this.current = current
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhPlaylist {
        return VhPlaylist.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhPlaylist, position: Int) {
        val playlist = items[position]
        holder.tvName.text = playlist.name
        holder.tvUsername.text = playlist.userName

        // Matches on these four fields rather than on object identity; with current null, a row is
        // checked only if all four of its fields are null.
        if (playlist.hostUrl == current?.hostUrl
            && playlist.userName == current?.userName
            && playlist.password == current?.password
            && playlist.name == current?.name
        ) {
            holder.ivIcon.setImageResource(R.drawable.ic_checked_checkbox)
        } else {
            holder.ivIcon.setImageResource(com.briletra.player.R.drawable.ic_empty)
        }

        holder.rootView.setOnClickListener {
            userListener?.onPlaylistSelected(playlist)
        }

        holder.btnEdit.setOnClickListener {
            userListener?.onEditClick(playlist)
        }

        holder.btnDelete.setOnClickListener {
            userListener?.onDeleteClick(playlist)
        }
    }

    override fun getItemCount(): Int {
        return try {
            items.size
        } catch (e: Throwable) {
            0
        }
    }
}
