/*
 * Hosts the work filter settings screen: a RecyclerView of filter rows drawn by five renderers, a
 * title view and a reset view, all backed by JobFilterViewModel. Injection has to run before
 * super.onCreate so that the view model factory and the messages are set; onCreate then wires the
 * OK button, the LiveData observers and the list. The view model's filters feed the adapter, and
 * its filterViewState decides whether the screen closes with RESULT_OK or shows an error. Choosing
 * a job function or a place starts another activity for a result, and onActivityResult hands the
 * returned values back to the view model.
 */
package com.dalverex.dayworkapp.presentation.work_filter

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterSettingMessages
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.getSecondaryColor
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.theme.showInformationDialog
import com.dalverex.dayworkapp.presentation.search_place.SearchPlaceActivity
import com.dalverex.dayworkapp.presentation.select_job_function.SelectJobFunctionActivity
import com.dalverex.dayworkapp.presentation.work_filter.child_job_function.ChildJobFunctionViewEntity
import com.dalverex.dayworkapp.presentation.work_filter.daywork_guarantee.DayWorkGuaranteeAdapter
import com.dalverex.dayworkapp.presentation.work_filter.parent_job_function.ParentJobFunctionAdapter
import com.dalverex.dayworkapp.presentation.work_filter.radius.RadiusAdapter
import com.dalverex.dayworkapp.presentation.work_filter.workLocation.WorkLocationAdapter
import com.dalverex.dayworkapp.presentation.work_filter.workLocation.WorkLocationViewEntity
import com.dalverex.dayworkapp.presentation.work_filter.workingHours.WorkingHoursAdapter
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

class FilterSettingActivity : BaseActivity(),
    OnItemClickListener,
    ParentJobFunctionAdapter.ParentJobFunctionListener,
    WorkLocationAdapter.WorkLocationListener {

    @Inject
    lateinit var filterSettingMessage: FilterSettingMessages

    /**
     * Returns the view model's viewState through the lazy property, so the first call creates the
     * view model through the injected factory.
     */
    override fun getEventLiveData(): LiveData<Outcome> {
        return viewStateLiveData
    }

    override fun getMiddleView(): View {
        return titleView
    }

    override fun getEndView(): View {
        return resetView
    }

    override fun getContentView(): View {
        return contentView
    }

    override fun onItemClick(position: Int) {

    }

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Created lazily through dayWorkViewModelFactory, so it must not be read before
     * AndroidInjection.inject has run in onCreate.
     */
    private val viewModel by viewModels<JobFilterViewModel> { dayWorkViewModelFactory }

    @get:JvmName("contentViewLazy")
    private val contentView by lazy {
        LayoutInflater
                .from(this)
                .inflate(
                        R.layout.activity_fillter_setting,
                        findViewById<CoordinatorLayout>(R.id.coordinatorRoot),
                        false
                )
    }
    private val titleView by lazy {
        TextView(this).also {
            it.setTitleText(getString(R.string.label_filter_work_title_label))
        }
    }
    private val resetView by lazy {
        TextView(this).apply {
            text = getString(R.string.label_reset)
            // getDimension already returns pixels, so the size is set in PX units to keep it from
            // being scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_12dp))
            setTextColor(getSecondaryColor())
        }
    }

    private val filterAdapter by lazy {
        // Each renderer draws one kind of row, and FilterItemDiffCallback decides which rows
        // changed when a new list is submitted.
        ItemAdapter(this, FilterItemDiffCallback).apply {
            addRenderer(DayWorkGuaranteeAdapter())
            addRenderer(ParentJobFunctionAdapter())
            addRenderer(WorkingHoursAdapter())
            addRenderer(WorkLocationAdapter())
            addRenderer(RadiusAdapter())
        }
    }

    private val viewStateLiveData by lazy {
        viewModel.viewState
    }


    private fun bindOkButton() {
        findViewById<Button>(R.id.btnOk).setOnClickListener {
            viewModel.saveFilter()
        }
    }

    private fun observeViewModel() {
        viewModel.filters.observe(this, Observer {
            filterAdapter.submitList(it)
            filterAdapter.notifyDataSetChanged()
        })
        viewModel.filterViewState.observe(this, Observer {
            // A state equal to EmptyWorkFilterState closes the screen with RESULT_OK; every other
            // state is shown as a failure to save the filters.
            if (it == EmptyWorkFilterState) {
                setResult(Activity.RESULT_OK)
                onBackPressed()
            } else {
                showError(filterSettingMessage.failedOnSavingFilters)
            }
        })
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.rvFilter).adapter = filterAdapter
        findViewById<RecyclerView>(R.id.rvFilter).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvFilter).addItemDecoration(
                DividerItemDecoration(
                        this,
                        DividerItemDecoration.VERTICAL
                )
        )
    }


    /**
     * The reset happens only through the dialog action, which asks the view model to refresh the
     * rows.
     */
    override fun onEndClick() {
        showInformationDialog(
                getString(R.string.label_reset_filter_setting_title),
                getString(R.string.label_reset_filter_setting_description),
                canDismiss = true, buttonText = null, action = {
                    viewModel.refreshViews()
                }
        )
    }

    override fun onSelectJobFunction() {
        // Sends the current filterItems as a parcelable list under jobFunctionBundleTag, and
        // onActivityResult reads the same key back for request code 114. If no activity resolves
        // the intent, only an error is logged.
        Intent().also { intent ->
            intent.setComponent(ComponentName(this,SelectJobFunctionActivity::class.java))
            intent.putParcelableArrayListExtra("jobFunctionBundleTag",ArrayList(viewModel.filterItems))
            intent.resolveActivity(packageManager)?.also {
                startActivityForResult(intent,114)
            } ?: Timber.e("Can't find any activity that can handle this intent.")
        }
    }

    override fun openSearchPlace() {
        // Sends the current sortOption under searchPlaceBundleTag, and onActivityResult reads a
        // WorkLocationViewEntity back under the same key for request code 115.
        Intent().also { intent ->
            intent.setComponent(ComponentName(this,SearchPlaceActivity::class.java))
            intent.putExtra("searchPlaceBundleTag",viewModel.sortOption)
            intent.resolveActivity(packageManager)?.also {
                startActivityForResult(intent,115)
            } ?:Timber.e("Can't find any activity that can handle this intent.")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is used only when its code is RESULT_OK; a missing data intent gives null,
        // which is passed to the view model unchanged.
        when(requestCode){
            114 -> {
                if (resultCode == Activity.RESULT_OK) {
                    var filterItems =
                        data?.getParcelableArrayListExtra<ChildJobFunctionViewEntity>("jobFunctionBundleTag")
                    viewModel.applySelectedFilters(filterItems)
                }
            }
            115 ->{
                if(resultCode == Activity.RESULT_OK){
                    var workingLocationViewEntity = data?.getParcelableExtra<WorkLocationViewEntity>("searchPlaceBundleTag")
                    viewModel.setSortOption(workingLocationViewEntity)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields are set before anything in
        // onCreate reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        bindOkButton()
        observeViewModel()
        setupRecyclerView()
    }


}
