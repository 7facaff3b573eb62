/*
 * Plain text holder for a job post's type, description, qualification and welfare.
 */
package com.dalverex.dayworkapp.domain.work

data class JobPostType(
        val jobType: String,
        val description: String,
        val jobQualification: String,
        val jobWelfare: String
)
