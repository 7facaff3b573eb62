/*
 * Full-screen pager for a work's images that shares its selected page through
 * WorkDetailActivity.selectedPosition. newInstance stores the URL list in the fragment's
 * arguments. onCreateView reads the list, opens the pager at the activity's position, and keeps
 * the "n/total" label and the activity's position in step with swipes. It also postpones the enter
 * transition. Each PageViewHolder reports when its image load ends, and onPageLoaded starts the
 * transition only for the selected page.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail.imagedetail.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity

class DetailPageFragment : Fragment(), PagerAdapter.PageListener {

    private fun getCurrentPosition(): Int {
        // Returns -1 when the host is not a WorkDetailActivity; otherwise selectedPosition is
        // returned unchanged.
        return (requireActivity() as? WorkDetailActivity)?.selectedPosition ?: -1
    }

    private fun setCurrentPosition(position: Int) {
        (requireActivity() as? WorkDetailActivity)?.selectedPosition = position
    }

    // The enter transition waits until the image of the selected page has been loaded.
    override fun onPageLoaded(position: Int) {
        // Reports from other bound pages are ignored. Because the check reads the current value,
        // after a swipe only the newly selected page counts.
        if (getCurrentPosition() == position) {
            startPostponedEnterTransition()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.pager_detail_fragment, container, false)
        val imageUrls = arguments?.getStringArray(IMAGE_URL_LIST) ?: emptyArray()
        val position = getCurrentPosition()
        // Skips pager setup when the activity gave no position or the index is past the end, e.g.
        // position 5 with 5 URLs. In that case the pager gets no adapter and the label stays as
        // inflated.
        if (position != -1 && position <= imageUrls.lastIndex) {
            val pager = view as? ViewGroup?
            val vpImage = pager?.findViewById<ViewPager2>(R.id.vpImage)
            val pageNumber = (view as? ViewGroup)?.findViewById<TextView>(R.id.tvPageNumber)
            vpImage?.adapter = PagerAdapter(
                images = imageUrls,
                listener = this
            )
            // Jumps without animation so the pager opens straight on the selected image. For
            // example, position 2 of 5 URLs shows the third image and the label "3/5".
            vpImage?.setCurrentItem(position, /* smoothScroll= */ false)
            pageNumber?.let { it.text = "${position + 1}/${imageUrls.size}" }
            vpImage?.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        pageNumber?.text = "${position + 1}/${imageUrls.size}"
                        // Writes the position back so the activity keeps the swiped-to page and
                        // onPageLoaded compares against it.
                        setCurrentPosition(position)
                    }
                }
            )
        }

        postponeEnterTransition()
        return view
    }

    companion object Factory {
        private const val IMAGE_URL_LIST = "IMAGE_URL_LIST"

        /**
         * The list is copied into a String array in the arguments bundle, where the fragment reads
         * it again if it is recreated.
         */
        fun newInstance(images: List<String>): DetailPageFragment {
            val fragment = DetailPageFragment()
            val bundle = Bundle().apply {
                putStringArray(IMAGE_URL_LIST, images.toTypedArray())
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
