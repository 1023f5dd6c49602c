/*
 * Shows cast profile pictures and opens a full-screen viewer when one is clicked. Assigning a list
 * through setList fires the observable delegate, which passes the old and new lists to autoNotify
 * with items matched by file_path. Binding loads each picture and attaches a click handler that
 * sends the whole list and the clicked index to FullImageActivity. Each holder hides its name text
 * and scales up while it has focus.
 */
package com.briletra.common

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alliptvplayernew.alliptvplayeriptvbox.R
import com.briletra.home.autoNotify
import com.briletra.repository.models.cast.Profiles
import com.briletra.utils.MyUtils
import kotlin.properties.Delegates

class PicturesAdapter : RecyclerView.Adapter<PicturesAdapter.Companion.VhPicture>() {

    /**
     * Only reassignment fires the delegate, so callers must hand over a new list through setList.
     */
    private var items: List<Profiles> by Delegates.observable(emptyList()) { _, oldItems, newItems ->
        autoNotify(oldItems, newItems) { o, n -> o.file_path == n.file_path }
    }

    fun setList(otherItems: ArrayList<Profiles>) {
        items = otherItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhPicture {
        return VhPicture.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhPicture, position: Int) {
        items[position].let {
            // A null file_path is replaced with an empty string, so loadCastProfile always gets a
            // non-null path.
            MyUtils.loadCastProfile(holder.ivLogo, it.file_path ?: "")
            holder.rootView.setOnClickListener {
                it.context?.let { c ->
                    val i = Intent(c, FullImageActivity::class.java)
                    // The cast holds because setList only accepts ArrayList, and the viewer
                    // receives every item, not just this one.
                    i.putExtras(Pictures.toBundle(items as ArrayList<Profiles>))
                    // This is read at click time rather than captured from position, so the index
                    // follows any later moves of this row.
                    i.putExtra("position", holder.adapterPosition)
                    c.startActivity(i)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Falls back to 0 if reading the size throws.
        return runCatching { items.size }.getOrElse { 0 }
    }

    companion object {
        class VhPicture private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val rootView: View = itemView.findViewById(R.id.root_view)
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
            val ivLogo: ImageView = itemView.findViewById(R.id.iv_logo)

            companion object {
                fun getNewInstance(parent: ViewGroup): VhPicture {
                    val view =
                        LayoutInflater.from(parent.context)
                            .inflate(com.briletra.player.R.layout.item_poster, parent, false)
                    return VhPicture(view)
                }
            }

            init {
                tvName.visibility = View.GONE
                // Gaining focus plays scale_in and losing it plays scale_out. fillAfter keeps the
                // end scale, so a focused item stays enlarged until focus leaves. Any failure is
                // swallowed by runCatching.
                rootView.setOnFocusChangeListener { view, bool ->
                    runCatching {
                        //animate here
                        if (bool) {
                            val inanim: Animation =
                                    AnimationUtils.loadAnimation(view.context, com.briletra.player.R.anim.scale_in)
                            view.startAnimation(inanim)
                            inanim.fillAfter = true
                        } else {
                            val outanim: Animation =
                                    AnimationUtils.loadAnimation(view.context, com.briletra.player.R.anim.scale_out)
                            view.startAnimation(outanim)
                            outanim.fillAfter = true
                        }
                    }
                }
            }
        }
    }

}
