package com.briletra.settings

import android.content.Context
import com.briletra.common.Prefs
import com.briletra.repository.models.ProfileUser

class UserHelper {

    companion object {
        /**
         * With no stored user, Prefs gives a placeholder user with id 0.
         */
        fun getCurrentUser(context: Context): ProfileUser {
            val currentUser = Prefs.getCurrentUser(context)
            return currentUser
        }
    }

}
