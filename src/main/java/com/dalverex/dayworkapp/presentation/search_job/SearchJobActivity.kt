/*
 * Runs the job search screen. Text typed into the search field is debounced and handed to the view
 * model, both as the current query and as a fetch request. The view model's combined list of job
 * results or recent searches is submitted to a diffing adapter. Tapping a row, or pressing done or
 * enter, records a recent search. Injection must happen before super.onCreate, and views are set
 * up before the observer and the input binding.
 */
package com.dalverex.dayworkapp.presentation.search_job

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getActiveColor
import com.dalverex.dayworkapp.core.theme.hideSoftKeyboard
import com.dalverex.dayworkapp.core.theme.setDrawable
import com.dalverex.dayworkapp.presentation.search_job.header.SearchHeaderDelegate
import com.dalverex.dayworkapp.presentation.search_job.item.SearchItemDelegate
import com.dalverex.dayworkapp.presentation.search_job.item.SearchItemViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import kotlinx.android.synthetic.main.activity_base.coordinatorRoot
import kotlinx.android.synthetic.main.activity_search_job.*
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchJobActivity : BaseActivity(), SearchItemDelegate.OnSearchItemClickListener,
        TextView.OnEditorActionListener {

    @Inject
    lateinit var viewModelFactory: DayWorkViewModelFactory

    override fun getContentView(): View = searchView
    /**
     * Inflated with coordinatorRoot only as the parent for layout params, not attached to it; the
     * base activity places the view itself.
     */
    private val searchView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.activity_search_job, coordinatorRoot, false)
    }

    /**
     * The base activity observes the view model's view state through this LiveData.
     */
    override fun getEventLiveData() = viewModel.viewState

    override fun onItemClick(item: SearchItemViewEntity) {
        // The tapped row is saved as a recent search before either branch runs.
        viewModel.saveRecentSearch(item)
        // Only job results carry an image URL, a work id and a branch id. A saved text query has
        // none, so it is replayed by setting the field text, which runs the text-change pipeline
        // and searches again.
        if (item.searchQueryUrl != null && item.workId != null && item.branchId != null){
            WorkDetailActivity.start(this, item.workId, item.branchId)
        } else {
            edtSearchJob.setText(item.searchQueryName)
        }
    }

    /**
     * The factory is read only on first access, after AndroidInjection has filled it in onCreate.
     */
    private val viewModel by viewModels<SearchJobViewModel> { viewModelFactory }

    override fun onItemClick(position: Int) {
        // No action needed.
    }

    /**
     * Header and search item rows are drawn by two delegates. The diff callback lets submitList
     * update only the rows that changed.
     */
    private val adapter by lazy {
        ItemAdapter(
            this,
            SearchItemDiffCallback
        ).apply {
            addRenderer(SearchHeaderDelegate())
            addRenderer(SearchItemDelegate())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be injected before super.onCreate and before anything reads the view
        // model.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setupViews()
        observeJobs()
        bindSearchInput()

    }

    private fun bindSearchInput() {

        //clear back button
        imvClearSearch.setOnClickListener { edtSearchJob.setText("") }
        // Closing goes through the normal back handling.
        flClose.setOnClickListener { onBackPressed() }

        //setup search logic
        val d = RxTextView.textChanges(edtSearchJob)
            .doOnNext {
                // Runs on every keystroke, before the debounce, so the clear button follows the
                // field at once.
                imvClearSearch.visibility =
                    if (edtSearchJob.text.toString().isBlank()) View.INVISIBLE else View.VISIBLE
            }
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Runs 300 ms after the last change, on the main thread. textChanges also
                    // emits the current text on subscribe, so an empty query reaches the view
                    // model at start.
                    Timber.d("query: $it")
                    viewModel.setQuery(it.toString())
                    viewModel.fetchJobs(it.toString())
                },
                { Timber.e("Failed on observing serch job query: ${it.message}") }
            )
        // Added to the base activity's disposables, so this subscription ends together with them.
        getDisposables() += d
    }

    private fun observeJobs() {
        // Each list emitted by the view model replaces the adapter contents through a diff.
        viewModel.searchResults.observe(this,
            Observer<List<LayoutProvider>> { adapter.submitList(it) })
    }

    private fun setupViews() {
        edtSearchJob.requestFocus()
        edtSearchJob.setOnEditorActionListener(this)
        edtSearchJob.setDrawable(
            this,
            R.drawable.ic_search_black_24dp,
            size = dpToPx(DpValue.Dp24), tintColor = getActiveColor()
        )

        with(rvSearchJob) {
            adapter = this@SearchJobActivity.adapter
            layoutManager = LinearLayoutManager(this@SearchJobActivity)
            addItemDecoration(DividerItemDecoration(this@SearchJobActivity, RecyclerView.VERTICAL))
        }
    }

    /**
     * Because && binds tighter than ||, the condition is (non-blank and IME_ACTION_DONE) or any
     * enter key event. In the enter case the field may be blank.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (edtSearchJob.text.isNotBlank() && actionId == EditorInfo.IME_ACTION_DONE ||
            event?.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            hideSoftKeyboard()
            // Saved as a text-only recent search with no ids and no image, so tapping it later
            // refills the field.
            viewModel.saveRecentSearch(
                SearchItemViewEntity(
                    null,
                    null,
                    null,
                    edtSearchJob.text.toString(),
                    false
                )
            )
        }
        // Returning false keeps the default editor action handling.
        return false
    }

}
