/*
 * Opens the player's option dialogs over an AppCompatActivity and applies the saved aspect ratio
 * to a libVLC MediaPlayer. The options menu routes each button click, by view id, to one of the
 * other entry points. Each of those builds its own dialog fragment and shows it through the
 * activity's support fragment manager. The audio, video and subtitle dialogs share one flow: read
 * the track list from the player, load it into a fresh adapter, and on a click hand the row
 * position to the matching track setter. The aspect-ratio dialog writes the choice to Prefs first,
 * and updateAspectRatio reads it back from there, so Prefs is the state the two share.
 */
package com.briletra.player

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.alliptvplayernew.alliptvplayeriptvbox.R
import com.briletra.common.Prefs
import com.briletra.player.tracks.AudioTracksAdapter
import com.briletra.player.tracks.TracksFrag
import com.briletra.utils.MyUtils
import org.videolan.libvlc.MediaPlayer

class PlayerUtils {

    companion object {

        /**
         * Does nothing unless the context is an AppCompatActivity, because the dialog needs its
         * support fragment manager; each dialog method below has the same guard.
         */
        fun showPlayerOptionsDialog(context: Context?, mediaPlayer: MediaPlayer?) {
            if (context is AppCompatActivity) {
                val playerOptionsFragment = OptionsFragment()
                playerOptionsFragment.click = View.OnClickListener { view ->
                    when (view?.id) {
                        R.id.btn_audio_track -> {
                            showAudioTrackDialog(context, mediaPlayer)
                        }

                        R.id.btn_video_track -> {
                            showVideoTrackDialog(context, mediaPlayer)
                        }

                        R.id.btn_subtitle_track -> {
                            showSubtitlesTrackDialog(context, mediaPlayer)
                        }

                        R.id.btn_subtitle_font -> {
                            MyUtils.showToast(context, "TODO TODO TODO")
                        }

                        R.id.btn_display_setting -> {
                            showDisplayDialog(context, mediaPlayer)
                        }
                    }
                }
                playerOptionsFragment.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.PlayerDialog60
                )
                playerOptionsFragment.show(context.supportFragmentManager, context.getString(R.string.video_tracks))
            }
        }

        /**
         * Opens the aspect-ratio picker preselected with the stored value. A pick is saved before
         * updateAspectRatio runs, because that method reads the ratio from Prefs, not from the
         * picked item.
         */
        fun showDisplayDialog(context: Context?, mediaPlayer: MediaPlayer?) {
            if (context is AppCompatActivity) {
                AspectRatioFrag(Prefs.getAspectRatio(context)) { item ->
                    Prefs.putAspectRatio(context, item)
                    updateAspectRatio(context, mediaPlayer)
                }.show(context.supportFragmentManager, "")
            }
        }

        /**
         * Lists the player's audio tracks. With a null player, the track list and media handed to
         * the adapter are null, and a click does nothing because of the safe call.
         */
        fun showAudioTrackDialog(context: Context?, mediaPlayer: MediaPlayer?) {
            if (context is AppCompatActivity) {
                val tracks = mediaPlayer?.audioTracks
                val trackListAdapter = AudioTracksAdapter()
                val media = mediaPlayer?.media
                trackListAdapter.media = media
                MyUtils.log("mediaNull=" + (media == null))
                MyUtils.log("media " + media)
                trackListAdapter.setList(tracks)
                // The clicked row's position is what reaches setAudioTrack; for example, a click
                // on the second row calls setAudioTrack(1).
                trackListAdapter.setClickListener { trackItem: String, position: Int ->
                    mediaPlayer?.setAudioTrack(position);
                }
                val audioTracksFrag = TracksFrag(trackListAdapter)
                // The adapter is given the fragment that hosts it before that fragment is shown.
                trackListAdapter.setDialog(audioTracksFrag)
                audioTracksFrag.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.PlayerDialog60
                )

                audioTracksFrag.show(context.supportFragmentManager, context.getString(R.string.audio_tracks))
            }
        }


        /**
         * Same flow as showAudioTrackDialog, but it reads videoTracks, and clicks go to
         * setVideoTrack.
         */
        fun showVideoTrackDialog(context: Context?, mediaPlayer: MediaPlayer?) {
            if (context is AppCompatActivity) {
                val tracks = mediaPlayer?.videoTracks
                val trackListAdapter = AudioTracksAdapter()
                val media = mediaPlayer?.media
                trackListAdapter.media = media
                MyUtils.log("mediaNull=" + (media == null))
                MyUtils.log("media " + media)
                trackListAdapter.setList(tracks)
                trackListAdapter.setClickListener { trackItem: String, position: Int ->
                    mediaPlayer?.setVideoTrack(position);
                }
                val audioTracksFrag = TracksFrag(trackListAdapter)
                trackListAdapter.setDialog(audioTracksFrag)
                audioTracksFrag.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.PlayerDialog60
                )

                audioTracksFrag.show(context.supportFragmentManager, context.getString(R.string.video_tracks))
            }
        }

        /**
         * Same flow again over spuTracks, the player's subtitle tracks, with clicks going to
         * setSpuTrack.
         */
        fun showSubtitlesTrackDialog(context: Context?, mediaPlayer: MediaPlayer?) {
            if (context is AppCompatActivity) {
                val tracks = mediaPlayer?.spuTracks
                val trackListAdapter = AudioTracksAdapter()
                val media = mediaPlayer?.media
                trackListAdapter.media = media
                MyUtils.log("mediaNull=" + (media == null))
                MyUtils.log("media " + media)
                trackListAdapter.setList(tracks)
                trackListAdapter.setClickListener { trackItem: String, position: Int ->
                    mediaPlayer?.setSpuTrack(position);
                }
                val audioTracksFrag = TracksFrag(trackListAdapter)
                trackListAdapter.setDialog(audioTracksFrag)
                audioTracksFrag.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.PlayerDialog60
                )

                audioTracksFrag.show(context.supportFragmentManager, context.getString(R.string.subtitle_tracks))
            }
        }

        /**
         * Maps the stored label to a libVLC scale type; for example, "4:3" becomes SURFACE_4_3 and
         * "Default" becomes SURFACE_FILL. A null context, a null stored value or any other label
         * leaves the current scale unchanged, and a null player makes every branch a no-op.
         */
        fun updateAspectRatio(context: Context?, mediaPlayer: MediaPlayer?) {
            if (context == null) {
                return
            }
            val aspectRatio = Prefs.getAspectRatio(context)
            if (aspectRatio != null) {
                when (aspectRatio) {
                    "Best Fit" -> {
                        mediaPlayer?.setVideoScale(MediaPlayer.ScaleType.SURFACE_BEST_FIT)
                    }
                    "16:9" -> {
                        mediaPlayer?.setVideoScale(MediaPlayer.ScaleType.SURFACE_16_9)
                    }
                    "4:3" -> {
                        mediaPlayer?.setVideoScale(MediaPlayer.ScaleType.SURFACE_4_3)
                    }
                    "Original" -> {
                        mediaPlayer?.setVideoScale(MediaPlayer.ScaleType.SURFACE_ORIGINAL)
                    }
                    "Default" -> {
                        mediaPlayer?.setVideoScale(MediaPlayer.ScaleType.SURFACE_FILL)
                    }
                }
            }

        }
    }
}
