/*
 * Themes a shared header in each subclass fragment once its view exists: the AppBarLayout
 * background takes the surface colour and the home icon is tinted with the secondary colour, both
 * resolved from the fragment's context.
 */
package com.dalverex.dayworkapp.core.base

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import com.google.android.material.appbar.AppBarLayout
import app.resources.ViewIds
import com.dalverex.dayworkapp.core.theme.getSecondaryColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor

abstract class HeaderThemedFragment : AppBarFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Parent setup runs first, and requireView succeeds here because onViewCreated is only
        // called after the fragment's view has been created.
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppBarLayout>(ViewIds.flHeader).setBackgroundColor(getSurfaceColor(requireContext()))
        ImageViewCompat.setImageTintList(
            requireView().findViewById<ImageView>(ViewIds.imvHome),
            ColorStateList.valueOf(getSecondaryColor(requireContext()))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
