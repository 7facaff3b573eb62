/*
 * Lets a history fragment hand a job-menu entity, together with the rows it built from that menu,
 * to whoever registered the callback.
 */
package com.dalverex.dayworkapp.presentation.work_history

import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler

interface WorkHistoryCallback {
    fun onItemsPrepared(
        handlerEntity: JobMenuClickedHandler.Entity,
        selection: List<LayoutProvider>
    )
}
