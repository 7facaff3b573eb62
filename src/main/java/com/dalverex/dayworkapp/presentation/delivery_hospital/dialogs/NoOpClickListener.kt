/*
 * A click listener that does nothing, making a view swallow taps.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
  override fun onClick(v: View?) {
    /* no-ops */
  }
}
