/*
 * Keeps an Android SQLite database of profile users and, for each profile, tables of live TV
 * streams, movies, series, their categories and catchup programmes. Each per-profile table name is
 * getNameInitial of the profile plus a suffix such as "_live_tv" or "_movie_cate", wrapped by
 * quoted. Tables are created on first write rather than in onCreate. Each insert method for
 * streams or categories first reads the favourite, watched-time or lock state of the existing
 * table, drops and recreates that table, then writes the new rows with the saved state copied
 * back. Read methods turn the category ids "-30", "-20", "-10" and "-5" into all, favourite,
 * recently added and recently watched views, and companion functions update single rows for the
 * current user from UserHelper through a newly constructed handler.
 */
package com.briletra.repository.sqlite

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.briletra.common.Prefs
import com.briletra.player.R
import com.briletra.repository.models.CatchupCategory
import com.briletra.repository.models.Category
import com.briletra.repository.models.LiveTvStream
import com.briletra.repository.models.MovieStream
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.models.Programme
import com.briletra.repository.models.SeriesStream
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The superclass gets the application context, while the context field keeps the context passed
 * in; the Range and Recycle lint checks are silenced for the whole class.
 */
@SuppressLint("Range", "Recycle")
class DatabaseHandler(context: Context) : SQLiteOpenHelper(context.applicationContext, DATABASE_NAME,
    null, DATABASE_VERSION) {
    /**
     * Used for Prefs lookups, string resources and UserHelper; it is the caller's context, not the
     * application context handed to the superclass.
     */
    var context: Context

    /**
     * Creates nothing. Each table is made with CREATE TABLE IF NOT EXISTS just before its first
     * write, and reads of a table that doesn't exist yet fail inside their try blocks and return
     * empty results.
     */
    override fun onCreate(db: SQLiteDatabase) {}


    /**
     * SQLiteOpenHelper calls this when the stored database version is lower than DATABASE_VERSION.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        MyUtils.log("first onUpgrade $oldVersion  $newVersion")
        // Only a target version of 3 triggers onUpgradeTables. Any other version leaves the schema
        // untouched.
        when (newVersion) {
            3 -> {
                // The work is launched on the IO dispatcher and not awaited, so onUpgrade returns,
                // and the open completes, without waiting for onUpgradeTables to finish with db.
                CoroutineScope(Dispatchers.IO).launch {
                    onUpgradeTables(db, oldVersion, newVersion)
                }
            }else-> {
            }
        }
    }

    init {
        this.context = context
    }
    /**
     * Reads every row of the ProfileUser table into a list. Any failure, such as the table not
     * existing before the first insertUser, is logged and yields an empty list instead of an
     * exception.
     */
    fun getUsers(): ArrayList<ProfileUser> {
            var userData = ArrayList<ProfileUser>()
            try {
                val query = "Select * from " + ProfileUser.tableName
                val db = this.readableDatabase
                val cursor: Cursor = db.rawQuery(query, null)
                // use closes the cursor even when fromCursor throws, and the catch below then
                // turns that throw into an empty result.
                cursor.use {
                    userData = ProfileUser.fromCursor(it)
                }
                return userData
            } catch (t: Throwable) {
                MyUtils.log("err " + t.message)
            }
            return userData
        }

    /**
     * Adds or overwrites a profile and reports through callbacks rather than a return value. The
     * table is created first, so this works on a fresh database. Any exception, including one
     * thrown from inside onSuccess, is caught and ends in onFailure.
     */
    fun insertUser(user: ProfileUser, onSuccess: (ArrayList<ProfileUser>) -> Unit, onFailure: () -> Unit) {
        try {
            val name = ProfileUser.tableName
            val db = this.writableDatabase
            val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + name + "(" + ProfileUser.getSqlStructure() + ")"
            db.execSQL(CREATE_TABLE)
            // replace deletes a row that conflicts with the new one and inserts the new values,
            // returning the new row id or -1 on error, so only a positive id counts as success.
            val res = db.replace(name, null, user.toContentValues())
            if (res > 0) {
                // A second read of the table just written, so onSuccess receives every stored
                // profile, the new one included.
                val users = getUsers()
                onSuccess(users)
            } else {
                MyUtils.log("calling failure inserted= " + res)
                onFailure()
            }
        } catch (e: Throwable) {
            onFailure()
            MyUtils.log("errr " + e.message)
        }
    }


    /**
     * Removes only the profile row whose id matches; the per-profile stream and category tables
     * named from that user stay in the database. Errors are logged and swallowed, so the caller
     * gets no signal either way.
     */
    fun deleteUser(user: ProfileUser) {
        try {
            MyUtils.log("deleting id=" + user.id)
            val name = ProfileUser.tableName
            val db = this.writableDatabase
            db.delete(name, "id= ?", arrayOf(user.id.toString()))
        } catch (e: Throwable) {
            MyUtils.log("errr " + e.message)
        }
    }

    /**
     * Overwrites the profile row with user.id. There is no try block here, so a database error
     * propagates to the caller instead of reaching onFailure.
     */
    fun updateUser(user: ProfileUser, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val name = ProfileUser.tableName
        val db = this.writableDatabase
        val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + name + "(" + ProfileUser.getSqlStructure() + ")"
        db.execSQL(CREATE_TABLE)
        val values = user.toContentValues()
        MyUtils.log("updating  id= " + user.id)
        val rows = db.update(name, values, "id = ?", arrayOf(user.id.toString()))
        MyUtils.log("rows = $rows")
        // rows counts matched rows, so an id with no stored row, such as a profile never inserted,
        // calls onFailure.
        if (rows > 0) onSuccess() else onFailure()
    }

    /**
     * Replaces the live TV category table of the profile with categories. Only the return value of
     * the last insert decides the callback. An empty list leaves resinst at -1 and calls
     * onFailure, and an earlier insert that failed is not reported if the last one succeeds.
     * Errors anywhere, including in onSuccess, are logged and call onFailure.
     */
    suspend fun insertLiveTvCategories(profileUser: ProfileUser, categories: ArrayList<Category>, onSuccess: () -> Unit, onFailure: () -> Unit) {
        try {
            val tableName = quoted(getNameInitial(profileUser) + "_live_tv_cate")
            val db = this.writableDatabase
            // Each call replaces the table with exactly the given categories; the isLocked values
            // of earlier loads are carried over by category_id.
            val locked = getLockedCategories(db, tableName)
            db.execSQL("DROP TABLE IF EXISTS $tableName")
            db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(" + Category.getSqlStructure() + ")")
            var resinst: Long = -1
            for (cate in categories) {
                // Only locked ids are in the map, so the incoming value stands for every other
                // category. Example: old row "7" locked with 1 and incoming "7" with 0 gives a
                // stored "7" with 1.
                locked[cate.category_id]?.let { cate.isLocked = it }
                resinst = db.insertWithOnConflict(
                    tableName, null, cate.toContentValues(),
                    SQLiteDatabase.CONFLICT_IGNORE
                )
            }
            if (resinst != -1L) onSuccess() else onFailure()
        } catch (e: Throwable) {
            onFailure()
            MyUtils.log("errrrr " + e.message)
        }
    }
    /**
     * Same drop-and-refill steps as insertLiveTvCategories on the "_movie_cate" table, with lock
     * state carried by category_id; unlike the live variant, an exception calls onFailure without
     * logging.
     */
    suspend fun insertMoviesCategories(profileUser: ProfileUser, categories: ArrayList<Category>, onSuccess: () -> Unit, onFailure: () -> Unit) {
        try {
            val tableName = quoted(getNameInitial(profileUser) + "_movie_cate")
            val db = this.writableDatabase
            val locked = getLockedCategories(db, tableName)
            db.execSQL("DROP TABLE IF EXISTS $tableName")
            db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(" + Category.getSqlStructure() + ")")
            var resinst: Long = -1
            for (cate in categories) {
                locked[cate.category_id]?.let { cate.isLocked = it }
                resinst = db.insertWithOnConflict(
                    tableName, null, cate.toContentValues(),
                    SQLiteDatabase.CONFLICT_IGNORE
                )
            }
            if (resinst != -1L) onSuccess() else onFailure()
        } catch (e: Throwable) {
            onFailure()
        }
    }

    /**
     * Same drop-and-refill steps on the "_series_cate" table, with lock state carried by
     * category_id and exceptions ending in onFailure without logging.
     */
    suspend fun insertSeriesCategories(profileUser: ProfileUser, categories: ArrayList<Category>, onSuccess: () -> Unit, onFailure: () -> Unit) {
        try {
            val tableName = quoted(getNameInitial(profileUser) + "_series_cate")
            val db = this.writableDatabase
            val locked = getLockedCategories(db, tableName)
            db.execSQL("DROP TABLE IF EXISTS $tableName")
            db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(" + Category.getSqlStructure() + ")")
            var resinst: Long = -1
            for (cate in categories) {
                locked[cate.category_id]?.let { cate.isLocked = it }
                resinst = db.insertWithOnConflict(
                    tableName, null, cate.toContentValues(),
                    SQLiteDatabase.CONFLICT_IGNORE
                )
            }
            if (resinst != -1L) onSuccess() else onFailure()
        } catch (e: Throwable) {
            onFailure()
        }
    }

    /** category_id -> isLocked of the locked rows of a category table (empty if it doesn't exist yet). */
    private fun getLockedCategories(db: SQLiteDatabase, tableName: String): Map<String?, Int> = try {
        // Rows are read until moveToNext returns false, and toMap keeps the last value if a
        // category_id repeats. Any query error, not only a missing table, gives an empty map, so
        // nothing is carried over.
        db.rawQuery("Select category_id, isLocked from $tableName where isLocked != 0", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) to c.getInt(1) else null }.toMap()
        }
    } catch (t: Throwable) {
        emptyMap()
    }

    /**
     * Replaces the "_live_tv" table of the profile with streams while keeping favourites and
     * watched times. There is no outer try here, so a failure to drop, create or insert propagates
     * to the caller and neither callback runs. As with the category inserts, only the last
     * insert's result picks the callback, so an empty list calls onFailure.
     */
    suspend fun insertLiveTvStreams(profileUser: ProfileUser, streams: ArrayList<LiveTvStream>, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val tableName = quoted(getNameInitial(profileUser) + "_live_tv")
        val db = this.writableDatabase
        var resinst: Long = -1
        // Read before the DROP; getModifiedTvStreams returns only favourite or watched rows, and
        // an empty list if the table doesn't exist yet.
        val localChanges: ArrayList<LiveTvStream> = getModifiedTvStreams(profileUser)
        db.execSQL("DROP TABLE IF EXISTS $tableName")
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(" + LiveTvStream.getSqlStructure() + ")")
        for (stream in streams) {
            try {
                // first throws NoSuchElementException when no saved row has this stream_id; the
                // catch logs it and the stream keeps its incoming values. Example: saved stream 42
                // with isFavourite 1 makes incoming stream 42 be written with isFavourite 1 and
                // the saved watchedTime. Each lookup scans the whole localChanges list.
                val localStream = localChanges.first { it.stream_id == stream.stream_id }
                stream.isFavourite = localStream.isFavourite
                stream.watchedTime = localStream.watchedTime
                MyUtils.log("LocalChanges item found insertLiveTvStreams")
            } catch (t: Throwable) {
                MyUtils.log("ERRR ****** LocalChanges item NOT found insertLiveTvStreams")
            }
            resinst = db.insertWithOnConflict(
                tableName, null, stream.toContentValues(),
                SQLiteDatabase.CONFLICT_IGNORE
            )
        }
        if (resinst != -1L) onSuccess() else onFailure()
    }

    /**
     * Same steps as insertLiveTvStreams for the "_movies" table, matching saved state by
     * stream_id; errors propagate in the same way.
     */
    suspend fun insertMovieStreams(profileUser: ProfileUser, streams: ArrayList<MovieStream>, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val tableName = quoted(getNameInitial(profileUser) + "_movies")
        val db = this.writableDatabase
        var resinst: Long = -1
        val localChanges: ArrayList<MovieStream> = getModifiedMovies(profileUser)
        db.execSQL("DROP TABLE IF EXISTS $tableName")
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(" + MovieStream.getSqlStructure() + ")")
        for (stream in streams) {
            try {
                val localStream = localChanges.first { it.stream_id == stream.stream_id }
                stream.isFavourite = localStream.isFavourite
                stream.watchedTime = localStream.watchedTime
                MyUtils.log("LocalChanges item found insertMovieStreams")
            } catch (t: Throwable) {
                MyUtils.log("ERRR ****** LocalChanges item NOT found insertMovieStreams")
            }
            resinst = db.insertWithOnConflict(
                tableName, null, stream.toContentValues(),
                SQLiteDatabase.CONFLICT_IGNORE
            )
        }
        if (resinst != -1L) onSuccess() else onFailure()
    }

    /**
     * Same steps for the "_series" table, matching saved state by series_id instead of stream_id
     * and taking the schema from SeriesStream.sqlStructure.
     */
    suspend fun insertSeriesStreams(profileUser: ProfileUser, streams: ArrayList<SeriesStream>, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val tableName = quoted(getNameInitial(profileUser) + "_series")
        val db = this.writableDatabase
        var resinst: Long = -1
        val localChanges: ArrayList<SeriesStream> = getModifiedSeries(profileUser)
        db.execSQL("DROP TABLE IF EXISTS $tableName")
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(" + SeriesStream.sqlStructure + ")")
        for (stream in streams) {
            try {
                val localStream = localChanges.first { it.series_id == stream.series_id }
                stream.isFavourite = localStream.isFavourite
                stream.watchedTime = localStream.watchedTime
                MyUtils.log("LocalChanges item found insertSeriesStreams")
            } catch (t: Throwable) {
                MyUtils.log("ERRR ****** LocalChanges item NOT found insertSeriesStreams")
            }
            resinst = db.insertWithOnConflict(
                tableName, null, stream.toContentValues(),
                SQLiteDatabase.CONFLICT_IGNORE
            )
        }
        if (resinst != -1L) onSuccess() else onFailure()
    }

    /**
     * Returns the "_live_tv" rows that are favourites (isFavourite exactly 1) or have a positive
     * watchedTime, which insertLiveTvStreams carries across a reload. Any error, such as a missing
     * table, gives an empty list.
     */
    suspend fun getModifiedTvStreams(profileUser: ProfileUser): ArrayList<LiveTvStream> {
        var categories: ArrayList<LiveTvStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val tableName = quoted(getNameInitial(profileUser) + "_live_tv")
            val query = "Select * from $tableName where isFavourite = 1 OR watchedTime > 0"
            val cursor = db.rawQuery(query, null)
            cursor.use {
                categories = LiveTvStream.fromCursor(it)
            }
        } catch (t: Throwable) {
        }
        return categories
    }

    /**
     * Same selection on the "_movies" table, feeding insertMovieStreams.
     */
    suspend fun getModifiedMovies(profileUser: ProfileUser): ArrayList<MovieStream> {
        var categories: ArrayList<MovieStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val tableName = quoted(getNameInitial(profileUser) + "_movies")
            val query = "Select * from $tableName where isFavourite = 1 OR watchedTime > 0"
            val cursor = db.rawQuery(query, null)
            cursor.use {
                categories = MovieStream.fromCursor(it)
            }
        } catch (t: Throwable) {
        }
        return categories
    }

    suspend fun getModifiedSeries(profileUser: ProfileUser): ArrayList<SeriesStream> {
        var categories: ArrayList<SeriesStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val tableName = quoted(getNameInitial(profileUser) + "_series")
            // Unlike the live and movie versions, any isFavourite above 0 counts as a favourite
            // here, not only 1.
            val query = "Select * from $tableName where isFavourite > 0 OR watchedTime > 0"
            val cursor = db.rawQuery(query, null)
            cursor.use {
                categories = SeriesStream.fromCursor(it)
            }
        } catch (t: Throwable) {
        }
        return categories
    }


    /**
     * Lists the unlocked live TV categories, each with its number of streams, then fills in the
     * virtual ones. Categories with isLocked other than 0 are left out entirely, unlike
     * getParentLiveTvCategories. Any error is logged and whatever list was built so far is
     * returned.
     */
    suspend fun getLiveTvCategories(profileUser: ProfileUser): ArrayList<Category> {
        var categories: ArrayList<Category> = ArrayList()
        try {
            val db = this.readableDatabase
            val categoriesTableName = quoted(getNameInitial(profileUser) + "_live_tv_cate")
            val liveTvTableName = quoted(getNameInitial(profileUser) + "_live_tv")
            // The correlated subquery in the first column counts the "_live_tv" rows whose
            // category_id equals that category row's id, so each category carries its stream count
            // in one query.
            val query =
                "Select (select COUNT(stream_id) from $liveTvTableName where category_id=$categoriesTableName.category_id), category_id,category_name,parent_id,isLocked from $categoriesTableName where isLocked=0"
            val cursor = db.rawQuery(query, null)
            cursor.use {
                categories = Category.fromCursor(it)
            }
            for (item in categories) {
                // Rows with a null category_id are skipped, and real categories match no branch
                // and keep the subquery count. There is no "-10" branch here, so a "-10" row keeps
                // its subquery count and stored name.
                when (item.category_id ?: continue) {
                    "-5" -> {
                        // COUNT(*) returns a single row, so the LIMIT doesn't cap the count; the
                        // cap is the minimum taken below. Example: preference 15 and 40 watched
                        // rows gives countInDb 40 and count 15, while 6 watched rows gives 6.
                        db.rawQuery("SELECT COUNT(*) from $liveTvTableName where watchedTime != 0 LIMIT " + Prefs.getRecentWatchedNumber(context), null)
                            .use {
                                if (it.moveToFirst()) {
                                    var count = Prefs.getRecentWatchedNumber(context)
                                    val countInDb = it.getInt(0)
                                    if (countInDb < count) {
                                        count = countInDb
                                    }
                                    item.count = count
                                }
                            }
                        // Virtual categories get their display name from resources, replacing the
                        // stored category_name.
                        item.category_name = context.getString(R.string.recently_watched)
                    }
                    "-20" -> {
                        db.rawQuery("SELECT COUNT(*) from $liveTvTableName where isFavourite=1", null)
                            .use {
                                if (it.moveToFirst()) {
                                    val count = it.getInt(0)
                                    item.count = count
                                }
                            }
                        item.category_name = context.getString(R.string.favorite)
                    }
                    "-30" -> {
                        // Counts every stream of the profile, including streams whose categories
                        // are locked and so missing from this list.
                        db.rawQuery("SELECT COUNT(*) from $liveTvTableName", null)
                            .use {
                                if (it.moveToFirst()) {
                                    val count = it.getInt(0)
                                    item.count = count
                                }
                            }
                        item.category_name = context.getString(R.string.all)
                    }
                }
            }
        } catch (t: Throwable) {
            MyUtils.log("getLiveTvCategories errr " + t.message)
        }
        return categories
    }

    /**
     * Same steps as getLiveTvCategories on "_movie_cate" and "_movies", plus a "-10" branch;
     * errors are logged and the list built so far is returned.
     */
    suspend fun getMovieCategories(profileUser: ProfileUser): ArrayList<Category> {
        var categories: ArrayList<Category> = ArrayList()
        try {
            val db = this.readableDatabase
            val categoriesTableName = quoted(getNameInitial(profileUser) + "_movie_cate")
            val moviesTableName = quoted(getNameInitial(profileUser) + "_movies")
            val query =
                "Select (select COUNT(stream_id) from $moviesTableName where category_id=$categoriesTableName.category_id), category_id,category_name,parent_id,isLocked from $categoriesTableName where isLocked=0"
            val cursor = db.rawQuery(query, null)
            cursor.use {
                categories = Category.fromCursor(it)
            }
            for (item in categories) {
                when (item.category_id ?: continue) {
                    "-5" -> {
                        db.rawQuery("SELECT COUNT(*) from $moviesTableName where watchedTime != 0 LIMIT " + Prefs.getRecentWatchedNumber(context), null)
                            .use {
                                if (it.moveToFirst()) {
                                    var count = Prefs.getRecentWatchedNumber(context)
                                    val countInDb = it.getInt(0)
                                    if (countInDb < count) {
                                        count = countInDb
                                    }
                                    item.count = count
                                }
                            }
                        item.category_name = context.getString(R.string.recently_watched)
                    }
                    "-10" -> {
                        // The count follows the same by-time or by-number preference that
                        // getRecentMovieStreams uses for its list.
                        item.count = getMoviesRecentCount(profileUser)
                        item.category_name = context.getString(R.string.recently_added)
                    }
                    "-20" -> {
                        db.rawQuery("SELECT COUNT(*) from $moviesTableName where isFavourite=1", null)
                            .use {
                                if (it.moveToFirst()) {
                                    val count = it.getInt(0)
                                    item.count = count
                                }
                            }
                        item.category_name = context.getString(R.string.favorite)
                    }
                    "-30" -> {
                        db.rawQuery("SELECT COUNT(*) from $moviesTableName", null)
                            .use {
                                if (it.moveToFirst()) {
                                    val count = it.getInt(0)
                                    item.count = count
                                }
                            }
                        item.category_name = context.getString(R.string.all)
                    }
                }
            }
        } catch (t: Throwable) {
            MyUtils.log("errrr " + t.message)
        }
        return categories
    }

    /**
     * Same steps as getMovieCategories for series, counting per category by series_id; errors are
     * swallowed without logging.
     */
    suspend fun getSeriesCategories(profileUser: ProfileUser): ArrayList<Category> {
        var categories: ArrayList<Category> = ArrayList()
        try {
            val db = this.readableDatabase
            val categoriesTableName = quoted(getNameInitial(profileUser) + "_series_cate")
            val seriesTableName = quoted(getNameInitial(profileUser) + "_series")
            val query =
                "Select (select COUNT(series_id) from $seriesTableName where category_id=$categoriesTableName.category_id), category_id,category_name,parent_id,isLocked from $categoriesTableName where isLocked=0"
            val cursor = db.rawQuery(query, null)
            cursor.use {
                categories = Category.fromCursor(it)
            }
            for (item in categories) {
                when (item.category_id ?: continue) {
                    "-5" -> {
                        db.rawQuery("SELECT COUNT(*) from $seriesTableName where watchedTime != 0 LIMIT " + Prefs.getRecentWatchedNumber(context), null)
                            .use {
                                if (it.moveToFirst()) {
                                    var count = Prefs.getRecentWatchedNumber(context)
                                    val countInDb = it.getInt(0)
                                    if (countInDb < count) {
                                        count = countInDb
                                    }
                                    item.count = count
                                }
                            }
                        item.category_name = context.getString(R.string.recently_watched)
                    }
                    "-10" -> {
                        item.category_name = context.getString(R.string.recently_added)
                        item.count = getSeriesRecentCount(profileUser)
                    }
                    "-20" -> {
                        db.rawQuery("SELECT COUNT(*) from $seriesTableName where isFavourite=1", null)
                            .use {
                                if (it.moveToFirst()) {
                                    val count = it.getInt(0)
                                    item.count = count
                                }
                            }
                        item.category_name = context.getString(R.string.favorite)
                    }
                    "-30" -> {
                        db.rawQuery("SELECT COUNT(*) from $seriesTableName", null)
                            .use {
                                if (it.moveToFirst()) {
                                    val count = it.getInt(0)
                                    item.count = count
                                }
                            }
                        item.category_name = context.getString(R.string.all)
                    }
                }
            }
        } catch (t: Throwable) {
        }
        return categories
    }

    /**
     * Routes the four virtual ids to their own queries and otherwise returns the streams of that
     * category, with category_id bound as a parameter. Rows come back in table order, and a
     * failure gives an empty list.
     */
    suspend fun getLiveStreams(profileUser: ProfileUser, category_id: String): ArrayList<LiveTvStream> {
        if (category_id == "-30") {
            return getAllLiveTvStreams(profileUser)
        }
        if (category_id == "-20") {
            return getFavouriteLiveStreams(profileUser)
        }
        if (category_id == "-10") {
            return getRecentLiveTvStreams(profileUser)
        }
        if (category_id == "-5") {
            return getRecentlyWatchedLiveStreams(profileUser)
        }
        var allStreams: ArrayList<LiveTvStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val tableName = quoted(getNameInitial(profileUser) + "_live_tv")
            val query = "Select * from $tableName" + " WHERE category_id=?"
            db.rawQuery(query, arrayOf(category_id)).use { cursor ->
                allStreams = LiveTvStream.fromCursor(cursor)
            }
        } catch (t: Throwable) {
        }
        return allStreams
    }

    /**
     * Same routing for movies. A real category is ordered by added, newest first, and limit caps
     * it at 30 rows. For "-30" the flag is passed on and caps at 60 with no ordering, while "-20",
     * "-10" and "-5" ignore it.
     */
    suspend fun getMovieStreams(profileUser: ProfileUser, category_id: String, limit: Boolean = false): ArrayList<MovieStream> {
        if (category_id == "-30") {
            return getAllMovieStreams(profileUser, limit)
        }
        if (category_id == "-20") {
            return getFavouriteMovieStreams(profileUser)
        }
        if (category_id == "-10") {
            return getRecentMovieStreams(profileUser)
        }
        if (category_id == "-5") {
            return getRecentlyWatchedMovies(profileUser)
        }
        var allStreams: ArrayList<MovieStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val tableName = quoted(getNameInitial(profileUser) + "_movies")
            val query = if (limit)
                "Select * from $tableName WHERE category_id=? ORDER BY added DESC limit 30"
            else
                "Select * from $tableName WHERE category_id=? ORDER BY added DESC"
            db.rawQuery(query, arrayOf(category_id)).use { cursor ->
                allStreams = MovieStream.fromCursor(cursor)
            }
        } catch (t: Throwable) {
        }
        return allStreams
    }

    /**
     * Same routing as getMovieStreams for series, ordering a real category by last_modified,
     * newest first.
     */
    suspend fun getSeriesStreams(profileUser: ProfileUser, category_id: String, limit: Boolean = false): ArrayList<SeriesStream> {
        if (category_id == "-30") {
            return getAllSeriesStreams(profileUser, limit)
        }
        if (category_id == "-20") {
            return getFavouriteSeriesStreams(profileUser)
        }
        if (category_id == "-10") {
            return getRecentSeriesStreams(profileUser)
        }
        if (category_id == "-5") {
            return getRecentlyWatchedSeries(profileUser)
        }
        var allStreams: ArrayList<SeriesStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val tableName = quoted(getNameInitial(profileUser) + "_series")
            val query = if (limit)
                "Select * from $tableName WHERE category_id=? ORDER BY last_modified DESC limit 30"
            else
                "Select * from $tableName WHERE category_id=? ORDER BY last_modified DESC"
            db.rawQuery(query, arrayOf(category_id)).use { cursor ->
                allStreams = SeriesStream.fromCursor(cursor)
            }
        } catch (t: Throwable) {
        }
        return allStreams
    }

    /**
     * Searches stream names containing keyword, across all streams for "-30" or inside one
     * category otherwise; other virtual ids are used as plain category ids. The keyword is bound
     * but not escaped, so % or _ typed into it act as LIKE wildcards, and SQLite's LIKE ignores
     * case for ASCII letters.
     */
    suspend fun getFilteredLiveStreams(profileUser: ProfileUser, category_id: String, keyword: String): ArrayList<LiveTvStream> {
        var categories: ArrayList<LiveTvStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val liveTvTableName = quoted(getNameInitial(profileUser) + "_live_tv")
            if (category_id == "-30") {
                db.rawQuery(
                    "Select * from $liveTvTableName WHERE name like ?",
                    arrayOf("%$keyword%")
                ).use { cursor -> categories = LiveTvStream.fromCursor(cursor) }
            } else {
                db.rawQuery(
                    "Select * from $liveTvTableName WHERE (category_id = ? AND name like ?)",
                    arrayOf(category_id, "%$keyword%")
                ).use { cursor -> categories = LiveTvStream.fromCursor(cursor) }
            }
        } catch (t: Throwable) {
            MyUtils.log("errr " + t.message)
        }
        return categories
    }

    /**
     * Finds a live stream by its channel number. A null keyword is bound as the text "null". A
     * failure or no match returns null.
     */
    suspend fun getLiveStreamByNum(keyword: String?): LiveTvStream? {
        var categories: ArrayList<LiveTvStream> = ArrayList()
        try {
            val db = this.readableDatabase
            // Uses the current user from UserHelper, not a ProfileUser argument. The keyword is
            // matched against the whole of num, so "1" does not match "10" or "21". Only the first
            // returned row is kept.
            val liveTvTableName = quoted(getNameInitial(UserHelper.getCurrentUser(context)) + "_live_tv")
            db.rawQuery(
                "Select * from $liveTvTableName WHERE num like ? limit 1",
                arrayOf("$keyword")
            ).use { cursor -> categories = LiveTvStream.fromCursor(cursor) }
        } catch (t: Throwable) {
            MyUtils.log("errr " + t.message)
            return null
        }
        return if (categories.isNotEmpty()) categories[0] else null
    }

    /**
     * Searches series names containing keyword across all series of the profile, with the same
     * unescaped LIKE matching as getFilteredLiveStreams; errors give an empty list.
     */
    suspend fun getFilteredSeriesStreams(profileUser: ProfileUser, keyword: String): ArrayList<SeriesStream> {
        var categories: ArrayList<SeriesStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val seriesTableName = quoted(getNameInitial(profileUser) + "_series")
            db.rawQuery(
                "Select * from $seriesTableName" + " WHERE name LIKE  ?",
                arrayOf("%$keyword%")
            ).use { cursor -> categories = SeriesStream.fromCursor(cursor) }
        } catch (t: Throwable) {
        }
        return categories
    }

    /**
     * Searches movie names containing keyword across all movies of the profile in the same way;
     * errors give an empty list.
     */
    suspend fun getFilteredMovieStreams(profileUser: ProfileUser, keyword: String): ArrayList<MovieStream> {
        var categories: ArrayList<MovieStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val moviesTableName = quoted(getNameInitial(profileUser) + "_movies")
            db.rawQuery(
                "Select * from $moviesTableName" + " WHERE name LIKE ?",
                arrayOf("%$keyword%")
            ).use { cursor -> categories = MovieStream.fromCursor(cursor) }
        } catch (t: Throwable) {
        }
        return categories
    }

    /**
     * Every live stream of the profile in table order; this backs the "-30" view of
     * getLiveStreams.
     */
    suspend fun getAllLiveTvStreams(profileUser: ProfileUser): ArrayList<LiveTvStream> {
        var categories: ArrayList<LiveTvStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val liveTvTableName = quoted(getNameInitial(profileUser) + "_live_tv")
            val query = "Select * from $liveTvTableName"
            db.rawQuery(query, null).use { cursor -> categories = LiveTvStream.fromCursor(cursor) }
        } catch (t: Throwable) {
        }
        return categories
    }

    suspend fun getAllMovieStreams(profileUser: ProfileUser, limit: Boolean = false): ArrayList<MovieStream> {
        var categories: ArrayList<MovieStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val moviesTableName = quoted(getNameInitial(profileUser) + "_movies")
            // With limit the query has no ORDER BY, so which 60 rows come back is left to SQLite.
            val query = if (limit) "Select * from $moviesTableName limit 60" else "Select * from $moviesTableName"
            db.rawQuery(query, null).use { cursor -> categories = MovieStream.fromCursor(cursor) }
        } catch (t: Throwable) {
        }
        return categories
    }

    suspend fun getAllSeriesStreams(profileUser: ProfileUser, limit: Boolean = false): ArrayList<SeriesStream> {
        var categories: ArrayList<SeriesStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val seriesTableName = quoted(getNameInitial(profileUser) + "_series")
            // As for movies, the 60-row cap has no ORDER BY behind it.
            val query = if (limit) "Select * from $seriesTableName limit 60" else "Select * from $seriesTableName"
            db.rawQuery(query, null).use { cursor -> categories = SeriesStream.fromCursor(cursor) }
        } catch (t: Throwable) {
        }
        return categories
    }

    /*catchup*/
    suspend fun getAllCatchupLiveTvStreams(profileUser: ProfileUser): ArrayList<LiveTvStream> {
        // Live streams whose tv_archive is not 0, across all categories; this backs the "-30" view
        // of getCatchupLiveStreams.
        var categories: ArrayList<LiveTvStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val liveTvTableName = quoted(getNameInitial(profileUser) + "_live_tv")
            val query = "Select * from $liveTvTableName" + " WHERE tv_archive!=0"
            db.rawQuery(query, null).use { cursor -> categories = LiveTvStream.fromCursor(cursor) }
        } catch (t: Throwable) {
        }
        return categories
    }

    /*recents*/
    suspend fun getRecentLiveTvStreams(profileUser: ProfileUser): ArrayList<LiveTvStream> {
        // Recently added live streams, newest added first. Unlike the movie and series versions,
        // the by-time preference is not read here; only the number preference is used.
        var categories: ArrayList<LiveTvStream> = ArrayList()
        try {
            val liveTvTableName = quoted(getNameInitial(profileUser) + "_live_tv")
            // -1 means no LIMIT. If the preference isn't a number, toInt throws, count stays -1
            // and every row is returned; a negative number such as "-3" also removes the limit,
            // while "20" gives LIMIT 20.
            var count = -1
            try {
                count = Prefs.getRecentAddedNumber(context).toInt()
            } catch (t: Throwable) {
            }
            val query: String = if (count < 0) {
                "Select * from $liveTvTableName" + " ORDER BY" + " added DESC"
            } else {
                "Select * from $liveTvTableName" + " ORDER BY " + "added DESC LIMIT $count"
            }

            getReadableDatabase().rawQuery(query, null).use { cursor ->
                categories = LiveTvStream.fromCursor(cursor)
            }
        } catch (t: Throwable) {
        }
        return categories
    }

    /**
     * Recently added movies, newest first. With the by-time preference on, it returns every row
     * whose added is at least the value from MyUtils.getUsableTime; otherwise it returns the
     * recentNumber newest rows. Both values are pasted into the SQL text, not bound, and errors
     * give an empty list.
     */
    suspend fun getRecentMovieStreams(profileUser: ProfileUser): ArrayList<MovieStream> {
        var categories: ArrayList<MovieStream> = ArrayList()
        try {
            val moviesTableName = quoted(getNameInitial(profileUser) + "_movies")
            val byTime = Prefs.getRecentByTime(context)
            val recentTime = Prefs.getRecentAddedTime(context)
            val recentNumber = Prefs.getRecentAddedNumber(context)
            val timeInMills = MyUtils.getUsableTime(recentTime)
            val query: String = if (byTime) {
                "Select * from $moviesTableName" + " WHERE " + "added >= $timeInMills" + " ORDER BY" + " added DESC"
            } else {
                "Select * from $moviesTableName" + " ORDER BY " + "added DESC limit $recentNumber"
            }
            getReadableDatabase().rawQuery(query, null).use { cursor ->
                categories = MovieStream.fromCursor(cursor)
            }
        } catch (t: Throwable) {
        }
        return categories
    }

    /**
     * The count shown for the movie "-10" category is the rows passing the same filter as
     * getRecentMovieStreams, capped at the number preference.
     */
    suspend fun getMoviesRecentCount(profileUser: ProfileUser): Int {
        var count = 0
        var recentNumber = ""
        try {
            val moviesTableName = quoted(getNameInitial(profileUser) + "_movies")
            val byTime = Prefs.getRecentByTime(context)
            val recentTime = Prefs.getRecentAddedTime(context)
            recentNumber = Prefs.getRecentAddedNumber(context)
            val timeInMills = MyUtils.getUsableTime(recentTime)
            val query: String = if (byTime) {
                "Select COUNT(name) from $moviesTableName" + " WHERE " + "added >= $timeInMills"
            } else {
                "Select COUNT(name) from $moviesTableName"
            }
            getReadableDatabase().rawQuery(query, null).use { cursor ->
                if (cursor.moveToFirst())
                    count = cursor.getInt(0)
            }

            // Example: by-time off, 120 movies and preference "50" give 50; by-time on with 12
            // movies in the window gives 12. If the preference isn't a number, toInt throws and
            // the catch lets the uncapped count be returned.
            return if (count < recentNumber.toInt()) count else recentNumber.toInt()
        } catch (t: Throwable) {
        }
        return count
    }

    /**
     * Same as getRecentMovieStreams for series, with last_modified as the time and ordering
     * column; errors are logged.
     */
    suspend fun getRecentSeriesStreams(profileUser: ProfileUser): ArrayList<SeriesStream> {
        var categories: ArrayList<SeriesStream> = ArrayList()
        try {
            val seriesTableName = quoted(getNameInitial(profileUser) + "_series")
            val byTime = Prefs.getRecentByTime(context)
            val recentTime = Prefs.getRecentAddedTime(context)
            val recentNumber = Prefs.getRecentAddedNumber(context)
            val timeInMills = MyUtils.getUsableTime(recentTime)
            val query: String = if (byTime) {
                "Select * from $seriesTableName" + " WHERE " + "last_modified >= $timeInMills" + " ORDER BY" + " last_modified DESC"
            } else {
                "Select * from $seriesTableName" + " ORDER BY " + "last_modified DESC limit $recentNumber"
            }
            getReadableDatabase().rawQuery(query, null).use { cursor ->
                categories = SeriesStream.fromCursor(cursor)
            }
        } catch (t: Throwable) {
            MyUtils.log("errr " + t.message)
        }
        return categories
    }

    /**
     * Same as getMoviesRecentCount for series, filtering on last_modified and capping at the
     * number preference.
     */
    suspend fun getSeriesRecentCount(profileUser: ProfileUser): Int {
        var count = 0
        var recentNumber = ""
        try {
            val seriesTableName = quoted(getNameInitial(profileUser) + "_series")
            val byTime = Prefs.getRecentByTime(context)
            val recentTime = Prefs.getRecentAddedTime(context)
            recentNumber = Prefs.getRecentAddedNumber(context)
            val timeInMills = MyUtils.getUsableTime(recentTime)
            val query: String = if (byTime) {
                "Select COUNT(name) from $seriesTableName" + " WHERE " + "last_modified >= $timeInMills"
            } else {
                "Select COUNT(name) from $seriesTableName"
            }
            getReadableDatabase().rawQuery(query, null).use { cursor ->
                if (cursor.moveToFirst())
                    count = cursor.getInt(0)
            }

            return if (count < recentNumber.toInt()) count else recentNumber.toInt()
        } catch (t: Throwable) {
            MyUtils.log("errr " + t.message)
        }
        return count
    }

    /*favs*/
    suspend fun getFavouriteLiveStreams(profileUser: ProfileUser): ArrayList<LiveTvStream> {
        // Favourite live streams, exactly isFavourite=1, in table order; this backs the "-20"
        // view.
        var categories: ArrayList<LiveTvStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val liveTvTableName = quoted(getNameInitial(profileUser) + "_live_tv")
            db.rawQuery(
                "Select * from $liveTvTableName where isFavourite=1",
                null
            ).use { cursor -> categories = LiveTvStream.fromCursor(cursor) }
        } catch (t: Throwable) {
        }
        return categories
    }

    /**
     * Favourite movies, exactly isFavourite=1, in table order.
     */
    suspend fun getFavouriteMovieStreams(profileUser: ProfileUser): ArrayList<MovieStream> {
        var categories: ArrayList<MovieStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val moviesTableName = quoted(getNameInitial(profileUser) + "_movies")
            db.rawQuery(
                "Select * from $moviesTableName where isFavourite=1",
                null
            ).use { cursor -> categories = MovieStream.fromCursor(cursor) }
        } catch (t: Throwable) {
        }
        return categories
    }

    /**
     * Favourite series, exactly isFavourite=1, even though getModifiedSeries treats any positive
     * value as a favourite.
     */
    suspend fun getFavouriteSeriesStreams(profileUser: ProfileUser): ArrayList<SeriesStream> {
        var categories: ArrayList<SeriesStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val seriesTableName = quoted(getNameInitial(profileUser) + "_series")
            db.rawQuery(
                "Select * from $seriesTableName where isFavourite=1",
                null
            ).use { cursor -> categories = SeriesStream.fromCursor(cursor) }
        } catch (t: Throwable) {
        }
        return categories
    }

    /*Recently*/
    suspend fun getRecentlyWatchedLiveStreams(profileUser: ProfileUser): ArrayList<LiveTvStream> {
        // Up to the recent-watched preference of live streams with a nonzero watchedTime, latest
        // first. putWatchedTime stores watchedTime in steps of ten seconds, so two views inside
        // the same step share a value and the query leaves their order open.
        var categories: ArrayList<LiveTvStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val liveTvTableName = quoted(getNameInitial(profileUser) + "_live_tv")
            db.rawQuery(
                "Select * from $liveTvTableName where watchedTime != 0 ORDER BY watchedTime DESC LIMIT " + Prefs.getRecentWatchedNumber(
                    context
                ),
                null
            ).use { cursor -> categories = LiveTvStream.fromCursor(cursor) }
        } catch (t: Throwable) {
            MyUtils.log("errrr " + t.message)
        }
        return categories
    }

    /**
     * Same recently watched selection and ordering for movies.
     */
    suspend fun getRecentlyWatchedMovies(profileUser: ProfileUser): ArrayList<MovieStream> {
        var categories: ArrayList<MovieStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val moviesTableName = quoted(getNameInitial(profileUser) + "_movies")
            db.rawQuery(
                "Select * from $moviesTableName where watchedTime != 0 ORDER BY watchedTime DESC LIMIT " + Prefs.getRecentWatchedNumber(
                    context
                ),
                null
            ).use { cursor -> categories = MovieStream.fromCursor(cursor) }
        } catch (t: Throwable) {
            MyUtils.log("errrr " + t.message)
        }
        return categories
    }

    /**
     * Same recently watched selection and ordering for series; errors are swallowed without
     * logging.
     */
    suspend fun getRecentlyWatchedSeries(profileUser: ProfileUser): ArrayList<SeriesStream> {
        var categories: ArrayList<SeriesStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val seriesTableName = quoted(getNameInitial(profileUser) + "_series")
            db.rawQuery(
                "Select * from $seriesTableName where watchedTime != 0 ORDER BY watchedTime DESC LIMIT " + Prefs.getRecentWatchedNumber(
                    context
                ),
                null
            ).use { cursor -> categories = SeriesStream.fromCursor(cursor) }
        } catch (t: Throwable) {
        }
        return categories
    }

    /*Related Movies*/
    suspend fun getRelatedMovies(profileUser: ProfileUser, category_id: String, stream_id: String): ArrayList<MovieStream> {
        // Up to 10 other movies of the same category, leaving out stream_id itself; there is no
        // ORDER BY, so which 10 is left to SQLite.
        var categories: ArrayList<MovieStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val moviesTableName = quoted(getNameInitial(profileUser) + "_movies")
            val query = "Select * from $moviesTableName WHERE (category_id = ? AND stream_id != ? ) LIMIT 10"
            db.rawQuery(query, arrayOf(category_id, stream_id)).use { cursor -> categories = MovieStream.fromCursor(cursor) }
        } catch (t: Throwable) {
            MyUtils.log("getRelatedMovies " + t.message)
        }
        return categories
    }

    /**
     * Appends programmes to the profile's "_catchup" table. Unlike the other inserts, the table
     * isn't dropped first, so rows from earlier calls stay, and rows that conflict with
     * Programme.getSqlStructure's constraints are ignored. There is no try block, so errors
     * propagate. The last insert picks the callback, and an empty list calls onFailure.
     */
    suspend fun insertCatchup(profileUser: ProfileUser, catchupList: ArrayList<Programme>, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val tableName = quoted(getNameInitial(profileUser) + "_catchup")
        val db = this.writableDatabase
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(" + Programme.getSqlStructure() + ")")
        var resinst: Long = -1
        for (liveTv in catchupList)
            resinst = db.insertWithOnConflict(tableName, null, liveTv.toContentValues(), SQLiteDatabase.CONFLICT_IGNORE)
        if (resinst != -1L)
            onSuccess()
        else onFailure()
    }

    /**
     * Builds the catchup category list, with a "-30" All entry first and then one entry per
     * category that has archive-enabled channels. Any error returns what was added so far, which
     * is empty if the All entry wasn't reached.
     */
    suspend fun getCatchupCategories(profileUser: ProfileUser): ArrayList<CatchupCategory> {
        val allCategories = ArrayList<CatchupCategory>()
        var allCats: ArrayList<CatchupCategory> = ArrayList()
        var totalCount = "0"
        try {
            val db = this.readableDatabase

            val liveTvTableName = quoted(getNameInitial(profileUser) + "_live_tv")
            val cateTableName = quoted(getNameInitial(profileUser) + "_live_tv_cate")
            // Groups archive-enabled live streams by category_id with a channel count per group.
            // The name is looked up in the category table by a correlated subquery and is NULL
            // when that table has no such id.
            val query = "Select (select category_name FROM $cateTableName where category_id=$liveTvTableName.category_id)" +
                    ", category_id,epg_channel_id,COUNT(category_id) from $liveTvTableName WHERE tv_archive !=0 GROUP BY category_id"
            db.rawQuery(query, null).use { cursor ->
                allCats = CatchupCategory.fromCursor(cursor)
            }
            // COUNT of epg_channel_id skips rows where it is NULL, so the All total can be smaller
            // than the sum of the per-category counts, which count category_id.
            val query2 = "Select COUNT(epg_channel_id) from $liveTvTableName WHERE tv_archive !=0"
            db.rawQuery(query2, null).use { cursor ->
                try {
                    if (cursor.moveToFirst()) {
                        // Read as text to match the String count that CatchupCategory takes here;
                        // "0" remains if the read fails.
                        totalCount = cursor.getString(0)

                    }
                } catch (e: Throwable) {
                }
            }
            val all = CatchupCategory("-30", "", context.getString(R.string.all), totalCount)
            allCategories.add(all)
            allCategories.addAll(allCats)
            // addAll copied the references, so clearing the temporary list leaves allCategories
            // intact.
            allCats.clear()
        } catch (t: Throwable) {
        }
        return allCategories
    }

    /**
     * Returns the first row of the "_catchup" table. When that table is empty or missing, it
     * returns a Programme built from fixed values, so callers never get null.
     */
    suspend fun getCatchupProgrammes(profileUser: ProfileUser): Programme {
        var programmes: ArrayList<Programme> = ArrayList()
        try {
            val db = this.readableDatabase
            val epgTableName = quoted(getNameInitial(profileUser) + "_catchup")
            val query = "Select * from $epgTableName limit 1"
            db.rawQuery(query, null).use { cursor -> programmes = Programme.fromCursor(cursor) }
        } catch (t: Throwable) {
            MyUtils.log("errr " + t.message)

        }
        if (programmes.isEmpty()) return Programme("00 +0000", "0000", "", "", "")
        return programmes[0]
    }

    /**
     * "-30" returns all archive-enabled channels. Any other id, negative ones included, filters by
     * that category with tv_archive not 0.
     */
    suspend fun getCatchupLiveStreams(profileUser: ProfileUser, category_id: String): ArrayList<LiveTvStream> {
        if (category_id == "-30")
            return getAllCatchupLiveTvStreams(profileUser)
        var allStreams: ArrayList<LiveTvStream> = ArrayList()
        try {
            val db = this.readableDatabase
            val tableName = quoted(getNameInitial(profileUser) + "_live_tv")
            val query = "Select * from $tableName" + " WHERE (category_id=? AND tv_archive!=0)"
            db.rawQuery(query, arrayOf(category_id)).use { cursor ->
                allStreams = LiveTvStream.fromCursor(cursor)
            }
        } catch (t: Throwable) {

        }
        return allStreams
    }

    /*do not lock now*/
    suspend fun getParentLiveTvCategories(profileUser: ProfileUser): ArrayList<Category> {
        // Like getLiveTvCategories, but locked categories are included and the virtual categories
        // keep their stored category_name. Errors are logged and the list built so far is
        // returned.
        var categories: ArrayList<Category> = ArrayList()
        try {
            val db = this.readableDatabase
            val categoriesTableName = quoted(getNameInitial(profileUser) + "_live_tv_cate")
            val liveTvTableName = quoted(getNameInitial(profileUser) + "_live_tv")
            val query = "Select (select COUNT(stream_id) from $liveTvTableName where category_id=$categoriesTableName.category_id), category_id,category_name,parent_id,isLocked from $categoriesTableName "
            db.rawQuery(query, null).use { cursor ->
                categories = Category.fromCursor(cursor)
            }
            for (item in categories) {
                when (item.category_id ?: continue) {
                    "-5" -> {
                        // The count comes back as a single row, so LIMIT 15 leaves it uncapped: it
                        // is the number of all watched streams.
                        db.rawQuery("SELECT COUNT(*) from $liveTvTableName where watchedTime != 0 LIMIT 15", null)
                            .use {
                                if (it.moveToFirst()) {
                                    val count = it.getInt(0)
                                    item.count = count
                                }
                            }
                    }
                    "-20" -> {
                        db.rawQuery("SELECT COUNT(*) from $liveTvTableName where isFavourite=1", null)
                            .use {
                                if (it.moveToFirst()) {
                                    val count = it.getInt(0)
                                    item.count = count
                                }
                            }
                    }
                    "-30" -> {
                        db.rawQuery("SELECT COUNT(*) from $liveTvTableName", null)
                            .use {
                                if (it.moveToFirst()) {
                                    val count = it.getInt(0)
                                    item.count = count
                                }
                            }
                    }
                }
            }
        } catch (t: Throwable) {
            MyUtils.log("getLiveTvCategories errr " + t.message)
        }
        return categories
    }

    /**
     * Same as getParentLiveTvCategories for movies, with locked categories included and "-10"
     * given a fixed count.
     */
    suspend fun getParentMovieCategories(profileUser: ProfileUser): ArrayList<Category> {
        var categories: ArrayList<Category> = ArrayList()
        try {
            val db = this.readableDatabase
            val categoriesTableName = quoted(getNameInitial(profileUser) + "_movie_cate")
            val moviesTableName = quoted(getNameInitial(profileUser) + "_movies")
            val query = "Select (select COUNT(stream_id) from $moviesTableName where category_id=$categoriesTableName.category_id), category_id,category_name,parent_id,isLocked from $categoriesTableName"
            db.rawQuery(query, null).use { cursor -> categories = Category.fromCursor(cursor) }
            for (item in categories) {
                when (item.category_id ?: continue) {
                    "-5" -> {
                        db.rawQuery("SELECT COUNT(*) from $moviesTableName where watchedTime != 0 LIMIT 15", null)
                            .use {
                                if (it.moveToFirst()) {
                                    val count = it.getInt(0)
                                    item.count = count
                                }
                            }
                    }
                    "-10" -> {
                        // A constant rather than getMoviesRecentCount, so the recent preferences
                        // are not read here.
                        item.count = 15
                    }
                    "-20" -> {
                        db.rawQuery("SELECT COUNT(*) from $moviesTableName where isFavourite=1", null)
                            .use {
                                if (it.moveToFirst()) {
                                    val count = it.getInt(0)
                                    item.count = count
                                }
                            }
                    }
                    "-30" -> {
                        db.rawQuery("SELECT COUNT(*) from $moviesTableName", null)
                            .use {
                                if (it.moveToFirst()) {
                                    val count = it.getInt(0)
                                    item.count = count
                                }
                            }
                    }
                }
            }
        } catch (t: Throwable) {
        }
        return categories
    }

    /**
     * Same as getParentMovieCategories for series, counting per category by series_id.
     */
    suspend fun getParentSeriesCategories(profileUser: ProfileUser): ArrayList<Category> {
        var categories: ArrayList<Category> = ArrayList()
        try {
            val db = this.readableDatabase
            val categoriesTableName = quoted(getNameInitial(profileUser) + "_series_cate")
            val seriesTableName = quoted(getNameInitial(profileUser) + "_series")
            val query = "Select (select COUNT(series_id) from $seriesTableName where category_id=$categoriesTableName.category_id), category_id,category_name,parent_id,isLocked from $categoriesTableName"
            db.rawQuery(query, null).use { cursor -> categories = Category.fromCursor(cursor) }
            for (item in categories) {
                when (item.category_id ?: continue) {
                    "-5" -> {
                        db.rawQuery("SELECT COUNT(*) from $seriesTableName where watchedTime != 0 LIMIT 15", null)
                            .use {
                                if (it.moveToFirst()) {
                                    val count = it.getInt(0)
                                    item.count = count
                                }
                            }
                    }
                    "-10" -> {
                        item.count = 15
                    }
                    "-20" -> {
                        db.rawQuery("SELECT COUNT(*) from $seriesTableName where isFavourite=1", null)
                            .use {
                                if (it.moveToFirst()) {
                                    val count = it.getInt(0)
                                    item.count = count
                                }
                            }
                    }
                    "-30" -> {
                        db.rawQuery("SELECT COUNT(*) from $seriesTableName", null)
                            .use {
                                if (it.moveToFirst()) {
                                    val count = it.getInt(0)
                                    item.count = count
                                }
                            }
                    }
                }
            }
        } catch (t: Throwable) {
        }
        return categories
    }

    companion object {

        /**
         * SQLiteOpenHelper compares this with the stored version and passes it to onUpgrade as
         * newVersion when an older database is opened.
         */
        private const val DATABASE_VERSION = 4
        /**
         * One database file holds every profile; profiles are kept apart only by the table name
         * prefix.
         */
        private const val DATABASE_NAME = "AllIptvDb"

        /**
         * Joins "ta_" with userName and password, with no separator. Profiles whose joined values
         * are equal share tables; for example, userName "ab" with password "c" and userName "a"
         * with password "bc" both give "ta_abc". Changing either field points the profile at a
         * different set of tables, which reads as empty until filled.
         */
        fun getNameInitial(profileUser: ProfileUser): String {
            return "ta_" + profileUser.userName + profileUser.password
        }

        /**
         * Wraps the name in double quotes and doubles every quote inside, so a name with spaces or
         * quotes still reads as one SQL identifier. Example: ta_a"b becomes "ta_a""b".
         */
        private fun quoted(name: String): String {
            return "\"" + name.replace("\"", "\"\"") + "\""
        }

        /**
         * Stamps the current time on the matching live stream of the current user, which drives
         * the recently watched lists and the state kept by insertLiveTvStreams. Each call builds a
         * new DatabaseHandler and closes its database through use. A stream_id with no row changes
         * nothing, and errors are logged.
         */
        fun putWatchedTime(context: Context?, item: LiveTvStream) {
            if (context == null) return
            try {
                val userData = UserHelper.getCurrentUser(context)
                val db = DatabaseHandler(context).writableDatabase
                val tableName = quoted(getNameInitial(userData) + "_live_tv")
                // Milliseconds divided by 10000 gives steps of ten seconds, so 25,000 ms gives 2.
                // The recent lists only compare and order these values, so the unit only sets how
                // close two views can be and still be ordered apart.
                val timeInMilis = System.currentTimeMillis() / 10000
                val values = ContentValues().apply {
                    put("watchedTime", timeInMilis)
                }
                db.use { it.update(tableName, values, "stream_id = ?", arrayOf(item.stream_id.toString())) }
            } catch (t: Throwable) {
                MyUtils.log("errrr " + t.message)
            }
        }

        /**
         * Same stamping for the movie with item.stream_id in the current user's "_movies" table.
         */
        fun putWatchedTime(context: Context?, item: MovieStream) {
            if (context == null) return
            try {
                val userData = UserHelper.getCurrentUser(context)
                val db = DatabaseHandler(context).writableDatabase
                val tableName = quoted(getNameInitial(userData) + "_movies")
                val timeInMilis = System.currentTimeMillis() / 10000
                val values = ContentValues().apply {
                    put("watchedTime", timeInMilis)
                }
                db.use { it.update(tableName, values, "stream_id = ?", arrayOf(item.stream_id.toString())) }
            } catch (t: Throwable) {
                MyUtils.log("errrr " + t.message)
            }
        }

        /**
         * Same stamping for the series with series_id in the current user's "_series" table.
         */
        fun putWatchedTime(context: Context?, series_id: String) {
            if (context == null) return
            try {
                val userData = UserHelper.getCurrentUser(context)
                val db = DatabaseHandler(context).writableDatabase
                val tableName = quoted(getNameInitial(userData) + "_series")
                val timeInMilis = System.currentTimeMillis() / 10000
                val values = ContentValues().apply {
                    put("watchedTime", timeInMilis)
                }
                db.use { it.update(tableName, values, "series_id = ?", arrayOf(series_id)) }
            } catch (t: Throwable) {
                MyUtils.log("errrr " + t.message)
            }
        }

        /**
         * Writes the opposite of the caller's item.isFavourite, not of the stored value: 0 becomes
         * 1 and any other value becomes 0. The item itself isn't changed here, so toggling twice
         * with the same unrefreshed object writes 1 both times.
         */
        fun toggleFavourite(context: Context?, item: LiveTvStream) {
            if (context == null) return
            try {
                    val userData = UserHelper.getCurrentUser(context)
                    val db = DatabaseHandler(context).writableDatabase
                    val tableName = quoted(getNameInitial(userData) + "_live_tv")
                    val updatedFav = if (item.isFavourite == 0) 1 else 0
                    val values = ContentValues().apply {
                        put("isFavourite", updatedFav)
                    }
                    db.use { it.update(tableName, values, "stream_id = ?", arrayOf(item.stream_id.toString())) }
            } catch (t: Throwable) {
                MyUtils.log("errrr " + t.message)
            }
        }

        /**
         * Same toggle for a movie, matched by stream_id and based on the caller's isFavourite
         * value.
         */
        fun toggleFavourite(context: Context?, item: MovieStream) {
            if (context == null) return
            try {
                val userData = UserHelper.getCurrentUser(context)
                val db = DatabaseHandler(context).writableDatabase
                val tableName = quoted(getNameInitial(userData) + "_movies")
                val updatedFav = if (item.isFavourite == 0) 1 else 0
                val values = ContentValues().apply {
                    put("isFavourite", updatedFav)
                }
                db.use { it.update(tableName, values, "stream_id = ?", arrayOf(item.stream_id.toString())) }
            } catch (t: Throwable) {
                MyUtils.log("errrr " + t.message)
            }
        }

        /**
         * Same toggle for a series, matched by series_id and based on the caller's isFavourite
         * value.
         */
        fun toggleFavourite(context: Context?, item: SeriesStream) {
            if (context == null) return
            try {
                val userData = UserHelper.getCurrentUser(context)
                val db = DatabaseHandler(context).writableDatabase
                val tableName = quoted(getNameInitial(userData) + "_series")
                val updatedFav = if (item.isFavourite == 0) 1 else 0
                val values = ContentValues().apply {
                    put("isFavourite", updatedFav)
                }
                db.use { it.update(tableName, values, "series_id = ?", arrayOf(item.series_id.toString())) }
            } catch (t: Throwable) {
                MyUtils.log("errrr " + t.message)
            }
        }

        /**
         * Flips isLocked from the item's current value in the same way as toggleFavourite. A
         * locked category then drops out of the category lists that filter isLocked=0, still
         * appears in the getParent lists, and keeps its lock when insert category methods reload
         * the table.
         */
        fun toggleLocked(context: Context?, item: Category, category_type: Int) {
            if (context == null) return
            try {
                    val userData = UserHelper.getCurrentUser(context)
                    val db = DatabaseHandler(context).writableDatabase
                    // 1 picks live TV, 2 movies and 3 series. Any other value gives the name "0",
                    // which is none of the category tables, so no category lock changes and any
                    // error is logged.
                    val tableName = when (category_type) {
                        1 ->  //live
                            quoted(getNameInitial(userData) + "_live_tv_cate")
                        2 ->  //movies
                            quoted(getNameInitial(userData) + "_movie_cate")
                        3 ->  //series
                            quoted(getNameInitial(userData) + "_series_cate")
                        else -> "0"
                    }
                    val updatedFav = if (item.isLocked == 0) 1 else 0
                    val values = ContentValues().apply {
                        put("isLocked", updatedFav)
                    }
                    db.use { it.update(tableName, values, "category_id = ?", arrayOf(item.category_id.toString())) }
            } catch (t: Throwable) {
                MyUtils.log("errrr " + t.message)
            }
        }

    }
}
