/*
 * Hands a unit group to the group work handler along with the view model's disposables and four
 * callbacks. Those callbacks turn the handler's results into posted events, messages, unit state
 * updates and error handling.
 */
package app.groupdetail

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.GroupUserWorkHandler
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState

class WorkUnitViewModel @Inject constructor(
    private val groupUnitManager: GroupUserWorkHandler
) : BaseViewModel() {
    val unitState = MutableLiveData<UnitState>()

    fun bindUnitGroup(unitGroup: UnitsGroupViewEntity, refresh: () -> Unit) {
        groupUnitManager.handleGroupUserWork(disposables,
            unitGroup,
            { postEvent(it) },
            { postMessage() },
            { postDone(); unitState.postValue(it); refresh() },
            { handleError(it) })
    }
}
