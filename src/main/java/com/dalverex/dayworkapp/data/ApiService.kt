/*
 * Declares the Retrofit contract the app uses to talk to its backends: each method binds one HTTP
 * endpoint to a request body, path values and usually an Authorization header, and returns an
 * RxJava Single of the converted response. Retrofit generates the implementation from the
 * annotations at runtime, so the annotation path, not the Kotlin method name, decides which
 * endpoint is hit, and several methods share one path while differing only in body type. Most
 * paths are relative and resolve against the base URL of the Retrofit instance that creates this
 * interface; the delivery, hospital and scanner calls carry absolute URLs that replace it. The
 * interface holds no state and imposes no order between calls, so any sequencing, such as fetching
 * a province before its districts, happens in callers.
 */
package com.dalverex.dayworkapp.data

import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.data.address.RequestSearchAddress
import com.dalverex.dayworkapp.data.address.ResponseGetDistrict
import com.dalverex.dayworkapp.data.address.ResponseGetProvince
import com.dalverex.dayworkapp.data.address.ResponseGetSubDistrict
import com.dalverex.dayworkapp.data.address.ResponseSearchAddress
import com.dalverex.dayworkapp.data.bank.RequestCheckUserBankUpdatable
import com.dalverex.dayworkapp.data.bank.RequestCreateUserBank
import com.dalverex.dayworkapp.data.bank.RequestDeleteUserBank
import com.dalverex.dayworkapp.data.bank.RequestSearchBankByName
import com.dalverex.dayworkapp.data.bank.RequestUpdateUserBank
import com.dalverex.dayworkapp.data.bank.RequestWithDrawRequest
import com.dalverex.dayworkapp.data.bank.ResponseCreateUserBank
import com.dalverex.dayworkapp.data.bank.ResponseDeleteUserBank
import com.dalverex.dayworkapp.data.bank.ResponseGetBanks
import com.dalverex.dayworkapp.data.bank.ResponseGetUserBanks
import com.dalverex.dayworkapp.data.bank.ResponseUpdateUserBank
import com.dalverex.dayworkapp.data.bank.ResponseWithdrawRequest
import com.dalverex.dayworkapp.data.base.ResponseBaseAPI
import com.dalverex.dayworkapp.data.base_response.BaseRemoteResponse
import com.dalverex.dayworkapp.data.certificate.RequestCheckCertificateUpdatable
import com.dalverex.dayworkapp.data.certificate.RequestCreateUpdateUserCertificate
import com.dalverex.dayworkapp.data.certificate.RequestRemoveUserCertificate
import com.dalverex.dayworkapp.data.certificate.ResponseGetUserCertificate
import com.dalverex.dayworkapp.data.certificate.ResponseProcessBankbook
import com.dalverex.dayworkapp.data.certificate.ResponseProcessIDCard
import com.dalverex.dayworkapp.data.certificate.ResponseRemoveUserCertificate
import com.dalverex.dayworkapp.data.chat_channel.RequestCheckPersonalChatChannel
import com.dalverex.dayworkapp.data.chat_channel.RequestGetPersonalChatChannelByWorkId
import com.dalverex.dayworkapp.data.chat_channel.ResponseCheckChatChannel
import com.dalverex.dayworkapp.data.chat_channel.ResponseGetChatChannel
import com.dalverex.dayworkapp.data.chat_channel.ResponseGetChatChannels
import com.dalverex.dayworkapp.data.chat_group.RequestChatGroupMessagesRaw
import com.dalverex.dayworkapp.data.chat_group.RequestHideChatGroupAnnounceMessageRaw
import com.dalverex.dayworkapp.data.chat_group.ResponseChatGroupAnnounces
import com.dalverex.dayworkapp.data.chat_group.ResponseChatGroupChannelMembers
import com.dalverex.dayworkapp.data.chat_group.ResponseChatGroupChannels
import com.dalverex.dayworkapp.data.chat_group.ResponseChatGroupMessages
import com.dalverex.dayworkapp.data.check_in_out.RequestFullTimeSendMoreDetailCheckInInfo
import com.dalverex.dayworkapp.data.check_in_out.RequestSendMoreDetailCheckInInfo
import com.dalverex.dayworkapp.data.check_in_out.RequestSendMoreDetailCheckOutInfo
import com.dalverex.dayworkapp.data.check_in_out.ResponseSendMoreDetail
import com.dalverex.dayworkapp.data.delivery.RequestChangeDeliveryAttendanceState
import com.dalverex.dayworkapp.data.delivery.RequestChangeOrderState
import com.dalverex.dayworkapp.data.delivery.RequestChangeUserState
import com.dalverex.dayworkapp.data.delivery.ResponseGetDeliveryJob
import com.dalverex.dayworkapp.data.delivery.ResponseGetOrders
import com.dalverex.dayworkapp.data.delivery_hospital.RequestChangeCaseState
import com.dalverex.dayworkapp.data.delivery_hospital.RequestChangeHospitalDeliveryAttendanceState
import com.dalverex.dayworkapp.data.delivery_hospital.RequestCreateSpecialPatientCase
import com.dalverex.dayworkapp.data.delivery_hospital.RequestFinishSpecialPatientCase
import com.dalverex.dayworkapp.data.delivery_hospital.RequestPrepareCase
import com.dalverex.dayworkapp.data.delivery_hospital.RequestReportPatternNotFound
import com.dalverex.dayworkapp.data.delivery_hospital.RequestUpdatePatientHospitalId
import com.dalverex.dayworkapp.data.delivery_hospital.ResponseGetCases
import com.dalverex.dayworkapp.data.delivery_hospital.ResponseGetHospitalDeliveryJob
import com.dalverex.dayworkapp.data.login.RequestGetCustomTokenForLineRequest
import com.dalverex.dayworkapp.data.login.ResponseCreateUser
import com.dalverex.dayworkapp.data.login.ResponseGetCustomTokenForLine
import com.dalverex.dayworkapp.data.notification.RequestSetReadNotificationFlags
import com.dalverex.dayworkapp.data.notification.ResponseGetNotifications
import com.dalverex.dayworkapp.data.notification.ResponseSetNotificationRead
import com.dalverex.dayworkapp.data.otp.RequestConfirmOTP
import com.dalverex.dayworkapp.data.otp.RequestGetOTP
import com.dalverex.dayworkapp.data.otp.ResponseConfirmOTP
import com.dalverex.dayworkapp.data.otp.ResponseCountries
import com.dalverex.dayworkapp.data.otp.ResponseGetOTP
import com.dalverex.dayworkapp.data.point.RequestCancelWithdraw
import com.dalverex.dayworkapp.data.point.ResponseCancelWithdraw
import com.dalverex.dayworkapp.data.point.ResponseGetCoinsTransactions
import com.dalverex.dayworkapp.data.point.ResponseGetUserCoins
import com.dalverex.dayworkapp.data.region.ResponseGetRegions
import com.dalverex.dayworkapp.data.resume.RequestResumeWorkExperience
import com.dalverex.dayworkapp.data.resume.RequestUpdateJobInterest
import com.dalverex.dayworkapp.data.resume.RequestUpdateResumeEducation
import com.dalverex.dayworkapp.data.resume.RequestUpdateResumeSkills
import com.dalverex.dayworkapp.data.resume.ResponseGetSkills
import com.dalverex.dayworkapp.data.resume.certificate.ResponseGetResumeCertificate
import com.dalverex.dayworkapp.data.resume.certificate.ResumeCertificateContainer
import com.dalverex.dayworkapp.data.resume.conclusion.ResponseGetResumeConclusion
import com.dalverex.dayworkapp.data.resume.detail.RequestUpdateResumeDetail
import com.dalverex.dayworkapp.data.resume.detail.ResponseGetMoreDetail
import com.dalverex.dayworkapp.data.resume.education.ResponseGetResumeEducation
import com.dalverex.dayworkapp.data.resume.job_interest.ResponseGetJobInterest
import com.dalverex.dayworkapp.data.resume.language.RequestUpdateResumeLanguages
import com.dalverex.dayworkapp.data.resume.language.ResponseGetResumeLanguages
import com.dalverex.dayworkapp.data.resume.photo.RequestUpdatePhotos
import com.dalverex.dayworkapp.data.resume.photo.ResponseGetPhotos
import com.dalverex.dayworkapp.data.resume.preview.ResponseResumePreview
import com.dalverex.dayworkapp.data.resume.province.RequestUpdateResumeDistrict
import com.dalverex.dayworkapp.data.resume.province.ResponseGetProvinceResume
import com.dalverex.dayworkapp.data.resume.province.ResponseGetResumeDistrict
import com.dalverex.dayworkapp.data.resume.user_character.RequestUpdateUserCharacter
import com.dalverex.dayworkapp.data.resume.user_character.ResponseGetUserCharacter
import com.dalverex.dayworkapp.data.resume.video.RequestUpdateVideos
import com.dalverex.dayworkapp.data.resume.video.ResponseGetVideos
import com.dalverex.dayworkapp.data.resume.work_exp.ResponseGetWorkExperiences
import com.dalverex.dayworkapp.data.search_job.SearchJobRequest
import com.dalverex.dayworkapp.data.search_job.SearchJobResponse
import com.dalverex.dayworkapp.data.search_place.RequestSearchPlace
import com.dalverex.dayworkapp.data.search_place.ResponseSearchPlace
import com.dalverex.dayworkapp.data.user.RequestUpdateUserInformationWhenStartup
import com.dalverex.dayworkapp.data.user.ResponseGetBlackList
import com.dalverex.dayworkapp.data.user.ResponseGetUser
import com.dalverex.dayworkapp.data.user.ResponseGetUserCompany
import com.dalverex.dayworkapp.data.user.ResponseRemoveFCMToken
import com.dalverex.dayworkapp.data.user.ResponseUpdateUser
import com.dalverex.dayworkapp.data.user.UserRaw
import com.dalverex.dayworkapp.data.work.JobRequest
import com.dalverex.dayworkapp.data.work.RequestCancelGroupUserWork
import com.dalverex.dayworkapp.data.work.RequestCancelOT
import com.dalverex.dayworkapp.data.work.RequestCancelUserWork
import com.dalverex.dayworkapp.data.work.RequestCheckInUserWork
import com.dalverex.dayworkapp.data.work.RequestCheckOutUserWork
import com.dalverex.dayworkapp.data.work.RequestConfirmGroupUserWork
import com.dalverex.dayworkapp.data.work.RequestConfirmUserWork
import com.dalverex.dayworkapp.data.work.RequestCreateFavoriteWork
import com.dalverex.dayworkapp.data.work.RequestCreateGroupUserWork
import com.dalverex.dayworkapp.data.work.RequestCreateOT
import com.dalverex.dayworkapp.data.work.RequestCreateUserWork
import com.dalverex.dayworkapp.data.work.RequestDeleteFavoriteWork
import com.dalverex.dayworkapp.data.work.RequestFilterSetting
import com.dalverex.dayworkapp.data.work.RequestFullTimeCheckInOut
import com.dalverex.dayworkapp.data.work.RequestRegisterGroupUserWork
import com.dalverex.dayworkapp.data.work.RequestRegisterOrUnregisterFullTimeJob
import com.dalverex.dayworkapp.data.work.RequestRegisterUserWork
import com.dalverex.dayworkapp.data.work.RequestUpdateOT
import com.dalverex.dayworkapp.data.work.RequestWorkHistoryByRangeAndPeriodType
import com.dalverex.dayworkapp.data.work.ResponseCancelGroupUserWork
import com.dalverex.dayworkapp.data.work.ResponseCancelUserWork
import com.dalverex.dayworkapp.data.work.ResponseCheckInCheckOut
import com.dalverex.dayworkapp.data.work.ResponseConfirmGroupUserWork
import com.dalverex.dayworkapp.data.work.ResponseConfirmUserWork
import com.dalverex.dayworkapp.data.work.ResponseCreateFavorite
import com.dalverex.dayworkapp.data.work.ResponseCreateGroupUserWork
import com.dalverex.dayworkapp.data.work.ResponseCreateUserWork
import com.dalverex.dayworkapp.data.work.ResponseDeleteFavorite
import com.dalverex.dayworkapp.data.work.ResponseFullTimeCheckInCheckOut
import com.dalverex.dayworkapp.data.work.ResponseGetWorkCategory
import com.dalverex.dayworkapp.data.work.ResponseGetWorkHistories
import com.dalverex.dayworkapp.data.work.ResponseGetWorkUnit
import com.dalverex.dayworkapp.data.work.ResponseGetWorks
import com.dalverex.dayworkapp.data.work.ResponseRegisterGroupUserWork
import com.dalverex.dayworkapp.data.work.ResponseRegisterUserWork
import com.dalverex.dayworkapp.data.work.WorkUnitOrGroupMultipleIDsRequest
import com.dalverex.dayworkapp.data.work.leave.RequestCancelUserWorkLeave
import com.dalverex.dayworkapp.data.work.leave.RequestCheckUserWorkLeave
import com.dalverex.dayworkapp.data.work.leave.RequestCreateUserWorkLeave
import com.dalverex.dayworkapp.data.work.leave.RequestUpdateUserWorkLeave
import com.dalverex.dayworkapp.domain.bank.ResponseSearchBank
import com.dalverex.dayworkapp.domain.user.RequestUpdateUserData
import com.dalverex.dayworkapp.domain.user.RequestUpdateUserProfileImage

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Applies to every method below: Retrofit reads parameter and generic return types such as
 * Single<BaseRemoteResponse<ResponseCountries>> by reflection to pick converters and the call
 * adapter, and suppressing Kotlin's declaration-site wildcards keeps those Java signatures exact.
 * Returning Single also requires an RxJava call adapter factory on the Retrofit builder; with the
 * standard adapter the request is sent when the Single is subscribed, not when the method is
 * called.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * Parameter order means nothing to Retrofit: the token goes out as the Authorization header
     * because of its annotation wherever it sits, which is why signatures here mix body-first and
     * header-first. A null authorization makes Retrofit leave the header out entirely instead of
     * sending an empty value.
     */
    @POST("user/create")
    fun createUser(@Body request: UserRaw,@Header("Authorization") authorization: String?): Single<ResponseCreateUser>

    /**
     * A GET with no body, so the only thing identifying the user is the Authorization header.
     */
    @GET("v2/user/get")
    fun getUser(@Header("Authorization") authorization: String?): Single<ResponseGetUser>

    /**
     * Takes no Authorization parameter, so nothing in this signature attaches a token; the request
     * body alone carries what the server verifies.
     */
    @POST("line/verify")
    fun getCustomToken(
        @Body requestGetCustomTokenForLineRequest: RequestGetCustomTokenForLineRequest
    ): Single<ResponseGetCustomTokenForLine>

    @POST("user/removefcmtoken")
    fun removeFCMToken(@Header("Authorization") authorization: String?): Single<ResponseRemoveFCMToken>

    /**
     * Shares the path v2/user/update with updateUserPersonalInfo and updateUserProfilePicture; the
     * converter serialises whichever request type is passed, so the fields sent depend on that
     * type alone.
     */
    @POST("v2/user/update")
    fun updateUserInformationWhenStartup(
        @Body requestUpdateUser: RequestUpdateUserInformationWhenStartup,
        @Header("Authorization") authorization: String?
    ): Single<ResponseUpdateUser>

    /**
     * The trailing slash is part of the resolved URL; removing it targets a different path on the
     * server.
     */
    @GET("topiccompany/")
    fun getUserCompany(@Header("Authorization") authorization: String?): Single<ResponseGetUserCompany>

    /**
     * The line break before the return type changes nothing; the call still yields a single
     * SearchJobResponse.
     */
    @POST("v2/work/search")
    fun searchJob(
        @Body requestRemoteSearchJob: SearchJobRequest,
        @Header("Authorization") authorization: String?
    ):
            Single<SearchJobResponse>

    /**
     * Uses the v7 pagination path and shares RequestFilterSetting and ResponseGetWorks with
     * getWorksUnAuthentication, so one filter object and one response parser serve both versions.
     */
    @POST("v7/work/pagination")
    fun getWorks(
        @Body requestFilterSetting: RequestFilterSetting,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetWorks>

    /**
     * Still declares the Authorization header; callers without a token can pass null, which drops
     * the header from the request.
     */
    @POST("v4/work/pagination")
    fun getWorksUnAuthentication(
        @Body requestFilterSetting: RequestFilterSetting,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetWorks>

    /**
     * Reuses the pagination filter and works response types, so the same RequestFilterSetting
     * built for getWorks can be sent here unchanged.
     */
    @POST("v2/work/highlight")
    fun getUrgentWorks(
        @Body request: RequestFilterSetting,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetWorks>

    /**
     * The whole range and period selection travels in the body; no path or query values are added.
     */
    @POST("v4/work/history")
    fun getWorkHistoryByRangeAndPeriodType(
        @Body request: RequestWorkHistoryByRangeAndPeriodType,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetWorkHistories>

    /**
     * Same body and response types as getWorkAuthenCase; only the path differs, detail here versus
     * moredetail there.
     */
    @POST("v4/work/detail")
    fun getWork(
        @Body requestGetWork: JobRequest,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetWorks>

    /**
     * Mirrors getWork with the moredetail path, so switching between them needs no change to the
     * request or the parser.
     */
    @POST("v4/work/moredetail")
    fun getWorkAuthenCase(
        @Body requestGetWork: JobRequest,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetWorks>

    /**
     * Retrofit percent-encodes the lang value before substituting it, so a plain code goes in
     * verbatim while a slash inside it becomes %2F instead of adding a path segment.
     */
    @GET("v2/workcategory/list/{lang}")
    fun getWorkCategory(
        @Header("Authorization") authorization: String?,
        @Path("lang") lang: String
    ): Single<ResponseGetWorkCategory>

    /**
     * The three overtime calls share the v3/userot prefix and the generic ResponseBaseAPI result,
     * so callers read success the same way for create, update and delete.
     */
    @POST("v3/userot/create")
    fun createOT(
        @Header("Authorization") authorization: String?,
        @Body requestCreateOT: RequestCreateOT
    ): Single<ResponseBaseAPI>

    /**
     * Takes a distinct RequestUpdateOT body but resolves to the same response handling as
     * createOT.
     */
    @POST("v3/userot/update")
    fun updateOT(
        @Header("Authorization") authorization: String?,
        @Body requestUpdateOT: RequestUpdateOT
    ): Single<ResponseBaseAPI>

    /**
     * Named cancel but posts to the delete path; the annotation, not the name, decides the
     * endpoint.
     */
    @POST("v3/userot/delete")
    fun cancelOT(
        @Header("Authorization") authorization: String?,
        @Body requestCancelOT: RequestCancelOT
    ): Single<ResponseBaseAPI>

    /**
     * Favourites come back as ResponseGetWorks, so they can be shown with the same model used for
     * searched works.
     */
    @GET("v4/workfavorite/list/{lang}")
    fun getFavoritesWork(
        @Path("lang") lang: String,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetWorks>

    /**
     * A POST with no body; Retrofit supplies an empty body and the server sees only the header.
     */
    @POST("v5/resume/detail")
    fun requestResumeDetail(@Header("Authorization") authorization: String?): Single<ResponseResumePreview>

    /**
     * Lang is a path segment, so for example lang "en" resolves to bank/en under the base URL.
     */
    @GET("bank/{lang}")
    fun getBanks(
        @Header("Authorization") authorization: String?,
        @Path("lang") lang: String
    ): Single<ResponseGetBanks>

    /**
     * Like topiccompany/, the trailing slash stays in the resolved URL.
     */
    @GET("userbank/")
    fun getUserBanks(@Header("Authorization") authorization: String?): Single<ResponseGetUserBanks>

    /**
     * Posts to userbank/update exactly as updateUserBank does and returns the same response type;
     * only the serialised body type differs between the two.
     */
    @POST("userbank/update")
    fun checkIfUserBankUpdatable(
        @Body requestUpdateUserBank: RequestCheckUserBankUpdatable,
        @Header("Authorization") authorization: String?
    ): Single<ResponseUpdateUserBank>

    /**
     * Shares its path with checkIfUserBankUpdatable, so the server receives both on one endpoint
     * and can tell them apart only by body content.
     */
    @POST("userbank/update")
    fun updateUserBank(
        @Body requestUpdateUserBank: RequestUpdateUserBank,
        @Header("Authorization") authorization: String?
    ): Single<ResponseUpdateUserBank>

    /**
     * Returns its own ResponseCreateUserBank rather than ResponseBaseAPI, so create results carry
     * a different shape from the update ones above.
     */
    @POST("userbank/create")
    fun createUserBank(
        @Body requestCreateUserBank: RequestCreateUserBank,
        @Header("Authorization") authorization: String?
    ): Single<ResponseCreateUserBank>

    /**
     * Deletion is a POST with the target in the body, not an HTTP DELETE.
     */
    @POST("userbank/delete")
    fun deleteUserBank(
        @Body requestDeleteUserBank: RequestDeleteUserBank,
        @Header("Authorization") authorization: String?
    ): Single<ResponseDeleteUserBank>

    /**
     * The resume image list takes no lang segment, unlike the skill or language lists below.
     */
    @GET("v2/resume/image/list")
    fun getPhotos(@Header("Authorization") authorization: String?): Single<ResponseGetPhotos>

    /**
     * Updates send the whole RequestUpdatePhotos object on each call; the result is only the
     * generic ResponseBaseAPI.
     */
    @POST("v2/resume/image/update")
    fun updatePhotos(
        @Header("Authorization") authorization: String?,
        @Body requestUpdatePhotos: RequestUpdatePhotos
    ): Single<ResponseBaseAPI>

    /**
     * Pairs with updateVideos under the v2/resume/video prefix.
     */
    @GET("v2/resume/video/list")
    fun getVideos(@Header("Authorization") authorization: String?): Single<ResponseGetVideos>

    /**
     * Same shape as updatePhotos: header first, full body second, generic result.
     */
    @POST("v2/resume/video/update")
    fun updateVideos(
        @Header("Authorization") authorization: String?,
        @Body requestUpdateVideos: RequestUpdateVideos
    ): Single<ResponseBaseAPI>

    /**
     * The additionalinfo list is read without a language, so any localisation of its values is not
     * chosen by this call.
     */
    @GET("v2/resume/additionalinfo/list")
    fun getResumeMoreDetail(@Header("Authorization") authorization: String?): Single<ResponseGetMoreDetail>

    /**
     * Posts the full RequestUpdateResumeDetail; the response carries no data back beyond
     * ResponseBaseAPI.
     */
    @POST("v2/resume/additionalinfo/update")
    fun updateResumeMoreDetail(
        @Header("Authorization") authorization: String?,
        @Body requestUpdateResumeDetail: RequestUpdateResumeDetail
    ): Single<ResponseBaseAPI>

    /**
     * Skill names depend on the lang segment, so the same user can get differently worded lists
     * per language.
     */
    @GET("v2/resume/skill/list/{lang}")
    fun getResumeSkills(
        @Header("Authorization") authorization: String?,
        @Path("lang") lang: String
    ): Single<ResponseGetSkills>

    /**
     * The update path has no lang segment, so what is sent is independent of the display language
     * used when reading.
     */
    @POST("v2/resume/skill/update")
    fun updateResumeSkills(
        @Header("Authorization") authorization: String?,
        @Body requestUpdateResumeSkills: RequestUpdateResumeSkills
    ): Single<ResponseBaseAPI>

    /**
     * Reads languages localised by the lang segment, like the skill list.
     */
    @GET("v2/resume/language/list/{lang}")
    fun getResumeLanguages(
        @Header("Authorization") authorization: String?,
        @Path("lang") lang: String
    ): Single<ResponseGetResumeLanguages>

    @POST("v2/resume/language/update")
    fun updateResumeLanguages(
        @Header("Authorization") authorization: String?,
        @Body requestUpdateResumeLanguages: RequestUpdateResumeLanguages?
    ): Single<ResponseBaseAPI>

    /**
     * Career history is read without a lang segment.
     */
    @GET("v2/resume/careerhistory/list")
    fun getWorkExperiences(@Header("Authorization") authorization: String?): Single<ResponseGetWorkExperiences>

    /**
     * As with updateResumeLanguages, a null body fails while Retrofit builds the request instead
     * of being sent.
     */
    @POST("v2/resume/careerhistory/update")
    fun updateWorkExperiences(
        @Header("Authorization") authorization: String?,
        @Body requestResumeWorkExperience:RequestResumeWorkExperience?
    ): Single<ResponseBaseAPI>

    /**
     * Resume certificates use the v6 prefix while most resume calls use v2; the version lives only
     * in this path string.
     */
    @GET("v6/resume/certificate/list")
    fun getResumeCertificate(@Header("Authorization") authorization: String?): Single<ResponseGetResumeCertificate>

    /**
     * The body is a ResumeCertificateContainer, not a Request type, so the shape read from the
     * list and the shape written here come from different classes.
     */
    @POST("v6/resume/certificate/update")
    fun updateResumeCertificate(
        @Header("Authorization") authorization: String?,
        @Body resumeCertificateContainer: ResumeCertificateContainer
    ): Single<ResponseBaseAPI>

    /**
     * Also v6; the progressive summary is localised through the lang segment.
     */
    @GET("v6/resume/progressive/{lang}")
    fun getResumeConclusion(
        @Header("Authorization") authorization: String?,
        @Path("lang") lang: String
    ): Single<ResponseGetResumeConclusion>

    /**
     * Education options come back localised, keyed by the lang segment.
     */
    @GET("v2/resume/education/list/{lang}")
    fun getEducation(
        @Header("Authorization") authorization: String?,
        @Path("lang") lang: String
    ): Single<ResponseGetResumeEducation>

    /**
     * Posts without a lang segment, like the other resume updates.
     */
    @POST("v2/resume/education/update")
    fun updateEducation(
        @Header("Authorization") authorization: String?,
        @Body requestUpdateResumeEducation: RequestUpdateResumeEducation
    ): Single<ResponseBaseAPI>

    /**
     * The interesting list is the read side of updateJobInterest.
     */
    @GET("v2/resume/interesting/list/{lang}")
    fun getJobInterest(
        @Header("Authorization") authorization: String?,
        @Path("lang") lang: String
    ): Single<ResponseGetJobInterest>

    /**
     * Returns ResponseBaseAPI, so a caller has to reload with getJobInterest to see stored values.
     */
    @POST("v2/resume/interesting/update")
    fun updateJobInterest(
        @Header("Authorization") authorization: String?,
        @Body requestUpdateJobInterest: RequestUpdateJobInterest
    ): Single<ResponseBaseAPI>

    /**
     * Feeds getResumeDistricts, whose provinceId segment comes from an entry of this list.
     */
    @GET("v2/resume/province/list/{lang}")
    fun getResumeProvinces(
        @Header("Authorization") authorization: String?,
        @Path("lang") lang: String
    ): Single<ResponseGetProvinceResume>

    /**
     * Values fill the template in its own order, not parameter order: provinceId "10" and lang
     * "en" give v2/district/10/province/en.
     */
    @GET("v2/district/{provinceId}/province/{lang}")
    fun getResumeDistricts(
        @Header("Authorization") authorization: String?,
        @Path("provinceId") provinceId: String,
        @Path("lang") lang: String
    ): Single<ResponseGetResumeDistrict>

    /**
     * Writes the district choice made from getResumeDistricts back to the resume.
     */
    @POST("v2/resume/district/update")
    fun updateResumeDistricts(
        @Header("Authorization") authorization: String?,
        @Body requestUpdateResumeDistrict: RequestUpdateResumeDistrict
    ): Single<ResponseBaseAPI>

    /**
     * Character traits are localised through the lang segment.
     */
    @GET("v2/resume/character/list/{lang}")
    fun getUserCharacter(
        @Header("Authorization") authorization: String?,
        @Path("lang") lang: String
    ): Single<ResponseGetUserCharacter>

    /**
     * Pairs with getUserCharacter; both live under v2/resume/character.
     */
    @POST("v2/resume/character/update")
    fun updateUserCharacters(
        @Header("Authorization") authorization: String?,
        @Body requestUpdateUserCharacter: RequestUpdateUserCharacter
    ): Single<ResponseBaseAPI>

    /**
     * Third method on v2/user/update; RequestUpdateUserData comes from the domain package, not the
     * data package.
     */
    @POST("v2/user/update")
    fun updateUserPersonalInfo(
        @Body requestUpdateUserData: RequestUpdateUserData,
        @Header("Authorization") authorization: String?
    ): Single<ResponseUpdateUser>

    /**
     * Sends only RequestUpdateUserProfileImage on the shared v2/user/update path, so the body sent
     * holds only what that type declares.
     */
    @POST("v2/user/update")
    fun updateUserProfilePicture(
        @Body requestUpdateUserData: RequestUpdateUserProfileImage,
        @Header("Authorization") authorization: String?
    ): Single<ResponseUpdateUser>

    /**
     * Returns ResponseSearchBank from the domain package, unlike getBanks, whose response type is
     * in the data package.
     */
    @POST("v6/bank/search/by-name")
    fun searchBank(
        @Body requestSearchBank: RequestSearchBankByName,
        @Header("Authorization") authorization: String?
    ): Single<ResponseSearchBank>

    /**
     * Start of the address cascade: provinces here, districts by province next, sub-districts by
     * district last.
     */
    @GET("v3/country/province/list/{lang}")
    fun getProvinces(
        @Header("Authorization") authorization: String?,
        @Path("lang") lang: String
    ): Single<ResponseGetProvince>

    /**
     * The provinceId is a String in the path, so no numeric conversion happens: provinceId "10"
     * and lang "th" give v3/country/district/list/10/province/th.
     */
    @GET("v3/country/district/list/{provinceId}/province/{lang}")
    fun getDistrictsByProvinceId(
        @Header("Authorization") authorization: String?,
        @Path("provinceId") provinceId: String,
        @Path("lang") lang: String
    ): Single<ResponseGetDistrict>

    /**
     * Completes the cascade; districtId comes from an entry returned by getDistrictsByProvinceId.
     */
    @GET("v3/country/subdistrict/list/{districtId}/district/{lang}")
    fun getSubDistrictsByDistrictId(
        @Header("Authorization") authorization: String?,
        @Path("districtId") districtId: String,
        @Path("lang") lang: String
    ): Single<ResponseGetSubDistrict>

    /**
     * Free-text search over the same v3/country data, sent as a POST body instead of path
     * segments.
     */
    @POST("v3/country/search")
    fun searchAddress(
        @Header("Authorization") authorization: String?,
        @Body requestSearchAddress: RequestSearchAddress
    ): Single<ResponseSearchAddress>

    /**
     * Coordinates go to the backend's own geocode path in the body, so the client calls no mapping
     * service directly.
     */
    @POST("v2/googleapi/geocode")
    fun getAddressByLatLng(
        @Body requestSearchPlace: RequestSearchPlace,
        @Header("Authorization") authorization: String?
    ): Single<ResponseSearchPlace>

    /**
     * Unit and group calls come in pairs with separate request and response types; the unit or
     * group segment in the path selects which kind of work the change applies to.
     */
    @POST("userwork/unit/create")
    fun createUserWork(
        @Body requestCreateUserWork: RequestCreateUserWork,
        @Header("Authorization") authorization: String?
    ): Single<ResponseCreateUserWork>

    /**
     * Group counterpart of createUserWork.
     */
    @POST("userwork/group/create")
    fun createGroupUserWork(
        @Body requestCreateGroupUserWork: RequestCreateGroupUserWork,
        @Header("Authorization") authorization: String?
    ): Single<ResponseCreateGroupUserWork>

    /**
     * Named cancel, but the path sets the status notregistered; the status name travels in the
     * URL, not in the body.
     */
    @POST("userwork/unit/changestatus/notregistered")
    fun cancelUserWork(
        @Body requestCancelUserWork: RequestCancelUserWork,
        @Header("Authorization") authorization: String?
    ): Single<ResponseCancelUserWork>

    /**
     * Group counterpart of cancelUserWork, moving the group to notregistered.
     */
    @POST("userwork/group/changestatus/notregistered")
    fun cancelGroupUserWork(
        @Body requestCancelGroupUserWork: RequestCancelGroupUserWork,
        @Header("Authorization") authorization: String?
    ): Single<ResponseCancelGroupUserWork>

    /**
     * Sets the unit status to userconfirmed through the path.
     */
    @POST("userwork/unit/changestatus/userconfirmed")
    fun confirmUserWork(
        @Body requestConfirmUserWork: RequestConfirmUserWork,
        @Header("Authorization") authorization: String?
    ): Single<ResponseConfirmUserWork>

    /**
     * Group counterpart of confirmUserWork.
     */
    @POST("userwork/group/changestatus/userconfirmed")
    fun confirmGroupUserWork(
        @Body requestConfirmGroupUserWork: RequestConfirmGroupUserWork,
        @Header("Authorization") authorization: String?
    ): Single<ResponseConfirmGroupUserWork>

    /**
     * Sets the unit status to userregistered through the path.
     */
    @POST("userwork/unit/changestatus/userregistered")
    fun registerUserWork(
        @Body requestRegisterUserWork: RequestRegisterUserWork,
        @Header("Authorization") authorization: String?
    ): Single<ResponseRegisterUserWork>

    /**
     * Group counterpart of registerUserWork.
     */
    @POST("userwork/group/changestatus/userregistered")
    fun registerGroupUserWork(
        @Body requestRegisterGroupUserWork: RequestRegisterGroupUserWork,
        @Header("Authorization") authorization: String?
    ): Single<ResponseRegisterGroupUserWork>

    /**
     * The lang segment precedes the header here, which has no effect on the request.
     */
    @GET("region/{lang}")
    fun getRegions(
        @Path("lang") lang: String,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetRegions>

    /**
     * Create and delete of a favourite use POST bodies with separate request and response types.
     */
    @POST("workfavorite/create")
    fun createFavoriteWork(
        @Body requestCreateFavoriteWork: RequestCreateFavoriteWork,
        @Header("Authorization") authorization: String?
    ): Single<ResponseCreateFavorite>

    /**
     * Removal is a POST to workfavorite/delete, not an HTTP DELETE.
     */
    @POST("workfavorite/delete")
    fun deleteFavoriteWork(
        @Body requestDeleteFavoriteWork: RequestDeleteFavoriteWork,
        @Header("Authorization") authorization: String?
    ): Single<ResponseDeleteFavorite>

    /**
     * Check-in and check-out return the same ResponseCheckInCheckOut, so one parser handles both
     * results.
     */
    @POST("userwork/checkedin")
    fun checkIn(
        @Body requestCheckInUserWork: RequestCheckInUserWork,
        @Header("Authorization") authorization: String?
    ): Single<ResponseCheckInCheckOut>

    /**
     * Mirror of checkIn with its own request type.
     */
    @POST("userwork/checkedout")
    fun checkOut(
        @Body requestCheckOutUserWork: RequestCheckOutUserWork,
        @Header("Authorization") authorization: String?
    ): Single<ResponseCheckInCheckOut>

    /**
     * The registered works come back as ResponseGetWorks, the same type as the searched lists.
     */
    @GET("userwork/mywork2/{lang}")
    fun getRegisteredWorks(
        @Path("lang") lang: String,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetWorks>

    /**
     * Retrofit matches the workGroupId template name, not the Kotlin parameter name workId, and
     * turns the Int into text: 42 with lang "en" gives workunit/workgroup/userwork/42/en.
     */
    @GET("workunit/workgroup/userwork/{workGroupId}/{lang}")
    fun getWorkUnitsByWorkGroupId(
        @Path("workGroupId") workId: Int,
        @Path("lang") lang: String,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetWorks>

    // authentication case
    @GET("workunit/branch/userwork2/{workId}/{branchId}/{lang}")
    fun getWorkUnitsAuthenCase(
        @Path("workId") workId: Int,
        @Path("branchId") branchId: Int,
        @Path("lang") lang: String,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetWorkUnit>

    /**
     * Fetches one work unit but returns the list-style ResponseGetWorks.
     */
    @GET("workunit/userwork/{workUnitId}/{lang}")
    fun getWorkUnitByWorkUnitId(
        @Path("workUnitId") workUnitId: Int,
        @Path("lang") lang: String,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetWorks>

    /**
     * Shares ResponseGetNotifications with getNews; only the list versus popup segment differs.
     */
    @GET("notificationcenter/list/{lang}")
    fun getNotifications(
        @Path("lang") lang: String,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetNotifications>

    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path
     * segments in the base URL, unlike the relative paths elsewhere.
     */
    @POST("/notificationcenter/read")
    fun setNotificationReadFlags(
        @Body requestSetReadNotificationFlags: RequestSetReadNotificationFlags,
        @Header("Authorization") authorization: String?
    ): Single<ResponseSetNotificationRead>

    /**
     * Popup items parse into the notifications type, so the same model reads both lists.
     */
    @GET("notificationcenter/popup/{lang}")
    fun getNews(
        @Path("lang") lang: String,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetNotifications>

    /**
     * Marks one notification through a GET with the id in the path, while setNotificationReadFlags
     * marks through a POST body; both start at the host root.
     */
    @GET("/notificationcenter/read/{notificationId}")
    fun setNotificationReadFlag(
        @Path("notificationId") id: Int,
        @Header("Authorization") authorization: String?
    ): Single<ResponseSetNotificationRead>

    /**
     * Withdrawal calls are POSTs with their details in the body.
     */
    @POST("pointtransaction/withdraw/request")
    fun withdraw(
        @Body rawWithdrawRequest: RequestWithDrawRequest,
        @Header("Authorization") authorization: String?
    ): Single<ResponseWithdrawRequest>

    /**
     * Reverses a withdraw request; the body identifies which one.
     */
    @POST("pointtransaction/withdraw/cancel")
    fun cancelWithdraw(
        @Body rawCancelWithdrawRequest: RequestCancelWithdraw,
        @Header("Authorization") authorization: String?
    ): Single<ResponseCancelWithdraw>

    /**
     * Summary of the user's points, read with only the header.
     */
    @GET("pointtransaction/summary")
    fun getUserCoins(@Header("Authorization") authorization: String?): Single<ResponseGetUserCoins>

    /**
     * Transactions are versioned v2 and localised, unlike the summary call.
     */
    @GET("v2/pointtransaction/all/{lang}")
    fun getCoinsTransaction(
        @Path("lang") lang: String,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetCoinsTransactions>

    /**
     * Looks up several work units or groups in one request by the ID array in the body.
     */
    @POST("v4/workunit/by-array")
    fun getWorkUnitOrGroupByWorkUnitOrGroupIDs(
        @Body workUnitOrGroupMultipleIDsRequest: WorkUnitOrGroupMultipleIDsRequest,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetWorks>

    /**
     * User certificates use v2 paths with a lang segment for reading.
     */
    @GET("v2/user/certificate/get/{lang}")
    fun getUserCertificate(
        @Header("Authorization") authorization: String?,
        @Path("lang") lang: String
    ): Single<ResponseGetUserCertificate>

    /**
     * Create and update share RequestCreateUpdateUserCertificate, so one object can be sent to
     * either path.
     */
    @POST("v2/user/certificate/create")
    fun createUserCertificate(
        @Body requestCreateUpdateUserCertificate: RequestCreateUpdateUserCertificate,
        @Header("Authorization") authorization: String?
    ): Single<ResponseBaseAPI>

    /**
     * Same body type as createUserCertificate; the path alone selects update.
     */
    @POST("v2/user/certificate/update")
    fun updateUserCertificate(
        @Body requestCreateUpdateUserCertificate: RequestCreateUpdateUserCertificate,
        @Header("Authorization") authorization: String?
    ): Single<ResponseBaseAPI>

    /**
     * Returns its own ResponseRemoveUserCertificate rather than ResponseBaseAPI.
     */
    @POST("v2/user/certificate/delete")
    fun removeUserCertificate(
        @Body requestRemoveUserCertificate: RequestRemoveUserCertificate,
        @Header("Authorization") authorization: String?
    ): Single<ResponseRemoveUserCertificate>

    /**
     * The leading slash resolves from the host root; the payload comes wrapped in
     * BaseRemoteResponse, whose generic type Retrofit reads by reflection.
     */
    @GET("/v6/dialing-code/list")
    fun getDialingCodes(@Header("Authorization") authorization: String?): Single<BaseRemoteResponse<ResponseCountries>>

    /**
     * The Kotlin parameter is named accessToken, but it fills the same Authorization header as
     * elsewhere; a null value omits it.
     */
    @POST("/phonenumber/sendnumber")
    fun getOTP(
        @Header("Authorization") accessToken: String?,
        @Body reqGetOTP: RequestGetOTP
    ): Single<ResponseGetOTP>

    /**
     * Confirms the code sent by getOTP; both paths start at the host root.
     */
    @POST("/phonenumber/verifynumber")
    fun confirmOTP(
        @Header("Authorization") accessToken: String?,
        @Body reqConfirmOTP: RequestConfirmOTP
    ): Single<ResponseConfirmOTP>

    /**
     * Posts to v2/user/certificate/update like updateUserCertificate, with a different body type
     * and the same ResponseBaseAPI result.
     */
    @POST("v2/user/certificate/update")
    fun checkIfCertificateUpdatable(
        @Body requestCheckCertificateUpdatable: RequestCheckCertificateUpdatable,
        @Header("Authorization") authorization: String?
    ): Single<ResponseBaseAPI>

    /**
     * Combines a POST body with a lang path segment, so the work id travels in the body while the
     * language sits in the URL.
     */
    @POST("v3/chatpersonal/work/{lang}")
    fun getPersonalChatChannelByWorkId(
        @Body requestGetPersonalChatChannelByWorkId: RequestGetPersonalChatChannelByWorkId,
        @Header("Authorization") authorization: String?,
        @Path("lang") lang: String
    ): Single<ResponseGetChatChannel>

    /**
     * The personal channel list is read by GET with the language in the path.
     */
    @GET("v3/chatpersonal/list/{lang}")
    fun getPersonalChatChannels(
        @Header("Authorization") authorization: String?,
        @Path("lang") lang: String
    ): Single<ResponseGetChatChannels>

    /**
     * Returns ResponseCheckChatChannel, a type separate from the channel list responses.
     */
    @POST("v4/chatchannel/check-own")
    fun checkPersonalChatChannel(
        @Body requestCheckPersonalChatChannel: RequestCheckPersonalChatChannel,
        @Header("Authorization") authorization: String?
    ): Single<ResponseCheckChatChannel>

    /**
     * Rooted at the host by its leading slash, like the notification read calls.
     */
    @GET("/v7/user/blacklist-detail")
    fun getUserBlacklist(@Header("Authorization") authorization: String?): Single<ResponseGetBlackList>

    /**
     * Register and unregister take the same body type, so one object can drive either call.
     */
    @POST("v4/full-time/register")
    fun registerFullTimeJob(
        @Header("Authorization") authorization: String?,
        @Body requestRegisterJobFull: RequestRegisterOrUnregisterFullTimeJob
    ): Single<ResponseBaseAPI>

    /**
     * Mirror of registerFullTimeJob on the unregister path.
     */
    @POST("v4/full-time/unregister")
    fun unregisterFullTimeJob(
        @Header("Authorization") authorization: String?,
        @Body requestRegisterJobFull: RequestRegisterOrUnregisterFullTimeJob
    ): Single<ResponseBaseAPI>

    /**
     * A POST without a body, carrying only the lang segment and the header.
     */
    @POST("v4/full-time/mywork/{lang}")
    fun getFullTimeRegisteredWorks(
        @Path("lang") lang: String,
        @Header("Authorization") authorization: String?
    ): Single<ResponseGetWorks>

    /**
     * An absolute URL replaces the Retrofit base URL for this call, and the Authorization value
     * passed here is sent to that host as well.
     */
    @POST("https://courier.example/user-clocking/check-in")
    fun checkInDelivery(
        @Header("Authorization") authorization: String?,
        @Body requestChangeDeliveryAttendanceState: RequestChangeDeliveryAttendanceState
    ): Single<ResponseBaseAPI>

    /**
     * Check-in and check-out share RequestChangeDeliveryAttendanceState and differ only by path.
     */
    @POST("https://courier.example/user-clocking/check-out")
    fun checkOutDelivery(
        @Header("Authorization") authorization: String?,
        @Body requestChangeDeliveryAttendanceState: RequestChangeDeliveryAttendanceState
    ): Single<ResponseBaseAPI>

    /**
     * Absolute URL, read with only the header.
     */
    @GET("https://courier.example/user-shop/info")
    fun getDeliveryJob(@Header("Authorization") authorization: String?): Single<ResponseGetDeliveryJob>

    /**
     * Orders are read from the same host as the delivery job info.
     */
    @GET("https://courier.example/delivery-order/list")
    fun getOrders(@Header("Authorization") authorization: String?): Single<ResponseGetOrders>

    /**
     * Claim, cancel and finish all send RequestChangeOrderState, so one order object moves through
     * the states by calling different paths.
     */
    @POST("https://courier.example/delivery-order/claim")
    fun claimOrder(
        @Header("Authorization") authorization: String?,
        @Body requestChangeOrderState: RequestChangeOrderState
    ): Single<ResponseBaseAPI>

    /**
     * Same body as claimOrder, on the cancel path.
     */
    @POST("https://courier.example/delivery-order/cancel")
    fun cancelOrder(
        @Header("Authorization") authorization: String?,
        @Body requestChangeOrderState: RequestChangeOrderState
    ): Single<ResponseBaseAPI>

    /**
     * Same body as claimOrder, on the finish path.
     */
    @POST("https://courier.example/delivery-order/finish")
    fun finishOrder(
        @Header("Authorization") authorization: String?,
        @Body requestChangeOrderState: RequestChangeOrderState
    ): Single<ResponseBaseAPI>

    /**
     * Delivering and standby share RequestChangeUserState; the path picks the target state.
     */
    @POST("https://courier.example/user-shop/deliver")
    fun setUserStateToDelivering(
        @Header("Authorization") authorization: String?,
        @Body requestChangeUserState: RequestChangeUserState
    ): Single<ResponseBaseAPI>

    /**
     * Counterpart of setUserStateToDelivering on the standby path.
     */
    @POST("https://courier.example/user-shop/standby")
    fun setUserStateToStandby(
        @Header("Authorization") authorization: String?,
        @Body requestChangeUserState: RequestChangeUserState
    ): Single<ResponseBaseAPI>

    @Multipart
    @POST("https://scanner.example/validate/certificate")
    fun processIDCard(
        @Part imageBody: okhttp3.MultipartBody.Part
    ): Single<ResponseProcessIDCard>

    /**
     * Same multipart shape as processIDCard, sent to the bank validation path.
     */
    @Multipart
    @POST("https://scanner.example/validate/bank")
    fun processBankbook(
        @Part imageBody: okhttp3.MultipartBody.Part
    ): Single<ResponseProcessBankbook>

    /**
     * Leave requests use the v5/workleave prefix, with the body first and the header second.
     */
    @POST("v5/workleave/create")
    fun createUserWorkLeave(
        @Body requestCreateUserWorkLeave: RequestCreateUserWorkLeave,
        @Header("Authorization") authorization: String?
    ): Single<ResponseBaseAPI>

    /**
     * The parameter name suggests create, but its type is RequestUpdateUserWorkLeave, and that
     * type is what gets serialised.
     */
    @POST("v5/workleave/update")
    fun updateUserWorkLeave(
        @Body requestCreateUserWorkLeave: RequestUpdateUserWorkLeave,
        @Header("Authorization") authorization: String?
    ): Single<ResponseBaseAPI>

    /**
     * Discards a leave request by POST to the discard path.
     */
    @POST("v5/workleave/discard")
    fun cancelUserWorkLeave(
        @Body requestCancelWorkLeave: RequestCancelUserWorkLeave,
        @Header("Authorization") authorization: String?
    ): Single<ResponseBaseAPI>

    /**
     * The result is wrapped in BaseRemoteResponse with Placeholder as its payload type, so the
     * data part carries nothing callers use.
     */
    @POST("v5/workleave/check-requested")
    fun checkUserWorkLeave(
        @Body requestCheckUserWorkLeave: RequestCheckUserWorkLeave,
        @Header("Authorization") authorization: String?
    ): Single<BaseRemoteResponse<Placeholder>>

    /**
     * Check-in and check-out extra details return the same ResponseSendMoreDetail.
     */
    @POST("v2/userwork/informAdditionalInfo/checkin")
    fun sendMoreDetailCheckIn(
        @Body requestSendMoreDetailCheckInInfo: RequestSendMoreDetailCheckInInfo,
        @Header("Authorization") authorization: String?
    ): Single<ResponseSendMoreDetail>

    /**
     * Mirror of sendMoreDetailCheckIn on the checkout path.
     */
    @POST("v2/userwork/informAdditionalInfo/checkout")
    fun sendMoreDetailCheckOut(
        @Body requestSendMoreDetailCheckOutInfo: RequestSendMoreDetailCheckOutInfo,
        @Header("Authorization") authorization: String?
    ): Single<ResponseSendMoreDetail>

    /**
     * Handles both check-in and check-out details for full-time work in one call, sending
     * RequestFullTimeSendMoreDetailCheckInInfo.
     */
    @POST(" v4/full-time/inform-additional-info")
    fun sendMoreFullTimeDetailCheckInCheckOut(
        @Body requestSendMoreDetailCheckInInfo: RequestFullTimeSendMoreDetailCheckInInfo,
        @Header("Authorization") authorization: String?
    ): Single<ResponseSendMoreDetail>

    /**
     * One clocking path serves both directions; what the body holds decides check-in or check-out.
     */
    @POST("v4/full-time/clocking")
    fun checkInOutFullTime(
        @Body requestFullTimeCheckInOut: RequestFullTimeCheckInOut,
        @Header("Authorization") authorization: String?
    ): Single<ResponseFullTimeCheckInCheckOut>

    /**
     * Absolute URL on the hospital host; one path and one body type cover both check-in and
     * check-out.
     */
    @POST("https://ward.example/hospital-clocking/check-in-out")
    fun checkInOutHospitalDelivery(
        @Header("Authorization") authorization: String?,
        @Body requestChangeHospitalDeliveryAttendanceState: RequestChangeHospitalDeliveryAttendanceState
    ): Single<ResponseBaseAPI>

    /**
     * Reads the hospital job with only the header.
     */
    @GET("https://ward.example/user-hospital/info")
    fun getHospitalDeliveryJob(@Header("Authorization") authorization: String?): Single<ResponseGetHospitalDeliveryJob>

    /**
     * A POST with no body, so Retrofit sends an empty body; despite the name, the path is
     * user-hospital/logout.
     */
    @POST("https://ward.example/user-hospital/logout")
    fun resetState(@Header("Authorization") authorization: String?): Single<ResponseBaseAPI>

    /**
     * Uses a v2 path on the hospital host, while the later case calls use unversioned paths.
     */
    @POST("https://ward.example/v2/hospital-case/prepare")
    fun prepareToSendCase(
        @Header("Authorization") authorization: String?,
        @Body requestPrepareCase: RequestPrepareCase
    ): Single<ResponseBaseAPI>

    /**
     * Send, claim, finish and cancel share RequestChangeCaseState; the path selects the
     * transition.
     */
    @POST("https://ward.example/hospital-case/send")
    fun sendCase(
        @Header("Authorization") authorization: String?,
        @Body requestChangeCaseState: RequestChangeCaseState
    ): Single<ResponseBaseAPI>

    /**
     * The case list comes from the hospital host.
     */
    @GET("https://ward.example/hospital-case/list")
    fun getCases(@Header("Authorization") authorization: String?): Single<ResponseGetCases>

    /**
     * Same body type as sendCase, on the claim path.
     */
    @POST("https://ward.example/hospital-case/claim")
    fun claimCase(
        @Header("Authorization") authorization: String?,
        @Body requestChangeCaseState: RequestChangeCaseState
    ): Single<ResponseBaseAPI>

    /**
     * Posts to the done path with the shared case state body.
     */
    @POST("https://ward.example/hospital-case/done")
    fun finishCase(
        @Header("Authorization") authorization: String?,
        @Body requestChangeCaseState: RequestChangeCaseState
    ): Single<ResponseBaseAPI>

    /**
     * Posts to the cancel path with the shared case state body.
     */
    @POST("https://ward.example/hospital-case/cancel")
    fun cancelCase(
        @Header("Authorization") authorization: String?,
        @Body requestChangeCaseState: RequestChangeCaseState
    ): Single<ResponseBaseAPI>

    /**
     * Sends RequestReportPatternNotFound to the report-pattern path.
     */
    @POST("https://ward.example/hospital-case/report-pattern")
    fun reportPatternNotFound(
        @Header("Authorization") authorization: String?,
        @Body requestReportPatternNotFound: RequestReportPatternNotFound
    ): Single<ResponseBaseAPI>

    /**
     * Posts to update-number; the name says hospital number and the body type says hospital id.
     */
    @POST("https://ward.example/hospital-case/update-number")
    fun updatePatientHospitalNumber(
        @Header("Authorization") authorization: String?,
        @Body requestUpdatePatientHospitalId: RequestUpdatePatientHospitalId
    ): Single<ResponseBaseAPI>

    /**
     * Uses a v2 path and its own request type.
     */
    @POST("https://ward.example/v2/hospital-case/create-by-escort")
    fun createSpecialPatientCase(
        @Header("Authorization") authorization: String?,
        @Body requestCreateSpecialPatientCase: RequestCreateSpecialPatientCase
    ): Single<ResponseBaseAPI>

    /**
     * Shares RequestFinishSpecialPatientCase with finishEscortPatientCase; this one posts to the
     * v3 done-by-qr path and that one to v2.
     */
    @POST("https://ward.example/v3/hospital-case/done-by-qr")
    fun finishAdminEvaluationPatientCase(
        @Header("Authorization") authorization: String?,
        @Body requestFinishSpecialPatientCase: RequestFinishSpecialPatientCase
    ): Single<ResponseBaseAPI>

    /**
     * Same body as finishAdminEvaluationPatientCase, sent to the v2 path.
     */
    @POST("https://ward.example/v2/hospital-case/done-by-qr")
    fun finishEscortPatientCase(
        @Header("Authorization") authorization: String?,
        @Body requestFinishSpecialPatientCase: RequestFinishSpecialPatientCase
    ): Single<ResponseBaseAPI>

    /**
     * Messages and announces share RequestChatGroupMessagesRaw as their body, with different
     * wrapped response types.
     */
    @POST("v6/chatgroup/list")
    fun requestChatGroupMessages(
        @Body requestChatGroupMessagesRaw: RequestChatGroupMessagesRaw,
        @Header("Authorization") authorization: String?
    ): Single<BaseRemoteResponse<ResponseChatGroupMessages>>

    @HTTP(method = "PATCH", path = "v6/chatgroup/announce/hide", hasBody = true)
    @JvmSuppressWildcards
    fun requestHideChatGroupAnnounceMessage(
        @Body requestHideChatGroupAnnounceMessageRaw: RequestHideChatGroupAnnounceMessageRaw,
        @Header("Authorization") authorization: String?
    ): Single<BaseRemoteResponse<Placeholder>>


    /**
     * Same request type as requestChatGroupMessages, posted to the announce list path.
     */
    @POST("v6/chatgroup/announce/list")
    fun requestChatGroupAnnounces(
        @Body requestChatGroupAnnouncesRaw: RequestChatGroupMessagesRaw,
        @Header("Authorization") authorization: String?
    ): Single<BaseRemoteResponse<ResponseChatGroupAnnounces>>

    /**
     * The channel list is a GET with the language in the path and a BaseRemoteResponse wrapper.
     */
    @GET("v6/chatgroup/channel/list/{lang}")
    fun requestChatGroupChannels(
        @Path("lang") lang: String,
        @Header("Authorization") authorization: String?
    ): Single<BaseRemoteResponse<ResponseChatGroupChannels>>

    @HTTP(method = "PATCH", path = "v6/chatgroup/channel/user/mark-read/{chat_group_channel_id}", hasBody = true)
    @JvmSuppressWildcards
    fun requestReadChatGroupChannelMessage(
        @Path("chat_group_channel_id") chatGroupChannelId: Int,
        @Header("Authorization") authorization: String?
    ): Single<BaseRemoteResponse<Placeholder>>

    /**
     * Reuses the same channel id segment name as the mark-read call, here to list the channel's
     * members.
     */
    @GET("v6/chatgroup/channel/user/list/{chat_group_channel_id}")
    fun requestChatGroupChannelMembers(
        @Path("chat_group_channel_id") chatGroupChannelId: Int,
        @Header("Authorization") authorization: String?
    ): Single<BaseRemoteResponse<ResponseChatGroupChannelMembers>>

}
