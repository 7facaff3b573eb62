/*
 * Shows a TopDetailViewEntity in the header row and routes its taps to the listener. A save tap
 * flips the local favorite state and icon at once, then pushes the new state into a subject. Once
 * two seconds pass with no further taps, the listener is called only if the state differs from the
 * one bind set. bind must run before any tap, since the callback reads currentItem.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail.top_item

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.work_detail_top_item_layout.*
import kotlinx.android.synthetic.main.work_detail_top_item_layout.view.*
import java.util.concurrent.TimeUnit
import timber.log.Timber

class TopDetailViewHolder(item: View, listener: TopDetailAdapter.TopDetailListener?) : BaseViewHolder<TopDetailViewEntity>(item), LayoutContainer {
    /**
     * Gets each new favorite state from save taps. Debounce emits only the last state of a burst.
     */
    private val favoriteChanges = BehaviorSubject.create<Boolean>()
    init {
        // Report only once toggling settles and the state differs from the bound one
        favoriteChanges
                .subscribeOn(Schedulers.io())
                .debounce(2000L, TimeUnit.MILLISECONDS)
                .filter {
                    // Checks the fields when the debounce fires, not the emitted value: two quick
                    // taps return to the bound state, so nothing is reported.
                    isFavorite != initialFavorite
                }
                .subscribe({
                    // Passes the entity from bind time, not the toggled state. Because debounce
                    // runs on RxJava's computation scheduler, this call happens off the main
                    // thread.
                    listener?.onFavoriteChanged(currentItem.workFavoriteEntity, currentItem.workId)
                }, FavoriteErrorLogger)

        itemView.clSave.setOnClickListener {
            isFavorite = !isFavorite
            updateFavoriteIcon()
            favoriteChanges.onNext(isFavorite)
        }

        clShare.setOnClickListener { view ->
            val loc = IntArray(2);
            // Fills loc with the tapped view's x and y in screen coordinates.
            view.getLocationOnScreen(loc);
            listener?.onShareClicked(
                    loc,
                    intArrayOf(clShare.width, clShare.height),
            )
        }

        clChat.setOnClickListener(ChatClickListener(listener))
    }

    override val containerView: View?
        get() = itemView

    lateinit var currentItem: TopDetailViewEntity

    private var isFavorite: Boolean = false
    /**
     * Baseline set by bind, which the filter compares isFavorite against.
     */
    private var initialFavorite: Boolean = false

    private fun updateFavoriteIcon() {
        Glide
                .with(itemView.context)
                .load(if (isFavorite) R.drawable.ic_favorite_icon else R.drawable.ic_favorite_icon_empty)
                .into(imvSave)
    }

    override fun bind(item: TopDetailViewEntity) {
        currentItem = item
        with(item) {
            // Resets both flags on each bind, so a recycled holder drops toggles from its previous
            // item.
            isFavorite = workFavoriteEntity != null
            initialFavorite = isFavorite

            updateFavoriteIcon()

            Glide
                    .with(itemView.context)
                    .load(companyImageUrl)
                    .apply(
                            RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.drawable.ic_daywork_place_holder)
                    )
                    .into(imvCompanyLogo)

            // Shows the guarantee badge only for verified works.
            imvGuarantee.isVisible = isVerifiedByDW

            tvWorkName.text = workName
            tvBranchName.text = branchName
            tvJobIssuedDate.text = jobIssuedDate
        }

    }

    /**
     * Logs a stream error; after an error the subscription ends, and later taps are no longer
     * reported.
     */
    private object FavoriteErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e("Failed on observing favorite changes state: ${t.message}")
        }
    }

    private class ChatClickListener(private val listener: TopDetailAdapter.TopDetailListener?) : View.OnClickListener {
        override fun onClick(view: View) {
            listener?.onChatClicked()
        }

    }
}
