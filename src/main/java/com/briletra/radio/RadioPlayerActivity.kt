/*
 * Plays one radio stream whose name, logo URL and stream URL arrive as Intent extras. onCreate
 * builds an ExoPlayer, starts playback and wires the buttons, and a listener keeps the toggle icon
 * and equalizer bars in step with playback. The player is paused in onStop and released in
 * onDestroy, so leaving the screen stops the sound.
 */
package com.briletra.radio

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.briletra.player.R
import com.briletra.player.databinding.ActivityRadioPlayerBinding

class RadioPlayerActivity : AppCompatActivity() {

    lateinit var binding: ActivityRadioPlayerBinding
    lateinit var player: ExoPlayer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRadioPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvName.text = intent.getStringExtra("name")

        Glide.with(this).load(intent.getStringExtra("favicon")).into(binding.ivLogo)

        if (!this::player.isInitialized) {
            player = ExoPlayer.Builder(this).build()
        }
        val exoPlayer = player
        // A missing url extra becomes an empty URI rather than null.
        exoPlayer.setMediaItem(MediaItem.fromUri(intent.getStringExtra("url") ?: ""))

        exoPlayer.prepare()
        exoPlayer.playWhenReady = true


        binding.btnToggle.setOnClickListener {
            exoPlayer.playWhenReady = !exoPlayer.playWhenReady
        }

        binding.btnClose.setOnClickListener {
            onBackPressed()
        }

        binding.btnRefresh.setOnClickListener {
            // Recreating runs onDestroy, which releases this player, and a fresh onCreate then
            // builds and prepares a new one from the same Intent.
            recreate()
        }

        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying){
                    binding.equalizer.animateBars()
                } else binding.equalizer.stopBars()

                // The icon follows playWhenReady, not isPlaying, so while the stream buffers it
                // still shows pause.
                binding.btnToggle.setImageResource(if (exoPlayer.playWhenReady) R.drawable.pause else R.drawable.play)
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
                binding.btnToggle.setImageResource(if (playWhenReady) R.drawable.pause else R.drawable.play)

            }
        })
    }

    override fun onDestroy() {
        player.pause()
        player.release()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        player.pause()
    }
}
