/*
 * Shows one work branch as a row with a work name, a location line, a circular company logo, a
 * verified badge and an optional menu button. The init block inflates the layout and reads two
 * integers from the BranchDetailView styleable. These integers fix, once, which menu container is
 * visible and whether the location line is shown. Callers then push data through setValue with a
 * ViewEntity, usually built by ViewEntity.create from a BranchEntity. Menu taps reach the
 * MenuClickListener given to setListener.
 */
package com.dalverex.dayworkapp.core.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dalverex.dayworkapp.R.styleable as Styleables
import app.resources.ViewIds
import app.filter.LocationEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.domain.work.BranchEntity
import com.dalverex.dayworkapp.domain.work.OutsideWorkLocation
import kotlinx.android.parcel.Parcelize

class BranchDetailView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface MenuClickListener {
        fun onNormalMenuClick()
        fun onMapMenuClick()
    }

    private var viewEntity: ViewEntity? = null

    /**
     * A null value blanks both text lines and hides the badge. When outsideWorkLocation is set,
     * the location line shows the fixed outside-work label instead of the branch name, even if
     * branchLocationEntity is present; with neither, the line is empty.
     */
    fun setValue(value: ViewEntity?) {
        viewEntity = value
        val branchName = if (value?.outsideWorkLocation != null) {
            context.getString(R.string.label_outside_work_location)
        } else {
            value?.branchLocationEntity?.name ?: ""
        }
        findViewById<TextView>(ViewIds.tvWorkName).text = value?.workName ?: ""
        findViewById<TextView>(ViewIds.tvWorkAddress).text = branchName

        // With a null URL no request is made and the ImageView keeps whatever it already shows;
        // otherwise Glide loads the image circle-cropped with no placeholder.
        value?.companyImageUrl?.let { url ->
            Glide.with(context).load(url).apply(RequestOptions().circleCrop().placeholder(null))
                .into(findViewById<ImageView>(ViewIds.imvCompany))
        }

        findViewById<ImageView>(ViewIds.imvVerifiedBadge)
            .let {
                // Comparing with true treats both a null value and false as unverified.
                if (value?.isVerifiedByDW == true) {
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
    }

    /**
     * Null until setListener is called; taps before then are dropped by the safe calls in init.
     */
    private var listener: MenuClickListener? = null

    fun setListener(listener: MenuClickListener) {
        this.listener = listener
    }

    /**
     * Both are assigned only in init from the styled attributes, so changing them afterwards would
     * not touch any view.
     */
    private var menuType: MenuType = MenuType.NotShow
    private var displayMode: DisplayMode = DisplayMode.FULL

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_branch_detail, this)

        // A TextView runs a marquee ellipsize only while selected, so this lets long names and
        // addresses scroll if the layout asks for marquee.
        findViewById<TextView>(ViewIds.tvWorkAddress).isSelected = true
        findViewById<TextView>(ViewIds.tvWorkName).isSelected = true

        setBackgroundColor(context.getSurfaceColor())

        // No default style attribute or resource is passed, so only values from XML count; the 1
        // and 0 below are indices into this styleable array.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            Styleables.BranchDetailView,
            0, 0
        )
        try {
            val menuTypeInt = a.getInteger(
                1,
                MenuType.NotShow.value
            )
            // Unknown integers fall back to NotShow, so a value of 7 hides both menus; display
            // mode below likewise maps anything but 0 or 1 to FULL.
            menuType = when (menuTypeInt) {
                MenuType.NotShow.value -> MenuType.NotShow
                MenuType.DotsMenu.value -> MenuType.DotsMenu
                MenuType.MapMenu.value -> MenuType.MapMenu
                else -> MenuType.NotShow
            }

            val displayModeInt = a.getInteger(0, DisplayMode.FULL.value)
            displayMode = when (displayModeInt) {
                DisplayMode.FULL.value -> DisplayMode.FULL
                DisplayMode.FOR_CONFIRM.value -> DisplayMode.FOR_CONFIRM
                else -> DisplayMode.FULL
            }
        } finally {
            // A TypedArray must be recycled after use, and the finally block does it even if
            // reading throws.
            a.recycle()
        }

        // A GONE container receives no touches, so only the menu made visible below can fire its
        // callback.
        findViewById<ConstraintLayout>(ViewIds.clNormalMenu).setOnClickListener {
            listener?.onNormalMenuClick()
        }
        findViewById<ConstraintLayout>(ViewIds.clMapMenu).setOnClickListener {
            listener?.onMapMenuClick()
        }

        when (menuType) {
            MenuType.NotShow -> {
                findViewById<ConstraintLayout>(ViewIds.clNormalMenu).visibility = View.GONE
                findViewById<ConstraintLayout>(ViewIds.clMapMenu).visibility = View.GONE
            }

            MenuType.DotsMenu -> {
                findViewById<ConstraintLayout>(ViewIds.clNormalMenu).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(ViewIds.clMapMenu).visibility = View.GONE
            }

            MenuType.MapMenu -> {
                findViewById<ConstraintLayout>(ViewIds.clNormalMenu).visibility = View.GONE
                findViewById<ConstraintLayout>(ViewIds.clMapMenu).visibility = View.VISIBLE
            }
        }

        when (displayMode) {
            DisplayMode.FULL -> {
                findViewById<TextView>(ViewIds.tvWorkAddress).isVisible = true
            }

            // FOR_CONFIRM removes only the address line from layout; name, logo and badge stay.
            DisplayMode.FOR_CONFIRM -> {
                findViewById<TextView>(ViewIds.tvWorkAddress).isVisible = false
            }
        }
    }

    enum class MenuType(val value: Int) {
        NotShow(0),
        DotsMenu(1),
        MapMenu(2)
    }

    @Parcelize
    data class ViewEntity(
        val branchId: Int,
        val workBranchId: Int,
        val workId: Int,
        val workName: String,
        val isVerifiedByDW: Boolean,
        val branchLocationEntity: LocationEntity?,
        val companyImageUrl: String?,
        val outsideWorkLocation: OutsideWorkLocation?
    ) : Parcelable {
        companion object {
            fun create(
                branchEntity: BranchEntity,
                workId: Int,
                workName: String,
                isVerifiedByDW: Boolean,
                companyImageUrl: String?,
                workBranchId: Int? = null,
                outsideWorkLocation: OutsideWorkLocation?
            ): ViewEntity {
                // workBranchId prefers the explicit argument, then the branch's workBranchEntity,
                // then -1: a null argument with a null workBranchEntity gives -1, while an
                // argument of 12 wins over any entity value.
                return ViewEntity(
                    branchId = branchEntity.branchId,
                    workBranchId = workBranchId ?: branchEntity.workBranchEntity?.workBranchId ?: -1,
                    workId = workId,
                    workName = workName,
                    isVerifiedByDW = isVerifiedByDW,
                    branchLocationEntity = branchEntity.branchLocation,
                    companyImageUrl = companyImageUrl,
                    outsideWorkLocation = outsideWorkLocation
                )
            }
        }
    }

    enum class DisplayMode(val value: Int) {
        FULL(0),
        FOR_CONFIRM(1)
    }

}
