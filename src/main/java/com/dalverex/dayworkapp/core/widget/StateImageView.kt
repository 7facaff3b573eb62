/*
 * Shows one image slot with a title, an error message and an edit button, and styles them for one
 * of three states: loading, error or ready. Assigning item rebinds texts and visibilities at once,
 * while the image is loaded by Glide only at the image view's next pre-draw, at its laid-out size.
 * Each bind records its load task as the current one; both the pre-draw run and Glide's result
 * compare against that record, so work for an item replaced in the meantime is dropped. Taps on
 * the image or the edit button reach the listener only while the state is not Ready.
 */
package com.dalverex.dayworkapp.core.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getActiveColor
import com.dalverex.dayworkapp.core.theme.getColorFromThemeAttribute
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getRippleDrawableWithColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor

class StateImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        with(LayoutInflater.from(context)) {
            // attachToRoot is true, so the layout's views become children of this view and the
            // findViewById calls here can reach them.
            inflate(R.layout.widget_state_image_view, this@StateImageView, true)
        }
        setBackgroundColor(getSurfaceColor(context))
        // Image and button share one click path, so the state check in notifyItemClick applies to
        // both.
        findViewById<ImageView>(R.id.imvTarget).setOnClickListener {
            notifyItemClick()
        }
        findViewById<Button>(R.id.btnEdit).setOnClickListener {
            notifyItemClick()
        }
    }

    /**
     * Every assignment rebinds, even with the same item; assigning null leaves the last bound
     * views as they were.
     */
    var item: Item? = null
        set(value) {
            field = value
            bindItem()
        }

    private var listener: ItemListener? = null

    /**
     * Identity of the latest scheduled task; older tasks compare themselves against it and stop.
     */
    private var currentImageLoadTask: ImageLoadTask? = null

    fun setListener(listener: ItemListener) {
        this.listener = listener
    }

    private fun notifyItemClick() {
        val item = item ?: return
        // Ready items ignore taps; showReady also hides the edit button in that state.
        if (item.state != ItemState.Ready) {
            listener?.onItemClick(item)
        }
    }

    private fun bindItem() {
        val item = item ?: return

        findViewById<TextView>(R.id.tvTitle).apply {
            text = item.title
        }
        findViewById<TextView>(R.id.tvErrorMessage).apply {
            text = item.errorMessage
        }
        findViewById<Button>(R.id.btnEdit).apply {
            text = item.buttonText
        }
        // Only placeholder items clear the image view's background.
        if (item.isPlaceholder) {
            findViewById<ImageView>(R.id.imvTarget).background = null
        }
        with(findViewById<ImageView>(R.id.imvTarget)) {
            // The task keeps the item as it is now, so a later bind creates a new task instead of
            // changing this one.
            val task = ImageLoadTask(this, item, this@StateImageView)
            currentImageLoadTask = task
            // Waiting for pre-draw gives the task the view's measured size for the Glide target;
            // two binds before one draw leave two runnables, and only the newer passes its
            // identity check.
            OneShotPreDrawListener.add(this, task)
        }
        // The when is exhaustive over the sealed ItemState objects, so a new state needs a branch
        // here.
        when (item.state) {
            ItemState.Loading -> showLoading()
            ItemState.Error -> showError()
            ItemState.Ready -> showReady()
        }
    }

    private fun showError() {
        // The edit button shows only for items without an imageUrl, and the title takes the failed
        // color.
        findViewById<TextView>(R.id.tvErrorMessage).visibility = VISIBLE
        findViewById<ImageView>(R.id.imvOverlay).visibility = GONE

        item?.let { item ->
            findViewById<Button>(R.id.btnEdit).visibility = when {
                item.imageUrl == null -> VISIBLE
                else -> GONE
            }
        }

        setTitleColor(getFailedColor(context))
    }

    private fun showLoading() {
        // INVISIBLE rather than GONE keeps the message's space, so the layout does not shift when
        // the Error state later shows it.
        findViewById<TextView>(R.id.tvErrorMessage).visibility = INVISIBLE
        findViewById<ImageView>(R.id.imvOverlay).visibility = GONE
        item?.let { item ->
            findViewById<Button>(R.id.btnEdit).visibility = when {
                item.imageUrl == null -> VISIBLE
                else -> GONE
            }
        }
        setTitleColor(getActiveColor(context))
    }

    private fun showReady() {
        findViewById<TextView>(R.id.tvErrorMessage).visibility = INVISIBLE
        item?.let { item ->
            findViewById<ImageView>(R.id.imvOverlay).visibility = when {
                item.imageUrl == null -> GONE
                else -> VISIBLE
            }
        }
        findViewById<Button>(R.id.btnEdit).visibility = GONE
        setTitleColor(getActiveColor(context))
    }

    private fun setTitleColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.tvTitle).setTextColor(color)
    }

    // Loads the image once the target view is laid out, so its size is known.
    private class ImageLoadTask(
        private val view: View,
        private val item: Item,
        private val stateImageView: StateImageView
    ) : Runnable {
        override fun run() {
            // A newer bind has replaced this task, so this stale run loads nothing.
            if (stateImageView.currentImageLoadTask !== this) return
            var builder = Glide.with(stateImageView.context)
                .load(item.imageUrl ?: item.placeholderResId)
            if (item.imageUrl != null) {
                // Rounded 12 dp corners are applied only to URL images; placeholders keep their
                // own shape.
                builder = builder.transform(
                    RoundedCorners(getDpPixelSize(stateImageView.context, DpValue.Dp12))
                )
            }
            // The target takes the view's size at pre-draw, so a 300 by 200 pixel view asks Glide
            // for a 300 by 200 drawable.
            builder.into(DrawableTarget(view.width, view.height, this@ImageLoadTask))
        }

        private class DrawableTarget(
            width: Int,
            height: Int,
            private val imageLoadTask: ImageLoadTask
        ) : CustomTarget<Drawable>(width, height) {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // Glide may deliver after another bind; this second check discards such late
                // results.
                if (imageLoadTask.stateImageView.currentImageLoadTask !== imageLoadTask) return
                val context = imageLoadTask.stateImageView.context
                if (imageLoadTask.item.imageUrl != null) {
                    val imv = imageLoadTask.stateImageView.findViewById<ImageView>(R.id.imvTarget)
                    // URL images are passed through getRippleDrawableWithColor with the theme's
                    // colorRippleOnSurface, while placeholder drawables are set unchanged.
                    imv.setImageDrawable(
                        getRippleDrawableWithColor(
                            context,
                            resource,
                            getColorFromThemeAttribute(context, R.attr.colorRippleOnSurface)
                        )
                    )
                } else {
                    imageLoadTask.stateImageView.findViewById<ImageView>(R.id.imvTarget).setImageDrawable(
                        resource
                    )
                }
            }

            /**
             * The drawable set in onResourceReady stays on the image view when Glide clears this
             * target.
             */
            override fun onLoadCleared(placeholder: Drawable?) {
                // Do nothing
            }

        }
    }

    sealed class ItemState {
        object Loading : ItemState()
        object Error : ItemState()
        object Ready : ItemState()
    }

    interface ItemListener {
        fun onItemClick(item: Item)
    }

    /**
     * Every field is read when item is assigned; state is read again on each tap, and imageUrl
     * again when the image arrives.
     */
    abstract class Item : LayoutProvider {
        @get:DrawableRes
        abstract val placeholderResId: Int?
        abstract val imageUrl: String?
        abstract val title: String
        abstract val errorMessage: String
        abstract val buttonText: String
        abstract val isPlaceholder: Boolean
        abstract val state: ItemState
    }
}
