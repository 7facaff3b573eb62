/*
 * Shows a searchable two-column grid of job functions passed in by Intent, lets the user pick up
 * to three, and hands the whole list back as the result. onCreate and onNewIntent both go through
 * setupFromIntent, which reads the list, rebuilds the selection from each entry's selected flag,
 * submits the list to the adapter and wires search. Taps on entries reach onSelectionChanged,
 * which flips the entity objects in place, and onSaveInstanceState writes the list back under the
 * key that the restore path reads.
 */
package com.dalverex.dayworkapp.presentation.select_job_function

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.work_filter.child_job_function.ChildJobFunctionAdapter
import com.dalverex.dayworkapp.presentation.work_filter.child_job_function.ChildJobFunctionViewEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

class SelectJobFunctionActivity : BaseActivity(), OnItemClickListener,
    ChildJobFunctionAdapter.ChildJobFunctionListener {
    private var contentView: View? = null

    /**
     * Full unfiltered list from the last Intent; every filter is computed from it, and it is what
     * gets saved and returned.
     */
    private var jobFunctions: List<ChildJobFunctionViewEntity>? = null

    private val activityLayout: View by lazy {
        val activityLayout =
            LayoutInflater.from(this).inflate(
                R.layout.activity_select_job_function,
                findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot),
                false
            )

        activityLayout
    }

    private val pageTitleView: TextView by lazy {
        TextView(this).apply {
            setTitleText(getString(R.string.label_job_function_page_title))
        }
    }

    private val searchState: LiveData<Outcome> = MutableLiveData<Outcome>()
    /**
     * Current picks, capped at three by onSelectionChanged and rebuilt from each entry's selected
     * flag whenever setupFromIntent loads a list.
     */
    private val selectedItems = arrayListOf<ChildJobFunctionViewEntity>()

    private val itemSpacing by lazy {
        resources.getDimensionPixelSize(R.dimen.size8dp)
    }

    /**
     * Built once and reused by every setupFromIntent call; this activity is passed in as its
     * listener.
     */
    private val adapter by lazy {
        ItemAdapter(this, JobFunctionDiffCallback).apply {
            addRenderer(ChildJobFunctionAdapter())
        }
    }

    override fun getContentView(): View {
        return activityLayout
    }

    override fun getMiddleView(): View {
        return pageTitleView
    }

    override fun getEndView(): View? {
        return contentView
    }

    override fun getEventLiveData(): LiveData<Outcome> = searchState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over the launching Intent, so a restored activity reloads the list it
        // saved.
        val intent = if (savedInstanceState != null) {
            intentFromBundle(savedInstanceState)
        } else {
            this.intent
        }

        setupFromIntent(intent)
    }

    /**
     * Wraps the saved list under the same key so setupFromIntent treats restore and launch alike;
     * if nothing was saved, the extra is null and no list loads.
     */
    private fun intentFromBundle(bundle: Bundle): Intent {
        return Intent().apply {
            putParcelableArrayListExtra(
                "jobFunctionBundleTag",
                bundle.getParcelableArrayList("jobFunctionBundleTag")
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setupFromIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Posting defers clearFocus to a later main-thread message instead of running it inside
        // onResume.
        findViewById<EditText>(ViewIds.edtSearchJobFunction)?.apply {
            post {
                this@SelectJobFunctionActivity.findViewById<EditText>(ViewIds.edtSearchJobFunction)
                    .clearFocus()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        jobFunctions?.let {
            outState.putParcelableArrayList(
                "jobFunctionBundleTag",
                ArrayList(it)
            )
        }
        super.onSaveInstanceState(outState)
    }

    private fun setupFromIntent(intent: Intent?) {
        // Every cell gets the spacing on all four sides, so neighbouring cells sit two spacings
        // apart: a spacing of 8px gives 16px between columns.
        val rv = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(itemSpacing, itemSpacing, itemSpacing, itemSpacing)
            }
        }

        with(findViewById<RecyclerView>(ViewIds.rvJobFunction)) {
            adapter = this@SelectJobFunctionActivity.adapter
            layoutManager = GridLayoutManager(this@SelectJobFunctionActivity, 2)
            addItemDecoration(rv)
        }

        // A null Intent keeps the previous list, selection and adapter contents; only the
        // listeners and the result are set again.
        intent?.let {
            jobFunctions =
                it.getParcelableArrayListExtra<ChildJobFunctionViewEntity>("jobFunctionBundleTag")?.toList()

            selectedItems.clear()
            jobFunctions?.forEach { childJobFunctionViewEntity ->
                if (childJobFunctionViewEntity.selected) {
                    selectedItems.add(childJobFunctionViewEntity)
                }
            }

            adapter.submitList(jobFunctions)
        }

        bindSearchListeners()
        // The result is set to OK up front and carries a copy of the list when one exists.
        setResult(Activity.RESULT_OK, Intent().apply {
            jobFunctions?.run {
                putParcelableArrayListExtra("jobFunctionBundleTag", ArrayList(this))
            }
        })
    }

    /**
     * Each call adds a new subscription to the activity's disposables; skipInitialValue keeps the
     * field's existing text from running a filter the moment it binds.
     */
    private fun bindSearchListeners() {
        //Clear query
        findViewById<FrameLayout>(ViewIds.flClearSearch)
            .setOnClickListener {
                findViewById<EditText>(ViewIds.edtSearchJobFunction).text.clear()
            }

        //Search
        getDisposables() += RxTextView.afterTextChangeEvents(findViewById<EditText>(ViewIds.edtSearchJobFunction))
            .skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                event.view().text
                    .toString()
                    .trim()
                    .toLowerCase()
                    .run {
                        // The query arrives trimmed and lowercased, so "  Chef " is searched as
                        // "chef".
                        filterByQuery(this)
                    }
            }
    }

    private fun filterByQuery(query: String) {
        if (query.isBlank()) {
            findViewById<FrameLayout>(ViewIds.flClearSearch).visibility = View.INVISIBLE
            adapter.submitList(jobFunctions)
        } else {
            findViewById<FrameLayout>(ViewIds.flClearSearch).visibility = View.VISIBLE
            // An entry matches if its TH or EN name, lowercased, contains the query; a null name
            // never matches, so "chef" keeps an entry named "Head Chef".
            val filteredItems = jobFunctions
                ?.filter {
                    it.jobFunctionNameTH?.toLowerCase()
                        ?.contains(query) == true
                            || it.jobFunctionNameEN?.toLowerCase()
                        ?.contains(query) == true
                }
            adapter.submitList(filteredItems)
        }
    }

    override fun onItemClick(position: Int) {
        // do nothing
    }

    override fun onEndClick() {
        //do nothing
    }

    override fun onSelectionChanged(item: ChildJobFunctionViewEntity, changeViewState: (Boolean) -> Unit) {
        // Below three picks, a tap toggles the entry; at three, only removal works. With three
        // selected, tapping a fourth entry changes nothing and changeViewState is not called,
        // while tapping a selected one drops the count to two.
        if (selectedItems.size < 3) {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item)
                item.selected = false
                changeViewState(false)
            } else {
                selectedItems.add(item)
                item.selected = true
                changeViewState(true)
            }
        } else if (selectedItems.contains(item)) {
            selectedItems.remove(item)
            item.selected = false
            changeViewState(false)
        }
    }
}
