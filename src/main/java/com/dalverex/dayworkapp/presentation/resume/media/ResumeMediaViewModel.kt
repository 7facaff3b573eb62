/*
 * Builds the resume media screen list from the local user's profile image, the stored resume
 * photos and the stored videos, and saves edited photos and videos back. At construction a
 * combineLatest over three streams is turned into a six-slot photo grid plus video rows and
 * published through photos. The fetch use cases are then subscribed, and only their outcome is
 * logged. updateUserPhotos pulls photo and video entities out of a screen list and saves photos,
 * then videos. It reports the outcome through a new LiveData for each call. All subscriptions are
 * held in disposables.
 */
package com.dalverex.dayworkapp.presentation.resume.media

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.user.GetLocalUser
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.photo.PhotoTitleItem
import com.dalverex.dayworkapp.presentation.resume.photolist.PhotoItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.photolist.child.PhotoItemChildViewEntity
import com.dalverex.dayworkapp.presentation.resume.videoitem.VideoItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.videotitle.VideoTitleItem
import resume.photo.FetchPhotosUseCase
import resume.photo.PhotoEntity
import resume.photo.RetrievePhotosUseCase
import resume.photo.UpdateResumePhotosUseCase
import resume.videos.FetchVideosUseCase
import resume.videos.RetrieveVideosUseCase
import resume.videos.UpdateVideosUseCase
import resume.videos.VideoEntity
import io.reactivex.Completable
import io.reactivex.rxkotlin.Flowables
import timber.log.Timber

class ResumeMediaViewModel @Inject constructor(
    retrievePhotoUseCase: RetrievePhotosUseCase,
    retrieveUserLocalUseCase: GetLocalUser,
    retrieveVideosUseCase: RetrieveVideosUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val entityToViewPhotoMapper: ResumeItemMapper,
    private val entityToViewVideoMapper: SectionItemMapper,
    private val fetchPhotoUseCase: FetchPhotosUseCase,
    private val fetchVideoUseCase: FetchVideosUseCase,
    private val updatePhotoUseCase: UpdateResumePhotosUseCase,
    private val updateVideosUseCase: UpdateVideosUseCase
) : BaseViewModel() {

    /**
     * Holds the whole ordered screen list: photo title, one photo grid item, video title, one item
     * per video, then the add-more item. It is set only on the main scheduler.
     */
    val photos = MutableLiveData<List<LayoutProvider>>()

    init {
        // combineLatest emits only after each of the three streams has emitted once, then again
        // whenever any of them emits. Each emission rebuilds the whole list.
        disposables.addAll(
            Flowables.combineLatest(
                retrieveUserLocalUseCase().map { it.profileImageUri ?: "" },
                retrievePhotoUseCase(),
                retrieveVideosUseCase()
            )
                .map { (profileImageUrl, photos, videos) ->
                    val photoViewEntities = mutableListOf<PhotoItemChildViewEntity>().apply {
                        // Slot 0 always holds the profile image, even when the user has none (an
                        // empty URL, kept as null), so the mapped resume photos fill the other slots.
                        add(PhotoItemChildViewEntity(photoIndex = 0, photoUrl = profileImageUrl.ifBlank { null }))
                    }.apply {
                        // The mapper's photoIndex values decide which grid slots these photos
                        // occupy.
                        addAll(photos.map(entityToViewPhotoMapper::apply))
                    }

                    val videoViewEntities = videos.map(entityToViewVideoMapper::apply)

                    photoViewEntities to videoViewEntities
                }
                .map { (photoViewEntities, videoViewEntities) ->
                    // Fill the empty slots so that six photo places are always shown
                    if (photoViewEntities.size < 6) {
                        // Example: the profile at 0 and photos at 2 and 4 give size 3, so slots 1,
                        // 3 and 5 are appended, making six. Only indices 0..5 are ever padded.
                        val indices = photoViewEntities.map { it.photoIndex }

                        (0..5).filter { indices.contains(it).not() }
                            .forEach {
                                photoViewEntities.add(PhotoItemChildViewEntity(photoIndex = it, photoUrl = null))
                            }
                    }

                    if (photoViewEntities.size > 1) {
                        // Padding appends missing slots at the end, so sorting restores slot order
                        // for the grid.
                        photoViewEntities.sortBy { it.photoIndex }
                    }

                    photoViewEntities to videoViewEntities
                }
                .map { (photoViewEntities, videoViewEntities) ->
                    mutableListOf<LayoutProvider>().apply {
                        // The order of these adds is the order the rows appear on screen.
                        add(PhotoTitleItem)
                        add(PhotoItemViewEntity(photos = photoViewEntities))
                        add(VideoTitleItem)
                        addAll(videoViewEntities)
                        add(AddResumeItemViewEntity(R.string.label_add_more_video_link))
                    }
                }
                .subscribeOn(schedulerProvider.compute())
                .observeOn(schedulerProvider.main())
                .subscribe(
                    {
                        photos.value = it
                    },
                    {
                        // After an error the stream ends, so photos gets no further updates from
                        // this view model.
                        Timber.e("Failed on retrieving photos: ${it.message}")
                    }
                )
        )

        // These subscribe without scheduler operators, so their threads depend on the use cases.
        fetchPhotos()

        fetchVideos()
    }

    private fun fetchPhotos() {
        disposables.add(
            fetchPhotoUseCase()
                .subscribe(
                    {
                        Timber.d("Fetch photos completed!")
                    },
                    {
                        Timber.e("Failed on fetching photos: ${it.message}")
                    }
                )
        )
    }

    private fun fetchVideos() {
        disposables.add(
            fetchVideoUseCase()
                .subscribe(
                    {
                        Timber.d("Fetch videos completed!")
                    },
                    {
                        Timber.e("Failed on fetching videos: ${it.message}")
                    }
                )
        )
    }

    /**
     * Only PhotoItemViewEntity and VideoItemViewEntity entries are read. A null list gives empty
     * photo and video lists, and both updates still run with them.
     */
    fun updateUserPhotos(value: List<LayoutProvider?>?): LiveData<Result<Unit>> {
        val result = MutableLiveData<Result<Unit>>()

        // Empty slots with a null URL are dropped. Each remaining slot keeps its index, so slot 0
        // (the profile image) is included when it has a URL.
        val actualPhotos = value?.filterIsInstance<PhotoItemViewEntity>()
            ?.map { it.photos.filter { it.photoUrl != null } }
            ?.flatMap { photos ->
                photos.mapNotNull {
                    it.photoUrl?.let { photoUrl ->
                        PhotoEntity(it.photoIndex, photoUrl)
                    }
                }
            } ?: emptyList()

        val actualVideoUrls = value?.filterIsInstance<VideoItemViewEntity>()
            ?.mapNotNull {
                // Video rows without a URL are skipped.
                it.videoUrl?.let(::VideoEntity)
            } ?: emptyList()

        // concat starts the video update only after the photo update completes. A photo failure
        // ends the chain, so videos are not saved.
        disposables.add(
            Completable.concat(
                listOf(
                    updatePhotoUseCase.execute(actualPhotos),
                    updateVideosUseCase.execute(actualVideoUrls)
                )
            )
                .doOnSubscribe { setOperatingViewState() }
                .observeOn(schedulerProvider.main())
                .doOnError {
                    // doOnError and doOnComplete run on the main thread, where value may be set.
                    postDone()
                    // The operating state set on subscribe is cleared by postDone on either
                    // terminal event, before the result is published.
                    result.value = Result.failure(it)
                }
                .doOnComplete {
                    postDone()
                    result.value = Result.success(Unit)
                }
                .observeOn(schedulerProvider.main())
                .subscribe(
                    { Timber.d("Update user photos completed!") },
                    ::handleError
                )
        )

        // The caller gets this LiveData before the save finishes. It receives exactly one success
        // or failure value when the save ends.
        return result
    }
}
