/*
 * Wraps a plain Dialog that lists selectable languages in a RecyclerView and passes a tapped
 * language to the listener given at creation. Construction inflates the layout, styles the window
 * and attaches the adapter. Callers then pass rows to showLanguages and call show. The dialog
 * registers itself as the rows' listener and relays each selection outward without dismissing
 * itself.
 */
package com.dalverex.dayworkapp.presentation.resume.edit.language.selection

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.language_selector_dialog.*

class LanguageSelectorDialog private constructor(
    private val context: Context,
    private val listener: ResumeLanguageSelectionAdapter.SelectionListener
) : LayoutContainer, ResumeLanguageSelectionAdapter.SelectionListener, OnItemClickListener {

    private var items = listOf<LanguageItemForSelectionViewEntity>()

    // Synthetic lookups such as rvSelectLanguage resolve through this view, so it must already be
    // assigned when the init block runs.
    override val containerView: View?
        get() {
            return view
        }

    private val adapter by lazy {
        ItemAdapter(this, ResumeLanguageSelectionDiffCallback).apply {
            addRenderer(ResumeLanguageSelectionAdapter())
        }
    }

    private val dialog = Dialog(context)
    private val view: View? =
        LayoutInflater.from(dialog.context).inflate(R.layout.language_selector_dialog, null, false)

    private val itemSize by lazy {
        context.resources.getDimensionPixelSize(R.dimen.size40dp)
    }

    // Declared after dialog and view so that both exist when the window is configured and
    // setupRecyclerView runs.
    init {
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
        view?.let { dialog.setContentView(it) }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        rvSelectLanguage.adapter = adapter
        adapter.submitList(items)
    }

    fun showLanguages(list: List<LanguageItemForSelectionViewEntity>) {
        this.items = list
        // At most 8 rows are visible at once
        val desiredHeight: Int = if (list.size < 8) {
            itemSize * list.size
        } else {
            itemSize * 8
        }
        rvSelectLanguage.layoutParams = rvSelectLanguage.layoutParams.apply {
            height = desiredHeight
        }
        adapter.submitList(list)
    }

    fun show() {
        // Skips the call when the dialog is already showing, so repeated calls leave a single
        // visible dialog.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    override fun onItemClick(position: Int) {
    }

    override fun onLanguageSelected(item: LanguageItemForSelectionViewEntity) {
        listener.onLanguageSelected(item)
    }

    companion object LanguageSelectorDialogFactory {

        fun create(context: Context, listener: ResumeLanguageSelectionAdapter.SelectionListener) =
            LanguageSelectorDialog(context, listener)
    }
}
