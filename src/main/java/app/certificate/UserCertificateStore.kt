/*
 * App-wide single ReactiveStore holding the list of user certificates.
 */
package app.certificate

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class UserCertificateStore @Inject constructor() : ReactiveStore<List<UserCertificateEntity>>()
