/*
 * Plays one video from a URL passed in the intent with ExoPlayer and keeps the playback position
 * across pause, resume and recreation. initializeView builds the player once in onCreate.
 * startPlayer seeks to watchTime and plays, and runs from onResume and whenever playWhenReady
 * turns true. watchTime is updated on pause, on every playing-state change, and from saved state.
 * Playback errors are reported as a Segment analytics event, and the player is released in
 * onDestroy.
 */
package com.midalor.teacher.ui.home.inbox

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.midalor.R
import com.midalor.ui.BaseActivity
import com.segment.analytics.Properties

class ChatVideoActivity : BaseActivity() {
    private var videoUrl: String? = null
    private var videoView: StyledPlayerView? = null
    private var player: ExoPlayer? = null
    private var isButtonVisible: Boolean = false
    private var watchTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_video)
        videoUrl = intent?.getSerializableExtra("video_url") as String?
        isButtonVisible = intent?.extras?.getBoolean("video_button_visible", false) ?: false
        initializeView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The position is saved in whole seconds, so 12,345 ms is stored as 12 and restored as
        // 12,000 ms, dropping up to a second.
        outState.putInt("watchTime", ((player?.currentPosition ?: 0) / 1000).toInt())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate and before onResume, so the restored position is the one
        // startPlayer seeks to.
        watchTime = savedInstanceState.getInt("watchTime") * 1000L
    }

    override fun onResume() {
        super.onResume()
        startPlayer()
    }

    override fun onPause() {
        player?.let {
            // The current position is kept so that startPlayer continues from here in onResume.
            watchTime = it.currentPosition
            it.pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    fun release() {
        player?.let {
            it.release()
            // Clearing the field after release makes later onPause or startPlayer calls skip the
            // player entirely.
            player = null
        }
    }

    private fun initializeView() {
        var btnSolution = findViewById<Button>(R.id.btnSolution)

        if(isButtonVisible) {
            btnSolution.visibility = View.VISIBLE
        }

        btnSolution.setOnClickListener {
            player?.let {
                // Jumps to one second before the end and holds there, so a 60,000 ms video is left
                // paused at 59,000 ms.
                it.seekTo(it.duration - 1000)
                it.pause()
            }
        }
        
        videoView = findViewById(R.id.video_view)
        val player = ExoPlayer.Builder(this).build()
        videoView?.player = player
        this.player = player

        player?.let {
            var mediaItem = MediaItem.fromUri(videoUrl ?: "")
            it.setMediaItem(mediaItem)

            findViewById<ConstraintLayout>(R.id.fragment_curated_test_whole).setBackgroundColor(resources.getColor(R.color.black))

            it.addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    videoPlayError((error.message ?: "") + " " + (error.localizedMessage ?: ""))
                }

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    if (playWhenReady) {
                        // This covers playWhenReady being switched on from outside this class,
                        // such as the player view's controls, and restarts from watchTime.
                        this@ChatVideoActivity.startPlayer()
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // Here it is the player from the enclosing let, so watchTime follows the
                    // position at every play and pause transition.
                    watchTime = it.currentPosition
                    super.onIsPlayingChanged(isPlaying)
                }
            })
        } ?: videoPlayError("Player not init")


    }

    private fun videoPlayError(errorMessage: String) {
        val properties = Properties()
        properties.putValue("error_message", errorMessage)
        trackEventSegment(
            "Tutor Video Answer Play Failed",
            properties
        )
    }

    private fun startPlayer() {
        player?.let {
            it.playWhenReady = true
            // Seeking before prepare makes playback begin at the stored position rather than at
            // zero.
            it.seekTo(watchTime)
            it.prepare()
            it.play()
        }
    }
}
