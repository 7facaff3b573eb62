/*
 * A card that shows a branch header above one row per work unit and passes taps on to a single
 * listener. setValue stores the item, binds the header and grows the pool of WorkUnitView rows to
 * at least the unit count. It then sorts the units by start time, binds rows in that order and
 * hides any leftover rows. Rows are created once and reused. Their callbacks read the current item
 * when tapped, so they always report the most recently bound branch. Taps that arrive before
 * setListener is called are dropped.
 */
package com.dalverex.dayworkapp.presentation.home.branchunits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.children
import app.filter.LocationEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler.MenuItem.ActionItem
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler.MenuItem.BranchInfoItem
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler.MenuItem.WorkUnitItem
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import kotlinx.android.synthetic.main.layout_todo_works_view_child.view.*

class BranchWorkUnitsView(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
	
	// Row callbacks map as follows: onOtEdit goes to onUnitClicked, onWorkLeaveEdit to
	// onUnitCheckedIn and onActionClick to onUnitCheckedOut. onUnitCheckedOut takes its arguments
	// in the reverse order.
	interface BranchWorkUnitsListener {
		fun onWorkUnitsRequested(request: JobMenuClickedHandler.Entity)
		fun onLocationClicked(location: LocationEntity)
		fun onUnitClicked(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity)
		fun onUnitCheckedIn(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity)
		fun onUnitCheckedOut(unitView: WorkUnitView.ViewEntity, branchData: BranchDetailView.ViewEntity)
	}
	
	private var listener: BranchWorkUnitsListener? = null
	
	private var item: BranchWorkUnitsOnDate? = null
	
	// Lazy, so the dimension is read only when the first row is built.
	private val size8dpLazy = lazy { resources.getDimensionPixelSize(R.dimen.size8dp) }
	
	// The pool of rows built so far. It only grows, so binding a shorter list hides rows instead
	// of removing them.
	private val workUnitViews = mutableListOf<WorkUnitView>()
	
	init {
		LayoutInflater.from(context).inflate(R.layout.layout_todo_works_view_child, this)
		val radius = resources.getDimension(R.dimen.size8dp)
		val elevation = resources.getDimension(R.dimen.size4dp)
		setCardBackgroundColor(context.getSurfaceColor())
		cardElevation = elevation
		setRadius(radius)
	
		val branchDetailView = branchDetailView
		
		branchDetailView.setListener(object : BranchDetailView.MenuClickListener {
			override fun onMapMenuClick() {
				// The outside-work location wins when it is present. Otherwise the branch location
				// is used, and if both are null the tap does nothing.
				val location = item?.branchData?.outsideWorkLocation?.run {
					
					LocationEntity(
						latitude = lat,
						longitude = lng,
						name = context.getString(R.string.label_outside_work_location),
						address = context.getString(R.string.label_outside_work_location)
					)
				} ?: item?.branchData?.branchLocationEntity
				
				location?.let {
					listener?.onLocationClicked(it)
				}
			}
			
			override fun onNormalMenuClick() {
				item?.let {
					listener?.onWorkUnitsRequested(
						JobMenuClickedHandler.Entity(
							arrayOf(BranchInfoItem, WorkUnitItem, ActionItem),
							branchData = it.branchData,
							workUnits = it.workUnits
						)
					)
				}
			}
		})
	}
	
	fun setListener(listener: BranchWorkUnitsListener) {
		this.listener = listener
	}
	
	fun setValue(item: BranchWorkUnitsOnDate) {
		this.item = item
		
		branchDetailView.setValue(item.branchData)
		
		// This runs before sorting, which is fine because only the unit count matters for creating
		// rows.
		addUnitViews()
		
		if (item.workUnits.size > 1) {
			val comparator = UnitStartTimeComparator()
			// Sorts the item's own mutable list in place, so the caller sees the new order too.
			item.workUnits.sortWith(comparator)
		}
		
		// handle case many units, some of them -> gone
		val lastIndex = item.workUnits.size - 1
		
		// Example: with 3 rows and 2 units, lastIndex is 1, so rows 0 and 1 are shown and bound,
		// and row 2 is gone. With zero units, lastIndex is -1 and every row is hidden.
		llContainer.children.forEachIndexed { index, view ->
			if (index <= lastIndex) {
				view.visibility = View.VISIBLE
				(view as? WorkUnitView)?.bind(item.workUnits[index])
			} else {
				view.visibility = View.GONE
			}
		}
	}
	
	private fun addUnitViews() {
		// Units minus existing rows, or null when no item is set. For example, 5 units and 3 rows
		// give 2 new rows, while a zero or negative result adds nothing.
		val missingCount = item?.workUnits?.size?.minus(workUnitViews.size)
		missingCount?.takeIf { it > 0 }?.let {
			for (i in 0..it - 1) {
				WorkUnitView(context, WorkUnitView.UnitStyle.UNIT_STYLE_FULL).apply {
					(layoutParams as? ViewGroup.MarginLayoutParams)?.let {
						val size = size8dpLazy.value
						it.setMargins(size, size, size, size)
					}
					
					setListener(object : WorkUnitView.Listener {
						override fun onOtEdit(unitView: WorkUnitView.ViewEntity) {
							item?.let {
								listener?.onUnitClicked(it.branchData, unitView)
							}
						}
						
						override fun onActionClick(unitView: WorkUnitView.ViewEntity) {
							item?.let {
								listener?.onUnitCheckedOut(unitView, it.branchData)
							}
						}
						
						override fun onWorkLeaveEdit(unitView: WorkUnitView.ViewEntity) {
							item?.let {
								listener?.onUnitCheckedIn(it.branchData, unitView)
							}
						}
					})
				}.let {
					// Each new row is appended to both the pool and the container, so they grow in
					// step.
					workUnitViews.add(it)
					
					llContainer.addView(it)
				}
			}
		}
	}
}
