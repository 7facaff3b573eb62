/*
 * Builds one card per chosen province. Each view holder wraps a ProvinceResumeView created in code
 * rather than inflated. The card receives the adapter's CompositeDisposable for its debounced
 * button clicks and the adapter's listener for remove and add-district events.
 */
package com.dalverex.dayworkapp.presentation.resume.province.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import io.reactivex.disposables.CompositeDisposable

class ProvinceResumeAdapter constructor(
  private val compositeDisposable: CompositeDisposable
) : BaseAdapter<ProvinceResumeViewEntity, ProvinceResumeViewHolder, ProvinceResumeAdapter.ProvinceResumeListener>(
  R.layout.layout_province_resume_view
) {

  interface ProvinceResumeListener : OnItemClickListener {
    /**
     * position is the card's adapter position in this list, supplied through its view holder.
     */
    fun onRemoveProvince(position: Int)
    /**
     * Passes the card's district adapter so the caller can update that card's nested district
     * list.
     */
    fun onAddDistrict(item: ProvinceResumeViewEntity, adapter: ItemAdapter)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    listener: ProvinceResumeListener
  ): RecyclerView.ViewHolder {
    val context: Context = parent.context
    val dp8: Int = context.getDpPixelSize(DpValue.Dp8)
    val dp16: Int = context.getDpPixelSize(DpValue.Dp16)
    val dp12: Int = context.getDpPixelSize(DpValue.Dp12)

    val view = ProvinceResumeView(
      context,
      compositeDisposable,
      listener
    )

    // The view is built in code, so its RecyclerView layout params are set here: full width,
    // height wrapping its content, 16 dp side margins and 8 dp vertical margins.
    view.layoutParams = RecyclerView.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
      setMargins(dp16, dp8, dp16, dp8)
    }
    view.setPadding(dp16, dp12, dp16, dp8)


    return ProvinceResumeViewHolder(view)
  }

}
