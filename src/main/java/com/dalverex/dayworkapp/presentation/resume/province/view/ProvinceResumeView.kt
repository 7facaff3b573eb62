/*
 * Draws a card for one province, showing its name, a nested list of its districts, an add-district
 * button and a remove button. setData stores the entity and submits its mutable district list to
 * the nested adapter. Removing a district edits that same list in place and then notifies the
 * adapter, so the entity and the rows stay in step. The card learns its own position only through
 * getItsAdapterPositionOnParent, which its view holder sets.
 */
package com.dalverex.dayworkapp.presentation.resume.province.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.base.LayoutProvider as RecycleItemViewEntity
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.presentation.resume.district2.DistrictResumeAdapter
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.layout_province_resume_view.view.*

class ProvinceResumeView @JvmOverloads constructor(
  context: Context,
  compositeDisposable: CompositeDisposable = CompositeDisposable(),
  listener: ProvinceResumeAdapter.ProvinceResumeListener? = null,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
  OnItemClickListener,
  DistrictResumeAdapter.DistrictResumeListener {

  private var currentItem: ProvinceResumeViewEntity? = null
  // Assigned by the view holder; until then, or when it returns null, a remove tap does nothing.
  var getItsAdapterPositionOnParent: (() -> Int?)? = null

  private val subDistrictAdapter: ItemAdapter by lazy {
    ItemAdapter(this, ProvinceDiffCallback).apply {
      addRenderer(DistrictResumeAdapter())
    }
  }

  init {
    LayoutInflater.from(context).inflate(R.layout.layout_province_resume_view, this, true)

    background =
      AppCompatResources.getDrawable(context, R.drawable.bg_background_round4_with_stroke)

    rvDistrict.adapter = subDistrictAdapter
    rvDistrict.itemAnimator = null

    // Ignored until setData has supplied an entity.
    btnAddSubDistrict.setOnClickWithDebounce(compositeDisposable) {
      currentItem?.let {
        listener?.onAddDistrict(it, subDistrictAdapter)
      }
    }

    imvRemoveProvince.setOnClickListener {
      getItsAdapterPositionOnParent?.invoke()?.let { position ->
        listener?.onRemoveProvince(position)
      }
    }
  }

  override fun onItemClick(position: Int) {
  }

  override fun onRemoveClick(position: Int) {
    currentItem?.districts?.run {
      // Positions past the end are ignored; for example, a tap reporting position 3 on a
      // two-district list changes nothing.
      if (position <= lastIndex) {
        removeAt(position)
        subDistrictAdapter.notifyItemRemoved(position)
      }
    }
  }

  fun setData(data: ProvinceResumeViewEntity) {
    currentItem = data
    val items = data.districts

    subDistrictAdapter.submitList(items as List<RecycleItemViewEntity>)
    tvDistrictName.text = data.provinceName
  }
}
