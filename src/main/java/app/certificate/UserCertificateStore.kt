package app.certificate

import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Holds the user's certificate list for subscribers.
 */
class UserCertificateStore : ReactiveStore<List<UserCertificateEntity>>()
