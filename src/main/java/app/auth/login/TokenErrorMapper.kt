/*
 * Lets TokenLoginUseCase hand a mapping function to compose; apply returns whatever that function
 * builds from the upstream Single.
 */
package app.auth.login

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

// Wraps an error-mapping function as a SingleTransformer.
internal class TokenErrorMapper<T>(
    private val mapper: (Single<T>) -> SingleSource<T>
) : SingleTransformer<T, T> {
    override fun apply(upstream: Single<T>): SingleSource<T> {
        return mapper(upstream)
    }
}
