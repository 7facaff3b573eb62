/*
 * Use case that streams AppVersion values straight from AppConfigRepository.retrieveAppVersion;
 * the Placeholder parameter carries no input and is ignored.
 */
package app.version

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class FetchAppVersion @Inject constructor(private val appConfigRepository: AppConfigRepository) : FlowableUseCase<Placeholder, AppVersion>() {

    public override fun buildUseCase(param: Placeholder): Flowable<out AppVersion> {
        return appConfigRepository.retrieveAppVersion()
    }

}
