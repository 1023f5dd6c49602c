/*
 * Upgrade path for DatabaseHandler that wipes the schema instead of migrating it. Table names are
 * read from sqlite_master, those tables are dropped, and then the stored user is cleared.
 */
package com.briletra.repository.sqlite

import android.database.sqlite.SQLiteDatabase

import com.briletra.common.Prefs
import com.briletra.utils.MyUtils

// Drops every non-internal table and clears the current user.
suspend fun DatabaseHandler.onUpgradeTables(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    try {
        // Names are collected first so that no table is dropped while the cursor over
        // sqlite_master is still open.
        val tables = ArrayList<String>()
        db.rawQuery("select name from sqlite_master where type = 'table';", null)
            .use { itt ->
                if (itt.moveToFirst()) {
                    do {
                        tables.add(itt.getString(0))
                    } while (itt.moveToNext())
                }
            }
        for (tbl in tables) {
            // The match ignores case, so SQLite's own tables such as sqlite_sequence are kept.
            if (!tbl.contains("sqlite_", true)) {
                db.execSQL("drop table $tbl")
            }
        }

        Prefs.putCurrentUser(context, null)

        MyUtils.log("last onUpgrade $oldVersion  $newVersion")

    } catch (e: Throwable) {

        MyUtils.log("errr ${e.message}")
    }


}
