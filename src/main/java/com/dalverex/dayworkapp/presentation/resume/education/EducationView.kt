/*
 * A row view for one education entry that writes user edits straight into the last bound
 * EducationItemViewEntity. Text listeners are subscribed once at construction and stay for the
 * view's life. setData only swaps the target item and fills the fields. Subscriptions go into the
 * given CompositeDisposable, so disposing it stops the write-back.
 */
package com.dalverex.dayworkapp.presentation.resume.education

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.presentation.resume.education.item.EducationItemViewEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class EducationView constructor(
  context: Context,
  val compositeDisposable: CompositeDisposable = CompositeDisposable(),
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  /**
   * Null until setData, so text changes before binding are dropped by the safe call.
   */
  private var educationItem: EducationItemViewEntity? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.layout_education_view, this, true)
    setBackgroundColor(getSurfaceColor(context))
    bindTextListeners()
  }

  /**
   * These handlers only log; after onError that field's stream ends and stops writing to the item.
   */
  private object EducationLevelErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
      Timber.e("Failed observing text changes on education level name: ${e.message}")
    }
  }

  private object InstitutionErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
      Timber.e("Failed observing text changes on institution name: ${e.message}")
    }
  }

  private object MajorErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
      Timber.e("Failed observing text changes on major name: ${e.message}")
    }
  }

  // Blank input is stored as null on the bound item.
  private fun bindTextListeners() {
    // textChanges emits the current text on subscribe, but educationItem is still null then, so
    // that first value is ignored.
    findViewById<TextView>(R.id.tvEducationLevel).run {
      RxTextView.textChanges(this)
        .subscribe({educationLevelName -> this@EducationView.educationItem?.apply {
          this.educationLevelName = educationLevelName.toString().takeIf { it.isNotBlank() }
        } }, EducationLevelErrorHandler)
        .addTo(compositeDisposable)
    }

    findViewById<EditText>(R.id.edtInstitutionName).run {
      RxTextView.textChanges(this)
        .subscribe({institutionName -> this@EducationView.educationItem?.apply {
          this.institutionName = institutionName.toString().takeIf { it.isNotBlank() }
        } }, InstitutionErrorHandler)
        .addTo(compositeDisposable)
    }

    findViewById<EditText>(R.id.edtMajorName).run {
      RxTextView.textChanges(this)
        .subscribe({ major -> this@EducationView.educationItem?.apply {
          majorName = major.toString().takeIf { it.isNotBlank() }
        } }, MajorErrorHandler)
        .addTo(compositeDisposable)
    }
  }

  /**
   * The item is assigned before the fields are set, so the echoed text changes write the same
   * values back into this item, not the previous one.
   */
  fun setData(educationItem: EducationItemViewEntity) {
    this.educationItem = educationItem
    findViewById<TextView>(R.id.tvEducationLevel).run {
      text = educationItem.educationLevelName
    }
    // A null field is cleared rather than left as is, since a reused view would otherwise keep the
    // last item's text and the listener would copy it in; the cleared "" is stored back as null.
    educationItem.institutionName?.let { findViewById<EditText>(R.id.edtInstitutionName).setText(it) } ?: findViewById<EditText>(R.id.edtInstitutionName).text.clear()
    educationItem.majorName?.let { findViewById<EditText>(R.id.edtMajorName).setText(it) }  ?: findViewById<EditText>(R.id.edtMajorName).text.clear()
  }
}
