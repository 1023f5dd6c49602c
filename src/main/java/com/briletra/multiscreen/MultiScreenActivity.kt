/*
 * Shows up to four live TV streams at once, one ExoPlayer per PlayerView, in one of five layouts
 * chosen by the "choice" intent extra or, when restoring, by the layout stored in Prefs. The four
 * channelN fields hold the selection: playAll turns each non-null channel into an HLS URL and
 * loads it into the matching player, but only while that player has no media item. Clicking an
 * empty player starts PickActivity with the player number as request code, and onActivityResult
 * stores the picked channel, plays it and persists the layout and channels to Prefs. Clicking a
 * focused playing player opens MultiScreenFullScreenActivity with request code 555. Focus decides
 * which single player is audible, and players are created in onStart or onResume and released in
 * onDestroy.
 */
package com.briletra.multiscreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.briletra.common.Prefs
import com.briletra.player.R
import com.briletra.repository.RetrofitClient
import com.briletra.repository.models.LiveTvStream
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils

class MultiScreenActivity : AppCompatActivity() {

    /**
     * Each playerN pairs with player_view_N, channelN and iv_add_playerN; they stay null until
     * initializePlayer runs from onStart or onResume.
     */
    private var player1: ExoPlayer? = null
    private var player2: ExoPlayer? = null
    private var player3: ExoPlayer? = null
    private var player4: ExoPlayer? = null

    /**
     * Layout index 1 to 5 selecting the multi_N content view; any other value makes onCreate
     * finish the activity. persist writes it to Prefs so a restored instance can reuse it.
     */
    private var layout = 0

    // keeps track of focus
    private var focus: View? = null

    // this channel is used to feed
    // player1
    private var channel1: LiveTvStream? = null

    // this channel is used to feed
    // player2
    private var channel2: LiveTvStream? = null

    // this channel is used to feed
    // player3
    private var channel3: LiveTvStream? = null

    // this channel is used to feed
    // player4
    private var channel4: LiveTvStream? = null

    // tells if activity has been started
    // by restore or not
    private var restore = false

    /**
     * Gives full volume to the player whose view reports the change and mutes the other three, so
     * at most one stream is heard. Views with other ids leave volumes as they are, and players
     * that are still null are skipped by the safe calls.
     */
    val focusChange = View.OnFocusChangeListener { view, b ->

        when (view.id) {

            R.id.player_view_1 -> {
                player1?.volume = 1f
                player2?.volume = 0f
                player3?.volume = 0f
                player4?.volume = 0f
            }

            R.id.player_view_2 -> {
                player1?.volume = 0f
                player2?.volume = 1f
                player3?.volume = 0f
                player4?.volume = 0f
            }

            R.id.player_view_3 -> {
                player1?.volume = 0f
                player2?.volume = 0f
                player3?.volume = 1f
                player4?.volume = 0f
            }

            R.id.player_view_4 -> {
                player1?.volume = 0f
                player2?.volume = 0f
                player3?.volume = 0f
                player4?.volume = 1f
            }

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // the choice is in the intent
        // if we are opening a new
        // activity instance
        layout = Prefs.get(this, "multi-layout")
        // The stored layout wins only when the activity was started with restore=true and Prefs
        // holds a positive value. For example, restore=true with a stored 3 inflates multi_3,
        // while restore=false or a stored 0 falls back to the "choice" extra, which defaults to 0
        // and so ends in finish().
        restore = intent.getBooleanExtra("restore", false)
        if (!restore || layout <= 0) {
            layout = intent.getIntExtra("choice", 0)
        }

        // setting layout
        when (layout) {
            1 -> {
                setContentView(R.layout.multi_1)
            }
            2 -> {
                setContentView(R.layout.multi_2)
            }
            3 -> {
                setContentView(R.layout.multi_3)
            }
            4 -> {
                setContentView(R.layout.multi_4)
            }
            5 -> {
                setContentView(R.layout.multi_5)
            }
            else -> {
                // The return is needed because the code below looks up player views, which do not
                // exist without a content view.
                finish()
                return
            }
        }


        // init focus
        findViewById<PlayerView>(R.id.player_view_1).onFocusChangeListener = focusChange
        // Every layout must contain all four player_view ids and all four iv_add_player ids,
        // because the lookups here and in showHideAddIcons dereference the results without null
        // checks.
        findViewById<PlayerView>(R.id.player_view_2).onFocusChangeListener = focusChange
        findViewById<PlayerView>(R.id.player_view_3).onFocusChangeListener = focusChange
        findViewById<PlayerView>(R.id.player_view_4).onFocusChangeListener = focusChange

        findViewById<PlayerView>(R.id.player_view_1).requestFocus()


        // logic of clicking on a player
        if (MyUtils.notTouch(this)) {
            // When MyUtils.notTouch returns true, the click listener goes on each PlayerView
            // itself; otherwise it goes on the view's video surface, and a null surface gets no
            // listener. In both cases the clicked view is saved in focus before onPlayerClicked
            // reads it.
            findViewById<PlayerView>(R.id.player_view_1).setOnClickListener {
                focus = findViewById<PlayerView>(R.id.player_view_1)
                onPlayerClicked(1)
            }
            findViewById<PlayerView>(R.id.player_view_2).setOnClickListener {
                focus = findViewById<PlayerView>(R.id.player_view_2)
                onPlayerClicked(2)
            }
            findViewById<PlayerView>(R.id.player_view_3).setOnClickListener {
                focus = findViewById<PlayerView>(R.id.player_view_3)
                onPlayerClicked(3)
            }
            findViewById<PlayerView>(R.id.player_view_4).setOnClickListener {
                focus = findViewById<PlayerView>(R.id.player_view_4)
                onPlayerClicked(4)
            }
        }else{
            findViewById<PlayerView>(R.id.player_view_1).videoSurfaceView?.setOnClickListener {
                focus = findViewById<PlayerView>(R.id.player_view_1)
                onPlayerClicked(1)
            }
            findViewById<PlayerView>(R.id.player_view_2).videoSurfaceView?.setOnClickListener {
                focus = findViewById<PlayerView>(R.id.player_view_2)
                onPlayerClicked(2)
            }
            findViewById<PlayerView>(R.id.player_view_3).videoSurfaceView?.setOnClickListener {
                focus = findViewById<PlayerView>(R.id.player_view_3)
                onPlayerClicked(3)
            }
            findViewById<PlayerView>(R.id.player_view_4).videoSurfaceView?.setOnClickListener {
                focus = findViewById<PlayerView>(R.id.player_view_4)
                onPlayerClicked(4)
            }
        }
    }


    /**
     * Builds only the players that are still null, so calls from both onStart and onResume never
     * replace a live player, then binds all four to their views.
     */
    private fun initializePlayer() {

        if(player1 == null){
            player1 = ExoPlayer.Builder(this).build()
        }

        if(player2 == null){
            player2 = ExoPlayer.Builder(this).build()
        }

        if(player3 == null){
            player3 = ExoPlayer.Builder(this).build()
        }

        if(player4 == null){
            player4 = ExoPlayer.Builder(this).build()
        }

        setPlayerViews()
    }


    /**
     * Rebinding is repeated after playAll and restores so each view shows its current player;
     * assigning a null player detaches the view.
     */
    private fun setPlayerViews() {
        findViewById<PlayerView>(R.id.player_view_1).player = player1
        findViewById<PlayerView>(R.id.player_view_2).player = player2
        findViewById<PlayerView>(R.id.player_view_3).player = player3
        findViewById<PlayerView>(R.id.player_view_4).player = player4
    }


    /**
     * Stores the layout as a long and each non-null channel as JSON under channel1 to channel4;
     * the keys for null channels are not written.
     */
    private fun persist() {
        Prefs.put(this, "multi-layout", layout.toLong())


        channel1?.toJsonString()?.let {
            Prefs.put(this, "channel1", it)
        }

        channel2?.toJsonString()?.let {
            Prefs.put(this, "channel2", it)
        }

        channel3?.toJsonString()?.let {
            Prefs.put(this, "channel3", it)
        }

        channel4?.toJsonString()?.let {
            Prefs.put(this, "channel4", it)
        }
    }

    /**
     * Reads each stored JSON string back with LiveTvStream.fromString; an empty stored string
     * leaves that channel as it was. The streams are then loaded through playAll, and the views
     * are rebound.
     */
    private fun restoreEverything() {
        MyUtils.log( "restoreEverything")
        val s1 = Prefs.getString(this, "channel1")
        if (s1 != "") {
            channel1 = LiveTvStream.fromString(s1)
        }

        val s2 = Prefs.getString(this, "channel2")
        if (s2 != "") {
            channel2 = LiveTvStream.fromString(s2)
        }

        val s3 = Prefs.getString(this, "channel3")
        if (s3 != "") {
            channel3 = LiveTvStream.fromString(s3)
        }

        val s4 = Prefs.getString(this, "channel4")
        if (s4 != "") {
            channel4 = LiveTvStream.fromString(s4)
        }

        MyUtils.log( "s1 $s1")
        MyUtils.log( "s2 $s2")
        MyUtils.log("s3 $s3")
        MyUtils.log( "s4 $s4")

        MyUtils.log( "channel1 is empty = ${channel1 == null}")
        MyUtils.log( "channel2 is empty = ${channel2 == null}")
        MyUtils.log( "channel3 is empty = ${channel3 == null}")
        MyUtils.log( "channel4 is empty = ${channel4 == null}")

        playAll()
        playAll()
        setPlayerViews()
    }



    /**
     * Handles a click on player N. A player with no current media item, including one not yet
     * built, opens the channel picker; a player with media goes full screen only if its view
     * already holds focus.
     */
    private fun onPlayerClicked(playerNo: Int) {

        // empty player: pick a channel, focused playing player: go full screen
        when (playerNo) {
            1 -> {
                if (player1?.currentMediaItem == null) {
                    pickChannel(playerNo)
                }else if(focus?.hasFocus() == true){
                    goToFullScreen(playerNo)
                }
            }

            2 -> {
                if (player2?.currentMediaItem == null) {
                    pickChannel(playerNo)
                }else if(focus?.hasFocus() == true){
                    goToFullScreen(playerNo)
                }
            }

            3 -> {
                if (player3?.currentMediaItem == null) {
                    pickChannel(playerNo)
                }else if(focus?.hasFocus() == true){
                    goToFullScreen(playerNo)
                }
            }

            4 -> {
                if (player4?.currentMediaItem == null) {
                    pickChannel(playerNo)
                }else if(focus?.hasFocus() == true){
                    goToFullScreen(playerNo)
                }
            }
        }

        // Moving focus to the clicked view means a first click on an unfocused playing player only
        // selects it and makes it audible through focusChange; a second click then opens full
        // screen.
        focus?.requestFocus()
    }


    /**
     * Looks up the channel for the player; with no channel, or with a number outside 1 to 4,
     * nothing starts. The stream's bundle is passed as extras.
     */
    private fun goToFullScreen(playerNo: Int) {

        val stream = when (playerNo) {
            1 -> channel1
            2 -> channel2
            3 -> channel3
            4 -> channel4
            else -> null
        } ?: return


        stream.let {
            val intent = Intent(this, MultiScreenFullScreenActivity::class.java)
            intent.putExtras(it.toBundle())
            // 555 is kept apart from the request codes 1 to 4 used by pickChannel, so
            // onActivityResult can tell the two kinds of result apart.
            startActivityForResult(intent, 555)
        }
    }


    private fun pickChannel(playerNo: Int) {
        val intent = Intent(this, PickActivity::class.java)
        // The request code is the player number, which onActivityResult uses to choose which
        // channel field receives the result.
        startActivityForResult(intent, playerNo)
    }


    /**
     * An add icon shows only for a player with no channel; layouts 2, 3 and 4 then hide some icons
     * outright. For example, layout 3 with no channels shows icons 1 and 3 and hides 2 and 4.
     */
    private fun showHideAddIcons() {
        findViewById<ImageView>(R.id.iv_add_player1).visibility = if (channel1 == null) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_add_player2).visibility = if (channel2 == null) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_add_player3).visibility = if (channel3 == null) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_add_player4).visibility = if (channel4 == null) View.VISIBLE else View.GONE

        // handle layouts
        if (layout == 2) {
            findViewById<ImageView>(R.id.iv_add_player3).visibility = View.GONE
        }
        if (layout == 3) {
            findViewById<ImageView>(R.id.iv_add_player2).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_add_player4).visibility = View.GONE
        }
        if (layout == 4) {
            findViewById<ImageView>(R.id.iv_add_player3).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_add_player4).visibility = View.GONE
        }
    }


    /**
     * Loads the channel into each player that has no current media item, so players already
     * holding media are not restarted by repeated calls. The URL comes from
     * RetrofitClient.getLiveStreamM3U8 with the current user and the stream_id as a string, and
     * playWhenReady starts playback once the player is prepared.
     */
    private fun playAll() {
        showHideAddIcons()


        val currentUser = UserHelper.getCurrentUser(this)

        // player1
        if (player1?.currentMediaItem == null) {
            channel1?.let {
                val url = RetrofitClient.getLiveStreamM3U8(currentUser, it.stream_id.toString())
                player1?.setMediaItem(MediaItem.fromUri(url))
                player1?.prepare()
                player1?.playWhenReady = true
            }
        }

        // player2
        if (player2?.currentMediaItem == null) {
            channel2?.let {
                val url = RetrofitClient.getLiveStreamM3U8(currentUser, it.stream_id.toString())
                player2?.setMediaItem(MediaItem.fromUri(url))
                player2?.prepare()
                player2?.playWhenReady = true
            }
        }

        // player3
        if (player3?.currentMediaItem == null) {
            channel3?.let {
                val url = RetrofitClient.getLiveStreamM3U8(currentUser, it.stream_id.toString())
                player3?.setMediaItem(MediaItem.fromUri(url))
                player3?.prepare()
                player3?.playWhenReady = true
            }
        }

        // player4
        if (player4?.currentMediaItem == null) {
            channel4?.let {
                val url = RetrofitClient.getLiveStreamM3U8(currentUser, it.stream_id.toString())
                player4?.setMediaItem(MediaItem.fromUri(url))
                player4?.prepare()
                player4?.playWhenReady = true
            }
        }


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // result is OK and it's from full screen activity
        // clear the players and start them again

        if (resultCode == RESULT_OK && requestCode == 555) {
            // Removing the item at index 0 empties each player, whose playlist holds only the one
            // item set by setMediaItem. playAll, which loads only players without a current media
            // item, then reloads every channel after the return from full screen.
            player1?.removeMediaItem(0)
            player2?.removeMediaItem(0)
            player3?.removeMediaItem(0)
            player4?.removeMediaItem(0)
            playAll()
            setPlayerViews()
            return
        }


        // Any other OK result carrying extras is treated as a picked channel; if fromBundle
        // returns null, nothing changes.
        val bundle = data?.extras

        if (resultCode == RESULT_OK && bundle != null) {

            // a channel was picked for the player
            // given by the request code

            LiveTvStream.fromBundle(bundle)
                ?.let {
                    // The request code names the target player; a code outside 1 to 4 sets no
                    // channel but still runs the refresh and persist below.
                    when (requestCode) {
                        1 -> {
                            channel1 = it
                        }
                        2 -> {
                            channel2 = it
                        }
                        3 -> {
                            channel3 = it
                        }
                        4 -> {
                            channel4 = it
                        }
                    }

                    playAll()
                    setPlayerViews()
                    // Persisting after each pick lets a later launch with restore=true rebuild the
                    // same layout and channels.
                    persist()
                }
        }
    }


    /**
     * Used after a restore so that no stream is audible until focusChange gives one player full
     * volume.
     */
    private fun muteAll() {
        player1?.volume = 0f
        player2?.volume = 0f
        player3?.volume = 0f
        player4?.volume = 0f
    }



    public override fun onStart() {
        super.onStart()

        // From API 24 an activity can stay visible while paused in multi-window mode, so players
        // are created in onStart and paused in onStop; below 24 the same work happens in onResume
        // and onPause.
        if (Util.SDK_INT >= 24) {
            initializePlayer()
        }
    }

    public override fun onResume() {
        super.onResume()

        if (Util.SDK_INT < 24 || player1 == null) {
            initializePlayer()
        }

        // On a launch with restore=true, the saved channels are read again on every resume, and
        // then all players are muted.
        if (restore) {
            restoreEverything()
            muteAll()
        }

        playAll()
    }

    public override fun onPause() {
        super.onPause()

        if (Util.SDK_INT < 24) {
            pausePlayers()
        }
    }

    public override fun onStop() {
        super.onStop()

        if (Util.SDK_INT >= 24) {
            pausePlayers()
        }
    }

    private fun pausePlayers() {
        player1?.pause()
        player2?.pause()
        player3?.pause()
        player4?.pause()
    }

    /**
     * Players are paused and released before the superclass call. Safe calls skip players that
     * were never built, for example when onCreate finished early on an invalid layout.
     */
    override fun onDestroy() {
        pausePlayers()

        player1?.release()
        player2?.release()
        player3?.release()
        player4?.release()

        super.onDestroy()
    }
}
