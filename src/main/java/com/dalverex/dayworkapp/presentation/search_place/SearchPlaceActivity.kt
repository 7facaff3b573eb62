/*
 * Lets the user pick a location, either by searching provinces in a list or by panning a Google
 * map, and returns the pick to the caller as a WorkLocationViewEntity. The view model feeds search
 * results, a selected place and a geocoded place back through LiveData; each of these updates
 * placeSelection and shows the info panel. When a user-started camera move ends, the map centre is
 * sent to the view model, which is how panning yields a place. Setup runs through handleIntent,
 * which asks for the map asynchronously. The incoming location is kept in pendingIntent so that
 * onMapReady, arriving later, can decide whether to fetch the device location.
 */
package com.dalverex.dayworkapp.presentation.search_place

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.LocationPermissionActivity
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.hideSoftKeyboard
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.domain.search_place.LatLng as LatLng2
import com.dalverex.dayworkapp.presentation.search_place.place_view.PlaceAdapter
import com.dalverex.dayworkapp.presentation.search_place.place_view.PlaceViewEntity
import com.dalverex.dayworkapp.presentation.search_place.powered_by_google.PoweredByGoogleAdapter
import com.dalverex.dayworkapp.presentation.work_filter.workLocation.WorkLocationViewEntity

import app.resources.ViewIds
import app.filter.LocationEntity

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView

import dagger.android.AndroidInjection

import io.reactivex.rxkotlin.plusAssign

import timber.log.Timber

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

class SearchPlaceActivity :
    LocationPermissionActivity(), OnMapReadyCallback, PlaceAdapter.OnPlaceClickListener {

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    override fun getContentView(): View = contentView

    @get:JvmName("contentViewLazy")
    private val contentView: View by lazy {
        // The coordinator root is passed with attachToRoot false, so it only supplies layout
        // params, and the base activity places the view itself.
        val inflater = LayoutInflater.from(this)
        inflater.inflate(
            R.layout.activity_search_place,
            findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot),
            false
        )
    }

    override fun getMiddleView(): View = middleView

    @get:JvmName("middleViewLazy")
    private val middleView: View by lazy {
        TextView(this).apply {
            setTitleText(getString(R.string.label_interested_location))
        }
    }

    override fun getEventLiveData(): LiveData<Outcome> = viewModel.viewState

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so dayWorkViewModelFactory is set before anything
        // can touch the lazy viewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // A restored state is repacked into an Intent so that recreation takes the same
        // handleIntent path as a fresh launch.
        if (savedInstanceState != null) {
            handleIntent(createIntentFromBundle(savedInstanceState))
        } else {
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // With no selection this still saves WorkLocationViewEntity(null), so a restore passes a
        // null location to onCurrentLocation.
        val location = placeSelection?.let {
            LocationEntity(
                latitude = it.latLng.latitude,
                longitude = it.latLng.longitude,
                name = it.name,
                address = it.address
            )
        }
        val outputEntity = WorkLocationViewEntity(location)
        outState.putParcelable(
            SEARCH_PLACE_BUNDLE_TAG,
            outputEntity
        )
        super.onSaveInstanceState(outState)
    }

    private fun createIntentFromBundle(savedInstanceState: Bundle): Intent {
        return Intent().apply {
            putExtra(
                SEARCH_PLACE_BUNDLE_TAG,
                savedInstanceState.getParcelable<Parcelable>(
                    SEARCH_PLACE_BUNDLE_TAG
                )
            )
        }
    }

    private var pendingIntent: Intent? = null
    private fun handleIntent(intent: Intent?) {
        // Kept for onMapReady, which may run after this setup has finished.
        pendingIntent = intent
        setupViews(intent)
        bindListeners()
        observeViewModel()
    }

    private var googleMap: GoogleMap? = null
    private var placeSelection: UserSelectedPlace? = null
    /**
     * Mirrors viewModel.loading; while it is true, requests for the current location are skipped.
     */
    private var hasPlace = false

    private fun bindListeners() {
        // Gaining or losing focus shows or hides the results list, and both cases reset the search
        // with an empty query.
        findViewById<EditText>(ViewIds.edtSearchPlace).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                findViewById<RecyclerView>(ViewIds.rvPlaces).visibility = View.VISIBLE
                viewModel.searchProvinces("")
            } else {
                findViewById<RecyclerView>(ViewIds.rvPlaces).visibility = View.GONE
                viewModel.searchProvinces("")
            }
        }
        // skipInitialValue stops a search firing when the watcher is bound. Typing is debounced,
        // so a query is sent only after 100 ms without edits, and it is trimmed first.
        getDisposables() +=
            RxTextView.afterTextChangeEvents(findViewById<EditText>(ViewIds.edtSearchPlace))
                .skipInitialValue()
                .debounce(100L, TimeUnit.MILLISECONDS)
                .observeOn(schedulerProvider.main())
                .subscribe { event -> viewModel.searchProvinces(event.view().text.toString().trim()) }
        // With nothing selected the button does nothing; otherwise it returns RESULT_OK with the
        // location and closes the screen.
        findViewById<Button>(ViewIds.btnSelectPlace).setOnClickListener {
            placeSelection?.let {
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        this.putExtra(
                            SEARCH_PLACE_BUNDLE_TAG,
                            WorkLocationViewEntity(
                                LocationEntity(
                                    latitude = it.latLng.latitude,
                                    longitude = it.latLng.longitude,
                                    name = it.name,
                                    address = it.address
                                )
                            )
                        )
                    }
                )
                onBackPressed()
            }
        }
        // Debounce fires only after 500 ms without further clicks, so a burst of taps makes at
        // most one permission-checked location request.
        getDisposables() +=
            RxView.clicks(findViewById<FrameLayout>(ViewIds.flNavigateToCurrent))
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(schedulerProvider.main())
                .subscribe({
                    if (!hasPlace) {
                        checkLocationPermissionsAgain { viewModel.requestCurrentLocation() }
                    }
                }, { e ->
                    Timber.e("Failed on receiving clicks event from FindCurrentLocation button: ${e.message}")
                })
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this, Observer { isLoading -> hasPlace = isLoading })
        viewModel.searchResults.observe(this, Observer { placesAdapter.submitList(it) })
        // The camera listeners are detached while the camera jumps to the selection at zoom 15.
        // This keeps the move-started handler, which hides the info panel, from acting on the
        // jump. Both listeners are reattached afterwards.
        viewModel.selectedPlace.observe(this, Observer {
            placeSelection = it
            placeSelection?.let { selection ->
                googleMap?.setOnCameraIdleListener(null)
                googleMap?.setOnCameraMoveStartedListener(null)
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(selection.latLng.latitude, selection.latLng.longitude),
                        15f
                    )
                )
                showPlaceInfo()
                googleMap?.setOnCameraIdleListener(cameraIdleListener)
                googleMap?.setOnCameraMoveStartedListener(cameraMoveListener)
            }
        })
        // A geocoded result only replaces the selection and shows the panel; the camera stays
        // where the user left it.
        viewModel.geocodedPlace.observe(this, Observer {
            placeSelection = it
            placeSelection?.let { showPlaceInfo() }
        })
    }

    private fun setupViews(intent: Intent?) {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        // onMapReady is called back later, so googleMap stays null until then and the calls on it
        // are skipped.
        mapFragment?.getMapAsync(this)
        findViewById<RecyclerView>(ViewIds.rvPlaces).adapter = placesAdapter
        findViewById<RecyclerView>(ViewIds.rvPlaces).layoutManager = LinearLayoutManager(this)
        // The location may be null, which the view model receives as well.
        intent?.let {
            viewModel.onCurrentLocation(
                it.getParcelableExtra<WorkLocationViewEntity>(SEARCH_PLACE_BUNDLE_TAG)?.locationEntity
            )
        }
    }

    private fun showPlaceInfo() {
        findViewById<LinearLayout>(ViewIds.llPlaceInfo).visibility = View.VISIBLE
        findViewById<View>(ViewIds.vNotch).visibility = View.VISIBLE
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        googleMap?.setOnCameraIdleListener(cameraIdleListener)
        this.googleMap?.setOnCameraMoveStartedListener(cameraMoveListener)
        // The device location is fetched only when the launch intent carried no location and the
        // view model is not loading.
        pendingIntent?.let { intent ->
            val location = intent.getParcelableExtra<WorkLocationViewEntity>(SEARCH_PLACE_BUNDLE_TAG)
                ?.locationEntity
            if (!hasPlace && location == null) {
                checkLocationPermissionsAgain {
                    viewModel.requestCurrentLocation()
                }
            }
        }
    }

    // Holds moveToken while the camera is being moved; the idle listener reports only after such a move.
    private val idleGuard = AtomicReference<Placeholder>()

    /**
     * Only its identity matters: it is the single value idleGuard holds while a move is in
     * progress.
     */
    private val moveToken = Placeholder()

    private val cameraIdleListener: GoogleMap.OnCameraIdleListener by lazy {
        GoogleMap.OnCameraIdleListener {
            // Clearing the guard allows one report per move. For example, a move start sets the
            // guard; the first idle clears it and emits the centre; a later idle with no new move
            // finds null and does nothing.
            if (idleGuard.compareAndSet(moveToken, null)) {
                // The centre of the visible bounds is used as the picked point; it is null before
                // the map is ready.
                val latLng = googleMap?.projection?.visibleRegion?.latLngBounds?.center
                Timber.d("Camera idle: $latLng")
                latLng?.let {
                    viewModel.emitLocation(LatLng2(it.latitude, it.longitude))
                }
            }
        }
    }

    private val cameraMoveListener: GoogleMap.OnCameraMoveStartedListener by lazy {
        GoogleMap.OnCameraMoveStartedListener {
            Timber.d("Camera move stared: $it")
            // The guard is set only if empty, so repeated move starts within one gesture still
            // give a single idle report.
            idleGuard.compareAndSet(null, moveToken)
            findViewById<LinearLayout>(ViewIds.llPlaceInfo).visibility = View.GONE
            findViewById<View>(ViewIds.vNotch).visibility = View.GONE
            // Posted so focus is cleared after the current event; the focus listener in
            // bindListeners then hides the list and resets the search.
            findViewById<EditText>(ViewIds.edtSearchPlace)?.post {
                findViewById<EditText>(ViewIds.edtSearchPlace).clearFocus()
            }
            hideSoftKeyboard()
        }
    }

    override fun getEndView(): View? = rootView
    private val viewModel: SearchPlaceViewModel by lazy {
        ViewModelProvider(this, dayWorkViewModelFactory)
            .get(SearchPlaceViewModel::class.java)
    }

    private val placesAdapter: ItemAdapter by lazy {
        // Rows are diffed with PlaceDiffCallback, and one renderer per row type draws place rows
        // and the powered-by-Google row.
        ItemAdapter(this, PlaceDiffCallback).apply {
            addRenderer(PlaceAdapter())
            addRenderer(PoweredByGoogleAdapter())
        }
    }

    companion object {
        /**
         * The same key names the incoming extra, the saved state entry and the returned result.
         */
        private const val SEARCH_PLACE_BUNDLE_TAG = "searchPlaceBundleTag"
    }

    override fun onPlaceClicked(item: PlaceViewEntity) {
        // Clearing the text also triggers the debounced text watcher, and losing focus hides the
        // list, so the picked place is not hidden behind results.
        findViewById<EditText>(ViewIds.edtSearchPlace)?.post {
            findViewById<EditText>(ViewIds.edtSearchPlace).text.clear()
            findViewById<EditText>(ViewIds.edtSearchPlace).clearFocus()
        }
        hideSoftKeyboard()
        // The view model answers through selectedPlace, whose observer moves the camera to the
        // place.
        viewModel.selectProvince(item)
    }

    private var rootView: View? = null

    override fun onItemClick(id: Int) {}

    override fun onEndClick() {}
}
