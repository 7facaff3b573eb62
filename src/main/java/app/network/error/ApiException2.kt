/*
 * Defines a closed tree of error types for network and API failures, rooted in a sealed class that
 * extends Throwable. Category branches are themselves sealed and group singleton objects, while a
 * few data classes carry a message or a numeric code. Because every branch is sealed, a `when`
 * over ApiException2 or any category can be exhaustive, and adding a subtype makes existing
 * exhaustive `when` expressions fail to compile until they handle it. Objects hold no per-instance
 * data, whereas data classes compare equal when their constructor values match.
 */
package app.network.error

import kotlin.reflect.KClass

/**
 * Extends Throwable directly rather than Exception, so a `catch (e: Exception)` block does not
 * catch any of these types.
 */
sealed class ApiException2 : Throwable(){
        /**
         * Three statuses get their own singletons, and every other status goes through
         * HttpCallFailureException, where two instances with the same httpCode are equal.
         */
        sealed class HttpException2() : ApiException2() {
            /**
             * Each object is a single Throwable instance, so its stack trace is filled once when
             * the object is first initialized and is then shared by every throw.
             */
            object HttpUnauthorizedException : HttpException2()
            object HttpForbiddenException : HttpException2()
            object HttpNotFoundException : HttpException2()
            /**
             * This class does not override message, so message stays null and the status is
             * available only through httpCode.
             */
            data class HttpCallFailureException(val httpCode: Int) : HttpException2()
        }


        sealed class DatabaseException : ApiException2() {
            object DatabaseCorruptedException : DatabaseException()

            object DatabaseFullException : DatabaseException()

            /**
             * Overriding message makes Throwable.message return this constructor value, which
             * defaults to null.
             */
            data class OtherDatabaseException(override val message: String? = null) :
                DatabaseException()
        }

        /**
         * Both fields are optional, so an instance may carry a message, a code, both, or neither.
         */
        data class UnhandledApiException(override val message: String? = null,
                                         val errorCode: Int? = null) : ApiException2()


        sealed class ValidationException : ApiException2() {
            object ValidationFailedException : ValidationException()
        }

        sealed class AuthException : ApiException2() {
            object CredentialsMissingException : AuthException()

            object TokenExpiredException : AuthException()

            object TokenInvalidException : AuthException()

            object AccountLockedException : AuthException()

            object SessionRevokedException : AuthException()

            object LoginRequiredException : AuthException()
        }

        sealed class ServerException : ApiException2() {
            object InternalServerException : ServerException()

            object ServiceUnavailableException : ServerException()

            object BadGatewayException : ServerException()

            object GatewayTimeoutException : ServerException()
        }

        sealed class ConflictException : ApiException2() {
            object ResourceConflictException : ConflictException()
        }

        sealed class QuotaException : ApiException2() {
            object QuotaExceededException : QuotaException()
        }

        sealed class LimitException : ApiException2() {
            object LimitReachedException : LimitException()

            object LimitPendingException : LimitException()

            object LimitResetException : LimitException()

            object LimitWarningException : LimitException()
        }

        sealed class RateLimitException : ApiException2() {
            object RateLimitExceededException : RateLimitException()
        }

        sealed class RequestException : ApiException2() {
            object BadRequestException : RequestException()

            object PayloadTooLargeException : RequestException()

            object MalformedRequestException : RequestException()

            object UnsupportedMediaException : RequestException()

            object MethodNotAllowedException : RequestException()
        }

        sealed class ResponseException : ApiException2() {
            object EmptyResponseException : ResponseException()

            object InvalidResponseException : ResponseException()

            object MissingFieldException : ResponseException()

            object UnknownResponseException : ResponseException()

            object ResponseTooLargeException : ResponseException()

            object ResponseParseException : ResponseException()
        }

        sealed class ConnectionException : ApiException2() {
            object ConnectionRefusedException : ConnectionException()

            object ConnectionResetException : ConnectionException()

            object ConnectionAbortedException : ConnectionException()

            object SocketTimeoutException2 : ConnectionException()

            object DnsFailureException : ConnectionException()

            object SslFailureException : ConnectionException()
        }

        /**
         * The largest category, with eleven singleton cases, so an exhaustive `when` on
         * StorageException needs a branch for each one or an else branch.
         */
        sealed class StorageException : ApiException2() {
            object StorageFullException : StorageException()
            object StorageReadException : StorageException()
            object StorageWriteException : StorageException()
            object StorageLockedException : StorageException()
            object StorageCorruptedException : StorageException()
            object StorageNotFoundException : StorageException()
            object StorageUnavailableException : StorageException()
            object StorageQuotaException : StorageException()
            object StoragePermissionException : StorageException()
            object StorageEmptyException : StorageException()
            object StorageMissingException : StorageException()
        }

        sealed class MaintenanceException : ApiException2() {
            object MaintenanceWindowException : MaintenanceException()
        }

        /**
         * Seven sync outcomes are kept as separate singletons; a handler that treats them alike
         * can match the SyncException branch once.
         */
        sealed class SyncException : ApiException2() {
            object SyncConflictException : SyncException()
            object SyncAbortedException : SyncException()
            object SyncFailedException : SyncException()
            object SyncPendingException : SyncException()
            object SyncIncompleteException : SyncException()
            object SyncTimeoutException : SyncException()
            object SyncDeniedException : SyncException()
        }

        sealed class UnknownApiException : ApiException2() {
            object UnknownErrorException : UnknownApiException()
        }

        /**
         * Unlike the other message-carrying types, the message has no default here, so callers
         * must pass a value, even if it is null.
         */
        data class UnexpectedException(override val message: String?) : ApiException2()

        /**
         * The primary constructor takes a ready-made message, and the secondary constructors build
         * one in the form "[type : number]".
         */
        data class StateNotRecognizedException(override val message: String?) : ApiException2() {
            /**
             * For example, ("Order", 3) gives "[Order : 3]", and a null integer gives "[Order :
             * null]".
             */
            constructor(stateType: String, integer: Int?) : this(
                "[$stateType : $integer]"
            )

            /**
             * simpleName is null for classes without a simple name, such as anonymous classes, and
             * the template then prints "[null : …]".
             */
            constructor(stateType: KClass<*>, integer: Int?) : this(
                "[${stateType.simpleName} : $integer]"
            )
        }

        /**
         * The objects from here to the end sit directly under the root rather than in a category,
         * so an exhaustive `when` must list each one separately.
         */
        object CancelledException : ApiException2()

        object ParseException : ApiException2()

        object ServerMaintenanceException : ApiException2()

        /**
         * TimeoutException2 is a separate type from SyncTimeoutException, GatewayTimeoutException
         * and SocketTimeoutException2, so matching one of them does not match the others.
         */
        object TimeoutException2 : ApiException2()
        object NoConnectionException : ApiException2()


    }
