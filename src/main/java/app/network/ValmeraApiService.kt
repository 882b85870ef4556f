/*
 * Declares the app's backend HTTP contract for Retrofit, which builds a runtime implementation
 * where each abstract method becomes one request shaped by its annotations. Callers pass the
 * session token on each call as the x-access-token header, since the interface keeps no state. The
 * pre-login calls and the /cams/graph-api loaders send no such header, and the test-taking calls
 * use x-cms-access-token instead. Request bodies are mostly caller-built Gson JsonObjects, and the
 * declared return type sets the execution model: cold Observables, one-shot Calls, suspend
 * Responses or LiveData.
 */
package app.network

import androidx.lifecycle.LiveData

import app.network.resource.ApiResource

import co.valmera.app.data.model.antmedia.createSessionRM.CreateOVLiveSessionResponseModel
import co.valmera.app.data.model.antmedia.models.getExistingSession.GetExistingSessionResponseModel
import co.valmera.app.data.model.attendance.GetAttendanceModel
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.AddCoownerResponseV2
import co.valmera.app.data.model.base.AuthTokenModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.ForceUpdateModel
import co.valmera.app.data.model.base.NameIdModel
import co.valmera.app.data.model.base.NameIdModelV1
import co.valmera.app.data.model.batch.batchtiming.BatchTimingModel
import co.valmera.app.data.model.batch.list.BatchBaseListModel
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.BatchListModel
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.list.TotalBatchesModel
import co.valmera.app.data.model.batch.settings.BatchSettingsModel
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.model.batchV2.ArchiveBatchesResponse
import co.valmera.app.data.model.batchV2.BatchesListingModel
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.bundlerecommendation.OrderStatusResponse
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadResponse
import co.valmera.app.data.model.callnhelp.CallbackRequestResponse
import co.valmera.app.data.model.caretaker.GetCaretakersModel
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.chat.ChatContactApiModel
import co.valmera.app.data.model.chat.CreateConversationResponse
import co.valmera.app.data.model.chatV2.CategoryPostResponseModel
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.chatV2.ChatUsersResponseModel
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse
import co.valmera.app.data.model.chatV2.ConversationModelV2
import co.valmera.app.data.model.chatV2.ParticipantsResponseModel
import co.valmera.app.data.model.chatV2.ReportAbusiveChat
import co.valmera.app.data.model.chatV2.ReportConversationModel
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.data.model.cms.solutions.TestSolutionResponse
import co.valmera.app.data.model.cms.submit.SubmitTestResponse
import co.valmera.app.data.model.cms.test.TestGetResponse
import co.valmera.app.data.model.cms.test.TestInstructionsResponse
import co.valmera.app.data.model.common.SurveyMonkey.SurveyMonkeyHash
import co.valmera.app.data.model.counselling.CounsellingModel
import co.valmera.app.data.model.credit.CreditInfoModel
import co.valmera.app.data.model.credit.CreditsModel
import co.valmera.app.data.model.credit.SmsRechargeResponseModel
import co.valmera.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.Continue.ContinueBaseResponseModel
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardBaseResponseModel
import co.valmera.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel
import co.valmera.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.Fixed.FixedBaseResponseModel
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel
import co.valmera.app.data.model.wellenia.Info.InfoBaseResponseModel
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel
import co.valmera.app.data.model.wellenia.TextList.TextListBaseResponseModel
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardResposeModel
import co.valmera.app.data.model.wellenia.gamesListing.GamesCardResposeModel
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesNewResponseModel
import co.valmera.app.data.model.wellenia.onboarding.OnboardingProcessModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel
import co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel
import co.valmera.app.data.model.enquiry.EnquiryHistoryList
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryListModel
import co.valmera.app.data.model.enquiry.GetTutorResponse
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel
import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse
import co.valmera.app.data.model.freeresources.NewAddedTagModel
import co.valmera.app.data.model.freeresources.TagsListModel
import co.valmera.app.data.model.gradingSetting.GradeResponse
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.valmera.app.data.model.grow.posters.PostersModel
import co.valmera.app.data.model.grow.videos.CreateVideoTemplateResponseModel
import co.valmera.app.data.model.grow.videos.GrowVideoTemplateFormModel
import co.valmera.app.data.model.grow.videos.MyVideosTemplatesModel
import co.valmera.app.data.model.grow.videos.VideoCollateralFiltersResponse
import co.valmera.app.data.model.grow.videos.VideoTemplates
import co.valmera.app.data.model.homework.AssignmentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailModel
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.homework.CreateHomeworkResponseModel
import co.valmera.app.data.model.homework.HomeworkListModel
import co.valmera.app.data.model.jwplayer.JWSignatureData
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse
import co.valmera.app.data.model.leaderboard.LeaderboardResponse
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel
import co.valmera.app.data.model.liveClasses.EndLiveClassResponseModel
import co.valmera.app.data.model.liveClasses.GetLiveSessionDetailsResponse
import co.valmera.app.data.model.liveClasses.LiveClassInfoResponseModel
import co.valmera.app.data.model.liveClasses.LiveClassListingResponseModel
import co.valmera.app.data.model.liveClasses.LiveDataResponseModel
import co.valmera.app.data.model.liveClasses.LiveStreamResponseModel
import co.valmera.app.data.model.liveClasses.SessionEndResponseModel
import co.valmera.app.data.model.liveClasses.courseList.CourseListResponseModel
import co.valmera.app.data.model.login_signup_otp.GenerateOtp
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse
import co.valmera.app.data.model.notices.edit.NoticeHistoryEditModel
import co.valmera.app.data.model.notices.history.GetAnnouncementResponseModel
import co.valmera.app.data.model.notices.history.NoticeHistoryModel
import co.valmera.app.data.model.notifications.NotificationRecipientsModel
import co.valmera.app.data.model.notifications.NotificationResponseModel
import co.valmera.app.data.model.notifications.landing.LandingScreenBaseResponseModel
import co.valmera.app.data.model.offline.OfflineActivityResponse
import co.valmera.app.data.model.parent.searchstudent.SearchStudentModel
import co.valmera.app.data.model.payments.SendReminderModel
import co.valmera.app.data.model.payments.TutorBankDetailsModel
import co.valmera.app.data.model.payments.ezcredit.CreateLeadResponse
import co.valmera.app.data.model.payments.ezcredit.EzCreditSchemesResponse
import co.valmera.app.data.model.payments.feerecord.FeeRecordModel
import co.valmera.app.data.model.payments.settings.FeeSettingsModel
import co.valmera.app.data.model.payments.structure.FeeStructureModel
import co.valmera.app.data.model.payments.structure.FeeStructurePostModel
import co.valmera.app.data.model.payments.studentpayments.StudentSummaryModel
import co.valmera.app.data.model.payments.transactions.FeeTransactionModel
import co.valmera.app.data.model.payments.transactions.PaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UnpaidSummaryModel
import co.valmera.app.data.model.payments.transactions.UpcomingSummaryModel
import co.valmera.app.data.model.resources.AddBatchVideoResponseModel
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel
import co.valmera.app.data.model.resources.YoutubeItemModel
import co.valmera.app.data.model.s3Upload.UploadResponseModel
import co.valmera.app.data.model.s3Upload.UploadResponseModelProfile
import co.valmera.app.data.model.safetynet.DeviceAttestationResponse
import co.valmera.app.data.model.safetynet.SafetynetData
import co.valmera.app.data.model.signups.AllStudentsResponse
import co.valmera.app.data.model.signups.SignUpsModel
import co.valmera.app.data.model.sms.SmsCountModel
import co.valmera.app.data.model.sms.SmsDetailsModel
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.student.AddStudentErrorModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.student.dashboard.StudentBatchTestModel
import co.valmera.app.data.model.student.dashboard.StudentDashboardModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.model.studentlist.StudentsArrayModel
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel
import co.valmera.app.data.model.studentprofile.TabsResponseModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.data.model.tabs.BottomTabsResponse
import co.valmera.app.data.model.tests.BatchTestModel
import co.valmera.app.data.model.tests.CreateTestOkModel
import co.valmera.app.data.model.tests.TopicsModel
import co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse
import co.valmera.app.data.model.tests.stats.BatchStatsModel
import co.valmera.app.data.model.tests.student.StudentTestStatsModelv2
import co.valmera.app.data.model.tests.subjectiveTest.SubmitTestResponseModel
import co.valmera.app.data.model.timetable.TimetableEventModel
import co.valmera.app.data.model.tutorStudentdetails.StudentDetailsModel
import co.valmera.app.data.model.tutordashboard.AddFacultyContactsModel
import co.valmera.app.data.model.tutordashboard.TutorDashboardModel
import co.valmera.app.data.model.user.DeleteUserApiModel
import co.valmera.app.data.model.util.BlockedPackagesResponseModel
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel
import co.valmera.app.data.model.videostore.categories.GetCategoryResponseModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel
import co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.LikeResponseModel
import co.valmera.app.data.model.videostore.overview.PublishUnpublishResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.AllFacultiesResponseModel
import co.valmera.app.data.model.videostore.overview.faculty.FacultyAddedResponseModel
import co.valmera.app.data.model.videostore.overview.live.UpcomingListResponseModel
import co.valmera.app.data.model.videostore.zalnoRia.RecommendUserResponseModel
import co.valmera.app.data.model.videostore.storetabs.TabsListModel
import co.valmera.app.ui.common.videostore.batchdetail.overview.AddShipmentAddressModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel

import app.ui.address.ShipmentAddressResponse
import app.ui.address.StudentAddressResponse
import app.ui.filters.CourseFiltersResponse
import app.ui.graph.data.GraphBatchResponse
import app.ui.graph.data.GraphDataResponse
import app.ui.graph.data.GraphPayloadResponse
import app.ui.graph.form.GraphFormResponse
import app.ui.payments.feerecord.FeeRecordResponse

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ValmeraApiService {

    /**
     * A null tutorId removes the tutorId query, so the request becomes a bare GET
     * v2/tutors/batches rather than one with an empty value. Like every Observable method here,
     * nothing is sent until subscription, each new subscription sends its own request, and a
     * non-2xx status arrives as an HttpException through onError.
     */
    @GET("v2/tutors/batches")
    fun getTutorBatches(
        @Header("x-access-token") xAccessToken: String,
        @Query("tutorId") tutorId: Int?
    ): Observable<GetBatchesModel>

    /**
     * Returned as a Call, so the request runs only when the caller invokes execute or enqueue, and
     * each Call runs at most once; a retry needs clone(). createNotificationRecord sends the same
     * POST v2/notifications as an Observable.
     */
    @POST("v2/notifications")
    fun createNotification(
        @Header("x-access-token") accessToken: String, @Body jsonObject: JsonObject
    ): Call<BaseResponseModel>

    /**
     * No token header is attached, so this works before any session exists. The static
     * Content-Type header replaces whatever media type the body converter would attach, so the
     * body goes out as plain application/json.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/generate")
    fun generateOtp(@Body jsonObject: JsonObject): Observable<GenerateOtp>

    /**
     * Parses into the same GenerateOtp model as generateOtp, so one handler can process both
     * replies; it also sends no token.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/otp/retry")
    fun retryOtp(@Body jsonObject: JsonObject): Observable<GenerateOtp>

    /**
     * The leading slash makes this path absolute on the host. The reply stays a raw JsonObject, so
     * callers read fields by key rather than through a model class.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/users/register")
    fun registerUser(@Body request: JsonObject): Observable<JsonObject>

    /**
     * Unlike registerUser, this requires the x-access-token header, so it can only succeed once a
     * token has been obtained.
     */
    @POST("v2/tutors/register")
    fun registerTutor(@Header("x-access-token") accessToken: String, @Body request: JsonObject): Observable<BaseResponseModel>

    /**
     * Carries the refresh token in the body and no x-access-token header. As a Call it can be
     * executed synchronously on the calling thread, unlike its Observable twin below, which
     * targets the same path.
     */
    @POST("users/refreshAccessToken")
    fun refreshAccessToken(@Body refreshToken: JsonObject): Call<AuthTokenModel>

    /**
     * Same request as refreshAccessToken. Because the Observable is cold, resubscribing after an
     * error sends the refresh request again.
     */
    @POST("users/refreshAccessToken")
    fun refreshAccessTokenObservable(@Body refreshToken: JsonObject): Observable<AuthTokenModel>

    /**
     * PATCH on the same path that markAttendance POSTs to. The two differ only in verb, in this
     * one requiring a non-null body, and in markAttendance accepting a nullable one.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/markAttendance/{batchId}")
    fun updateMarkAttendance(
        @Header("x-access-token") xAccessToken: String,
        @Path("batchId") batchId: Int,
        @Body jsObj: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * Registration counterpart of unregisterDevice and deleteUserDevices, which send a DELETE with
     * a body to this same users/devices path.
     */
    @Headers("Content-Type: application/json")
    @POST("users/devices")
    fun registerDevice(
        @Header("x-access-token") xAccessToken: String,
        @Body jsObj: JsonObject
    ): Observable<BaseResponseModel>

    @HTTP(method = "DELETE", path = "users/devices", hasBody = true)
    @Headers("Content-Type: application/json")
    fun unregisterDevice(
        @Header("x-access-token") xAccessToken: String,
        @Body jsObj: JsonObject
    ): Call<BaseResponseModel>

    /**
     * The argument named filter is sent as appDownloads. Each nullable String is dropped when
     * null, while limit and offset are always sent, in declaration order. Example: only searchName
     * = "ab", with limit = 20 and offset = 0, gives
     * /v2/chats/users/get?search=ab&limit=20&offset=0.
     */
    @GET("/v2/chats/users/get")
    fun getChatUsers(
        @Header("x-access-token") xAccessToken: String,
        @Query("_idleConversationId") conversationId: String?,
        @Query("search") searchName: String?,
        @Query("batchId") batchId: String?,
        @Query("courseId") courseId: String?,
        @Query("appDownloads") filter: String?,
        @Query("userType") userType: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<ChatUsersResponseModel>

    /**
     * Retrofit can build this LiveData<ApiResource<...>> return type only through a call adapter
     * factory registered for it. getLoginSettings uses the same path and query names. On this
     * body-less GET the static Content-Type is passed through as an ordinary request header.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun getLoginSettingsLiveData(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ): LiveData<ApiResource<OrgSettingsResponse>>

    /**
     * Sends no token header, so a lead can be created before login.
     */
    @Headers("Content-Type: application/json")
    @POST("users/leads")
    fun createUserLead(@Body request: JsonObject): Observable<BaseResponseModel>

    /**
     * All three queries are non-null Strings and are always present; an empty screenParam still
     * appears as screenParam= in the URL.
     */
    @GET("v2/org/monkey")
    fun getSurveyMonkeyHash(
        @Header("x-access-token") xAccessToken: String,
        @Query("orgCode") orgCode: String,
        @Query("screen") screen: String,
        @Query("screenParam") screenParam: String
    ): Observable<SurveyMonkeyHash>

    /**
     * search is always sent, even when empty, while a null filterId is dropped. The same path also
     * backs getConversationListFiltered, which has no search query, and getConversation, which
     * selects by _conversationId; all three parse into ConversationModelV2.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationList(
        @Header("x-access-token") xAccessToken: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String,
        @Query("filterId") filterId: Int?
    ): Observable<ConversationModelV2>

    /**
     * limit and offset are nullable here, so passing null for both sends only type and search,
     * with no paging parameters in the URL.
     */
    @GET("/v2/chats/filter/get")
    fun getChatFilters(
        @Header("x-access-token") xAccessToken: String,
        @Query("type") type: String,
        @Query("search") search: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Observable<FiltersData>


    /**
     * Unversioned relative path, resolved directly under the base URL.
     */
    @GET("conversationContacts")
    fun getConversationContacts(
        @Header("x-access-token") xAccessToken: String
    ): Observable<ChatContactApiModel>

    /**
     * Same PATCH profiles request as updateUserProfile, except that this one sends no userId query
     * and requires a non-null body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    fun updateProfile(
        @Header("x-access-token") xAccessToken: String,
        @Body jsObj: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * Every input is required: search is sent even if empty, and limit and offset are plain Ints,
     * so paging is always explicit.
     */
    @GET("/v2/chats/participants/get")
    fun getChatParticipants(
        @Header("x-access-token") xAccessToken: String,
        @Query("_conversationId") conversationId: String,
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<ParticipantsResponseModel>

    /**
     * The JsonObject's fields are entirely up to the caller, because this interface fixes no
     * schema for the body.
     */
    @POST("/v2/chats/participants/update")
    fun updateChatParticipants(
        @Header("x-access-token") xAccessToken: String,
        @Body jsObj: JsonObject
    ): Observable<BaseResponseModel>

    @POST("/v2/chats/permissions/update")
    fun updateChatPermissions(
        @Header("x-access-token") xAccessToken: String,
        @Body jsObj: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * A null lastMessageId drops _lastMessageId from the URL, and a non-null one adds it, so the
     * two cases produce different requests on the same path.
     */
    @GET("/v2/chats/conversations/get")
    fun getConversationMessages(
        @Header("x-access-token") xAccessToken: String,
        @Query("_conversationId") conversationId: String,
        @Query("_lastMessageId") lastMessageId: String?
    ): Observable<ConversationMessagesResponse>

    /**
     * Parses into CreateConversationResponse, the model checkConversation also returns, so replies
     * from both can go through one handler.
     */
    @POST("/v2/chats/conversations/add")
    fun createConversation(
        @Header("x-access-token") xAccessToken: String,
        @Body jsObj: JsonObject
    ): Observable<CreateConversationResponse>

    @POST("/v2/chats/conversations/update")
    fun updateConversation(
        @Header("x-access-token") xAccessToken: String,
        @Body jsObj: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * The fixed conversationType=1 in the path string is kept, and participantUserId is appended
     * after it: for user 42 the URL ends in
     * /v2/chats/conversations/check?conversationType=1&participantUserId=42.
     */
    @GET("/v2/chats/conversations/check?conversationType=1")
    fun checkConversation(
        @Header("x-access-token") xAccessToken: String,
        @Query("participantUserId") participantUserId: Int
    ): Observable<CreateConversationResponse>

    @POST("/v2/chats/conversations/leave")
    fun leaveConversation(
        @Header("x-access-token") xAccessToken: String,
        @Body jsObj: JsonObject
    ): Observable<BaseResponseModel>

    @GET("v2/chats/report/meta/get")
    fun getReportMeta(
        @Header("x-access-token") xAccessToken: String
    ): Observable<ReportConversationModel>

    /**
     * The body is a typed ReportAbusiveChat rather than a JsonObject, so the JSON shape comes from
     * how the converter serializes that class.
     */
    @POST("v2/chats/report/conversation/new")
    fun reportAbusiveChat(
        @Header("x-access-token") xAccessToken: String,
        @Body jsObj: ReportAbusiveChat
    ): Observable<BaseResponseModel>

    @POST("/v2/chats/message/update")
    fun updateChatMessage(
        @Header("x-access-token") xAccessToken: String,
        @Body jsObj: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * The path already fixes type=1, and the studentIdColl argument is sent under the name
     * batchIdColl. Example: limit = 10, offset = null, search = "", studentIdColl = "3" gives
     * v2/users?type=1&limit=10&search=&batchIdColl=3.
     */
    @GET("v2/users?type=1")
    fun getAllStudents(
        @Header("x-access-token") xAccessToken: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String,
        @Query("batchIdColl") studentIdColl: String
    ): Observable<AllStudentsResponse>

    @Headers("Content-Type: application/json")
    @POST("parents/students")
    fun addParentStudent(
        @Header("x-access-token") xAccessToken: String,
        @Body jsObj: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * The search criteria travel in a POST body rather than as queries. The reply parses into
     * SearchStudentModel, the same model getTutorStudents returns.
     */
    @Headers("Content-Type: application/json")
    @POST("parents/students/search")
    fun searchParentStudents(
        @Header("x-access-token") xAccessToken: String,
        @Body jsObj: JsonObject
    ): Observable<SearchStudentModel>

    /**
     * Retrofit binds path values by placeholder name, not by position, so declaring the body
     * before studentId does not affect the URL.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/students/{studentId}/parents")
    fun addStudentParent(
        @Header("x-access-token") xAccessToken: String,
        @Body jsObj: JsonObject, @Path("studentId") studentId: Int
    ): Observable<BaseResponseModel>

    /**
     * The template fixes the segment order as studentId then parentId, whatever order the
     * arguments are passed in.
     */
    @DELETE("v2/tutors/remove/parent/{studentId}/{parentId}")
    fun removeParent(
        @Header("x-access-token") xAccessToken: String,
        @Path("studentId") studentId: Int,
        @Path("parentId") parentId: Int
    ): Observable<BaseResponseModel>

    /**
     * Observable form of getLoginSettingsLiveData, with identical query names. It sends no token,
     * so it works before login.
     */
    @GET("v2/org/settings/login")
    @Headers("Content-Type: application/json")
    fun getLoginSettings(
        @Query("appCountryCode") appCountryCode: String,
        @Query("appTimeZone") appTimeZone: String,
        @Query("orgId") orgId: Int,
        @Query("orgCode") orgCode: String
    ): Observable<OrgSettingsResponse>

    @GET("v2/org/details")
    fun getOrgDetails(
        @Header("x-access-token") xAccessToken: String
    ): Observable<OrgDetailsResponse>

    /**
     * A null batchType drops the query, leaving a bare v2/batches/details. The same path serves
     * getBatchDetailsByTutor and getBatchesListing, each with a different query set and reply
     * model.
     */
    @GET("v2/batches/details")
    fun getBatchDetails(
        @Header("x-access-token") xAccessToken: String,
        @Query("batchType") batchType: Int?
    ): Observable<TotalBatchesModel>

    /**
     * tutorId is a non-null String here and is always sent, unlike the nullable Int tutorId taken
     * by most other methods.
     */
    @GET("v2/batches/details")
    fun getBatchDetailsByTutor(
        @Header("x-access-token") xAccessToken: String,
        @Query("tutorId") tutorId: String,
        @Query("batchType") batchType: Int?
    ): Observable<TotalBatchesModel>

    @POST("tutor/broadcast")
    @Headers("Content-Type: application/json")
    fun sendTutorBroadcast(
        @Header("x-access-token") xAccessToken: String,
        @Body jsonObject: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * manageAnnouncements is a plain Int and is always sent. The reply reuses GetBatchesModel, the
     * model getTutorBatches returns.
     */
    @GET("v2/chats/batchList")
    fun getChatBatchList(
        @Header("x-access-token") xAccessToken: String,
        @Query("manageAnnouncements") manageAnnouncements: Int
    ): Observable<GetBatchesModel>

    /**
     * batchCode is percent-encoded as a single path segment, so a code such as "a/b" is sent as
     * a%2Fb rather than splitting the path. deleteBatchResources sends a DELETE with a body to
     * this same path.
     */
    @POST("v2/resources/{batchCode}")
    fun addBatchResource(
        @Header("x-access-token") xAccessToken: String,
        @Path("batchCode") batchCode: String,
        @Body jsonObject: JsonObject
    ): Observable<BaseResponseModel>

    @DELETE("batches/{batchCode}/resources/{videoId}")
    fun deleteBatchResource(
        @Header("x-access-token") xAccessToken: String,
        @Path("batchCode") batchCode: String, @Path("videoId") videoId: Int
    ): Observable<BaseResponseModel>

    /**
     * Shares its path with deleteBatchResource. The videoID argument fills the {videoId}
     * placeholder, because Retrofit matches on the annotation's name rather than the Kotlin
     * parameter name.
     */
    @PATCH("batches/{batchCode}/resources/{videoId}")
    fun updateBatchResource(
        @Header("x-access-token") authToken: String, @Path("batchCode") batchCode: String, @Path("videoId") videoID: Int,
        @Body body: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * Unversioned relative path. getCreditInfo uses the absolute /credits/info, so the two diverge
     * whenever the base URL has a path.
     */
    @GET("credits")
    fun getCredits(
        @Header("x-access-token") xAccessToken: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<CreditsModel>

    /**
     * A Call whose reply parses into NoticeHistoryModel, the same type that getBatchAnnouncements
     * and getStudentAnnouncements return for listings.
     */
    @POST("batches/{batchCode}/announcements")
    fun postBatchAnnouncement(
        @Header("x-access-token") xAccessToken: String,
        @Path("batchCode") batchCode: String, @Body jsonObject: JsonObject
    ): Call<NoticeHistoryModel>

    /**
     * Sends one body to a shared multi-batch path with no batch code in the URL, so every target
     * must be described inside the JsonObject.
     */
    @POST("v2/batches/announcements/multiple")
    fun postBatchAnnouncements(
        @Header("x-access-token") xAccessToken: String,
        @Body jsonObject: JsonObject
    ): Call<BaseResponseModel>

    @GET("v2/course/coursesTabList")
    fun getCoursesTabList(
        @Header("x-access-token") xAccessToken: String
    ): Observable<TabsListModel>

    /**
     * default and batchFreeResource are dropped when null, but batchCode is always sent, so an
     * empty code still produces batchCode= in the URL.
     */
    @GET("v2/tags")
    fun getTags(
        @Header("x-access-token") xAccessToken: String,
        @Query("default") default: Int?,
        @Query("batchCode") batchCode: String,
        @Query("batchFreeResource") batchFreeResource: Int?
    ): Observable<TagsListModel>

    /**
     * Parses into NewAddedTagModel rather than the generic BaseResponseModel that most writes here
     * return.
     */
    @POST("v2/tags")
    fun addTag(
        @Header("x-access-token") xAccessToken: String,
        @Body jsonObject: JsonObject
    ): Observable<NewAddedTagModel>

    /**
     * endSession defaults to null, so callers that leave it out send no endSession query. courseId
     * must be non-null when the call is made, because Retrofit rejects null path values. The
     * Boolean storeEvent is sent as the text true or false. getCourseDetail targets the same path
     * with no queries and a different model.
     */
    @GET("v2/course/{courseId}")
    fun getOnlineBatchOverview(
        @Header("x-access-token") xAccessToken: String,
        @Path("courseId") courseId: Int?,
        @Query("storeEvent") storeEvent: Boolean?,
        @Query("endSession") endSession: Int? = null
    ): Observable<GetOverviewModel>

    /**
     * The type argument is sent as typeId. Nullable Ints are dropped when null, while search and
     * screenName are always present. getCourseFiltersForScreen and getCourseFiltersForTab call the
     * same path with subsets of these queries.
     */
    @GET("v2/course/filters")
    fun getCourseFilters(
        @Header("x-access-token") xAccessToken: String,
        @Query("typeId") type: Int?,
        @Query("search") search: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("screenName") screenName: String,
        @Query("tabCategoryId") tabCategoryId: Int?
    ): Observable<CourseFiltersResponse>

    /**
     * A null categoryId leaves only the bare path; getCategoryListLevelOne adds a fixed level=1.
     */
    @GET("v2/course/categoryList/get")
    fun getCategoryList(
        @Header("x-access-token") xAccessToken: String,
        @Query("categoryId") categoryId: String?
    ): Observable<GetCategoriesModel>

    /**
     * The fixed level=1 comes first, and categoryId is appended only when non-null, for example
     * ...?level=1&categoryId=5.
     */
    @GET("v2/course/categoryList/get?level=1")
    fun getCategoryListLevelOne(
        @Header("x-access-token") xAccessToken: String,
        @Query("categoryId") categoryId: String?
    ): Observable<GetCategoriesModel>

    /**
     * The fixed catFormat=deeplink is always sent, and the argument named categoryId travels as
     * tabCategoryId.
     */
    @GET("v2/course/category/get?catFormat=deeplink")
    fun getCategoryDeeplink(
        @Header("x-access-token") xAccessToken: String,
        @Query("tabCategoryId") categoryId: Int?
    ): Observable<GetCategoryResponseModel>

    @GET
    fun getCourseListByUrl(
        @Header("x-access-token") xAccessToken: String,
        @Url url: String
    ): Observable<CourseListModel>

    /**
     * Both maps are appended after search, in declaration order. Retrofit adds each entry as its
     * own parameter and does not merge keys, so a key present in both maps is sent twice; a null
     * key or value inside a map makes Retrofit throw when the request is built.
     */
    @GET("v2/courses")
    fun getCourses(
        @Header("x-access-token") xAccessToken: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("search") search: String,
        @QueryMap queryMap: HashMap<String, String>,
        @QueryMap filterMap: HashMap<String, String>
    ): Observable<CourseListModel>

    /**
     * First of many methods that POST to /cams/graph-api. They attach no header, so the JsonObject
     * body, plus cacheKey where present, is the only caller input, and each method's return type
     * decides which model the reply is parsed into.
     */
    @POST("/cams/graph-api")
    fun loadStoreTabs(@Body jsonObject: JsonObject): Observable<FetchStoreTabsResponseModel>

    /**
     * Identical to loadStoreTabs in verb, path, body type and reply model, so the two send the
     * same request for the same body.
     */
    @POST("/cams/graph-api")
    fun loadStoreTabsList(@Body jsonObject: JsonObject): Observable<FetchStoreTabsResponseModel>

    /**
     * encoded = true tells Retrofit that selectedCourses is already percent-encoded, so existing
     * escapes such as %2C are kept rather than re-escaped to %252C. The caller must therefore
     * encode reserved characters itself. The other nullable queries are dropped when null.
     */
    @GET("v2/courses/list")
    fun getCourseList(
        @Header("x-access-token") xAccessToken: String,
        @Query("selectedCourses", encoded = true) selectedCourses: String,
        @Query("sortOrder") sortOrder: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String
    ): Observable<CourseListResponseModel>

    @POST("v2/course/cart/subscribe")
    fun subscribeCart(
        @Header("x-access-token") xAccessToken: String,
        @Body jsonObject: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * Of its thirteen query parameters, only limit, offset and tutorId are nullable and can be
     * dropped. Every String filter is always present, so an unset filter must be sent as an empty
     * value such as status=.
     */
    @GET("v2/enquiries")
    fun getEnquiries(
        @Header("x-access-token") xAccessToken: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sort") sort: String,
        @Query("search") search: String,
        @Query("followUpType") followUpType: String,
        @Query("status") status: String,
        @Query("tutorId") tutorId: Int?,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("source") source: String,
        @Query("activitystatus") activitystatus: String,
        @Query("assignedLead") assignedLead: String,
        @Query("subject") subject: String
    ): Observable<EnquiryListModel>

    /**
     * This and getEnquirySources both parse into GetTutorResponse, the same model getTutors
     * returns.
     */
    @GET("/v2/enquiries/subjects")
    fun getEnquirySubjects(
        @Header("x-access-token") xAccessToken: String
    ): Observable<GetTutorResponse>

    @GET("/v2/enquiries/sources")
    fun getEnquirySources(
        @Header("x-access-token") xAccessToken: String
    ): Observable<GetTutorResponse>

    /**
     * The enquiry paths here start with a slash and have no version segment, so they resolve from
     * the host root. A non-null tutorId is added as a query even on this DELETE.
     */
    @DELETE("/enquiries/{enquiryId}")
    fun deleteEnquiry(
        @Header("x-access-token") xAccessToken: String,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel>

    /**
     * Same verb, path, body type and query as updateEnquiryStatus further down.
     */
    @PATCH("/enquiries/{enquiryId}")
    fun updateEnquiry(
        @Header("x-access-token") xAccessToken: String,
        @Path("enquiryId") enquiryId: Int,
        @Body jsonObject: JsonObject,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel>

    /**
     * tutorId is appended only when non-null; declaring it after the body has no effect on the
     * URL.
     */
    @POST("/enquiries/{enquiryId}/activities")
    fun addEnquiryActivity(
        @Header("x-access-token") xAccessToken: String,
        @Path("enquiryId") enquiryId: Int,
        @Body jsonObject: JsonObject,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel>

    @PATCH("/enquiries/{enquiryId}/activities/{activityId}")
    fun updateEnquiryActivity(
        @Header("x-access-token") xAccessToken: String,
        @Path("enquiryId") enquiryId: Int,
        @Path("activityId") activityId: Int,
        @Body jsonObject: JsonObject,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel>

    /**
     * The fixed status=created stays in the URL, and tutorId joins it when non-null. Unlike most
     * enquiry calls, this path is relative and carries v2.
     */
    @GET("v2/enquiries/{enquiryId}/activities?status=created")
    fun getEnquiryActivities(
        @Header("x-access-token") xAccessToken: String,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<EnquiryListActivityModel>

    /**
     * All three queries are nullable, so a call with all nulls requests the bare history path.
     */
    @GET("/enquiries/{enquiryId}/history")
    fun getEnquiryHistory(
        @Header("x-access-token") xAccessToken: String,
        @Path("enquiryId") enquiryId: Int,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("tutorId") tutorId: Int?
    ): Observable<EnquiryHistoryList>

    @GET("/v2/batches/tests/grades/stats")
    fun getGradeStats(
        @Header("x-access-token") xAccessToken: String
    ): Observable<GradeResponse>


    /**
     * A v3 path with batchId as an Int segment. The reply parses into HomeworkListModel, which
     * getStudentHomeworks also returns.
     */
    @GET("v3/{batchId}/homeworks")
    fun getHomeworks(
        @Header("x-access-token") xAccessToken: String,
        @Path("batchId") batchId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String
    ): Observable<HomeworkListModel>

    /**
     * A null studentId drops that query, so the same method can send requests with or without a
     * student scope.
     */
    @GET("students/{batchCode}/announcements")
    fun getStudentAnnouncements(
        @Header("x-access-token") xAccessToken: String,
        @Path("batchCode") batchCode: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String,
        @Query("studentId") studentId: Int?
    ): Observable<NoticeHistoryModel>

    /**
     * Same paging and search shape as getStudentAnnouncements, but under batches/ and with no
     * student id.
     */
    @GET("batches/{batchCode}/announcements")
    fun getBatchAnnouncements(
        @Header("x-access-token") xAccessToken: String,
        @Path("batchCode") batchCode: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String
    ): Observable<NoticeHistoryModel>
    
    /**
     * No header is attached, so the URL string is the only input. An absolute URL bypasses the
     * base URL entirely.
     */
    @GET
    fun getUrlResponse(
        @Url url: String
    ): Observable<BaseResponseModel>

    @POST
    fun postByUrl(
        @Url url: String
    ): Observable<BaseResponseModel>

    @PUT
    fun putByUrl(
        @Url url: String
    ): Observable<BaseResponseModel>

    @DELETE
    fun deleteByUrl(
        @Url url: String
    ): Observable<BaseResponseModel>

    /**
     * Sends a raw OkHttp RequestBody, so no converter touches the payload, and the caller's
     * Content-Type string sets the body's media type. The ResponseBody comes back unparsed, and
     * whoever executes the Call must close it to release the connection.
     */
    @PUT
    fun putUrlContent(
        @Url url: String,
        @Body body: RequestBody,
        @Header("Content-Type") content_type: String
    ): Call<ResponseBody>

    /**
     * A Call, so it can be executed synchronously. getS3SignedProfileUrl is the variant without a
     * token header.
     */
    @POST("v2/users/getS3SignedUrl")
    fun getS3SignedUrl(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Call<UploadResponseModel>

    /**
     * Sends no x-access-token header, unlike getS3SignedUrl, so it does not need a session.
     */
    @POST("v2/users/getS3SignedProfileUrl")
    fun getS3SignedProfileUrl(
        @Body requestBody: JsonObject
    ): Call<UploadResponseModelProfile>

    @POST("v2/youtubeCheck")
    fun checkYoutubeItem(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Observable<YoutubeItemModel>

    @HTTP(method = "DELETE", path = "v2/attachments", hasBody = true)
    fun deleteAttachment(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Observable<BaseResponseModel>

    @HTTP(method = "DELETE", path = "v2/folders", hasBody = true)
    fun deleteFolder(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Observable<BaseResponseModel>

    @HTTP(method = "DELETE", path = "v2/documents", hasBody = true)
    fun deleteDocuments(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * Here the static Content-Type replaces the converter's media type, unlike deleteAttachment,
     * deleteFolder and deleteDocuments, which send their body's own type.
     */
    @HTTP(method = "DELETE", path = "v2/videos", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteVideos(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Observable<BaseResponseModel>

    @HTTP(method = "DELETE", path = "v2/videos/folders", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteVideoFolders(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * POST and updateBatchClass's PATCH share v2/batch/class with no id in the URL, so the body is
     * the only thing that differs from one call to the next.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batch/class")
    fun addBatchClass(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @PATCH("v2/batch/class")
    fun updateBatchClass(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * This DELETE has no body, so its static Content-Type is sent as an ordinary request header.
     */
    @Headers("Content-Type: application/json")
    @DELETE("v2/batch/class/{classId}")
    fun deleteBatchClass(
        @Header("x-access-token") authToken: String,
        @Path("classId") classId: Int
    ): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @POST("v2/batches/create/{batchCode}")
    fun createBatch(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject,
        @Path("batchCode") batchCode: String
    ): Observable<BaseResponseModel>

    /**
     * Retrofit passes the full parameterized return type to the converter, so the nested BatchList
     * type argument survives to parsing.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun getBatchOverview(
        @Header("x-access-token") authToken: String,
        @Path("batchCode") batchCode: String
    ): Observable<BatchDetailResponseModel<BatchList>>

    /**
     * Same path with an optional studentId. Passing null sends exactly the request
     * getBatchOverview sends.
     */
    @GET("v2/batches/{batchCode}/overview")
    fun getBatchOverviewForStudent(
        @Header("x-access-token") authToken: String,
        @Path("batchCode") batchCode: String,
        @Query("studentId") studentId: Int?
    ): Observable<BatchDetailResponseModel<BatchList>>

    /**
     * Null studentId, limit or offset are dropped, while search is always sent, even empty.
     */
    @GET("v3/batch/tests/{batchCode}")
    @Headers("Content-Type: application/json")
    fun getBatchTests(
        @Header("x-access-token") authToken: String,
        @Path("batchCode") batchCode: String,
        @Query("studentId") studentId: Int?,
        @Query("search") search: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Observable<BatchTestModel>

    /**
     * isActive, limit and offset are dropped when null, while type and search always appear.
     * Example: isActive = 1, type = "t", limit = null, offset = null, search = "" gives
     * ...students?isActive=1&type=t&search=.
     */
    @GET("v2/batches/{batchCode}/students")
    @Headers("Content-Type: application/json")
    fun getBatchStudents(
        @Header("x-access-token") authToken: String,
        @Path("batchCode") batchCode: String,
        @Query("isActive") isActive: Int?,
        @Query("type") type: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String
    ): Observable<StudentListModel>

    /**
     * Unlike getBatchStudents, paging is required here and there is no type or isActive filter;
     * both parse into StudentListModel.
     */
    @GET("v2/course/students/{courseId}")
    @Headers("Content-Type: application/json")
    fun getCourseStudents(
        @Header("x-access-token") authToken: String,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String
    ): Observable<StudentListModel>

    /**
     * NameIdModel is also the reply of getBatchCourses, getBatchSubjects, getTestChapters,
     * createBatchSubject and createCourseSubcategory, so all of these share one client-side shape.
     */
    @GET("v2/batch/coowner/{batchCode}")
    @Headers("Content-Type: application/json")
    fun getBatchCoowner(
        @Header("x-access-token") authToken: String,
        @Path("batchCode") batchCode: String,
        @Query("ownerType") ownerType: Int?
    ): Observable<NameIdModel>

    @GET("v2/batch/courses")
    @Headers("Content-Type: application/json")
    fun getBatchCourses(
        @Header("x-access-token") authToken: String,
        @Query("categoryId") categoryId: Int
    ): Observable<NameIdModel>

    @GET("v2/batch/subjects")
    @Headers("Content-Type: application/json")
    fun getBatchSubjects(
        @Header("x-access-token") authToken: String,
        @Query("courseId") courseId: Int,
        @Query("batchId") batchId: Int
    ): Observable<NameIdModel>

    @GET("v2/tests/chapters")
    @Headers("Content-Type: application/json")
    fun getTestChapters(
        @Header("x-access-token") authToken: String,
        @Query("subjectId") subjectId: Int,
        @Query("batchId") batchId: Int
    ): Observable<NameIdModel>

    /**
     * Unversioned path with both ids in the URL, whereas getTestChapters sends its ids as queries.
     */
    @GET("tests/chapters/{chapterId}/batchId/{batchId}")
    @Headers("Content-Type: application/json")
    fun getChapterTopics(
        @Header("x-access-token") authToken: String,
        @Path("chapterId") chapterId: Int,
        @Path("batchId") batchId: Int
    ): Observable<TopicsModel>

    @PATCH("batches/{batchCode}/requests")
    @Headers("Content-Type: application/json")
    fun updateBatchRequest(
        @Header("x-access-token") authToken: String,
        @Path("batchCode") batchCode: String,
        @Body requestBody: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * POST with no body: Retrofit sends an empty body labeled application/json by the static
     * header, and studentId is added only when non-null.
     */
    @Headers("Content-Type: application/json")
    @POST("students/batches/{batchCode}/requests")
    fun requestBatchJoin(
        @Header("x-access-token") authToken: String,
        @Path("batchCode") batchCode: String,
        @Query("studentId") studentId: Int?
    ): Observable<BaseResponseModel>

    /**
     * The reply stays a raw JsonObject, so fields are read by key, and a missing field shows up
     * only where it is read.
     */
    @GET("v2/users/details")
    @Headers("Content-Type: application/json")
    fun getUserDetails(
        @Header("x-access-token") authToken: String
    ): Observable<JsonObject>

    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/{batchCode}/edit")
    fun editBatch(
        @Header("x-access-token") authToken: String,
        @Path("batchCode") batchCode: String,
        @Body requestBody: JsonObject
    ): Observable<BaseResponseModel>

    @POST("v2/course/cart/addNew")
    fun addCartItem(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Observable<CartResponseModel>

    /**
     * Returns SignedPayloadResponse, as initiateCartPayload does, although this one posts a body
     * and that one is a body-less GET.
     */
    @POST("v2/course/cart/signedPayload")
    fun postCartSignedPayload(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Observable<SignedPayloadResponse>

    @GET("v2/course/cart/initiatePayload")
    fun initiateCartPayload(
        @Header("x-access-token") authToken: String
    ): Observable<SignedPayloadResponse>

    /**
     * orderId is a String path value and is percent-encoded, so spaces or slashes in it stay
     * escaped within one segment.
     */
    @GET("v2/course/cart/orderStatus/{orderId}")
    fun getOrderStatus(
        @Header("x-access-token") authToken: String,
        @Path("orderId") orderId: String
    ): Observable<OrderStatusResponse>

    /**
     * A null courseId drops the query, leaving the bare recommendation path.
     */
    @GET("v2/course/recommended/courses")
    fun getRecommendedCourses(
        @Header("x-access-token") authToken: String,
        @Query("courseId") courseId: String?
    ): Observable<BaseBundleModel>

    /**
     * Absolute path with no token header; the body is the only input.
     */
    @POST("/track/event")
    fun trackEvent(
        @Body jsonObject: JsonObject
    ): Observable<BaseResponseModel>


    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/attendance/remarks")
    fun updateAttendanceRemarks(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * Unversioned tests/stats path. postBatchTestStats posts to v2/batches/tests/stats, a
     * different URL.
     */
    @Headers("Content-Type: application/json")
    @POST("tests/stats")
    fun postTestStats(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * Unversioned PATCH, separate from the v3 path that updateBatchTestStats uses.
     */
    @Headers("Content-Type: application/json")
    @PATCH("tests/stats/update")
    fun updateTestStats(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Observable<BaseResponseModel>

    @POST("v2/course/installment/alert")
    fun sendInstallmentAlert(
        @Header("x-access-token") authToken: String,
        @Body jsObj: JsonObject
    ): Observable<BaseResponseModel>

    @POST("v2/course/installment/delete")
    fun deleteInstallment(
        @Header("x-access-token") authToken: String,
        @Body jsObj: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * sessionId must be non-null when called, because it fills a path placeholder.
     */
    @GET("/v2/live/classes/{sessionId}")
    fun getLiveSessionDetails(
        @Header("x-access-token") authToken: String,
        @Path("sessionId") sessionId: Int?
    ): Observable<GetLiveSessionDetailsResponse>

    @DELETE("v2/live/video/delete/{id}")
    fun deleteLiveVideo(
        @Header("x-access-token") authToken: String,
        @Path("id") liveVideoId: Int
    ): Observable<BaseResponseModel>

    @DELETE("v2/live/classes/{id}")
    fun deleteLiveClass(
        @Header("x-access-token") authToken: String,
        @Path("id") id: Int
    ): Observable<BaseResponseModel>

    @POST("test/start")
    fun startTest(@Header("x-cms-access-token") cmsAuthToken: String, @Body hashMap: JsonObject?): Observable<TestGetResponse>

    /**
     * testId is a String path segment and is percent-encoded.
     */
    @GET("test/{testId}/instructions")
    fun getTestInstructions(
        @Header("x-cms-access-token") cmsAuthToken: String, @Path("testId") testId: String
    ): Observable<TestInstructionsResponse>

    @GET("test/{testId}/student/{studentTestId}/solutions")
    fun getTestSolutions(
        @Header("x-cms-access-token") cmsAuthToken: String, @Path("testId") testId: String, @Path("studentTestId") studentTestId: String
    ): Observable<TestSolutionResponse>

    /**
     * Parses into the cms SubmitTestResponse, a different type from the SubmitTestResponseModel
     * returned by submitSubjectiveTest.
     */
    @POST("test/evaluate")
    fun evaluateTest(@Header("x-cms-access-token") cmsAuthToken: String, @Body hashMap: JsonObject?): Observable<SubmitTestResponse>

    /**
     * parentFolderId fills a path placeholder, so it must be non-null at call time even though its
     * type allows null. getStudentResources posts to a parallel path and parses into the same
     * FreeResourceV2ApiModel.
     */
    @POST("v2/resourcesV2/{batchCode}/{parentFolderId}")
    fun addResourcesV2(
        @Header("x-access-token") accessToken: String, @Path("batchCode") batchCode: String,
        @Path("parentFolderId") parentFolderId: Int?, @Body jsObj: JsonObject?
    ): Observable<FreeResourceV2ApiModel>

    @POST("v2/attachments")
    fun addAttachment(@Header("x-access-token") accessToken: String, @Body jsObj: JsonObject?): Observable<BaseResponseModel>

    @GET("v2/attachments/{folderId}")
    fun getFolderAttachments(
        @Header("x-access-token") accessToken: String, @Path("folderId") folderId: Int
    ): Observable<FolderDetailModel>

    /**
     * Returned as a Call, unlike the other folder writes nearby, which are Observables.
     */
    @POST("v2/folders")
    fun createFolder(@Header("x-access-token") accessToken: String, @Body jsObj: JsonObject?): Call<BaseResponseModel>

    /**
     * Singular v2/folder path, a different URL from the plural v2/folders used by createFolder and
     * updateFolder.
     */
    @POST("v2/folder/{folderId}")
    fun addToFolder(
        @Header("x-access-token") accessToken: String, @Path("folderId") folderId: Int, @Body jsObj: JsonObject?
    ): Observable<MultilevelFolderResponse>

    /**
     * batchId is a String in this path, while most other batchId placeholders here take an Int.
     */
    @POST("v2/folders/{batchId}")
    fun createBatchFolder(
        @Header("x-access-token") accessToken: String, @Path("batchId") batchId: String, @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @POST("v2/videos/folder/{parentFolderId}")
    fun addVideoFolderItem(
        @Header("x-access-token") accessToken: String, @Path("parentFolderId") parentFolderId: Int?,
        @Body jsObj: JsonObject?
    ): Observable<FreeResourceV2ApiModel>

    @PATCH("v2/videos/folders/{folderId}")
    fun updateVideoFolder(
        @Header("x-access-token") accessToken: String, @Path("folderId") folderId: Int, @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @PATCH("v2/resources/{batchCode}/{folderId}")
    fun updateResourceFolder(
        @Header("x-access-token") accessToken: String, @Path("batchCode") batchCode: String, @Path("folderId") folderId: Int,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Absolute path, so it ignores any path segment in the base URL.
     */
    @POST("/v2/batches/multiple/appDownloads")
    fun postAppDownloads(@Header("x-access-token") accessToken: String, @Body jsObj: JsonObject?): Observable<BaseResponseModel>

    @GET("v2/notifications/landingPages")
    fun getLandingPages(@Header("x-access-token") accessToken: String): Observable<LandingScreenBaseResponseModel>

    /**
     * A Call on a v2 homeworks path; editHomework sends its PATCH to the v3 path with the homework
     * id in the URL.
     */
    @PATCH("v2/homeworks/edit")
    fun editAssignment(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Call<BaseResponseModel>

    /**
     * The id argument is sent as courseId, and showFacultyClass as facultyClasses, which is
     * dropped when null.
     */
    @GET("v2/course/live/upcoming")
    fun getUpcomingLiveClasses(
        @Header("x-access-token") accessToken: String,
        @Query("courseId") id: Int,
        @Query("facultyClasses") showFacultyClass: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<UpcomingListResponseModel>

    /**
     * courseId fills a path placeholder and must be non-null at call time.
     */
    @POST("v2/event/{courseId}")
    fun createCourseEvent(
        @Header("x-access-token") accessToken: String, @Path("courseId") courseId: Int?,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * The reply type CreateOVLiveSessionResponseModel is shared with updateLiveSchedule and
     * startOVLiveSession.
     */
    @POST("v2/live/create/new")
    fun createOVLiveSession(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel>

    @GET("v2/org/details/liveRecharge")
    fun getLiveRecharge(
        @Header("x-access-token") accessToken: String
    ): Observable<LiveStreamResponseModel>

    @PUT("v2/live/schedule/update")
    fun updateLiveSchedule(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel>

    @PUT("v2/live/start/{sessionId}")
    fun startOVLiveSession(
        @Header("x-access-token") accessToken: String, @Path("sessionId") sessionId: Int,
        @Body jsObj: JsonObject?
    ): Observable<CreateOVLiveSessionResponseModel>

    @GET("v2/live/get/existing/{sessionId}")
    fun getExistingLiveSession(
        @Header("x-access-token") accessToken: String,
        @Path("sessionId") sessionId: Int?
    ): Observable<GetExistingSessionResponseModel>

    @DELETE("v2/live/delete/{sessionId}")
    fun deleteLiveSession(
        @Header("x-access-token") accessToken: String,
        @Path("sessionId") sessionId: Int?
    ): Observable<BaseResponseModel>

    /**
     * Same query set and reply model as getLiveClassListing, but a different path; type and
     * entityId are dropped when null.
     */
    @GET("/v2/live/classes/list/videos")
    fun getLiveClassListingVideos(
        @Header("x-access-token") accessToken: String,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?,
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<LiveClassListingResponseModel>

    @GET("/v2/course/live/list/videos")
    fun getLiveClassListing(
        @Header("x-access-token") accessToken: String,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?,
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<LiveClassListingResponseModel>

    /**
     * Shares the fixed type=1 path with getAllStudents but parses into SignUpsModel; newStudents
     * and signedUp are dropped when null.
     */
    @GET("v2/users?type=1")
    fun getSignUps(
        @Header("x-access-token") accessToken: String,
        @Query("newStudents") newStudents: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String,
        @Query("signedUp") signedUp: Int?
    ): Observable<SignUpsModel>

    /**
     * Unlike the two type=1 calls, type here is supplied by the caller and is always sent.
     */
    @GET("v2/users")
    fun getUsers(
        @Header("x-access-token") accessToken: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("type") type: String,
        @Query("search") search: String,
        @Query("signedUp") signedUp: Int?
    ): Observable<DeleteUserApiModel>

    @HTTP(method = "DELETE", path = "v2/users")
    fun deleteUsers(
        @Header("x-access-token") accessToken: String,
        @Query("userIds") userIds: String
    ): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @POST("tutors/events")
    fun createTutorEvent(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Same path as createTutorEvent, but sent as PATCH and without the static Content-Type, so the
     * body keeps the converter's media type.
     */
    @PATCH("tutors/events")
    fun updateTutorEvent(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @DELETE("tutors/events/{id}")
    fun deleteTutorEvent(
        @Header("x-access-token") accessToken: String,
        @Path("id") id: Int
    ): Observable<BaseResponseModel>

    /**
     * Only studentId is nullable. date, search and filter are always sent as given, and myClasses
     * as an Int.
     */
    @GET("v2/events")
    fun getTimetableEvents(
        @Header("x-access-token") accessToken: String,
        @Query("date") date: String,
        @Query("studentId") studentId: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String,
        @Query("filter") filter: String,
        @Query("myClasses") myClasses: Int
    ): Observable<TimetableEventModel>

    @GET("v2/org/details/smsRecharge")
    fun getSmsRechargeDetails(
        @Header("x-access-token") accessToken: String
    ): Observable<SmsDetailsModel>

    @POST("v2/org/smsRecharge")
    fun rechargeOrgSms(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @POST("v2/org/liveVideoRecharge")
    fun rechargeLiveVideo(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * The trailing slash is part of the path, so the request goes to
     * v2/batch/class/?batchId=…&day=…, not the slash-less path used by addBatchClass. Both queries
     * are required Ints.
     */
    @GET("v2/batch/class/")
    @Headers("Content-Type: application/json")
    fun getBatchTiming(
        @Header("x-access-token") accessToken: String,
        @Query("batchId") batchId: Int,
        @Query("day") day: Int
    ): Observable<BatchTimingModel>

    /**
     * type is always sent, and studentId only when non-null.
     */
    @GET("v2/notifications")
    fun getNotifications(
        @Header("x-access-token") accessToken: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("type") type: String,
        @Query("studentId") studentId: Int?
    ): Observable<NotificationResponseModel>

    /**
     * Same POST v2/notifications as createNotification, but as an Observable with a nullable body
     * parameter.
     */
    @POST("v2/notifications")
    fun createNotificationRecord(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Same PATCH as updateNotification; this one is an Observable and that one a Call, which
     * changes only how the caller triggers and consumes the request.
     */
    @PATCH("v2/notifications/{notificationId}")
    fun updateNotificationStatus(
        @Header("x-access-token") accessToken: String,
        @Path("notificationId") notificationId: Int,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @PATCH("v2/notifications/{notificationId}")
    fun updateNotification(
        @Header("x-access-token") accessToken: String,
        @Path("notificationId") notificationId: Int,
        @Body jsObj: JsonObject?
    ): Call<BaseResponseModel>

    /**
     * PUT with no body: Retrofit sends an empty body, so the id in the path is the only input.
     */
    @PUT("v2/notifications/{notificationId}")
    fun markNotificationRead(
        @Header("x-access-token") accessToken: String,
        @Path("notificationId") notificationId: Int
    ): Observable<BaseResponseModel>

    @GET("v2/notifications/receivers/data")
    fun getNotificationReceivers(
        @Header("x-access-token") accessToken: String,
        @Query("type") type: String
    ): Observable<NotificationRecipientsModel>

    @DELETE("v2/notifications/{notificationId}")
    fun deleteNotification(
        @Header("x-access-token") accessToken: String,
        @Path("notificationId") notificationId: Int
    ): Observable<BaseResponseModel>

    /**
     * PUT on the collection path with an empty body and no id, so the token header is the only
     * input.
     */
    @PUT("v2/notifications")
    fun markAllNotificationsRead(
        @Header("x-access-token") accessToken: String
    ): Observable<BaseResponseModel>

    @GET("v3/student/homeworks/{batchId}")
    fun getStudentHomeworks(
        @Header("x-access-token") accessToken: String,
        @Path("batchId") batchId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String,
        @Query("studentId") studentId: Int?
    ): Observable<HomeworkListModel>

    @DELETE("v3/homework/delete/{homeworkId}")
    fun deleteHomework(
        @Header("x-access-token") accessToken: String, @Path("homeworkId") homeworkId: Int
    ): Observable<BaseResponseModel>

    /**
     * studentId is optional here and travels as a query, while getStudentHomeworkDetail takes a
     * required studentId in the path; both parse into AssignmentStudentDetailModel.
     */
    @GET("v3/student/homework/{homeworkId}")
    fun getStudentHomeworkById(
        @Header("x-access-token") accessToken: String,
        @Path("homeworkId") homeworkId: Int,
        @Query("studentId") studentId: Int?
    ): Observable<AssignmentStudentDetailModel>

    @GET("v3/homework/{homeworkId}")
    fun getHomeworkDetail(
        @Header("x-access-token") accessToken: String,
        @Path("homeworkId") homeworkId: Int
    ): Observable<AssignmentDetailModel>

    @GET("v3/homework/{homeworkId}/{studentId}")
    fun getStudentHomeworkDetail(
        @Header("x-access-token") accessToken: String,
        @Path("homeworkId") homeworkId: Int,
        @Path("studentId") studentId: Int
    ): Observable<AssignmentStudentDetailModel>

    /**
     * Absolute v3 path, resolved from the host root rather than under the base URL path.
     */
    @POST("/v3/homework/bulkapprove/{assignmentId}")
    fun bulkApproveHomework(
        @Header("x-access-token") accessToken: String,
        @Path("assignmentId") assignmentId: Int,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * status and search are always sent, even when empty, and paging is required.
     */
    @GET("v3/homework/{homeworkId}/students")
    fun getHomeworkStudents(
        @Header("x-access-token") accessToken: String,
        @Path("homeworkId") homeworkId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String,
        @Query("status") status: String
    ): Observable<AssignmentStudentModel>

    /**
     * The body is non-null in the signature, so the compiler already blocks the null body that
     * Retrofit would reject.
     */
    @POST("v3/{batchId}/homework")
    fun createHomework(
        @Header("x-access-token") accessToken: String,
        @Path("batchId") batchId: Int,
        @Body jsObj: JsonObject
    ): Observable<CreateHomeworkResponseModel>

    @PATCH("v3/homework/updateStatus/{homeworkId}/{studentId}")
    fun updateHomeworkStatus(
        @Header("x-access-token") accessToken: String,
        @Path("homeworkId") homeworkId: Int,
        @Path("studentId") studentId: Int,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * A v2 homeworks path, while the other per-student homework updates nearby use v3.
     */
    @PATCH("v2/homeworks/complete/{homeworkId}")
    fun completeHomework(
        @Header("x-access-token") accessToken: String,
        @Path("homeworkId") homeworkId: Int,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @POST("/v3/student/homework/addattachment/{assignmentId}")
    fun addStudentHomeworkAttachment(
        @Header("x-access-token") accessToken: String,
        @Path("assignmentId") assignmentId: Int,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @POST("/v3/student/homework/resubmit/{assignmentId}")
    fun resubmitHomework(
        @Header("x-access-token") accessToken: String,
        @Path("assignmentId") assignmentId: Int,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @GET("tutors/dashboard")
    fun getTutorDashboard(
        @Header("x-access-token") accessToken: String
    ): Observable<TutorDashboardModel>

    /**
     * A null studentId drops the query, leaving the bare dashboard path.
     */
    @GET("students/dashboard")
    fun getStudentDashboard(
        @Header("x-access-token") accessToken: String,
        @Query("studentId") studentId: Int?
    ): Observable<StudentDashboardModel>

    @GET("students/dashboard/batches/{batchCode}")
    fun getStudentBatchDashboard(
        @Header("x-access-token") accessToken: String,
        @Path("batchCode") batchCode: String,
        @Query("studentId") studentId: Int?
    ): Observable<StudentBatchTestModel>

    /**
     * attDate is sent exactly as the caller formats it, because Retrofit does no date handling.
     * classId is dropped when null.
     */
    @GET("v2/batches/attendance/history/{batchId}")
    @Headers("Content-Type: application/json")
    fun getAttendanceHistory(
        @Header("x-access-token") accessToken: String,
        @Path("batchId") batchId: Int,
        @Query("attDate") attDate: String,
        @Query("classId") classId: Int?
    ): Observable<GetAttendanceModel>

    /**
     * myClasses is a String here, while getTimetableEvents takes an Int; both yield the same text
     * in the URL, since 1 and "1" each give myClasses=1.
     */
    @GET("v2/attendance/tab/{batchId}")
    @Headers("Content-Type: application/json")
    fun getBatchAttendanceTab(
        @Header("x-access-token") accessToken: String,
        @Path("batchId") batchId: Int,
        @Query("attDate") attDate: String,
        @Query("myClasses") myClasses: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String
    ): Observable<BatchTimingModel>

    /**
     * batchId fills a path placeholder, so it must be non-null at call time; month and year are
     * dropped when null.
     */
    @GET("v2/attendance/tab/student/{batchId}")
    fun getStudentAttendance(
        @Header("x-access-token") accessToken: String,
        @Path("batchId") batchId: Int?,
        @Query("studentId") studentId: Int?,
        @Query("month") month: Int?,
        @Query("year") year: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<StudentAttendanceModel>

    /**
     * Same queries as getStudentAttendance, but on the path without /student, which
     * getBatchAttendanceTab also uses.
     */
    @GET("v2/attendance/tab/{batchId}")
    fun getStudentAttendanceTab(
        @Header("x-access-token") accessToken: String,
        @Path("batchId") batchId: Int?,
        @Query("studentId") studentId: Int?,
        @Query("month") month: Int?,
        @Query("year") year: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<StudentAttendanceModel>

    @POST("v2/attendance/feedback")
    fun postAttendanceFeedback(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Same DELETE-with-body request to users/devices as unregisterDevice, but as an Observable.
     */
    @HTTP(method = "DELETE", path = "users/devices", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteUserDevices(
        @Header("x-access-token") accessToken: String,
        @Body jsonObject: JsonObject
    ): Observable<BaseResponseModel>

    @GET("students/tests/{batchTestId}/appear")
    fun getTestLink(
        @Header("x-access-token") accessToken: String,
        @Path("batchTestId") batchTestId: Int
    ): Observable<TestLinkModel>

    /**
     * Unversioned tutors/ path, parsed into BatchListModel.
     */
    @GET("tutors/batches/details")
    fun getBatchDetailsList(
        @Header("x-access-token") accessToken: String
    ): Observable<BatchListModel>

    /**
     * Third method on v2/batches/details. studentId and isArchive are dropped when null, while
     * sortBy and search always appear. Example: offset = 0, limit = 20, search = "", sortBy = "s",
     * studentId = null, isArchive = 1 gives ?offset=0&limit=20&search=&sortBy=s&isArchive=1.
     */
    @GET("v2/batches/details")
    fun getBatchesListing(
        @Header("x-access-token") accessToken: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("search") search: String,
        @Query("sortBy") sortBy: String,
        @Query("studentId") studentId: Int?,
        @Query("isArchive") isArchive: Int?
    ): Observable<BatchesListingModel>

    /**
     * The body is a typed AddShipmentAddressModel; updateShipmentAddress PUTs the same type, and
     * both parse into ShipmentAddressResponse.
     */
    @POST("v2/course/student/address")
    fun addShipmentAddress(
        @Header("x-access-token") accessToken: String,
        @Body jsonObject: AddShipmentAddressModel
    ): Observable<ShipmentAddressResponse>

    @GET("v2/course/student/address")
    fun getStudentAddress(
        @Header("x-access-token") accessToken: String
    ): Observable<StudentAddressResponse>

    /**
     * id fills a path placeholder and must be non-null when the call is made.
     */
    @PUT("v2/course/student/address/{id}")
    fun updateShipmentAddress(
        @Header("x-access-token") accessToken: String,
        @Path("id") id: Int?,
        @Body jsonObject: AddShipmentAddressModel
    ): Observable<ShipmentAddressResponse>

    @DELETE("v2/course/student/address/{id}")
    fun deleteCourseAddress(
        @Header("x-access-token") accessToken: String,
        @Path("id") id: Int?
    ): Observable<BaseResponseModel>

    /**
     * The fees endpoints start with a slash and carry no version, so they resolve from the host
     * root. Null limit, offset and tutorId are dropped.
     */
    @GET("/fees/structure")
    fun getFeeStructure(
        @Header("x-access-token") accessToken: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeStructureModel>


    /**
     * The body is a JsonArray, so the request JSON is an array rather than an object;
     * updateFeeStructure PATCHes the same kind of array.
     */
    @POST("/fees/structure")
    fun createFeeStructure(
        @Header("x-access-token") accessToken: String,
        @Body jsonObject: JsonArray,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeStructurePostModel>

    @PATCH("/fees/structure")
    fun updateFeeStructure(
        @Header("x-access-token") accessToken: String,
        @Body jsonObject: JsonArray,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel>

    @DELETE("/fees/structure/{structureId}")
    fun deleteFeeStructure(
        @Header("x-access-token") accessToken: String,
        @Path("structureId") structureId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel>

    @GET("/fees/record/{recordId}")
    fun getFeeRecord(
        @Header("x-access-token") accessToken: String,
        @Path("recordId") recordId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeRecordModel>

    /**
     * Returns FeeRecordResponse, as updateFeeRecord does, not the FeeRecordModel that getFeeRecord
     * returns.
     */
    @POST("/fees/record")
    fun createFeeRecord(
        @Header("x-access-token") accessToken: String,
        @Body jsonObject: JsonObject,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeRecordResponse>

    @PATCH("/fees/record")
    fun updateFeeRecord(
        @Header("x-access-token") accessToken: String,
        @Body jsonObject: JsonObject,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeRecordResponse>

    @POST("/fees/record/payment")
    fun recordFeePayment(
        @Header("x-access-token") accessToken: String,
        @Body jsonObject: JsonObject,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel>


    @DELETE("/fees/record/{recordId}")
    fun deleteFeeRecord(
        @Header("x-access-token") accessToken: String,
        @Path("recordId") recordId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel>

    /**
     * A GET with two path ids and an optional tutorId, parsed into SendReminderModel.
     */
    @GET("/fees/record/{recordId}/instalment/{instalmentId}/reminder")
    fun getFeeInstalmentReminder(
        @Header("x-access-token") accessToken: String,
        @Path("recordId") recordId: Int,
        @Path("instalmentId") instalmentId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<SendReminderModel>


    @GET("/fees/student/{studentId}/summary")
    fun getStudentFeeSummary(
        @Header("x-access-token") accessToken: String,
        @Path("studentId") studentId: Int,
        @Query("tutorId") tutorId: Int?
    ): Observable<StudentSummaryModel>

    /**
     * type is always sent, and tutorId only when non-null.
     */
    @GET("/fees/student/{studentId}/transactions")
    fun getStudentFeeTransactions(
        @Header("x-access-token") accessToken: String,
        @Path("studentId") studentId: Int,
        @Query("type") type: String,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeTransactionModel>


    /**
     * Only tutorId is nullable. batchIds is a single String, so a list of ids must be joined by
     * the caller before the call.
     */
    @GET("/fees/transactions")
    fun getFeeTransactionsList(
        @Header("x-access-token") accessToken: String,
        @Query("type") type: String,
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String
    ): Observable<FeeTransactionModel>


    /**
     * The fixed type=unpaid comes first, and the remaining queries follow in declaration order.
     * The paid and upcoming siblings differ only in that fixed value and in their reply models.
     */
    @GET("/fees/summary?type=unpaid")
    fun getUnpaidFeeSummaryByTutor(
        @Header("x-access-token") accessToken: String,
        @Query("search") search: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String
    ): Observable<UnpaidSummaryModel>


    @GET("/fees/summary?type=paid")
    fun getPaidFeeSummaryByTutor(
        @Header("x-access-token") accessToken: String,
        @Query("search") search: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String
    ): Observable<PaidSummaryModel>


    @GET("/fees/summary?type=upcoming")
    fun getUpcomingFeeSummaryByTutor(
        @Header("x-access-token") accessToken: String,
        @Query("search") search: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIds") batchIds: String
    ): Observable<UpcomingSummaryModel>


    @GET("/fees/settings")
    fun getFeeSettings(
        @Header("x-access-token") accessToken: String,
        @Query("tutorId") tutorId: Int?
    ): Observable<FeeSettingsModel>


    /**
     * Same verb, path, body type and query as updateFeeSettingsV2.
     */
    @PATCH("/fees/settings")
    fun updateFeeSettings(
        @Header("x-access-token") accessToken: String,
        @Body jsonObject: JsonObject,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel>

    @PATCH("/fees/settings")
    fun updateFeeSettingsV2(
        @Header("x-access-token") accessToken: String,
        @Body jsonObject: JsonObject,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel>

    @POST("v2/documents")
    fun createDocument(
        @Header("x-access-token") authToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @GET("students/{studentId}/batches/{batchCode}/details")
    fun getStudentBatchDetails(
        @Header("x-access-token") accessToken: String,
        @Path("studentId") studentId: Int,
        @Path("batchCode") batchCode: String
    ): Observable<StudentDetailsModel>

    @GET("payments/accounts")
    fun getTutorBankAccounts(
        @Header("x-access-token") authToken: String
    ): Observable<TutorBankDetailsModel>

    /**
     * The fixed type=1 stays in the URL, studentId is appended only when non-null, and the JSON
     * body travels alongside.
     */
    @POST("students/fees/transactions/pay?type=1")
    fun payStudentFees(
        @Header("x-access-token") authToken: String,
        @Query("studentId") studentId: Int?,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Relative students/fees path scoped by studentId rather than tutorId and batchIds; it parses
     * into the same FeeTransactionModel as getFeeTransactionsList.
     */
    @GET("students/fees/transactions")
    fun getFeeTransactions(
        @Header("x-access-token") accessToken: String,
        @Query("type") type: String,
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("studentId") studentId: Int?
    ): Observable<FeeTransactionModel>


    /**
     * Relative students/fees/summary path with fixed type values, scoped by studentId rather than
     * the tutorId and batchIds of the absolute /fees/summary calls.
     */
    @GET("students/fees/summary?type=unpaid")
    fun getUnpaidFeeSummary(
        @Header("x-access-token") accessToken: String,
        @Query("search") search: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("studentId") studentId: Int?
    ): Observable<UnpaidSummaryModel>


    @GET("students/fees/summary?type=paid")
    fun getPaidFeeSummary(
        @Header("x-access-token") accessToken: String,
        @Query("search") search: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("studentId") studentId: Int?
    ): Observable<PaidSummaryModel>


    @GET("students/fees/summary?type=upcoming")
    fun getUpcomingFeeSummary(
        @Header("x-access-token") accessToken: String,
        @Query("search") search: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("studentId") studentId: Int?
    ): Observable<UpcomingSummaryModel>

    @GET("v2/fees/caretakers")
    fun getFeeCaretakers(
        @Header("x-access-token") accessToken: String
    ): Observable<GetCaretakersModel>

    @GET("v2/fees/caretaker/tutors")
    fun getFeeCaretakerTutors(
        @Header("x-access-token") accessToken: String
    ): Observable<GetTutorsModel>

    /**
     * Posts to the same caretakers path as addFeeCaretaker, but without the leading slash, so the
     * two diverge when the base URL has a path segment, and their replies parse into different
     * models.
     */
    @POST("v2/fees/caretakers")
    fun addFeeCaretakers(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject
    ): Observable<BaseResponseModel>


    @POST("/v2/fees/caretakers")
    fun addFeeCaretaker(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject
    ): Observable<AddFacultyContactsModel>

    @DELETE("v2/fees/caretakers/{caretakerTutorId}")
    fun deleteFeeCaretaker(
        @Header("x-access-token") accessToken: String,
        @Path("caretakerTutorId") caretakerTutorId: Int
    ): Observable<BaseResponseModel>

    @POST("v2/course/content/updateSubscriberActivity")
    fun updateSubscriberActivity(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ):  Observable<SubscriberUpdateResponse>

    /**
     * Same request as updateSubscriberActivity, but as a Call, so it can be executed synchronously
     * without an Rx subscription.
     */
    @POST("v2/course/content/updateSubscriberActivity")
    fun updateSubscriberActivityCall(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ):  Call<SubscriberUpdateResponse>

    /**
     * orgSettingsUrl is sent as the url query and percent-encoded by Retrofit, so a & or ? inside
     * it arrives as %26 or %3F and does not split the outer query string.
     */
    @GET("cams/uploader/video/jw-signed-url")
    fun getJwSignedUrl(
        @Header("x-access-token") accessToken: String,
        @Query("url") orgSettingsUrl: String
    ): Observable<JWSignatureData?>

    /**
     * Sends no token header; the reply stays a raw JsonObject.
     */
    @POST("v3/guest/login")
    fun guestLogin(@Body jsObj: JsonObject?): Observable<JsonObject?>

    /**
     * Unversioned tutors/batches, a different path from getTutorBatches' v2/tutors/batches; filter
     * and batchType are dropped when null.
     */
    @GET("tutors/batches")
    fun getTutorBatchesByType(
        @Header("x-access-token") accessToken: String,
        @Query("filter") filter: String?,
        @Query("batchType") batchType: Int?
    ): Observable<BatchBaseListModel>

    @GET("tutors/batches")
    fun getTutorBatchesFiltered(
        @Header("x-access-token") accessToken: String,
        @Query("filter") filter: String?,
        @Query("batchType") batchType: Int?,
        @Query("tutorId") tutorId: Int?
    ): Observable<BatchBaseListModel>

    /**
     * The key argument fills the {youtubeKey} placeholder and is percent-encoded; batchCode is
     * always sent.
     */
    @GET("v3/resource/video/status/{youtubeKey}")
    fun getResourceStatus(
        @Header("x-access-token") accessToken: String, @Path("youtubeKey") key: String,
        @Query("batchCode") batchCode: String
    ): Observable<ResourceStatusResponseModel>

    @GET("/v2/org/home/tabs")
    fun getHomeTabs(
        @Header("x-access-token") authToken: String
    ): Observable<BottomTabsResponse>

    @GET("/v2/profiles/users/tabs")
    fun getUserTabs(
        @Header("x-access-token") authToken: String,
        @Query("userId") userId: Int
    ): Observable<TabsResponseModel>

    /**
     * pcIds is one String query, so several ids must be joined into it by the caller.
     */
    @GET("/v2/orgCat/get")
    fun getOrgCategories(
        @Header("x-access-token") authToken: String,
        @Query("pcIds") pcIds: String
    ): Observable<CategoryResponseModel>

    @POST("/v2/orgCat/map")
    fun mapOrgCategory(
        @Header("x-access-token") authToken: String,
        @Body jsObj: JsonObject?
    ): Observable<CategoryPostResponseModel>

    /**
     * versionName is always sent, and orgCode is percent-encoded as a path segment.
     */
    @GET("orgs/{orgCode}/forceUpdate")
    fun getForceUpdate(
        @Header("x-access-token") authToken: String,
        @Path("orgCode") orgCode: String,
        @Query("versionName") versionName: String
    ): Observable<ForceUpdateModel>

    /**
     * subTabCategoryId is sent as subTabId. /v2/profiles/users/data backs several methods that
     * differ only in query set and reply model, so the method chosen decides how the same
     * endpoint's reply is parsed.
     */
    @GET("/v2/profiles/users/data")
    fun getUserPerformance(
        @Header("x-access-token") authToken: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("subTabId") subTabCategoryId: Int
    ): Observable<PerformanceResponseModel>

    /**
     * All five String filters are non-null, so each is sent even when empty.
     */
    @GET("/v2/profiles/users/data")
    fun getAssignmentTabs(
        @Header("x-access-token") authToken: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("batchIdColl") batchIdColl: String,
        @Query("courses") courses: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("testType") testType: String
    ): Observable<TabListResponseDataModel<AssignmentModel>>

    @GET("v2/students/batches/{batchCode}/tests/{batchTestId}/stats")
    @Headers("Content-Type: application/json")
    fun getStudentTestStats(
        @Header("x-access-token") authToken: String,
        @Path("batchCode") batchCode: String,
        @Path("batchTestId") batchTestId: Int,
        @Query("studentId") studentId: Int?
    ): Observable<StudentTestStatsModelv2>

    @POST("/v3/zoom/profile")
    fun updateZoomProfile(
        @Header("x-access-token") authToken: String, @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @PATCH("batches/{batchCode}/permissions")
    fun updateBatchPermissions(
        @Header("x-access-token") authToken: String,
        @Path("batchCode") batchCode: String,
        @Body requestBody: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * batchTestId fills a path placeholder and must be non-null at call time.
     */
    @GET("v2/batches/tests/students/{batchCode}/{batchTestId}")
    fun getBatchTestStudents(
        @Header("x-access-token") authToken: String,
        @Path("batchCode") batchCode: String,
        @Path("batchTestId") batchTestId: Int?
    ): Observable<StudentsArrayModel>

    /**
     * The only body here of org.json's JSONObject type rather than Gson's JsonObject, so it
     * reaches the body converter as that class.
     */
    @POST("v2/users/youtube/subscriberActivity")
    fun postYoutubeSubscriberActivity(
        @Header("x-access-token") authToken: String, @Body jsObj: JSONObject?
    ): retrofit2.Call<BaseResponseModel>

    @POST("v2/users/userTrack")
    fun trackUserEvent(
        @Header("x-access-token") authToken: String, @Body jsObj: JsonObject?
    ): retrofit2.Call<BaseResponseModel>

    @GET("v3/marketingCollateral")
    fun getMarketingCollateral(
        @Header("x-access-token") authToken: String,
        @Query("categoryId") categoryId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<PostersModel>

    /**
     * videoId is a String path segment, percent-encoded by Retrofit.
     */
    @DELETE("v3/marketingVideoCollateral/video/delete/{videoId}")
    fun deleteMarketingVideo(
        @Header("x-access-token") authToken: String,
        @Path("videoId") videoId: String
    ): Observable<BaseResponseModel>

    @GET("v3/marketingVideoCollateral/templateCategories")
    fun getVideoCollateralFilters(
        @Header("x-access-token") authToken: String
    ): Observable<VideoCollateralFiltersResponse>

    @POST("v3/marketingVideoCollateral/video/create")
    fun createVideoTemplate(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Observable<CreateVideoTemplateResponseModel>

    @GET("v3/marketingVideoCollateral/video/list")
    fun getMyVideoTemplates(
        @Header("x-access-token") authToken: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<MyVideosTemplatesModel>

    @GET("v3/marketingVideoCollateral/templates")
    fun getVideoTemplates(
        @Header("x-access-token") authToken: String,
        @Query("type") type: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<VideoTemplates>

    /**
     * courseId and batchId are non-null Strings and are always sent.
     */
    @GET("v3/marketingVideoCollateral/template/{templateId}")
    fun getVideoTemplateForm(
        @Header("x-access-token") authToken: String,
        @Path("templateId") templateId: String,
        @Query("courseId") courseId: String,
        @Query("batchId") batchId: String
    ): Observable<GrowVideoTemplateFormModel>

    /**
     * PUT with no body: title and thumbnailUrl travel as queries that are dropped when null, and
     * Retrofit sends an empty body. A thumbnail URL is percent-encoded as a query value.
     */
    @PUT("v3/marketingVideoCollateral/video/{templateId}")
    fun updateVideoTemplate(
        @Header("x-access-token") authToken: String,
        @Path("templateId") templateId: String,
        @Query("title") title: String?,
        @Query("thumbnailUrl") thumbnailUrl: String?
    ): Observable<GrowVideoTemplateFormModel>

    @POST("v3/marketingCollateral/delete")
    fun deletePoster(
        @Header("x-access-token") authToken: String,
        @Body jsObj: JsonObject
    ): Observable<BaseResponseModel>

    @POST("v3/captureTemplateExport")
    fun exportCaptureTemplate(
        @Header("x-access-token") authToken: String, @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * The sessionid and isAgora queries are each dropped when null.
     */
    @GET("/v2/course/live/videos")
    fun getLiveVideoInfo(
        @Header("x-access-token") accessToken: String,
        @Query("sessionId") sessionid:  Int?,
        @Query("isAgora") isAgora: Int?
    ) : Observable<LiveClassInfoResponseModel>

    /**
     * batchTestId and batchIdArray are plain Strings, so any lists must be joined by the caller;
     * testId is an Int path segment.
     */
    @GET("/v2/leaderboard/batches/tests/stats/{testId}")
    fun getTestLeaderboard(
        @Header("x-access-token") authToken: String,
        @Path("testId") testId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("batchTestId") batchTestId: String,
        @Query("batchIdArray") batchIdArray: String
    ): Observable<LeaderboardResponse>


    @GET("/v2/course/content/leaderboard/{contentId}")
    fun getContentLeaderboard(
        @Header("x-access-token") authToken: String,
        @Path("contentId") contentId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("courseId") courseId: Int
    ): Observable<LeaderboardResponse>

    @GET("v3/customerFeedback/question/{childQuestionId}")
    fun getCustomerFeedbackQuestion(
        @Header("x-access-token") authToken: String,
        @Path("childQuestionId") childQuestionId: String
    ): Observable<CustomerFeedbackResponseModel>

    @POST("v3/customerFeedback/answer")
    fun postCustomerFeedbackAnswer(
        @Header("x-access-token") authToken: String, @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @POST("v2/batch/subject")
    fun createBatchSubject(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Observable<NameIdModel>

    /**
     * A v2 Call parsed into NoticeHistoryEditModel. announcementId fills a path placeholder and
     * must be non-null. editBatchAnnouncement PATCHes the unversioned path as an Observable.
     */
    @PATCH("v2/batches/{batchCode}/announcements/{announcementId}")
    fun updateBatchAnnouncement(
        @Header("x-access-token") authToken: String,
        @Path("batchCode") batchCode: String,
        @Path("announcementId") announcementId: Int?,
        @Body requestBody: JsonObject
    ): retrofit2.Call<NoticeHistoryEditModel>

    @Headers("Content-Type: application/json")
    @PATCH("v2/batches/tests/{batchTestId}")
    fun updateBatchTest(
        @Header("x-access-token") authToken: String,
        @Path("batchTestId") batchTestId: Int,
        @Body requestBody: JsonObject
    ): Observable<BaseResponseModel>

    @HTTP(method = "DELETE", path = "tests/{batchTestId}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteBatchTest(
        @Header("x-access-token") authToken: String,
        @Path("batchTestId") batchTestId: Int,
        @Body requestBody: JsonObject
    ): Observable<BaseResponseModel>

    /**
     * Returns NameIdModelV1, a different type from the NameIdModel of the other name/id lookups.
     */
    @Headers("Content-Type: application/json")
    @POST("tutors/courses")
    fun createTutorCourse(
        @Header("x-access-token") authToken: String,
        @Body requestBody: JsonObject
    ): Observable<NameIdModelV1>

    /**
     * cacheKey is added only when non-null, so two calls with equal bodies but different keys go
     * to different URLs.
     */
    @POST("/cams/graph-api")
    fun loadCarouselCardsNew(@Body jsObj: JsonObject?, @Query("cacheKey") cacheKey: String?): Observable<CarouselCardNewResponse?>

    @DELETE("batches/{batchCode}/announcements/{announcementId}")
    fun deleteBatchAnnouncement(
        @Header("x-access-token") authToken: String,
        @Path("batchCode") batchCode: String, @Path("announcementId") announcementId: Int
    ): Observable<BaseResponseModel>

    /**
     * POST with no body, so Retrofit sends an empty one; the course id in the path is the only
     * input.
     */
    @POST("/v2/course/content/updates/accept/{courseId}")
    fun acceptCourseUpdates(@Header("x-access-token") authToken: String, @Path("courseId") courseId: Int): Observable<BaseResponseModel>

    /**
     * A suspend function returning Response, so it must run in a coroutine. HTTP error statuses
     * come back inside the Response and must be checked through isSuccessful and body, while
     * network failures are thrown.
     */
    @GET("v3/getStatus")
    suspend fun getDeviceStatus(
        @Header("x-access-token") authToken: String,
        @Query("fcmId") fcmId: String
    ): Response<DeviceAttestationResponse>

    /**
     * Same coroutine contract as getDeviceStatus. The body is a typed SafetynetData, and both
     * parse into DeviceAttestationResponse.
     */
    @POST("v3/verifyDevice")
    suspend fun verifyDevice(
        @Header("x-access-token") authToken: String,
        @Body verifyDeviceBody: SafetynetData
    ): Response<DeviceAttestationResponse>

    @POST("/v2/live/classes/schedule/createSession")
    fun createScheduledLiveSession(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<CreateLiveSessionResponseModel>

    /**
     * sessionId fills a path placeholder and must be non-null at call time.
     */
    @DELETE("/v2/live/classes/createSession/{sessionId}")
    fun deleteLiveSessionCreation(
        @Header("x-access-token") accessToken: String,
        @Path("sessionId") sessionId: Int?
    ): Observable<BaseResponseModel>

    @PATCH("/v2/live/classes/createSession")
    fun updateLiveSessionCreation(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<CreateLiveSessionResponseModel>

    /**
     * PATCH with no body: Retrofit sends an empty body, so the session id in the path is the only
     * input.
     */
    @PATCH("v2/live/classes/session/start/{sessionId}")
    fun startLiveSession(
        @Header("x-access-token") accessToken: String,
        @Path("sessionId") sessionId: Int,
    ): Observable<BaseResponseModel>

    /**
     * PATCH with an empty body; tutorOffline is dropped when null. endLiveClass takes the same
     * inputs but PUTs to another path and returns another model.
     */
    @PATCH("v2/live/classes/session/end/{sessionId}")
    fun endLiveSession(
        @Header("x-access-token") accessToken: String,
        @Path("sessionId") sessionId: Int,
        @Query("tutorOffline") tutorOffline: Int?
    ): Observable<SessionEndResponseModel>

    @Headers("Content-Type:application/json")
    @PUT("v2/live/end/{sessionId}")
    fun endLiveClass(
        @Header("x-access-token") accessToken: String,
        @Path("sessionId") sessionId: Int,
        @Query("tutorOffline") tutorOffline: Int?
    ): Observable<EndLiveClassResponseModel>

    /**
     * Graph-api loader with a cacheKey query that is dropped when null; the reply parses into
     * ListingWithoutFilterBaseResponseModel.
     */
    @POST("/cams/graph-api")
    fun loadListingCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ListingWithoutFilterBaseResponseModel>

    @POST("/v2/course/feature/status/update")
    fun updateFeatureStatus(
        @Header("x-access-token") accessToken: String, @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @POST("v2/live/classes/student")
    fun createStudentLiveClass(
        @Header("x-access-token") xAccessToken: String,
        @Body body: JsonObject?
    ): Observable<CreateLiveSessionResponseModel>

    @GET("/v2/live/classes/before")
    fun getLiveClassesBefore(
        @Header("x-access-token") accessToken: String,
        @Query("type") type: Int?,
        @Query("entityId") entityId: Int?
    ): Observable<LiveDataResponseModel>

    @POST("/v3/utilities/sms_length")
    fun getSmsLength(
        @Header("x-access-token") xAccessToken: String,
        @Body body: JsonObject?
    ): Observable<SmsCountModel>

    /**
     * testId is a String path value and must be non-null when called; the reply shares
     * StudentTestStatsModelv2 with getStudentTestStats.
     */
    @GET("v2/course/content/testStats/{courseId}/{testId}/{contentId}")
    @Headers("Content-Type: application/json")
    fun getTestStats(
        @Header("x-access-token") authToken: String,
        @Path("courseId") courseId: Int,
        @Path("testId") testId: String?,
        @Path("contentId") contentId: Int,
        @Query("studentId") studentId: Int?
    ): Observable<StudentTestStatsModelv2>

    @POST("v2/course/content/test/subjective/submit")
    fun submitSubjectiveTest(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<SubmitTestResponseModel>

    @POST("/cams/graph-api")
    fun loadFixedCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<FixedBaseResponseModel>

    /**
     * parentFolderId fills a path placeholder and must be non-null when called; the reply parses
     * into FreeResourceV2ApiModel, as addResourcesV2's does.
     */
    @POST("v2/students/resources/{batchCode}/{parentFolderId}")
    fun getStudentResources(
        @Header("x-access-token") accessToken: String, @Path("batchCode") batchCode: String,
        @Path("parentFolderId") parentFolderId: Int?, @Body jsObj: JsonObject?
    ): Observable<FreeResourceV2ApiModel>

    @POST("/cams/graph-api")
    fun fetchCouponStudents(@Body jsObj: JsonObject?): Observable<CouponStudentBaseModel>

    @POST("/cams/graph-api")
    fun loadShareCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ShareCardBaseResponseModel>

    @GET("/v2/profiles/users/data")
    fun getUserCoursesTab(
        @Header("x-access-token") authToken: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<CoursesTabResponse>

    /**
     * A Call, so it can be executed synchronously; the reply parses into OfflineActivityResponse.
     */
    @POST("/v2/course/content/activity/offline")
    fun postOfflineActivity(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Call<OfflineActivityResponse>

    @GET("v2/course/filters")
    fun getCourseFiltersForScreen(
        @Header("x-access-token") xAccessToken: String,
        @Query("screenName") screenName: String
    ): Observable<CourseFiltersResponse>

    /**
     * The reply parses into AddStudentErrorModel rather than the generic BaseResponseModel.
     */
    @POST("batches/{batchCode}/students")
    fun addStudentsToBatch(
        @Header("x-access-token") accessToken: String,
        @Path("batchCode") batchCode: String,
        @Body jsObj: JsonObject?
    ): Observable<AddStudentErrorModel>

    @POST("/cams/graph-api")
    fun applyCourseCoupon(@Body jsObj: JsonObject?): Observable<CourseCouponApplyModel>

    @PATCH("v2/batches/archive")
    fun archiveBatches(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<ArchiveBatchesResponse>

    @POST("v3/redeemCoins/smsRecharge")
    fun redeemCoinsForSmsRecharge(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<SmsRechargeResponseModel>

    @DELETE("batches/{batchCode}")
    @Headers("Content-Type: application/json")
    fun deleteBatch(
        @Header("x-access-token") accessToken: String,
        @Path("batchCode") batchCode: String
    ): Observable<BaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchCourseCoupons(@Body jsObj: JsonObject?): Observable<CourseCouponsModel>

    @POST("/cams/graph-api")
    fun loadStatsCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<StatsCardBaseResponseModel>

    /**
     * A null search is dropped, while limit and offset are always sent.
     */
    @GET("v2/course/coowner/{courseId}")
    fun getCourseFaculties(
        @Header("x-access-token") accessToken: String,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?
    ): Observable<AllFacultiesResponseModel>

    @DELETE("v2/course/announcement/delete/{courseId}/{announcementId}")
    fun deleteCourseAnnouncement(
        @Header("x-access-token") accessToken: String,
        @Path("courseId") courseId: Int,
        @Path("announcementId") announcementId: Int
    ): Observable<BaseResponseModel>

    /**
     * Same path, body type and reply model as fetchCouponStudents, so both send the same request
     * for the same body.
     */
    @POST("/cams/graph-api")
    fun fetchCouponStudentList(@Body jsObj: JsonObject?): Observable<CouponStudentBaseModel>

    /**
     * Same request and reply type as loadShareCards and loadShareCardsAdditional.
     */
    @POST("/cams/graph-api")
    fun loadShareCardsAlternate(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ShareCardBaseResponseModel>

    @GET("/v2/profiles/users/data")
    fun getUserInfoTab(
        @Header("x-access-token") authToken: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<InfoResponseModel>

    @POST("/cams/graph-api")
    fun loadKycVideoCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<KycVideoCardResposeModel>

    /**
     * loadGraphData, loadGraphDataList, loadGraphDataDetails, loadGraphDataSummary and
     * loadGraphDataPage each POST a bare body to the graph path with no cacheKey and parse into
     * GraphDataResponse.
     */
    @POST("/cams/graph-api")
    fun loadGraphData(@Body jsObj: JsonObject?): Observable<GraphDataResponse>

    /**
     * attachmentId fills a path placeholder and must be non-null when the call is made.
     */
    @POST("/v2/folder/file/{attachmentId}")
    fun updateFolderFile(
        @Header("x-access-token") accessToken: String,
        @Path("attachmentId") attachmentId: Int?,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * zalnoRiaId is always sent, and a null search is dropped. The map's entries are appended
     * after these queries, and a null key or value inside the map makes Retrofit throw.
     */
    @GET("/v2/course/recommend/users")
    fun getRecommendUsers(
        @Header("x-access-token") accessToken: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("zalnoRiaId") zalnoRiaId: Int,
        @Query("search") search: String?,
        @QueryMap queryMap: Map<String, String>
    ): Observable<RecommendUserResponseModel>

    @POST("/v2/course/subcategory")
    fun createCourseSubcategory(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<NameIdModel>

    @POST("/cams/graph-api")
    fun fetchCoupon(@Body jsObj: JsonObject?): Observable<CouponBaseModel>

    /**
     * Parses into BatchTabsOrderSettings, the model getBatchTabsOrder also returns.
     */
    @GET("v2/course/courseTabList/{courseId}")
    fun getCourseTabsOrder(
        @Header("x-access-token") accessToken: String,
        @Path("courseId") courseId: Int?
    ): Observable<BatchTabsOrderSettings>

    @PUT("v2/course/shared/permissions/{courseId}")
    fun updateSharedCoursePermissions(
        @Header("x-access-token") accessToken: String,
        @Path("courseId") courseId: Int,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @POST("/cams/graph-api")
    fun loadGraphBatches(@Body jsObj: JsonObject?): Observable<GraphBatchResponse>

    @POST("/cams/graph-api")
    fun loadContinueCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ContinueBaseResponseModel>

    @POST("/cams/graph-api")
    fun loadActionCarouselCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ActionCarouselBaseResponseModel>

    @POST("/cams/graph-api")
    fun loadLiveClassesCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<LiveClassesMainResponseModel>

    /**
     * studentId is declared first, but the template puts batchCode first. Retrofit binds by
     * placeholder name, so studentId 7 with batchCode "b1" gives students/batches/b1/7.
     */
    @DELETE("students/batches/{batchCode}/{studentId}")
    fun removeStudentFromBatch(
        @Header("x-access-token") accessToken: String,
        @Path("studentId") studentId: Int,
        @Path("batchCode") batchCode: String
    ): Observable<BaseResponseModel>

    @POST("/cams/graph-api")
    fun loadCarouselEventsCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselEventsBaseResponseModel>

    /**
     * Placeholder names are case-sensitive, so {resourceID} must match the annotation exactly;
     * resourceId must be non-null when called.
     */
    @PATCH("/v2/videos/{resourceID}")
    fun updateVideo(
        @Header("x-access-token") accessToken: String,
        @Path("resourceID") resourceId: Int?,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @PUT("v2/course/status")
    fun updateCourseStatus(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<PublishUnpublishResponseModel>

    /**
     * Same path and verb as addEnquiryCaretaker, but parsed into BaseResponseModel rather than
     * AddFacultyContactsModel.
     */
    @POST("/v2/enquiry/caretakers")
    fun addEnquiryCaretakers(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Reply type CreatedPracticeTestResponse, shared with updatePracticeTest.
     */
    @POST("v3/batches/tests/create")
    fun createPracticeTest(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<CreatedPracticeTestResponse>

    /**
     * POST to the path that updateMarkAttendance PATCHes; this variant accepts a nullable body.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/markAttendance/{batchId}")
    fun markAttendance(
        @Header("x-access-token") accessToken: String,
        @Path("batchId") batchId: Int,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @PATCH("v3/batches/tests/update/{batchTestId}")
    fun updatePracticeTest(
        @Header("x-access-token") accessToken: String,
        @Path("batchTestId") batchTestId: Int,
        @Body jsObj: JsonObject?
    ): Observable<CreatedPracticeTestResponse>

    @POST("/cams/graph-api")
    fun loadGraphDataList(@Body jsObj: JsonObject?): Observable<GraphDataResponse>

    @GET("/v2/tutors/get")
    fun getTutors(
        @Header("x-access-token") accessToken: String
    ): Observable<GetTutorResponse>

    @POST("v2/enquiries/message")
    fun sendEnquiriesMessage(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @POST("/cams/graph-api")
    fun loadGraphDataDetails(@Body jsObj: JsonObject?): Observable<GraphDataResponse>

    /**
     * A separate update path; getGradeStats reads from grades/stats.
     */
    @PATCH("/v2/batches/tests/grades/update/stats")
    fun updateGradeStats(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @POST("/v2/course/shared/addCourseToLibrary")
    fun addCourseToLibrary(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Adds five nullable filters to getUserPerformance's query set, each dropped when null, so
     * passing all null sends exactly the request getUserPerformance sends.
     */
    @GET("/v2/profiles/users/data")
    fun getUserPerformanceFiltered(
        @Header("x-access-token") authToken: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int,
        @Query("subTabId") subTabId: Int,
        @Query("batchIdColl") batchIdColl: String?,
        @Query("courses") courses: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("testType") testType: String?
    ): Observable<PerformanceResponseModel>

    @POST("/cams/graph-api")
    fun loadPurchaseCourseCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<PurchaseCourseResponseModel>

    @POST("/cams/graph-api")
    fun loadPaymentCarouselCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<PaymentCarouselBaseResponseModel>

    @POST("/cams/graph-api")
    fun loadContentCarouselCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ContentCarouselBaseResponseModel>

    @POST("/cams/graph-api")
    fun loadShareCardsAdditional(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<ShareCardBaseResponseModel>

    /**
     * v2 path with batchCode, parsed into AddFacultyContactsModel; addCoowners posts to the
     * unversioned path and returns AddCoownerResponseV2.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/batches/coowners/{batchCode}")
    fun addBatchCoowners(
        @Header("x-access-token") accessToken: String,
        @Path("batchCode") batchCode: String,
        @Body jsObj: JsonObject?
    ): Observable<AddFacultyContactsModel>

    @POST("/cams/graph-api")
    fun loadCourseListingCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CourseListingCardBaseResponseModel>

    /**
     * Reply type AddBatchVideoResponseModel, which addVideos also returns.
     */
    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/resources")
    fun addBatchVideo(
        @Header("x-access-token") accessToken: String,
        @Path("batchCode") batchCode: String,
        @Body jsObj: JsonObject?
    ): Observable<AddBatchVideoResponseModel>

    /**
     * Absolute path, and all six queries are nullable, so with all nulls the request is a bare
     * /tutors/students.
     */
    @GET("/tutors/students")
    fun getTutorStudents(
        @Header("x-access-token") accessToken: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("search") search: String?,
        @Query("ownership") ownership: Int?,
        @Query("tutorId") tutorId: Int?,
        @Query("batchIdColl") batchIdColl: String?
    ): Observable<SearchStudentModel>

    @POST("/cams/graph-api")
    fun loadGamesCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<GamesCardResposeModel>

    /**
     * Different URL from postTestStats, which uses the unversioned tests/stats.
     */
    @POST("v2/batches/tests/stats")
    fun postBatchTestStats(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @POST("/cams/graph-api")
    fun loadInlineVideoCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<InlineVideoResponseModel>

    @POST("batches/students/multiple")
    fun addStudentsToMultipleBatches(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Parses into GetCaretakersModel, the same model as getFeeCaretakers.
     */
    @GET("/v2/enquiry/caretakers")
    fun getEnquiryCaretakers(
        @Header("x-access-token") accessToken: String
    ): Observable<GetCaretakersModel>

    @GET("v3/posterTemplateCategories")
    fun getPosterFilterTags(
        @Header("x-access-token") accessToken: String
    ): Observable<PosterFilterTagsResponseModel>

    @PATCH("v2/batches/student/changeStatus")
    fun changeBatchStudentStatus(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchCouponRedemptions(@Body jsObj: JsonObject?): Observable<CouponRedemptionBaseModel>

    /**
     * Same PATCH profiles request as updateProfile, plus a required userId query.
     */
    @Headers("Content-Type: application/json")
    @PATCH("profiles")
    fun updateUserProfile(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?,
        @Query("userId") userId: Int
    ): Observable<BaseResponseModel>

    /**
     * POST with the target user in the userId query and the changes in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("/v2/profiles/users/details/update")
    fun updateUserProfileDetails(
        @Header("x-access-token") accessToken: String,
        @Query("userId") userId: Int,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @POST("/cams/graph-api")
    fun loadFocusContentCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<FocusContentBaseResponseModel>

    /**
     * A Call on a course-scoped path; addBatchAnnouncement-style batch calls use batch codes
     * instead.
     */
    @POST("/v2/course/announcement/add/{courseId}")
    fun addCourseAnnouncement(
        @Header("x-access-token") accessToken: String,
        @Path("courseId") courseId: Int,
        @Body jsObj: JsonObject?
    ): Call<BaseResponseModel>

    /**
     * PATCH on the plural v2/folders/{id}, a different URL from addToFolder's singular
     * v2/folder/{id}.
     */
    @PATCH("v2/folders/{folderId}")
    fun updateFolder(
        @Header("x-access-token") accessToken: String,
        @Path("folderId") folderId: Int,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @POST("v3/receiveCallBack")
    fun requestCallback(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<CallbackRequestResponse>

    @DELETE("v2/course/delete/{courseId}")
    fun deleteCourse(
        @Header("x-access-token") accessToken: String,
        @Path("courseId") courseId: Int
    ): Observable<BaseResponseModel>

    @POST("/cams/graph-api")
    fun fetchCouponHistory(@Body jsObj: JsonObject?): Observable<CouponHistoryBaseModel>

    @HTTP(method = "DELETE", path = "v2/resources/{batchCode}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteBatchResources(
        @Header("x-access-token") accessToken: String,
        @Path("batchCode") batchCode: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Same request as addEnquiryCaretakers, but parsed into AddFacultyContactsModel.
     */
    @POST("/v2/enquiry/caretakers")
    fun addEnquiryCaretaker(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<AddFacultyContactsModel>

    /**
     * Parses into GetTutorsModel, as getFeeCaretakerTutors does.
     */
    @GET("v2/enquiry/caretaker/tutors")
    fun getEnquiryCaretakerTutors(
        @Header("x-access-token") accessToken: String
    ): Observable<GetTutorsModel>

    @POST("/cams/graph-api")
    fun loadInfoCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<InfoBaseResponseModel>

    /**
     * Same path, body type and reply model as fetchCoupon.
     */
    @POST("/cams/graph-api")
    fun fetchCouponDetails(@Body jsObj: JsonObject?): Observable<CouponBaseModel>

    @DELETE("/v2/enquiry/caretakers/{caretakerTutorId}")
    fun deleteEnquiryCaretaker(
        @Header("x-access-token") accessToken: String,
        @Path("caretakerTutorId") caretakerTutorId: Int
    ): Observable<BaseResponseModel>

    @GET("batches/{batchCode}/settings")
    @Headers("Content-Type: application/json")
    fun getBatchSettings(
        @Header("x-access-token") accessToken: String,
        @Path("batchCode") batchCode: String
    ): Observable<BatchSettingsModel>

    /**
     * GET counterpart of updateBatchTabsOrder on the same path.
     */
    @GET("v2/batch/tabs/{batchCode}")
    fun getBatchTabsOrder(
        @Header("x-access-token") accessToken: String,
        @Path("batchCode") batchCode: String
    ): Observable<BatchTabsOrderSettings>

    @POST("/cams/graph-api")
    fun loadCarouselFeaturedCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselFeaturedCardBaseResponseModel>

    /**
     * Parses into LikeResponseModel rather than the generic model.
     */
    @POST("/v2/course/like/update")
    fun updateCourseLike(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<LikeResponseModel>

    @POST("/cams/graph-api")
    fun loadLiveClassesNewCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<LiveClassesNewResponseModel>

    /**
     * Sends no search query at all, unlike getConversationList, which always sends one, even when
     * empty.
     */
    @GET("v2/chats/conversationList/get")
    fun getConversationListFiltered(
        @Header("x-access-token") xAccessToken: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filterId") filterId: Int?
    ): Observable<ConversationModelV2>

    @GET("/v2/profiles/users/data")
    fun getUserPaymentsTab(
        @Header("x-access-token") authToken: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<PaymentsResponseModel>

    @POST("/cams/graph-api")
    fun loadStatsTilesCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<StatsTilesResponseModel>

    @GET("v2/course/filters")
    fun getCourseFiltersForTab(
        @Header("x-access-token") xAccessToken: String,
        @Query("screenName") screenName: String,
        @Query("tabCategoryId") tabCategoryId: Int?
    ): Observable<CourseFiltersResponse>

    /**
     * Absolute path; getCredits uses the relative credits, so the two diverge when the base URL
     * has a path.
     */
    @GET("/credits/info")
    fun getCreditInfo(
        @Header("x-access-token") accessToken: String
    ): Observable<CreditInfoModel>

    @POST("/cams/graph-api")
    fun loadGraphDataSummary(@Body jsObj: JsonObject?): Observable<GraphDataResponse>

    /**
     * PUT on v2/course/coowner/{courseId}; the same path takes GET in getCourseFaculties and POST
     * in addCourseFaculties.
     */
    @PUT("v2/course/coowner/{courseId}")
    fun updateCourseFaculties(
        @Header("x-access-token") accessToken: String,
        @Path("courseId") courseId: Int,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @GET("v2/course/content/updates/get/{courseId}")
    fun getCourseUpdates(
        @Header("x-access-token") accessToken: String,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<GetCourseUpdatesModel>

    @POST("/cams/graph-api")
    fun loadStaggeredTextCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<StaggeredTextBaseResponseModel>

    @POST("/cams/graph-api")
    fun loadGraphForm(@Body jsObj: JsonObject?): Observable<GraphFormResponse>

    @POST("/cams/graph-api")
    fun fetchCourseMaxDiscountCoupon(@Body jsObj: JsonObject?): Observable<CourseMaxDiscountCouponModel>

    /**
     * The parameterized type TabListResponseDataModel<BatchProgressModel> reaches the converter
     * intact, so the list elements parse as BatchProgressModel.
     */
    @GET("/v2/profiles/users/data")
    fun getUserBatchProgressTab(
        @Header("x-access-token") authToken: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<TabListResponseDataModel<BatchProgressModel>>

    @Headers("Content-Type: application/json")
    @PATCH("users/settings")
    fun updateUserSettings(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * v3 path with the homework id in the URL, unlike the v2 editAssignment.
     */
    @PATCH("v3/homework/edit/{homeworkId}")
    fun editHomework(
        @Header("x-access-token") accessToken: String,
        @Path("homeworkId") homeworkId: Int,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @GET("v2/changemakers")
    fun getChangemakers(
        @Header("x-access-token") accessToken: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<CounsellingModel>

    @POST("/cams/graph-api")
    fun loadSafetyNetCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<SafetyNetBaseResponseModel>

    @POST("/cams/graph-api")
    fun loadCourseFeedbackCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CourseFeedbackBaseResponseModel>

    @POST("/cams/graph-api")
    fun loadFeedbackCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<FeedbackBaseResponseModel>

    @POST("/cams/graph-api")
    fun loadTextListCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<TextListBaseResponseModel>

    @POST("/v2/course/recommend/notify")
    fun notifyRecommendedUsers(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Reply type CreateTestOkModel, not the generic model.
     */
    @POST("v2/batches/tests")
    fun createBatchTest(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<CreateTestOkModel>

    @POST("/cams/graph-api")
    fun loadCarouselCardsWithText(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<CarouselCardsWithTextBaseResponseModel>

    /**
     * PUT with no id in the URL, so the body is the only input that differs between calls.
     */
    @PUT("/v2/course/edit")
    fun editCourse(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @GET("/v2/blockedPackages")
    fun getBlockedPackages(
        @Header("x-access-token") accessToken: String
    ): Observable<BlockedPackagesResponseModel>

    /**
     * v3 path, separate from the unversioned tests/stats/update used by updateTestStats.
     */
    @PATCH("v3/batches/tests/stats/update")
    fun updateBatchTestStats(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * On a body-less GET, the static Content-Type is sent as an ordinary header; the reply stays a
     * raw JsonObject.
     */
    @GET("batches/{batchCode}/check")
    @Headers("Content-Type: application/json")
    fun checkBatch(
        @Header("x-access-token") accessToken: String,
        @Path("batchCode") batchCode: String
    ): Observable<JsonObject>

    /**
     * Path value declared after the body; binding is by name. Same path as getBatchTabsOrder.
     */
    @PATCH("v2/batch/tabs/{batchCode}")
    fun updateBatchTabsOrder(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?,
        @Path("batchCode") batchCode: String
    ): Observable<BaseResponseModel>

    /**
     * Both values are required Ints: studentId = 7 and isActive = 0 give
     * /v2/tutors/student/makeInactive?studentId=7&isActive=0. Because it is a GET, any retry or
     * resubscription repeats it.
     */
    @GET("/v2/tutors/student/makeInactive")
    fun updateStudentActiveStatus(
        @Header("x-access-token") accessToken: String,
        @Query("studentId") studentId: Int,
        @Query("isActive") isActive: Int
    ): Observable<BaseResponseModel>

    /**
     * Absolute singular /v2/resource path; resourceId must be non-null when called.
     */
    @POST("/v2/resource/{resourceID}")
    fun updateResource(
        @Header("x-access-token") accessToken: String,
        @Path("resourceID") resourceId: Int?,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Reply type CreateLiveSessionResponseModel, shared with createScheduledLiveSession,
     * updateLiveSessionCreation and createStudentLiveClass.
     */
    @POST("/v2/live/classes/createSession")
    fun createLiveSession(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<CreateLiveSessionResponseModel>

    @POST("/cams/graph-api")
    fun loadEzCredCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<EzCredCardResposeModel>

    @POST("/v2/enquiries/caretaker/multiple")
    fun assignEnquiriesToCaretaker(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @POST("/cams/graph-api")
    fun loadGraphPayload(@Body jsObj: JsonObject?): Observable<GraphPayloadResponse>

    @POST("tutors/update/profile")
    fun updateTutorProfile(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Same path as getOnlineBatchOverview but with no queries, a required courseId and the
     * GetCourseDetailModel reply.
     */
    @GET("v2/course/{courseId}")
    fun getCourseDetail(
        @Header("x-access-token") accessToken: String,
        @Path("courseId") courseId: Int
    ): Observable<GetCourseDetailModel>

    /**
     * POST with no body: accept is always sent as an Int query, and Retrofit sends an empty body.
     */
    @POST("/v2/course/announcement/reseller/update/{courseId}/{announcementId}")
    fun updateResellerAnnouncement(
        @Header("x-access-token") accessToken: String,
        @Path("courseId") courseId: Int,
        @Path("announcementId") announcementId: Int,
        @Query("accept") accept: Int
    ): Observable<BaseResponseModel>

    /**
     * Same verb, path, body type and query as updateEnquiry.
     */
    @PATCH("/enquiries/{enquiryId}")
    fun updateEnquiryStatus(
        @Header("x-access-token") xAccessToken: String,
        @Path("enquiryId") enquiryId: Int,
        @Body jsonObject: JsonObject,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel>

    /**
     * Parses into GetExistingSessionResponseModel, the model getExistingLiveSession returns.
     */
    @POST("v2/live/create/student")
    fun createStudentLiveSession(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<GetExistingSessionResponseModel>

    @POST("/cams/graph-api")
    fun fetchCards(@Body jsObj: JsonObject?): Observable<FetchCardsResponseModel>

    @POST("/v2/fees/ezCred/lead/create")
    fun createEzCredLead(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<CreateLeadResponse>

    @POST("/cams/graph-api")
    fun fetchCouponListing(@Body jsObj: JsonObject?): Observable<CouponListingBaseModel>

    @POST("v2/storeDeeplink")
    fun storeDeeplink(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @POST("/cams/graph-api")
    fun loadOnboardingCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<OnboardingProcessModel>

    /**
     * Relative v2 singular enquiry path, unlike the absolute unversioned /enquiries calls; tutorId
     * is dropped when null.
     */
    @POST("v2/enquiry/{enquiryId}/message")
    fun sendEnquiryMessage(
        @Header("x-access-token") accessToken: String,
        @Path("enquiryId") enquiryId: Int,
        @Query("tutorId") tutorId: Int?,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @Headers("Content-Type: application/json")
    @POST("batches/{batchCode}/coowners")
    fun addCoowners(
        @Header("x-access-token") accessToken: String,
        @Path("batchCode") batchCode: String,
        @Body jsObj: JsonObject?
    ): Observable<AddCoownerResponseV2>

    /**
     * Absolute unversioned path; tutorId is dropped when null.
     */
    @POST("/enquiries")
    fun createEnquiry(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?,
        @Query("tutorId") tutorId: Int?
    ): Observable<BaseResponseModel>

    /**
     * Sends no token header, and the reply stays a raw JsonObject.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/users/verify")
    fun verifyUserObservable(@Body request: JsonObject): Observable<JsonObject>

    @GET("v2/course/announcement/get/{courseId}")
    fun getCourseAnnouncements(
        @Header("x-access-token") accessToken: String,
        @Path("courseId") courseId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?
    ): Observable<GetAnnouncementResponseModel>

    /**
     * DELETE with a body on the plural v2/batches/coowner path, keyed by an Int batchId, while
     * getBatchCoowner reads the singular v2/batch/coowner by batch code.
     */
    @HTTP(method = "DELETE", path = "v2/batches/coowner/{batchId}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun removeBatchCoowner(
        @Header("x-access-token") accessToken: String,
        @Path("batchId") batchId: Int,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @POST("/cams/graph-api")
    fun loadGraphDataPage(@Body jsObj: JsonObject?): Observable<GraphDataResponse>

    @FormUrlEncoded
    @POST("v3/homework/notifyGenerate")
    fun notifyHomework(
        @Header("x-access-token") accessToken: String,
        @Field("assignmentId") assignmentId: Int,
        @Field("selectedStudent") selectedStudent: Int
    ): Observable<BaseResponseModel>

    /**
     * Unversioned PATCH returning an Observable; updateBatchAnnouncement targets the v2 path as a
     * Call.
     */
    @PATCH("batches/{batchCode}/announcements/{announcementId}")
    fun editBatchAnnouncement(
        @Header("x-access-token") accessToken: String,
        @Path("batchCode") batchCode: String,
        @Path("announcementId") announcementId: Int,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @POST("v2/batches/{batchCode}/study-material")
    fun addStudyMaterial(
        @Header("x-access-token") accessToken: String,
        @Path("batchCode") batchCode: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    @GET("v2/fees/ezCred/emi/schemes")
    fun getEzCreditSchemes(
        @Header("x-access-token") accessToken: String
    ): Observable<EzCreditSchemesResponse>

    /**
     * folderId, search, courseId and freeContent are each dropped when null, while limit and
     * offset are always sent.
     */
    @GET("v2/course/content/get")
    fun getCourseContent(
        @Header("x-access-token") accessToken: String,
        @Query("folderId") folderId: Int?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("courseId") courseId: Int?,
        @Query("freeContent") freeContent: Int?
    ): Observable<GetBatchContentModel>

    /**
     * Same reply type as getAssignmentTabs, but without the five filter queries.
     */
    @GET("/v2/profiles/users/data")
    fun getUserAssignmentsTab(
        @Header("x-access-token") authToken: String,
        @Query("userId") userId: Int,
        @Query("tabCategoryId") tabCategoryId: Int
    ): Observable<TabListResponseDataModel<AssignmentModel>>

    /**
     * batchTestId must be non-null at call time. The Boolean sortType is sent as true or false,
     * and each nullable query is dropped when null.
     */
    @GET("v3/batch/tests/stats/{batchTestId}")
    @Headers("Content-Type: application/json")
    fun getBatchTestStats(
        @Header("x-access-token") accessToken: String,
        @Path("batchTestId") batchTestId: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sortBy") sortBy: String?,
        @Query("sortType") sortType: Boolean?
    ): Observable<BatchStatsModel>

    /**
     * PATCH on an update path; add and delete for course announcements use their own distinct
     * paths.
     */
    @PATCH("v2/course/announcement/update/{courseId}/{announcementId}")
    fun updateCourseAnnouncement(
        @Header("x-access-token") accessToken: String,
        @Path("courseId") courseId: Int,
        @Path("announcementId") announcementId: Int,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * Same v2/courses path as getCourses, but with named queries instead of maps. Every String
     * here is nullable, so unset filters vanish from the URL instead of being sent empty.
     */
    @GET("v2/courses")
    fun getCoursesByCategory(
        @Header("x-access-token") accessToken: String,
        @Query("tabCategoryId") tabCategoryId: String?,
        @Query("search") search: String?,
        @Query("sortId") sortId: Int?,
        @Query("filterId") filterId: String?,
        @Query("categoryId") categoryId: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<CourseListModel>

    // Conversation ID is used to get particular conversation
    @GET("v2/chats/conversationList/get")
    fun getConversation(
        @Header("x-access-token") xAccessToken: String,
        @Query("_conversationId") conversationId: String?
    ): Observable<ConversationModelV2>

    /**
     * Graph-api loader whose reply parses into EmptyResourceBaseResponseModel; cacheKey is dropped
     * when null.
     */
    @POST("/cams/graph-api")
    fun loadEmptyResourceCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<EmptyResourceBaseResponseModel>

    /**
     * The static Content-Type replaces the converter's media type; the reply shares
     * AddBatchVideoResponseModel with addBatchVideo.
     */
    @Headers("Content-Type: application/json")
    @POST("v2/videos")
    fun addVideos(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<AddBatchVideoResponseModel>

    /**
     * Graph-api loader whose reply parses into WebViewBaseResponseModel; cacheKey is dropped when
     * null.
     */
    @POST("/cams/graph-api")
    fun loadWebViewCards(
        @Body jsObj: JsonObject?,
        @Query("cacheKey") cacheKey: String?
    ): Observable<WebViewBaseResponseModel>

    /**
     * POST on v2/videos/folders, the path that deleteVideoFolders sends a DELETE with a body to.
     */
    @POST("v2/videos/folders")
    fun createVideoFolder(
        @Header("x-access-token") accessToken: String,
        @Body jsObj: JsonObject?
    ): Observable<BaseResponseModel>

    /**
     * POST on the course co-owner path, parsed into FacultyAddedResponseModel rather than the
     * generic model returned by the PUT.
     */
    @POST("v2/course/coowner/{courseId}")
    fun addCourseFaculties(
        @Header("x-access-token") accessToken: String,
        @Path("courseId") courseId: Int,
        @Body jsObj: JsonObject?
    ): Observable<FacultyAddedResponseModel>
}
