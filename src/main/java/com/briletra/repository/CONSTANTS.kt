/*
 * Holds shared constants: table-name suffixes, remote action names for category, stream and info
 * queries, broadcast action strings, intent and bundle keys, category type ids, and recent-list
 * limits. Nothing here is computed. Any class that reads a value sees a change to it, so editing
 * one changes what its users write, send or match.
 */
package com.briletra.repository

class CONSTANTS {
    companion object {
        const val TABLE_SERIES_CATEGORIES = "_series_cate"
        const val TABLE_MOVIE_CATEGORIES = "_movie_cate"
        const val TABLE_LIVE_TV_CATEGORIES = "_live_tv_cate"
        const val TABLE_SERIES_STREAMS = "_series"
        const val TABLE_MOVIE_STREAMS = "_movies"
        const val TABLE_LIVE_TV_STREAMS = "_live_tv"
        const val TABLE_CATCHUP_PROGRAMMES = "_catchup"
        const val TABLE_CATCHUP_CHANNELS = "_catchup_channels"

        /**
         * Each content type has a categories action and a streams action; only movies and series
         * also have an info action.
         */
        const val ACTION_SERIES_CATEGORIES = "get_series_categories"
        const val ACTION_SERIES_STREAMS = "get_series"
        const val ACTION_SERIES_INFO = "get_series_info"
        const val ACTION_LIVE_TV_CATEGORIES = "get_live_categories"
        const val ACTION_LIVE_TV_STREAMS = "get_live_streams"
        const val ACTION_MOVIE_CATEGORIES = "get_vod_categories"
        const val ACTION_MOVIE_STREAMS = "get_vod_streams"
        const val ACTION_MOVIE_INFO = "get_vod_info"


        /**
         * The refresh strings share the com.app. prefix, and the refreshed variants differ only by
         * the extra "ed".
         */
        const val ACTION_REFRSH_SHORT_EPG = "com.app.refresh_shortepg"
        const val ACTION_REFRESH_MOVIES = "com.app.refresh_movie"

        const val CATEGORY_KEY = "cate"
        /**
         * The special category ids are negative numbers kept as strings, so a match needs the
         * exact text; each must stay distinct from the other three.
         */
        const val CATEGORY_FAVOURITE_ID = "-20"
        const val CATEGORY_ALL_ID = "-30"
        const val CATEGORY_RECENTLY_WATCHED_ID = "-5"
        const val CATEGORY_RECENTLY_ADDED_ID = "-10"


        /**
         * ACTION_REFRESH_MOVIE holds the same string as ACTION_REFRESH_MOVIES, so an intent sent
         * under either name matches a filter registered for the other.
         */
        const val ACTION_REFRESH_MOVIE = "com.app.refresh_movie"
        const val ACTION_REFRESH_SERIES = "com.app.refresh_series"
        const val ACTION_REFRESH_TV = "com.app.refresh_tv"

        const val ACTION_REFRESH_EPISODE = "com.app.refresh_episode"
        const val ACTION_REFRESH_ONE_BY_ONE = "com.app.refresh_one_by_one"

        const val ACTION_REFRESHED_MOVIES = "com.app.refreshed_movie"
        const val ACTION_REFRESHED_SERIES = "com.app.refreshed_series"
        const val ACTION_REFRESHED_TV = "com.app.refreshed_tv"


        /**
         * These short strings serve as bundle or intent keys. Each one must stay unique among keys
         * that travel in the same bundle.
         */
        const val KEY_STREAM_TYPE = "strm_type"
        const val SELECTED_CATEGORY_POSITION_KEY = "s_position"


        const val CATEGORIES_TYPE_KEY = "categories_type"
        const val CATEGORIES_LIST_KEY = "c_list"

        /**
         * The three type ids run consecutively from 1. ACTION_SEARCH and LANGUAGE_CHANGE_REQUEST
         * also hold 1, but they are separate constants with their own uses.
         */
        const val CATEGORIES_LIVE_TV = 1 // categories type id
        const val CATEGORIES_MOVIES = 2
        const val CATEGORIES_SERIES = 3


        const val ACTION_SEARCH = 1
        const val ACTION_SEARCH_KEY = "search"



        /**
         * Typed Long, so it can be passed where a Long is expected without conversion.
         */
        const val CONTROLLER_TIMEOUT: Long = 12000

        const val MILLIS_DIVISOR = 10000



        /**
         * The two limits are equal but separate, so either can change without affecting the other.
         */
        const val NUMBER_OF_RECENTLY_ADDED_RESULT = 15
        const val NUMBER_OF_RECENTLY_WATCHED_RESULT = 15



        const val LANGUAGE_CHANGE_REQUEST = 1
    }

}
