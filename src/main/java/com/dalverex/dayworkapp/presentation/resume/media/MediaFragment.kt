/*
 * Resume step that lists photo and video entries in one RecyclerView, built from several row
 * renderers. The list arrives from the view model's photos once the step transition finishes. It
 * is kept in mediaItems, where the add and remove callbacks change it in place, and the navigate
 * button sends it back through updateUserPhotos. A photo change request is held in
 * pendingPhotoChange until an image-selected event supplies the new URI.
 */
package com.dalverex.dayworkapp.presentation.resume.media

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.hideSoftKeyboard
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity
import com.dalverex.dayworkapp.presentation.resume.additem.AddResumeItemAdapter
import com.dalverex.dayworkapp.presentation.resume.custom.ResumeStepFragment
import com.dalverex.dayworkapp.presentation.resume.photolist.PhotoListDelegate
import com.dalverex.dayworkapp.presentation.resume.photolist.PhotoListDelegate.PhotoChangeListener.PhotoChangeType
import com.dalverex.dayworkapp.presentation.resume.photolist.child.PhotoItemChildViewEntity
import com.dalverex.dayworkapp.presentation.resume.photo.PhotoTitleAdapterDelegate
import com.dalverex.dayworkapp.presentation.resume.videoitem.VideoItemAdapterDelegate
import com.dalverex.dayworkapp.presentation.resume.videoitem.VideoItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.videotitle.VideoTitleAdapterDelegate
import javax.inject.Inject

class MediaFragment : ResumeStepFragment(),
		OnItemClickListener,
		PhotoListDelegate.PhotoChangeListener,
		VideoItemAdapterDelegate.Listener,
		AddResumeItemAdapter.AddResumeItemListener {

	companion object Factory {
		fun newInstance(): Fragment {
			return MediaFragment()
		}
	}

	@Inject
	lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

	@Inject
	lateinit var schedulerProvider: SchedulerProvider

	private val viewModel: ResumeMediaViewModel by viewModels { dayWorkViewModelFactory }

	/**
	 * Stays null until the photos observer in onTransitionDone fires, so navigate, add and remove
	 * do nothing before then. New video entries go in at lastIndex, so the final item stays last.
	 */
	private var mediaItems: MutableList<LayoutProvider>? = null

	/**
	 * Set only by a RequestChange action and cleared only by Removed. Applying an image does not
	 * clear it, so a later image event updates the same child again.
	 */
	private var pendingPhotoChange: PhotoInteracting? = null

	override val page: ResumeActivity.Page = ResumeActivity.Page.SixthPage

	override val layoutResId: Int = R.layout.fragment_resume_media

	/**
	 * Built on first access. The video and add-item renderers share the fragment's disposables
	 * with the debounced button clicks.
	 */
	private val adapter by lazy {
		ItemAdapter(this, ResumeItemDiffCallback).apply {
			addRenderer(PhotoTitleAdapterDelegate())
			addRenderer(PhotoListDelegate())
			addRenderer(VideoTitleAdapterDelegate())
			addRenderer(VideoItemAdapterDelegate(disposables, schedulerProvider))
			addRenderer(AddResumeItemAdapter(disposables))
		}
	}

	private val data by lazy {
		viewModel.viewState
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupRecyclerView()
		observeUpdates()
		setupNavigation()
	}

	private fun setupNavigation() {
		val navigationButton: Button = requireView().findViewById(R.id.btnNavigate)
		navigationButton.setOnClickWithDebounce(disposables) {
			// Nothing is saved before the photos have loaded.
			val items = mediaItems ?: return@setOnClickWithDebounce
			viewModel.updateUserPhotos(items).observe(viewLifecycleOwner) {
				val activity = requireActivity()
				activity.currentFocus?.clearFocus()

				// In Edit mode the screen closes only when the update succeeds. Register mode
				// commits the page whatever the outcome.
				when (mode) {
					ResumeActivity.Companion.Mode.Edit -> {
						if (it.isSuccess) {
							requireActivity().onBackPressed()
						}
					}

					ResumeActivity.Companion.Mode.Register -> commitCurrentPage()
				}
			}
		}
	}

	data class PhotoInteracting(
			val child: PhotoItemChildViewEntity,
			val childAdapter: ItemAdapter,
			val interaction: PhotoChangeType
	)

	private fun observeUpdates() {
		imageSelectedEvents.observe(viewLifecycleOwner) { event ->
			pendingPhotoChange?.let {
				it.child.photoUrl = event.imageUri
				it.childAdapter.notifyItemChanged(it.child.photoIndex)
			}
		}
	}

	private fun setupRecyclerView() {
		val recyclerView: RecyclerView = requireView().findViewById(R.id.rvMedia)
		recyclerView.adapter = adapter
	}

	override val middleView: View get() {
		return TextView(requireContext()).apply {
			setTitleText(getString(R.string.label_pictures_and_videos))
		}
	}

	override val endView: View get() {
		return TextView(requireContext()).apply {
			setTitleText("6/10")
		}
	}

	override val stateLiveData: MutableLiveData<Outcome> get() {
		return data
	}

	/**
	 * Each access returns a new lambda, and every call registers another observer on
	 * viewModel.photos. ArrayList copies the emitted list so that later in-place edits change
	 * mediaItems and not the emitted list.
	 */
	override val onTransitionDone: () -> Unit
		get() = {
			viewModel.photos.observe(viewLifecycleOwner) { it ->

				mediaItems = ArrayList(it)

				// In register mode, make sure one empty video entry is offered
				if (mode == ResumeActivity.Companion.Mode.Register) {
					// Example: [photo title, photo list, video title, add item] has lastIndex 3,
					// so the empty video is inserted at 3, before the add item. For an empty list,
					// lastIndex -1 is raised to 0.
					if (mediaItems?.find { data -> data is VideoItemViewEntity } == null) {
						mediaItems?.run {
							add(lastIndex.coerceAtLeast(0), VideoItemViewEntity(null))
						}
					}
				}
				adapter.submitList(mediaItems)
			}

		}

	override fun onAddClicked() {
		requireActivity().hideSoftKeyboard()
		mediaItems?.let {
			// This is the same list object given to submitList, so the adapter is told about the
			// insert directly and no new list is diffed.
			val insertPosition = it.lastIndex.coerceAtLeast(0)
			it.add(insertPosition, VideoItemViewEntity(null))
			adapter.notifyItemInserted(insertPosition)
		}
	}

	override fun onItemClick(position: Int) {

	}

	override fun onPhotoAction(
			child: PhotoItemChildViewEntity,
			childAdapter: ItemAdapter,
			interaction: PhotoChangeType
	) {
		// Removed clears the photo and any pending request. RequestChange remembers the target and
		// then opens the selector. Every other change type is ignored.
		when (interaction) {
			PhotoChangeType.Removed -> {
				child.photoUrl = null
				pendingPhotoChange = null
				childAdapter.notifyItemChanged(child.photoIndex)
			}

			PhotoChangeType.RequestChange -> {
				pendingPhotoChange = PhotoInteracting(child, childAdapter, interaction)
				showImageSelectorDialog()
			}

			else -> Unit
		}
	}

	override fun onRemoveClick(position: Int) {
		requireActivity().hideSoftKeyboard()
		requireActivity().apply {
			currentFocus?.clearFocus()
		}

		mediaItems?.let {
			val lastIndex = it.lastIndex
			// `until lastIndex` excludes the last item, and only video entries are removed. With
			// five items, positions 0 to 3 qualify and position 4 is never removed.
			if (position in 0 until lastIndex && it[position] is VideoItemViewEntity) {
				it.removeAt(position)
				adapter.notifyItemRemoved(position)
			}
		}
	}
}
