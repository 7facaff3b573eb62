/*
 * Binds the profile summary header. Name, basic info and rating are set directly, while the
 * optional photo is loaded with Glide once the image view has been measured. Clicks on the edit
 * label go to onEditProfileClick, and clicks on the photo or the camera icon both go to
 * onPhotoClick. With a null listener the clicks do nothing.
 */
package com.dalverex.dayworkapp.presentation.home.profile.summary

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.doOnPreDraw
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.theme.getColorFromThemeAttribute
import com.dalverex.dayworkapp.core.theme.getRippleDrawableWithColor
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.profile_item_view_layout.*

class ProfileViewHolder(
    view: View,
    listener: ProfileItemDelegate.ProfileItemListener?
) : BaseViewHolder<ProfileViewEntity>(view), LayoutContainer {
    override val containerView: View? get() = itemView

    init {
        tvEditProfile.setOnClickListener {
            listener?.onEditProfileClick()
        }

        imvProfile.setOnClickListener {
            listener?.onPhotoClick()
        }

        imvCamera.setOnClickListener {
            listener?.onPhotoClick()
        }
    }

    override fun bind(item: ProfileViewEntity) {

        // A null url starts no request and leaves imvProfile unchanged.
        item
            .profileImageUrl
            ?.let { url ->
                imvProfile.doOnPreDraw {
                    Glide.with(itemView.context)
                        .load(url)
                        .apply(
                            RequestOptions().circleCrop().placeholder(R.drawable.ic_profile_place_holder2)
                        )
                        .into(object: CustomTarget<Drawable>(
                            it.width,
                            it.height
                        ) {
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                            // Before being set, the circle-cropped result is passed with the
                            // theme's colorRippleOnSurface to getRippleDrawableWithColor. Nothing
                            // is set if the context is null.
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                itemView.context?.let { getRippleDrawableWithColor(it, resource, getColorFromThemeAttribute(it, R.attr.colorRippleOnSurface)) }?.let {
                                    imvProfile.setImageDrawable(it)
                                }
                            }
                        })
                }
            }
        // These run immediately, before any image arrives.
        tvNameLastName.text = item.nameLastName
        tvBasicInfo.text = item.basicInfo
        dayWorkRating.rating = item.rating
    }
}
