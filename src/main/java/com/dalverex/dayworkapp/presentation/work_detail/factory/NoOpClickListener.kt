/*
 * A click listener that ignores every click.
 */
package com.dalverex.dayworkapp.presentation.work_detail.factory

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
