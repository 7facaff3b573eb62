/*
 * Fetches news notifications, preloads a center-cropped, rounded cover for each, and then shows
 * them one at a time as NewsPopupDialogs. The constructor sizes the dialog from the screen width
 * and starts the fetch, and the finished list goes into newsLiveData, whose observer calls
 * showNext. The list's first entry is treated as the current item. The dialog reads it through
 * getCoverDrawable and getCurrentNotification, toggleChecked marks its id, and dismissCurrent
 * removes it. When the list is empty, showNext sends the marked ids to the read-flag use case.
 */
package app.news.popup

import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import app.news.FetchNewsUseCase
import app.notification.NotificationEntity
import app.notification.SetNotificationReadFlagsUseCase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LoadingView
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.TimeUnit

@Suppress("CheckResult")
class NewsPopupManager(
    private val activity: AppCompatActivity,
    private val setNotificationReadsUseCase: SetNotificationReadFlagsUseCase,
    private val schedulerProvider: SchedulerProvider,
    getNewsUseCase: FetchNewsUseCase
) : NewsHandler {

    // Current News w/ Cover
    private val newsLiveData: MutableLiveData<MutableList<NotificationWithCoverDrawable>> = MutableLiveData()

    // "Checked" Notification IDs that haven't set to true yet
    private val checkedIds = HashSet<Int>()

    // Calculated width / height of a dialog
    private val widthRatio = 0.8
    /**
     * 1920/1080 is about 1.78, so the dialog is taller than it is wide.
     */
    private val aspectRatio = 1920f / 1080f

    private var dialogWidth: Int
    private var dialogHeight: Int

    init {
        // Calculate width & height
        val metrics = DisplayMetrics().apply {
            // If any part of this chain is null, the metrics keep their default of zero and the
            // dialog size becomes 0 by 0.
            activity.window?.windowManager?.defaultDisplay?.getMetrics(this)
        }
        // For example, a width of 1080 px gives 1080 * 0.8 = 864 px, and the height is then 864 *
        // 1.78, which is about 1536 px.
        dialogWidth = (metrics.widthPixels * widthRatio).toInt()
        dialogHeight = (dialogWidth * aspectRatio).toInt()

        // This corner radius goes to RoundedCorners for each cover.
        val radius = activity.resources.getDimensionPixelSize(R.dimen.size8dp)

        // EXECUTE USE CASE
        getNewsUseCase()

            // Transform to an observable of NotificationEntities
            .flatMapPublisher { Flowable.fromIterable(it) }

            // For each notification, map into a single observable that represents the loading process
            .flatMap { buildNewsFlowable(it, dialogWidth, dialogHeight, radius) }

            .toList()

            // Time limit for the whole fetch (30 secs)
            .timeout(30000L, TimeUnit.MILLISECONDS)

            .observeOn(schedulerProvider.main())

            // On error, publish an empty list
            .doOnError {
                // Reached on any failure of the chain, including the 30-second limit. The empty
                // list still triggers the observer, so showNext runs and can send any marked ids.
                newsLiveData.setValue(mutableListOf())
                hideLoadingView()
            }

            // Set the result to newsLiveData
            .doOnSuccess { news ->
                news.apply {
                    // flatMap merges the image loads in the order they finish, so the list is
                    // sorted by descending id, for example 3, 7, 5 becomes 7, 5, 3.
                    if (this.size > 1) {
                        this.sortWith(Comparator { lhs, rhs ->
                            rhs.notificationEntity.notificationId.compareTo(lhs.notificationEntity.notificationId)
                        })
                    }

                    // observeOn(main) above makes this setValue run on the main thread.
                    newsLiveData.setValue(this)
                }
                hideLoadingView()
            }

            .subscribe(
                { timber.log.Timber.d("Fetch news success, news size: ${it.size}") },
                {
                    // After doOnError has published the empty list, the error still reaches this
                    // handler and is only logged.
                    it.printStackTrace()
                    timber.log.Timber.e("Something wrong getting news: $it")
                }
            )

        // DEFINE UI LOGIC
        newsLiveData.observe(activity, Observer {
            // LiveData delivers only while the activity is at least started, so a list that
            // arrives in the background is shown on return.
            showNext()
        })

    }

    /**
     * The Single ends when NewsImageTarget emits. After 25 seconds it falls back to the item with
     * no cover, so one slow image never fails the toList. Glide's into() has to be called on the
     * main thread, so the subscription runs there.
     */
    private fun buildNewsFlowable(notification: NotificationEntity, width: Int, height: Int, radius: Int): Flowable<NotificationWithCoverDrawable> {
        return Single.create(SingleOnSubscribe<NotificationWithCoverDrawable> { e ->
            loadNewsImage(notification, radius, width, height, e)
        })
            // Fall back to a news without cover if we waited way too long
            .timeout(
                25000L,
                TimeUnit.MILLISECONDS,
                Single.just(NotificationWithCoverDrawable(notification, null))
            )
            // Start the image load on the main thread
            .subscribeOn(schedulerProvider.main())
            .toFlowable()
    }

    /**
     * The request is tied to the activity's lifecycle, and its 20-second timeout is shorter than
     * the 25-second fallback in buildNewsFlowable.
     */
    private fun loadNewsImage(notification: NotificationEntity, radius: Int, width: Int, height: Int, e: SingleEmitter<NotificationWithCoverDrawable>) {
        Glide.with(activity)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .timeout(20000)
            )
            .load(notification.newsPopupImageUrl)
            .transform(CenterCrop(), RoundedCorners(radius))
            .into(NewsImageTarget(notification, e, width, height, width, height))
    }

    /**
     * Only hosts that implement LoadingView have a loading view to hide, and any exception here is
     * logged and not thrown.
     */
    private fun hideLoadingView() {
        try {
            if (activity is LoadingView) {
                activity.hideLoading()
            }
        } catch (e: Exception) {
            timber.log.Timber.e("Failed on hide loading when fetching news: ${e.message}")
        }
    }

    /**
     * Returns null when there is no list, when no entry has this id, or when the cover failed or
     * timed out.
     */
    override fun getCoverDrawable(notificationId: Int): Drawable? {
        return newsLiveData.value?.firstOrNull { it.notificationEntity.notificationId == notificationId }?.generatedDrawable
    }

    override fun showNext() {
        val news = newsLiveData.value ?: mutableListOf()
        if (news.isEmpty()) {
            timber.log.Timber.d("Run out of news: $checkedIds")

            // No news left, so set read flags on all checked notifications
            if (checkedIds.isNotEmpty()) {
                // checkedIds is cleared only on success, so after a failure the ids stay and a
                // later call with an empty list sends them again.
                setNotificationReadsUseCase.execute(checkedIds.toList())
                    .subscribe(
                        {
                            timber.log.Timber.d("Set read flags on $checkedIds successfully!, clearing list..")
                            checkedIds.clear()
                        },
                        {
                            timber.log.Timber.e("Failed on setting read flags on following notification ids: $checkedIds: ${it.message}")
                        }
                    )
            }

            // Done showing news
            return
        }

        // Showing a fragment after its state is saved throws, so the entry stays at the head and a
        // later showNext, such as from handleResult, can show it.
        if (activity.supportFragmentManager.isStateSaved) return

        NewsPopupDialog
            .newInstance(news[0].notificationEntity.notificationId, dialogWidth, dialogHeight)
            .show(activity.supportFragmentManager, "NewsDialog")
    }

    /**
     * Marks or unmarks the head item, so two taps on the checkbox leave it unmarked.
     */
    override fun toggleChecked() {
        val news: MutableList<NotificationWithCoverDrawable> = newsLiveData.value ?: mutableListOf()
        if (news.isNotEmpty()) {
            val id = news[0].notificationEntity.notificationId

            if (checkedIds.contains(id))
                checkedIds.remove(id)
            else
                checkedIds.add(id)
        }
    }

    override fun dismissCurrent(shouldShowNext: Boolean) {
        val news: MutableList<NotificationWithCoverDrawable> = newsLiveData.value ?: mutableListOf()

        timber.log.Timber.d("dismissCurrent, checkedList: $checkedIds")



        // removeAt changes the list held by newsLiveData in place and never calls setValue, so the
        // observer does not fire. Only the explicit showNext below moves on to the next item.
        if (news.isNotEmpty()) {
            // Remove the news, so source status will be changed as well
            news.removeAt(0)
            // If there's more news, show them
            if (shouldShowNext) {
                showNext()
            }
        }
    }

    override fun handleResult() {
        // Back from the announcement opened by the popup, so the remaining news follow.
        showNext()
    }

    /**
     * Returns the head entry's notification, the same one that showNext put on screen.
     */
    override fun getCurrentNotification(): NotificationEntity? {
        return newsLiveData.value?.get(0)?.notificationEntity
    }

    /**
     * generatedDrawable is null when the cover failed to load or timed out.
     */
    private data class NotificationWithCoverDrawable(val notificationEntity: NotificationEntity, val generatedDrawable: Drawable?)

    /**
     * The target size is the dialog size, so Glide decodes the cover at the size it is shown.
     */
    private class NewsImageTarget(
        private val notification: NotificationEntity,
        private val e: SingleEmitter<NotificationWithCoverDrawable>,
        width: Int,
        height: Int,
        targetWidth: Int,
        targetHeight: Int
    ) : com.bumptech.glide.request.target.CustomTarget<Drawable>(targetWidth, targetHeight) {

        /**
         * A failed load still succeeds the emitter, just without a cover, so the item is shown
         * anyway.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            timber.log.Timber.d("Failed on loading news popup image, notification id: ${notification.notificationId}, link: ${notification.newsPopupImageUrl}")
            e.onSuccess(NotificationWithCoverDrawable(notification, null))
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            timber.log.Timber.d("Successfully on loading news popup image, notification id: ${notification.notificationId}, link: ${notification.newsPopupImageUrl}")
            e.onSuccess(NotificationWithCoverDrawable(notification, resource))
        }

        /**
         * There is nothing to release here, since the drawable has already been passed to the
         * emitter.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}
