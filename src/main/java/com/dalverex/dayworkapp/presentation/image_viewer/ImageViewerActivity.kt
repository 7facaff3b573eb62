/*
 * Shows one image full screen and holds back the shared-element enter transition until the image
 * is ready. onCreate postpones the transition. loadImageUrl then takes the URL from saved state or
 * from the intent, and setupTransition names the image view after the URL, waits for layout, and
 * has Glide load the image at the view's measured size. The transition resumes whether the load
 * succeeds or fails. imageUrl is kept so onSaveInstanceState can store it and onNewIntent can
 * reload.
 */
package com.dalverex.dayworkapp.presentation.image_viewer

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnPreDraw
import app.network.error.ApiException2.UnexpectedException
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalverex.dayworkapp.R
import kotlinx.android.synthetic.main.activity_image_viewer.*

class ImageViewerActivity : AppCompatActivity() {

    private var imageUrl: String? = null

    private fun loadImageUrl(
        intent: Intent?,
        savedInstanceState: Bundle?
    ) {
        // Saved state takes priority over the intent after recreation. A missing key or extra
        // leaves imageUrl null, and setupTransition then loads nothing.
        imageUrl = if (savedInstanceState != null) {
            savedInstanceState.getString(IMAGE_URL_SAVE_INSTANCE_STATE_KEY)
        } else {
            (intent ?: throw UnexpectedException("Something wrong. Intent and SavedInstanceState not found."))
                .getStringExtra(IMAGE_URL_INTENT_CODE)
        }
        setupTransition()
    }

    private fun setupTransition() {
        // Because the transition name is the URL, the launching screen's shared view must use the
        // same string.
        imvChatImage.transitionName = imageUrl
        imageUrl?.also { url ->
            imvChatImage.doOnPreDraw { view ->
                Glide.with(this@ImageViewerActivity)
                    .load(url)
                    .into(object : CustomTarget<Drawable>(view.width, view.height) {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            imvChatImage.setImageDrawable(resource)
                            // The transition starts only after the drawable is set, so the shared
                            // element animates into the loaded image.
                            startPostponedEnterTransition()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) = Unit

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // A failed load also resumes the transition so the screen does not
                            // stay postponed.
                            startPostponedEnterTransition()
                        }
                    })
            }
        }
    }

    // Required for Transition
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transition is postponed before the content is set so it waits for the image load.
        postponeEnterTransition()

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_image_viewer)

        loadImageUrl(intent, savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadImageUrl(intent, null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IMAGE_URL_SAVE_INSTANCE_STATE_KEY, imageUrl)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The immersive full-screen flags are reapplied each time the window regains focus.
        if (hasFocus) {
            val decorView = window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    companion object {
        const val IMAGE_URL_INTENT_CODE = "IMAGE_URL_INTENT_CODE"
        const val IMAGE_URL_SAVE_INSTANCE_STATE_KEY = "IMAGE_URL_SAVE_INSTANCE_STATE_KEY"
    }
}
