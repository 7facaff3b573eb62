/*
 * Turns each ApiException2 case into an ErrorViewEntity for display by implementing RxJava's
 * Function, so the mapping can be handed to any operator that takes such a function. All work
 * happens in apply, a when over the exception hierarchy in which grouped exception types get their
 * own nested when. Each leaf picks one or two string resources from the injected Context, and a
 * few fill those strings with data carried by the exception. Strings are looked up on every call
 * rather than cached. One case also attaches a button action that rebuilds the app component and
 * relaunches the splash screen; that action runs only when it is invoked later, not while mapping.
 */
package app.error.mapper

import javax.inject.Inject
import android.content.Context
import android.content.Intent
import app.network.error.ApiException2
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkApp
import com.dalverex.dayworkapp.core.theme.triggerCreateNewAppComponent
import com.dalverex.dayworkapp.presentation.splash_screen.SplashActivity
import io.reactivex.functions.Function

/**
 * Receives its Context by constructor injection and keeps it for two jobs: resolving string
 * resources and starting an activity from the restart action. The restart path switches to
 * applicationContext, so it does not depend on whether the injected Context is an Activity or the
 * application.
 */
class DayWorkExceptionMapper @Inject constructor(
    private val context: Context,
) : Function<ApiException2, ErrorViewEntity> {
    
    /**
     * Same result as calling context.getString(resId) directly. The branches below use both forms,
     * so changing how strings are looked up means changing both kinds of call.
     */
    private fun getResourceString(resId: Int): String = context.getString(resId)
    
    /**
     * Pure mapping except for the deferred restart lambda: every call builds a new
     * ErrorViewEntity, and nothing is stored between calls. The when is the return expression and
     * has no else, so Kotlin requires it to cover every case; adding a subtype of ApiException2
     * breaks compilation here until a branch is added. Branches written without "is" compare
     * against singleton objects, and "is" branches narrow by type. StateNotRecognizedException
     * passes its message as the format argument. UnexpectedException shows its message unchanged.
     * UnhandledApiException formats its errorCode as text, so a code of 503 becomes "503", and a
     * null code becomes "0".
     */
    override fun apply(dayWorkException: ApiException2): ErrorViewEntity =
        when (dayWorkException) {
            is ApiException2.StateNotRecognizedException ->
                ErrorViewEntity(
                    errorMessage =
                        context.getString(
                            R.string.label_state_not_recognized,
                            dayWorkException.message,
                        ),
                )
            
            is ApiException2.UnexpectedException ->
                ErrorViewEntity(
                    errorMessage = dayWorkException.message,
                )
            
            is ApiException2.HttpException2 -> {
                // Only HttpNotFoundException gets its own branch. Every other HttpException2
                // subtype reaches the else below, so new HTTP subtypes compile without changes
                // here and quietly get the generic network message.
                when (dayWorkException) {
                    // The only branch that sets errorPrimaryButtonAction and
                    // errorPrimaryButtonText. Every other branch leaves them at the entity's
                    // defaults.
                    ApiException2.HttpException2.HttpNotFoundException -> {
                        // The lambda captures context, so the ErrorViewEntity keeps that Context
                        // alive for as long as the entity is held.
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_ssl_error_explains),
                            // Rebuilds the app component and restarts from the splash screen
                            errorPrimaryButtonAction = {
                                val application = context.applicationContext as? DayWorkApp
                                application?.let {
                                    // Runs only when the application object is a DayWorkApp. The
                                    // safe cast gives null otherwise, which skips this step, but
                                    // the relaunch below still happens.
                                    it.triggerCreateNewAppComponent()
                                }
                                context.applicationContext.run {
                                    // Built from the application context, not an Activity, so the
                                    // launch does not depend on any screen still being alive.
                                    val intent = Intent(this, SplashActivity::class.java).apply {
                                        // NEW_TASK is required when startActivity is called from a
                                        // non-Activity Context. CLEAR_TASK removes the activities
                                        // already in the task, so the splash screen becomes its
                                        // root and the back button cannot return to the failed
                                        // screen.
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                    // The null argument means no launch options bundle. This is
                                    // the last step of the action, so the component rebuild above
                                    // always happens before the splash screen starts.
                                    startActivity(intent, null)
                                }
                            },
                            errorPrimaryButtonText = context.getString(R.string.label_restart_app)
                        )
                    }
                    else -> {
                        // Puts the "reason" string in errorMessage and the "title" string in
                        // errorDescription, in that order.
                        ErrorViewEntity(
                            errorMessage = getResourceString(R.string.label_network_failed_reason),
                            errorDescription = getResourceString(R.string.label_network_failed_title),
                        )
                    }
                }
            }
            
            // Gives the same message and description pair as ServerMaintenanceException below, so
            // changing one of those strings affects both cases.
            ApiException2.ParseException ->
                ErrorViewEntity(
                    errorMessage = getResourceString(R.string.label_token_failed_reason),
                    errorDescription = getResourceString(R.string.label_operation_failed)
                )
            
            is ApiException2.RequestException -> {
                // Five request cases. Two of them build an entity from defaults alone, and the
                // other three set only errorMessage.
                when (dayWorkException) {
                    // No arguments, so everything shown for this case comes from ErrorViewEntity's
                    // default values.
                    ApiException2.RequestException.BadRequestException ->
                        ErrorViewEntity()
                    
                    // Sets errorMessage only; errorDescription keeps its default.
                    ApiException2.RequestException.PayloadTooLargeException ->
                        ErrorViewEntity(
                            errorMessage = getResourceString(R.string.label_cannot_edit_id_card_info_description),
                        )
                    
                    // Sets errorMessage only, from a resource that is not used by any other
                    // branch.
                    ApiException2.RequestException.MalformedRequestException -> {
                        ErrorViewEntity(
                            errorMessage = getResourceString(R.string.label_you_cant_create_certificate_with_the_same_type),
                        )
                    }
                    
                    // Like BadRequestException, relies entirely on the entity's defaults.
                    ApiException2.RequestException.UnsupportedMediaException ->
                        ErrorViewEntity()
                    
                    // Sets errorMessage only.
                    ApiException2.RequestException.MethodNotAllowedException -> {
                        ErrorViewEntity(
                            errorMessage = getResourceString(R.string.label_cant_removed_id_card),
                        )
                    }
                }
            }
            
            is ApiException2.ConnectionException -> {
                // Six connection cases. Three use fixed strings, one uses defaults, and two format
                // a state label into their message.
                when (dayWorkException) {
                    // Fixed string with no format arguments.
                    ApiException2.ConnectionException.ConnectionAbortedException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_delivery_error_this_is_not_your_order),
                        )
                    
                    // Fixed string with no format arguments.
                    ApiException2.ConnectionException.ConnectionResetException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_delivery_error_this_order_has_already_been_claimed),
                        )
                    
                    // Fixed string with no format arguments.
                    ApiException2.ConnectionException.ConnectionRefusedException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_delivery_error_you_have_jobs_at_the_moment),
                        )
                    
                    // Empty constructor call, so the timeout case shows only default values.
                    ApiException2.ConnectionException.SocketTimeoutException2 ->
                        ErrorViewEntity()
                    
                    // Builds the message in two steps: the state label is resolved first, then
                    // passed as the single format argument to the message template.
                    ApiException2.ConnectionException.DnsFailureException -> {
                        // Resolved fresh on each call, so it uses the same locale as the message
                        // that embeds it.
                        val currentStateString = getResourceString(R.string.label_delivery_state_standby)
                        // If the template holds one placeholder and the state label resolves to,
                        // say, "Standby", the final message contains "Standby" at that spot.
                        ErrorViewEntity(
                            errorMessage = context.getString(
                                R.string.label_delivery_error_you_need_to_send_all_your_claimed_orders,
                                currentStateString
                            ),
                        )
                    }
                    
                    // Same two-step formatting as DnsFailureException, with the same state label
                    // but a different template.
                    ApiException2.ConnectionException.SslFailureException -> {
                        // Same label resource as the DNS branch; changing it affects both
                        // messages.
                        val currentStateString = getResourceString(R.string.label_delivery_state_standby)
                        // Only errorMessage is set; the description keeps its default.
                        ErrorViewEntity(
                            errorMessage = context.getString(
                                R.string.label_delivery_error_cant_take_orders,
                                currentStateString
                            ),
                        )
                    }
                }
            }
            
            is ApiException2.StorageException -> {
                // Eleven branches, each pointing at a different string resource, and every one
                // sets errorMessage only.
                when (dayWorkException) {
                    // Fixed message with no format arguments.
                    ApiException2.StorageException.StorageFullException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_hospital_delivery_error_you_have_jobs_at_the_moment),
                        )
                    
                    // Fixed message with no format arguments.
                    ApiException2.StorageException.StorageReadException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_hospital_delivery_error_this_order_has_already_been_claimed),
                        )
                    
                    // Fixed message with no format arguments.
                    ApiException2.StorageException.StorageWriteException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_hospital_delivery_error_this_is_not_your_order),
                        )
                    
                    // Fixed message with no format arguments.
                    ApiException2.StorageException.StorageLockedException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_hospital_delivery_error_wrong_state),
                        )
                    
                    // Fixed message with no format arguments.
                    ApiException2.StorageException.StorageCorruptedException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_hospital_delivery_error_cant_take_orders),
                        )
                    
                    // Fixed message with no format arguments.
                    ApiException2.StorageException.StorageNotFoundException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_hospital_delivery_error_cannot_log_out),
                        )
                    
                    // Fixed message with no format arguments.
                    ApiException2.StorageException.StorageUnavailableException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_hospital_delivery_error_patient_token_length_not_satisfied),
                        )
                    
                    // Fixed message with no format arguments.
                    ApiException2.StorageException.StorageQuotaException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_hospital_delivery_error_patient_case_not_found),
                        )
                    
                    // Fixed message with no format arguments.
                    ApiException2.StorageException.StoragePermissionException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_hospital_delivery_error_invalid_input),
                        )
                    
                    // Fixed message with no format arguments.
                    ApiException2.StorageException.StorageEmptyException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_hospital_delivery_error_duplicate_id),
                        )
                    
                    // Last storage case. Because the nested when has no else, a new
                    // StorageException subtype needs a branch added here.
                    ApiException2.StorageException.StorageMissingException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_hospital_delivery_error_invalid_escort_input),
                        )
                }
            }
            
            is ApiException2.UnhandledApiException ->
                ErrorViewEntity(
                    errorMessage = context.getString(
                        R.string.label_unhandled_api_error,
                        dayWorkException.errorCode?.toString() ?: "0"
                    ),
                )
            
            // Matched by value at the top level instead of through an "is QuotaException" group.
            // If QuotaException gains another subtype, the outer when stops being exhaustive and
            // needs a new branch.
            ApiException2.QuotaException.QuotaExceededException ->
                ErrorViewEntity(
                    errorMessage = context.getString(R.string.label_banks_not_available),
                )
            
            // Same top-level value match as above, here for the RateLimitException group.
            ApiException2.RateLimitException.RateLimitExceededException ->
                ErrorViewEntity(
                    errorMessage = context.getString(R.string.label_failed_to_remove_bank_info1),
                )
            
            // Same two strings as ParseException, in the same order.
            ApiException2.ServerMaintenanceException ->
                ErrorViewEntity(
                    errorMessage = getResourceString(R.string.label_token_failed_reason),
                    errorDescription = getResourceString(R.string.label_operation_failed)
                )
            
            is ApiException2.DatabaseException -> {
                // Three database cases, two of which share one message.
                when (dayWorkException) {
                    // Shares its message resource with OtherDatabaseException.
                    ApiException2.DatabaseException.DatabaseCorruptedException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_database_failed),
                        )
                    
                    // Uses a different resource from the other two database cases.
                    ApiException2.DatabaseException.DatabaseFullException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_not_found),
                        )
                    
                    is ApiException2.DatabaseException.OtherDatabaseException -> {
                        // Matched with "is" because it is a class rather than a single object. Any
                        // data it carries is not used; only the shared database message is shown.
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_database_failed),
                        )
                    }
                }
            }
            
            is ApiException2.ConflictException -> {
                // A single case, but it sits in a nested when, so further ConflictException
                // subtypes need branches here.
                when (dayWorkException) {
                    // Sets errorMessage only.
                    ApiException2.ConflictException.ResourceConflictException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_otp_code_was_wrong_or_expired),
                        )
                }
            }
            
            is ApiException2.AuthException -> {
                // Six auth cases, each mapped to its own string resource with no format arguments.
                when (dayWorkException) {
                    // Fixed message only.
                    ApiException2.AuthException.AccountLockedException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_password_is_in_valid),
                        )
                    
                    // Fixed message only.
                    ApiException2.AuthException.CredentialsMissingException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_email_already_used),
                        )
                    
                    // Fixed message only.
                    ApiException2.AuthException.SessionRevokedException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_user_other_exception),
                        )
                    
                    // Fixed message only.
                    ApiException2.AuthException.TokenExpiredException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_email_failed_something),
                        )
                    
                    // Fixed message only.
                    ApiException2.AuthException.TokenInvalidException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_no_user_record),
                        )
                    
                    // Last auth case; the nested when has no else.
                    ApiException2.AuthException.LoginRequiredException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_referral_code_not_correct),
                        )
                }
            }
            
            is ApiException2.ServerException -> {
                // Four server cases, each with its own string resource.
                when (dayWorkException) {
                    // Fixed message only.
                    ApiException2.ServerException.BadGatewayException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_coins_amount_invalid),
                        )
                    
                    // Fixed message only.
                    ApiException2.ServerException.GatewayTimeoutException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_coins_withdrawal_requested_not_found),
                        )
                    
                    // Fixed message only.
                    ApiException2.ServerException.InternalServerException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_already_have_request_withdraw_transaction),
                        )
                    
                    // Last server case.
                    ApiException2.ServerException.ServiceUnavailableException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_your_points_is_not_enough_to_withdraw),
                        )
                }
            }
            
            is ApiException2.SyncException -> {
                // Seven sync cases, each setting errorMessage only.
                when (dayWorkException) {
                    // Fixed message only.
                    ApiException2.SyncException.SyncConflictException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_this_work_state_has_changed_please_refresh),
                        )
                    // Fixed message only.
                    ApiException2.SyncException.SyncAbortedException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_this_work_has_been_closed_error_message),
                        )
                    // Fixed message only.
                    ApiException2.SyncException.SyncFailedException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_checking_before_start_working_error_message),
                        )
                    // Fixed message only.
                    ApiException2.SyncException.SyncPendingException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_you_have_already_confirmed_other_work),
                        )
                    // Fixed message only.
                    ApiException2.SyncException.SyncIncompleteException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_job_info_not_found),
                        )
                    // Fixed message only.
                    ApiException2.SyncException.SyncTimeoutException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_error_favorite_work_code_4001),
                        )
                    // Last sync case.
                    ApiException2.SyncException.SyncDeniedException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_ot_function_not_implemented),
                        )
                }
            }
            
            is ApiException2.MaintenanceException -> {
                // One case that sets both fields, using a message string and a matching title
                // string.
                when (dayWorkException) {
                    // errorDescription comes from the "_title" variant of the same resource name.
                    ApiException2.MaintenanceException.MaintenanceWindowException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_work_leave_unit_is_existed),
                            errorDescription = context.getString(R.string.label_work_leave_unit_is_existed_title)
                        )
                }
            }
            
            // Matched by value; shows a single string resource as its message.
            ApiException2.TimeoutException2 ->
                ErrorViewEntity(
                    errorMessage = context.getString(R.string.label_button_cancel),
                )
            
            is ApiException2.LimitException -> {
                // Each branch sets errorMessage only.
                when (dayWorkException) {
                    // Fixed message only.
                    ApiException2.LimitException.LimitPendingException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_failed_on_connecting_chat_socket),
                        )
                    // Fixed message only.
                    ApiException2.LimitException.LimitReachedException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_chat_channel_not_found),
                        )
                    // Fixed message only.
                    ApiException2.LimitException.LimitResetException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_failed_on_mapping_chat_channel),
                        )
                    // Fixed message only.
                    ApiException2.LimitException.LimitWarningException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_failed_on_storing_chat_channel),
                        )
                    ApiException2.LimitException.LimitResetException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_failed_on_mapping_chat_channel),
                        )
                }
            }
            
            is ApiException2.UnknownApiException -> {
                // A single case, kept in a nested when like the other groups.
                when (dayWorkException) {
                    // Uses the same message resource as ValidationFailedException below.
                    ApiException2.UnknownApiException.UnknownErrorException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_something_went_wrong),
                        )
                }
            }
            
            is ApiException2.ResponseException -> {
                // Six response cases, each with its own string resource.
                when (dayWorkException) {
                    // Fixed message only.
                    ApiException2.ResponseException.EmptyResponseException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_flash_ai_error_no_idcard),
                        )
                    
                    // Fixed message only.
                    ApiException2.ResponseException.InvalidResponseException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_flash_ai_error_no_bookbank),
                        )
                    
                    // Fixed message only.
                    ApiException2.ResponseException.MissingFieldException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_flash_ai_error_no_photo_attached),
                        )
                    
                    // Fixed message only.
                    ApiException2.ResponseException.ResponseParseException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_flash_ai_error_unknown),
                        )
                    
                    // Fixed message only.
                    ApiException2.ResponseException.ResponseTooLargeException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_flash_ai_error_image_format_unsupported),
                        )
                    
                    // Last response case.
                    ApiException2.ResponseException.UnknownResponseException ->
                        ErrorViewEntity(
                            errorMessage = context.getString(R.string.label_flash_ai_error_no_service),
                        )
                }
                
            }
            
            // Matched by value at the top level, like the quota and rate-limit cases, with the
            // same exhaustiveness rule.
            ApiException2.ValidationException.ValidationFailedException ->
                ErrorViewEntity(
                    errorMessage = context.getString(R.string.label_something_went_wrong),
                )
            
            // Fixed message only.
            ApiException2.CancelledException ->
                ErrorViewEntity(
                    errorMessage = context.getString(R.string.label_item_not_found_exception),
                )
            
            // Final branch of the outer when; sets errorMessage only.
            ApiException2.NoConnectionException ->
                ErrorViewEntity(
                    errorMessage = context.getString(R.string.label_error_occurred_while_uploading_file),
                )
        }
}
