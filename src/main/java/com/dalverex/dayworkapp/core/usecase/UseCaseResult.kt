package com.dalverex.dayworkapp.core.usecase

/**
 * A [UseCaseResult] holds the possible [Status]es of a use case execution.
 */
sealed class UseCaseResult {
    /**
     * An exhaustive when over Status must handle any constant added here.
     */
    enum class Status {
        SUCCESS,
        FAILED
    }
}
