/*
 * Shows a sequence of image resources one at a time in a full-window activity and records the
 * user's progress for a scope through AccountManager. The launcher packs the scope and image ids
 * into the intent; onCreate reads them back, shows the first image and resets the step to 0. Each
 * tap then records the next step and either shows that image or closes the screen.
 */
package com.torlatec.jus.tutorial

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.torlatec.jus.R
import i.m.b.account.AccountManager
import com.torlatec.jus.common.viewbinding.ActivityViewBindingDelegate
import app.ui.binding.ActivityNewbieTutorialBinding
import i.m.b.navigation.NavigationHelper
import com.gyf.immersionbar.ImmersionBar
import app.util.setThrottledClickListener as onClick

class NewbieTutorialActivity : AppCompatActivity(R.layout.activity_newbie_tutorial) {

    private val binding by ActivityViewBindingDelegate(ActivityNewbieTutorialBinding::class.java, this)

    /**
     * Incremented before it is recorded, so with 3 images the taps record steps 1, 2 and 3, and
     * the third tap closes the screen.
     */
    var currentIndex = 0

    private fun showImage(
        image: ImageView,
        scope: String,
        images: List<Int>,
        index: Int
    ) {
        // The caller must keep index below images.size.
        val resId = images[index]
        image.setImageResource(resId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .fullScreen(false)
            .statusBarDarkFont(true)
            .init()

        val images = intent.getIntegerArrayListExtra("images")
        val scope = intent.getStringExtra("scope") ?: ""
        // A missing or empty list closes the screen before any step is recorded.
        if (images.isNullOrEmpty()) {
            finish()
            return
        }
        val image = binding.image
        showImage(image, scope, images, currentIndex)
        // The scope's step is reset to 0 on every launch, before any tap.
        AccountManager.setTutorialStep(scope, 0)
        // Each tap advances to the next image and records the reached step for this scope
        image.onClick {
            AccountManager.setTutorialStep(scope, ++currentIndex)
            if (currentIndex >= images.size) {
                finish()
            } else {
                showImage(image, scope, images, currentIndex)
            }
        }
    }

    /**
     * Every exit uses the fade-out, including the early exit for an empty list.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.ps_anim_fade_out)
    }

    companion object Launcher {
        /**
         * These keys must match the ones onCreate reads back.
         */
        fun start(context: Context, scope: String, images: ArrayList<Int>) {
            NavigationHelper.launch(
                context,
                NewbieTutorialActivity::class.java,
                Bundle().apply {
                    putString("scope", scope)
                    putIntegerArrayList("images", images)
                }
            )
        }
    }
}
