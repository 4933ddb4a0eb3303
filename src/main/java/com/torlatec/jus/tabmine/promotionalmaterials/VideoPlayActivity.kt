/*
 * Plays a video full screen. start puts the URL into the intent under "url", and initViews reads
 * it back, gives it to the VideoView and starts playback once the video is prepared. Tapping the
 * video or the back button closes the screen.
 */
package com.torlatec.jus.tabmine.promotionalmaterials

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.SurfaceHolder
import com.torlatec.jus.common.base.MyBaseVBActivity
import com.gyf.immersionbar.ImmersionBar
import app.ui.binding.ActivityVideoPlayBinding

class VideoPlayActivity : MyBaseVBActivity<ActivityVideoPlayBinding>() {
    private var mediaPlayer: MediaPlayer? = null
    private var surfaceHolder: SurfaceHolder? = null

    companion object Launcher {
        fun start(mContext: Context, url: String?) {
            val intent = Intent(mContext, VideoPlayActivity::class.java)
            intent.putExtra("url", url)
            mContext.startActivity(intent)
        }
    }

    override fun initViews() {
        ImmersionBar.with(this).init()

        val videoUrl = intent.getStringExtra("url")
        // A missing extra becomes an empty string, so Uri.parse always gets a non-null argument.
        val videoUri = Uri.parse(videoUrl ?: "")

        binding.videoView.setVideoURI(videoUri)
        binding.videoView.setOnPreparedListener {
            binding.videoView.start()
        }
        binding.videoView.setOnClickListener { finish() }
        binding.backButton.setOnClickListener { finish() }
    }

    override fun createBinding(): ActivityVideoPlayBinding {
        return ActivityVideoPlayBinding.inflate(layoutInflater)
    }
}
