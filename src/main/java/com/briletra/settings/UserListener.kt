/*
 * Callbacks UsersAdapter uses to report a row chosen, edited or deleted.
 */
package com.briletra.settings

import com.briletra.repository.models.ProfileUser

interface UserListener {
    fun onDeleteClick(playlist: ProfileUser)
    fun onPlaylistSelected(playlist: ProfileUser)
    fun onEditClick(playlist: ProfileUser)
}
