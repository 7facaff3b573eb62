/*
 * Adapts a Kotlin function into an RxJava SingleTransformer, so a lambda from Single<Upstream> to
 * SingleSource<Downstream> can be passed to Single.compose.
 */
package com.dalverex.dayworkapp.data.resume

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

private class ResumeRepositoryImplSamIoReactivexSingleTransformer0<Upstream, Downstream>(private val function: (Single<Upstream>) -> SingleSource<Downstream>) : SingleTransformer<Upstream, Downstream> {
    override fun apply(p0: Single<Upstream>): SingleSource<Downstream> {
        return function.invoke(p0)
    }
}
