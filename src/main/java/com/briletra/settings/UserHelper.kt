package com.briletra.settings

import android.content.Context
import com.briletra.common.Prefs
import com.briletra.repository.models.ProfileUser

class UserHelper {

    companion object {
        /**
         * Nullable result; callers must handle the case with no stored user.
         */
        fun getCurrentUser(context: Context): ProfileUser? {
            val currentUser = Prefs.getCurrentUser(context)
            return currentUser
        }
    }

}
