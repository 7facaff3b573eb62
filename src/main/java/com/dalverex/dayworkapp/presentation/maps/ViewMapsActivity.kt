/*
 * Shows one work location on a Google map inside the BaseActivity shell, with a label as the
 * middle view and a map icon as the end view. Two BehaviorSubjects are combined with
 * combineLatest, so drawing waits until both the map and the location are ready, in either order.
 * One fires from onMapReady and the other when an intent or restored bundle is handled. After
 * that, each further signal from either subject redraws the pin on the main thread. The location
 * travels as a parcelable extra under a single key: start writes it, onSaveInstanceState saves it
 * and onCreate reads it back.
 */
package com.dalverex.dayworkapp.presentation.maps

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import app.filter.LocationEntity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder as None
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setupIcon
import com.dalverex.dayworkapp.core.theme.setupLabel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject

class ViewMapsActivity : BaseActivity(), OnMapReadyCallback {
  private var map: GoogleMap? = null
  private var workLocation: LocationEntity? = null
  /**
   * Lazy, so the view is built only on first access through getMiddleView, once the activity can
   * supply resources.
   */
  private val labelView: TextView by lazy {
    TextView(this).apply {
      setupLabel(this, getString(R.string.label_working_place))
    }
  }
  private val iconView: ImageView by lazy {
    ImageView(this).apply {
      setupIcon(
        this, R.drawable.ic_nav_google_map,
        resources.getDimensionPixelSize(R.dimen.size32dp)
      )
    }
  }

  /**
   * coordinatorRoot is passed only so layout params resolve; attachToRoot is false, and the view
   * is handed out through getContentView.
   */
  private val rootView: View by lazy {
    LayoutInflater.from(this)
      .inflate(
        R.layout.activity_view_maps,
        findViewById<CoordinatorLayout>(R.id.coordinatorRoot),
        false
      )
  }

  /**
   * A BehaviorSubject replays its last value, so a signal sent before observeState subscribes is
   * not lost.
   */
  @Suppress("ObjectPropertyName")
  private val _mapReady: BehaviorSubject<None> = BehaviorSubject.create()
  @Suppress("ObjectPropertyName")
  private val _intented: BehaviorSubject<None> = BehaviorSubject.create()

  /**
   * Emits nothing until both subjects have emitted once, then again on every later emission of
   * either. If the intent is handled in onCreate and the map arrives later, the first draw happens
   * in onMapReady, and each onNewIntent adds another draw.
   */
  private val state: Observable<Pair<None, None>> =
    Observables.combineLatest(_mapReady, _intented)
  private var outcome: LiveData<Outcome>? = null

  override fun getEventLiveData(): LiveData<Outcome>? = outcome

  /**
   * Wraps the saved location, which may be null, in a fresh Intent so handleIntent treats a
   * restore like a launch.
   */
  private fun intentFromBundle(savedInstanceState: Bundle): Intent {
    return Intent().apply {
      putExtra(
        WORK_LOCATION_INTENT_CODE,
        savedInstanceState.
          getParcelable<Parcelable>(WORK_LOCATION_INTENT_CODE)
      )
    }
  }

  /**
   * A null intent sends no signal, so nothing is drawn; a non-null intent signals even when the
   * extra is missing and workLocation becomes null.
   */
  private fun handleIntent(intent: Intent?) {
    intent?.let {
      workLocation =
        it.getParcelableExtra<LocationEntity>(WORK_LOCATION_INTENT_CODE)
      _intented.onNext(None())
    }
  }

  /**
   * Reads the location from the activity's intent rather than workLocation, so after a restore the
   * pin follows getIntent(), while the marker title and snippet come from workLocation. onNewIntent
   * replaces the activity's intent, so both then show the new location.
   */
  private fun drawWorkLocation() {
    getIntent().getParcelableExtra<LocationEntity>(WORK_LOCATION_INTENT_CODE)
      ?.also { location ->
        val latLng = LatLng(location.latitude, location.longitude)
        map?.moveCamera(
          CameraUpdateFactory.newLatLngZoom(latLng, 15f)
        ) // Moving the location point to center of map view
        // The marker stays null when the map is not set, and then no info window is shown.
        val marker = map?.addMarker(
          MarkerOptions().apply {
            position(latLng)
            icon(markerIcon)
            workLocation?.let {
              title(it.name)
              snippet(it.address)
            }
          }
        )
        // getInfoWindow returns the shared view, which Google Maps uses as the whole window. As a
        // result, getInfoContents is not consulted while a marker is present.
        map?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
          // Overwrites the texts on the single shared view, so only the current marker's details
          // remain.
          private fun bindPlaceDetails(marker: Marker, window: View): View {
            window.findViewById<TextView>(R.id.tvPlaceName).text = marker.title
            window.findViewById<TextView>(R.id.tvPlaceAddress).text = marker.snippet
            return window
          }

          override fun getInfoWindow(
            marker: Marker?
          ): View? = marker?.let {
            bindPlaceDetails(it, placeDetailView)
          }

          override fun getInfoContents(
            marker: Marker?
          ): View? = marker?.let {
            bindPlaceDetails(it, placeDetailView)
          }
        })

        // Opens the window right away, without waiting for a tap on the marker.
        marker?.showInfoWindow()
      }
  }

  /**
   * Builds a Maps search URL from the intent's coordinates, for example query=10.5,106.7&z=10. The
   * package is fixed to the Google Maps app, and when that app cannot resolve the intent, the
   * click does nothing.
   */
  override fun onEndClick() {
    getIntent().getParcelableExtra<LocationEntity>(WORK_LOCATION_INTENT_CODE)?.also {
      val gmm = Intent(Intent.ACTION_VIEW, Uri.parse(
        "https://www.google.com/maps/search/?api=1&query=" +
          "${it.latitude},${it.longitude}&z=10"
      ))
      gmm.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      gmm.setPackage("com.google.android.apps.maps")
      if (gmm.resolveActivity(packageManager) != null) {
        startActivity(gmm)
      }
    }
  }

  // Inflated once and reused for every info window of the map
  private val placeDetailView: View by lazy {
    LayoutInflater
      .from(this)
      .inflate(R.layout.layout_google_map_window_info, null)
  }

  /**
   * On error, the subscription logs and terminates, so later signals no longer redraw.
   */
  private fun observeState() {
    getDisposables().add(state
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { drawWorkLocation() },
        { timber.log.Timber.e("Something wrong when observing states: ${it.message}") }
      ))
  }

  /**
   * Converts the vector drawable to a bitmap of 36dp by 43.45dp, because marker icons take a
   * BitmapDescriptor.
   */
  private val markerIcon: BitmapDescriptor by lazy {
    BitmapDescriptorFactory.fromBitmap(
      AppCompatResources
        .getDrawable(this, R.drawable.ic_place_pin)
        ?.let {
          it.toBitmap(
            resources.getDimensionPixelSize(R.dimen.size36dp),
            resources.getDimensionPixelSize(R.dimen.size43_45dp)
          )
        }
    )
  }

  ////////////////// OVERRIDE METHOD ///////////////////////

  override fun onMapReady(map: GoogleMap) {
    // The map is stored before signalling, because drawWorkLocation reads it.
    this.map = map
    _mapReady.onNext(None())
  }

  override fun getContentView(): View = rootView
  override fun getEndView(): View = iconView
  override fun getMiddleView(): View = labelView

  ///////////////////  LIFE CYCLE /////////////////////////

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(this)
    // A saved bundle takes precedence over the launching intent.
    handleIntent(savedInstanceState?.let { intentFromBundle(it) } ?: intent)
    // Subscribing after handleIntent works, because the subjects replay their latest value.
    observeState()
  }

  /**
   * Replaces the activity's intent and updates workLocation, then signals again, so the map is
   * drawn once more at the new location.
   */
  override fun onNewIntent(intent: Intent?) {
    // setIntent runs before handleIntent so that drawWorkLocation, which reads getIntent(), sees
    // the new location.
    intent?.let { setIntent(it) }
    handleIntent(intent)
    super.onNewIntent(intent)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.run {
      // Stores workLocation even when null, and intentFromBundle then passes that null on.
      putParcelable(WORK_LOCATION_INTENT_CODE, workLocation)
    }
    super.onSaveInstanceState(outState)
  }

  companion object {
    private const val WORK_LOCATION_INTENT_CODE = "WORK_LOCATION_INTENT_CODE"

    /**
     * Launches the screen with the location as its only extra.
     */
    fun start(
      context: Context,
      location: LocationEntity
    ) {
      context.startActivity(Intent(context, ViewMapsActivity::class.java).apply {
        putExtra(WORK_LOCATION_INTENT_CODE, location)
      })
    }
  }
}
