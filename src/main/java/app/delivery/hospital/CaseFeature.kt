/*
 * Named hospital features; each object carries the string name it is identified by.
 */
package app.delivery.hospital

sealed class CaseFeature(val name: String) {

    object CreateCaseFeature : CaseFeature("create_case")
    object AdminEvaluationFeature : CaseFeature("admin_evaluation")
    object NotFixedLengthFeature : CaseFeature("not_fixed_length_hn_an_vn")

}
