/*
 * Binds one certificate row that has a horizontal partner list and a vertical self list, each with
 * its own adapter wired once in init. Each bind stores the entity and chooses which lists, divider
 * and empty message are shown. It then queues a one-shot pre-draw resize of the self list and
 * hands both lists to their adapters. The partner spacing decoration reads the stored entity.
 */
package com.dalverex.dayworkapp.presentation.home.profile.resume.certificate

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.presentation.home.profile.resume.certificate.partner.PartnerCertAdapter
import com.dalverex.dayworkapp.presentation.home.profile.resume.certificate.self.SelfCertAdapter
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.profile_resume_certificate.*

class ResumeCertificateViewHolder(itemView: View, val listener: ResumeCertificateDelegate.CertificateListener) : BaseViewHolder<ProfileResumeCertificateViewEntity>(itemView), LayoutContainer {
    override val containerView: View?
        get() = itemView

    // Set first thing in bind, and ItemDecoration reads partnerCerts from it; reading it before
    // any bind throws.
    private lateinit var item: ProfileResumeCertificateViewEntity

    private val partnerAdapter by lazy { PartnerCertAdapter() }
    private val decoration by lazy { ItemDecoration() }

    private val selfAdapter by lazy { SelfCertAdapter() }

    // Runs once per holder, so the click listener, decoration, layout managers and adapters are
    // not attached again on each rebind.
    init {
        imvEditCertificate.setOnClickListener { listener.onEditClicked() }
        rvPartners.addItemDecoration(decoration)
        rvPartners.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        rvPartners.adapter = partnerAdapter

        rvSelf.layoutManager = LinearLayoutManager(itemView.context)
        rvSelf.adapter = selfAdapter

    }

    override fun bind(item: ProfileResumeCertificateViewEntity) {
        this.item = item

        // Four cases follow from the two lists. If both are empty, only tvNoExperience shows. If
        // one is non-empty, only that list shows. If both are non-empty, both lists and vLine
        // show.
        if (item.partnerCerts.isEmpty() && item.selfCerts.isEmpty()) {
            // none
            rvSelf.visibility = View.GONE
            rvPartners.visibility = View.GONE
            vLine.visibility = View.GONE
            tvNoExperience.visibility = View.VISIBLE
        } else if (item.partnerCerts.isNotEmpty() && item.selfCerts.isEmpty()) {
            // partner only
            rvSelf.visibility = View.GONE
            rvPartners.visibility = View.VISIBLE
            vLine.visibility = View.GONE
            tvNoExperience.visibility = View.GONE
        } else if (item.partnerCerts.isEmpty() && item.selfCerts.isNotEmpty())  {
            // self cert only
            rvSelf.visibility = View.VISIBLE
            rvPartners.visibility = View.GONE
            vLine.visibility = View.GONE
            tvNoExperience.visibility = View.GONE
        } else {
            //both
            rvSelf.visibility = View.VISIBLE
            rvPartners.visibility = View.VISIBLE
            vLine.visibility = View.VISIBLE
            tvNoExperience.visibility = View.GONE
        }



        // update height self cert list
        OneShotPreDrawListener.add(rvSelf, SelfListHeightUpdater(rvSelf, this))

        // Any hidden list is the empty one, so each adapter still gets this entity's list even
        // when its view is GONE.
        partnerAdapter.setItems(item.partnerCerts)
        selfAdapter.setItems(item.selfCerts)
    }

    inner class ItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Adds 8dp before the first partner card and after the last. With three partners,
            // position 0 gets left padding and position 2 gets right padding. With one partner,
            // position 0 matches only the first branch, so it gets no right padding.
            val adapterPos = parent.getChildAdapterPosition(view)
            when (adapterPos) {
                0 -> outRect.left = itemView.resources.getDimensionPixelSize(R.dimen.size8dp)
                item.partnerCerts.lastIndex -> outRect.right = itemView.resources.getDimensionPixelSize(R.dimen.size8dp)
            }
        }
    }

    // Queued from bind, this sets rvSelf to full width and a fixed height taken from the
    // listener's display mode.
    class SelfListHeightUpdater(private val view: View, private val holder: ResumeCertificateViewHolder) : Runnable {
        override fun run() {
            val selfList = holder.rvSelf


            val lp = selfList.layoutParams
            val context = holder.itemView.context

            lp.width  = ViewGroup.LayoutParams.MATCH_PARENT
            // display mode 1 uses the shorter list height
            lp.height = when(holder.listener.getDisplayMode()) {
                1 -> context.resources.getDimensionPixelSize(R.dimen.size72dp)
                else -> context.resources.getDimensionPixelSize(R.dimen.size144dp)
            }

            // Assigning layoutParams back makes the view re-layout with the new size; changing lp
            // in place alone would not trigger that.
            selfList.layoutParams = lp
        }
    }
}
