/*
 * Builds a fragment's share listener that sends a job's dynamic link to Facebook, Messenger, LINE
 * or the clipboard, according to the selected share type. The link is fetched from the provider at
 * each selection, and a blank link makes the selection do nothing. Facebook and Messenger use the
 * SDK dialogs when these can show link content and otherwise open a store page; each external
 * intent starts only when some activity resolves it.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.MessageDialog
import com.facebook.share.widget.ShareDialog
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.widget.SelectShareView

/**
 * The listener keeps the fragment as receiver, so the fragment must be attached when a share is
 * selected; requireActivity and requireContext throw otherwise.
 */
fun Fragment.obtainJobShareListener(
    dynamicLinkProvider: () -> String
): SelectShareView.ShareListener {
    return object : SelectShareView.ShareListener {

        override fun onShareSelected(shareType: SelectShareView.ShareType) {

            val dynamicLink = dynamicLinkProvider.invoke()

            if (dynamicLink.isNotBlank()) {
                when (shareType) {
                    SelectShareView.ShareType.Facebook -> {
                        // The hashtag is the app name with a leading hash sign.
                        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                            ShareDialog
                                .show(this@obtainJobShareListener, ShareLinkContent
                                    .Builder()
                                    .setContentUrl(Uri.parse(dynamicLink))
                                    .setShareHashtag(ShareHashtag.Builder().setHashtag("#${getString(R.string.app_name)}").build())
                                    .build())
                        } else {
                            // Falls back to the store listing of the Facebook app when its share
                            // dialog cannot show.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana"))
                            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                                startActivity(intent)
                            }
                        }
                    }
                    SelectShareView.ShareType.Messenger -> {
                        if (MessageDialog.canShow(ShareLinkContent::class.java)) {
                            MessageDialog.show(this@obtainJobShareListener, ShareLinkContent
                                .Builder()
                                .setContentUrl(Uri.parse(dynamicLink))
                                .build())
                        } else {
                            // Same fallback as Facebook, pointing at the Messenger app's listing.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.orca"))
                            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                                startActivity(intent)
                            }
                        }
                    }


                    SelectShareView.ShareType.LINE -> {
                        // LINE has no fallback: with no handler for the line scheme, the tap does
                        // nothing.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/?${dynamicLink}"))
                        if (intent.resolveActivity(requireActivity().packageManager) != null) {
                            startActivity(intent)
                        }
                    }

                    SelectShareView.ShareType.CopyLink -> {
                        // The as? cast leaves clipboard null if the service is missing; the copy
                        // is then skipped, but the toast still shows.
                        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        val clip = ClipData.newPlainText(getString(R.string.app_name), dynamicLink)
                        clipboard?.setPrimaryClip(clip)
                        Toast.makeText(requireContext(), getString(R.string.label_copied), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
