/*
 * Wraps four sources behind plain methods: session preferences for the token and the signed-in
 * user's fields, a string key-value store holding JSON copies of the user and organisation plus
 * counters and selections, the content-row table, and the backend service. Saves either serialize
 * with a fresh Gson into the store or split fields into preferences. Reads decode or parse back,
 * giving null, -1 or 0 when a key is missing. Backend members hand the service's Observable or
 * Call straight back, and updateStatus is the only one that builds its own JSON body.
 */
package app.data;

import java.util.HashSet;

import app.data.dao.ContentItem;
import app.data.dao.RecordDaoCompat;
import app.data.storage.KeyValueStore;
import app.network.ValmeraApiService;
import app.prefs.SessionPrefs;
import app.ui.graph.data.GraphDataResponse;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.ForceUpdateModel;
import co.valmera.app.data.model.base.NameIdModel;
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel;
import co.valmera.app.data.model.bundlerecommendation.SignedPayloadResponse;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel;
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings;
import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.data.model.chatV2.ConversationMessagesResponse;
import co.valmera.app.data.model.common.SurveyMonkey.SurveyMonkeyHash;
import co.valmera.app.data.model.enquiry.EnquiryListModel;
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel;
import co.valmera.app.data.model.freeresources.MultilevelFolderResponse;
import co.valmera.app.data.model.freeresources.TagsListModel;
import co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel;
import co.valmera.app.data.model.grow.posters.PostersModel;
import co.valmera.app.data.model.grow.videos.CreateVideoTemplateResponseModel;
import co.valmera.app.data.model.grow.videos.GrowVideoTemplateFormModel;
import co.valmera.app.data.model.grow.videos.MyVideosTemplatesModel;
import co.valmera.app.data.model.grow.videos.VideoCollateralFiltersResponse;
import co.valmera.app.data.model.grow.videos.VideoTemplates;
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse;
import co.valmera.app.data.model.liveClasses.CreateLiveSessionResponseModel;
import co.valmera.app.data.model.liveClasses.SessionEndResponseModel;
import co.valmera.app.data.model.liveClasses.courseList.CourseListResponseModel;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails;
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.data.model.s3Upload.UploadResponseModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.data.model.studentprofile.TabsResponseModel;
import co.valmera.app.data.model.tabs.BottomTabsResponse;
import co.valmera.app.data.model.tests.BatchTestModel;
import co.valmera.app.data.model.videostore.content.GetBatchContentModel;
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel;
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel;
import co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel;
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel;
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel;
import co.valmera.app.data.model.wellenia.Continue.ContinueBaseResponseModel;
import co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardBaseResponseModel;
import co.valmera.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel;
import co.valmera.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel;
import co.valmera.app.data.model.wellenia.Fixed.FixedBaseResponseModel;
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel;
import co.valmera.app.data.model.wellenia.Info.InfoBaseResponseModel;
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel;
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel;
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel;
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel;
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel;
import co.valmera.app.data.model.wellenia.TextList.TextListBaseResponseModel;
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel;
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse;
import co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel;
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardResposeModel;
import co.valmera.app.data.model.wellenia.gamesListing.GamesCardResposeModel;
import co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel;
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel;
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel;
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesNewResponseModel;
import co.valmera.app.data.model.wellenia.onboarding.OnboardingProcessModel;
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel;
import co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel;
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel;
import co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel;
import co.valmera.app.data.model.utm.UtmModel;
import co.valmera.app.utils.AppConstants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * The one door to the app's data: the backend (ValmeraApiService), the session preferences, the
 * key-value store and the content rows. Each member keeps the name its callers use; a stored value
 * is read back through the preference (or store key) it is written to.
 */
public abstract class DataManager {

    /**
     * The four sources, fixed at construction and open to subclasses.
     */
    protected final SessionPrefs prefs;
    protected final ValmeraApiService api;
    protected final KeyValueStore store;
    protected final RecordDaoCompat records;

    public DataManager(SessionPrefs prefs, ValmeraApiService api, KeyValueStore store, RecordDaoCompat records) {
        this.prefs = prefs;
        this.api = api;
        this.store = store;
        this.records = records;
    }

    /**
     * Each subclass supplies its own preparation; nothing in this class calls it.
     */
    public abstract void prepareData();

    public void clearSession() {
        // Only the session preferences are cleared; the store's user and organisation JSON survive
        // until clearCachedData.
        prefs.clearSession();
    }

    public void saveOrganizationDetails(OrganizationDetails organizationDetails) {
        // Serialized with Gson under one store key, replacing any earlier details.
        store.putValue("ORGANIZATION_DETAILS", new Gson().toJson(organizationDetails));
    }

    public OrganizationDetails getOrganizationDetails() {
        // Decoded anew on each call, so edits to the returned object are kept only if it is saved
        // again; Gson gives null when the key holds nothing.
        return new Gson().fromJson(store.getValue("ORGANIZATION_DETAILS"), OrganizationDetails.class);
    }

    // The session: token, signed-in user and organisation settings.

    public String getAccessToken() {
        return prefs.getAccessToken();
    }

    public boolean isSessionValid() {
        String token = getAccessToken();
        // A null or empty token counts as no session: "" gives false, and any non-empty text gives
        // true.
        return token != null && !token.isEmpty();
    }

    public Integer getStoredAuthStatus() {
        // The YES status value while a token is held, NO otherwise.
        return (isSessionValid() ? AppConstants.STATUS.YES : AppConstants.STATUS.NO).getValue();
    }

    public int getLoggedInMode() {
        return prefs.getLoggedInMode();
    }

    public int getUserType() {
        return prefs.getCurrentUserType();
    }

    /**
     * getUserId, getCurrentUserId and getSavedUserId read the same preference, as do getTutorId
     * and getSavedTutorId.
     */
    public int getUserId() {
        return prefs.getCurrentUserId();
    }

    public int getCurrentUserId() {
        return prefs.getCurrentUserId();
    }

    public int getSavedUserId() {
        return prefs.getCurrentUserId();
    }

    public int getTutorId() {
        return prefs.getCurrentTutorId();
    }

    public int getSavedTutorId() {
        return prefs.getCurrentTutorId();
    }

    public int getStudentId() {
        return prefs.getCurrentStudentId();
    }

    public Integer getRandomId() {
        return prefs.getCurrentStudentId();
    }

    public int getParentId() {
        return prefs.getCurrentParentId();
    }

    public int getGuestId() {
        return prefs.getGuestId();
    }

    public int getSelectedUserId() {
        // Read from its own preference, not from the signed-in user's id.
        return prefs.getViewingStudentId();
    }

    public String getStudentParents() {
        // The parents as the JSON text saveStudent wrote; getParentChildren likewise returns
        // saveParent's JSON text.
        return prefs.getCurrentStudentParents();
    }

    public String getParentChildren() {
        return prefs.getCurrentParentChildren();
    }

    public String getName() {
        // This and the five getters after it read fields that saveUser copies from the user into
        // preferences.
        return prefs.getCurrentUserName();
    }

    public String getMobile() {
        return prefs.getCurrentUserMobile();
    }

    public String getEmail() {
        return prefs.getEmailAddress();
    }

    public String getDob() {
        return prefs.getCurrentUserDob();
    }

    public String getBio() {
        return prefs.getCurrentUserBio();
    }

    public String getImageUrl() {
        return prefs.getCurrentUserImageUrl();
    }

    public String getPremiumType() {
        // Written by saveTutor from the tutor's details.
        return prefs.getPremiumType();
    }

    public int getPremiumStatus() {
        return prefs.getBatchId();
    }

    public long getPremiumExpiry() {
        return prefs.getLastSyncTime();
    }

    public int getBatchId() {
        return prefs.getBatchId();
    }

    public void setBatchId(int batchId) {
        prefs.setBatchId(batchId);
    }

    public boolean isOnboardingDone() {
        return prefs.isNotificationSoundEnabled();
    }

    public void setUtmSaved(boolean saved) {
        prefs.setUtmDataSynced(saved);
    }

    public void saveUtm(UtmModel utmModel, String referrerUrl) {
        prefs.saveUtmData(utmModel, referrerUrl);
    }

    public void setUserCounter(int count) {
        prefs.setNewNotificationCount(count);
    }

    public void setVoiceNotesEnabled(int enabled) {
        prefs.setVoiceNoteFlag(enabled);
    }

    public void setIsNotificationEnabled(int enabled) {
        // Stores the flag as an int; setNotificationEnabled below turns a boolean into the YES or
        // NO status value first.
        prefs.setNotificationFlag(enabled);
    }

    public void setNotificationEnabled(boolean enabled) {
        setIsNotificationEnabled((enabled ? AppConstants.STATUS.YES : AppConstants.STATUS.NO).getValue());
    }

    public void setSelectedTutorId(int tutorId) {
        prefs.setEnquiryCaretakerTutorId(tutorId);
    }

    public int getSelectedBatchId() {
        String id = store.getValue("SELECTED_BATCH_ID");
        // Nothing stored gives -1; otherwise the text setSelectedBatchId wrote is parsed back, so
        // 17 is stored as "17" and read as 17.
        return id == null ? -1 : Integer.parseInt(id);
    }

    public int getItemCount() {
        return prefs.getTooltipCount();
    }

    public void updateSelectedState(String stateKey, String stateName) {
        prefs.saveSelectedState(stateKey, stateName);
    }

    public String getDeeplinkHash(int screen) {
        // One hash per screen number; saveDeeplinkHash writes the same slot.
        return prefs.getSurveyHash(screen);
    }

    public void saveDeeplinkHash(String hash, int screen) {
        prefs.setSurveyHash(hash, screen);
    }

    public HashSet<String> getShownAppSharingIds() {
        return prefs.getShownDialogIds();
    }

    public void setShownAppSharingIds(HashSet<String> ids) {
        prefs.setShownDialogIds(ids);
    }

    public String getSubscriberData() {
        return prefs.getSubscriberData();
    }

    public boolean hasSubscriberData() {
        // True for any non-empty stored data; the stored value must not be null for this check.
        return !prefs.getSubscriberData().isEmpty();
    }

    public void saveSubscriberToken(String data, boolean pending) {
        // Stores the data together with its pending flag; setPendingSubscriberData changes the
        // flag alone and hasPendingSubscriberData reads it.
        prefs.setSubscriberData(data, pending);
    }

    public boolean hasPendingSubscriberData() {
        return prefs.isUpdateSubscriberLoading();
    }

    public void setPendingSubscriberData(boolean pending) {
        prefs.setUpdateSubscriberLoading(pending);
    }

    // The signed-in user by role, and their organisation, as the home session saves them; the
    // getters above read them back.

    public void saveUser(UserBaseModel user) {
        // The whole user goes to the store as JSON for getUser, and each field also goes to
        // preferences for the single getters; clearCachedData drops the JSON but not these
        // preferences.
        store.putValue("USER", new Gson().toJson(user));
        prefs.setCurrentUserId(user.getId());
        prefs.setCurrentUserType(user.getType());
        prefs.setCurrentUserName(user.getName());
        prefs.setCurrentUserMobile(user.getMobile());
        prefs.setEmailAddress(user.getEmail());
        prefs.setCurrentUserDob(user.getDob());
        prefs.setCurrentUserBio(user.getBio());
        prefs.setCurrentUserImageUrl(user.getImageUrl());
    }

    public void saveTutor(TutorLoginDetails tutor) {
        // getTutorId and getPremiumType read back the first two of these four preferences.
        prefs.setCurrentTutorId(tutor.getTutorId());
        prefs.setPremiumType(tutor.getPremiumType());
        prefs.setLastSyncTimeValue(tutor.getPremiumExpiry());
        prefs.setBatchId(tutor.getPremiumStatus());
    }

    public void saveStudent(StudentLoginDetails student) {
        prefs.setCurrentStudentId(student.getStudentId());
        // Parents are kept as JSON text, not as objects.
        prefs.setCurrentStudentParents(new Gson().toJson(student.getParents()));
    }

    public void saveParent(ParentLoginDetails parent) {
        prefs.setCurrentParentId(parent.getParentId());
        // Children are kept as JSON text, not as objects.
        prefs.setCurrentParentChildren(new Gson().toJson(parent.getChildren()));
    }

    public void saveGuest(GuestLoginDetails guest) {
        prefs.setGuestId(guest.getGuestId());
    }

    public UserBaseModel getUser() {
        // Null when no user is stored; a new object on each call.
        return new Gson().fromJson(store.getValue("USER"), UserBaseModel.class);
    }

    public void setSelectedBatchId(int batchId) {
        // Kept as decimal text, so -1 is stored as "-1" and reads back as -1, the same as no
        // value.
        store.putValue("SELECTED_BATCH_ID", String.valueOf(batchId));
    }

    /** Forgets what the key-value store keeps: the saved user and organisation, counts and choices. */
    public void clearCachedData() {
        // Afterwards getSelectedBatchId reports -1, getVideoCount 0, and getUser and
        // getOrganizationDetails null, while values held in preferences stay.
        store.clear();
    }

    /** The device-attestation key and nonce that SafetyNetHelper keeps. */
    public void saveSafetyNetKey(String apiKey, String nonce) {
        // The key goes to preferences and the nonce to the store, so clearCachedData drops the
        // nonce but keeps the key.
        prefs.setGoogleApiKey(apiKey);
        store.putValue("SAFETY_NET_NONCE", nonce);
    }

    // Counts and rows kept on the device.

    public int getVideoCount(String videoId) {
        // One store key per video: id "v9" uses "VIDEO_COUNT_v9"; no entry gives 0.
        String count = store.getValue("VIDEO_COUNT_" + videoId);
        return count == null ? 0 : Integer.parseInt(count);
    }

    public void updateVideoCount(String videoId, int count) {
        // Overwrites the count; callers add to it themselves.
        store.putValue("VIDEO_COUNT_" + videoId, String.valueOf(count));
    }

    public void selectContent(String id) {
        // Nothing in this class reads the selection back.
        store.putValue("SELECTED_CONTENT", id);
    }

    public int getContentStatus(String id) {
        // Checks that the row exists before reading it, so a missing id gives -1 instead of a
        // lookup on no row.
        return records.countByKey(id) > 0 ? records.getByKey(id).getDownloadStatus() : -1;
    }

    public void insertContentItem(ContentItem item) {
        records.insert(item);
    }

    // The backend.

    public Observable<ForceUpdateModel> checkForceUpdate(String authToken, String orgCode, String versionName) {
        // From here on each member passes its arguments to the service and hands back its
        // Observable or Call unchanged; subscribing, threading and error handling are left to the
        // caller.
        return api.getForceUpdate(authToken, orgCode, versionName);
    }

    public Observable<BatchDetailResponseModel<BatchList>> fetchBatchCode(String authToken, String batchCode) {
        // Has no student id; fetchBatchDetail and getBatchDetail both call the per-student
        // overview with the same arguments.
        return api.getBatchOverview(authToken, batchCode);
    }

    public Observable<BatchDetailResponseModel<BatchList>> fetchBatchDetail(String authToken, String batchCode, Integer studentId) {
        return api.getBatchOverviewForStudent(authToken, batchCode, studentId);
    }

    public Observable<SurveyMonkeyHash> fetchSurveyHash(String xAccessToken, String orgCode, String screen, String screenParam) {
        return api.getSurveyMonkeyHash(xAccessToken, orgCode, screen, screenParam);
    }

    public Observable<BaseResponseModel> getRequest(String url) {
        // The four url members each send a request of their verb to the given url as it is.
        return api.getUrlResponse(url);
    }

    public Observable<BaseResponseModel> putRequest(String url) {
        return api.putByUrl(url);
    }

    public Observable<BaseResponseModel> postRequest(String url) {
        return api.postByUrl(url);
    }

    public Observable<BaseResponseModel> deleteRequest(String url) {
        return api.deleteByUrl(url);
    }

    public Observable<GraphDataResponse> graphRequest(JsonObject jsObj) {
        return api.loadGraphData(jsObj);
    }

    public Observable<BottomTabsResponse> fetchBottomTabs(String authToken) {
        return api.getHomeTabs(authToken);
    }

    public Observable<CustomerFeedbackResponseModel> fetchCustomerFeedback(String authToken, String childQuestionId) {
        return api.getCustomerFeedbackQuestion(authToken, childQuestionId);
    }

    public Observable<JsonObject> fetchUserDetails(String authToken) {
        return api.getUserDetails(authToken);
    }

    public Observable<OrgDetailsResponse> fetchOrgDetails(String xAccessToken) {
        return api.getOrgDetails(xAccessToken);
    }

    /** The signed-in student's status in the batch batchId. */
    public Observable<BaseResponseModel> updateStatus(String accessToken, String status, Integer batchId) {
        // Builds the body {"status": status, "batchId": batchId}, the only request body this class
        // assembles itself.
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("batchId", batchId);
        return api.changeBatchStudentStatus(accessToken, body);
    }

    public Observable<SubscriberUpdateResponse> updateSubscriber(String accessToken, JsonObject jsObj) {
        return api.updateSubscriberActivity(accessToken, jsObj);
    }

    public Observable<TagsListModel> getTags(String xAccessToken, Integer isDefault, String batchCode, Integer batchFreeResource) {
        // getTags and fetchTags call the same endpoint with the same arguments.
        return api.getTags(xAccessToken, isDefault, batchCode, batchFreeResource);
    }

    public Observable<BaseResponseModel> addFreeStudyFolder(String accessToken, String batchId, JsonObject jsObj) {
        // addFreeStudyFolder and addBatchVideosStudyFolder both post to createBatchFolder
        // unchanged.
        return api.createBatchFolder(accessToken, batchId, jsObj);
    }

    public Observable<BaseResponseModel> addBatchVideosStudyFolder(String accessToken, String batchId, JsonObject jsObj) {
        return api.createBatchFolder(accessToken, batchId, jsObj);
    }

    public Observable<BaseResponseModel> addFreeVideosFolder(String accessToken, JsonObject jsObj) {
        return api.createVideoFolder(accessToken, jsObj);
    }

    public Observable<BaseResponseModel> editBatchVideosFolder(String accessToken, String batchCode, int folderId, JsonObject jsObj) {
        return api.updateResourceFolder(accessToken, batchCode, folderId, jsObj);
    }

    public Observable<BaseResponseModel> editFolder(String accessToken, int folderId, JsonObject jsObj) {
        return api.updateFolder(accessToken, folderId, jsObj);
    }

    public Observable<BaseResponseModel> editFreeVideosFolder(String accessToken, int folderId, JsonObject jsObj) {
        return api.updateVideoFolder(accessToken, folderId, jsObj);
    }

    public Observable<BaseResponseModel> renameStudyMaterialAttachment(String accessToken, Integer attachmentId, JsonObject jsObj) {
        return api.updateFolderFile(accessToken, attachmentId, jsObj);
    }

    public Observable<BaseResponseModel> addDocuments(String authToken, JsonObject jsObj) {
        return api.createDocument(authToken, jsObj);
    }

    public Observable<BaseResponseModel> addAttachments(String accessToken, JsonObject jsObj) {
        return api.addAttachment(accessToken, jsObj);
    }

    public Observable<BaseResponseModel> deleteDocuments(String authToken, JsonObject requestBody) {
        return api.deleteDocuments(authToken, requestBody);
    }

    public Observable<BaseResponseModel> deleteAttachments(String authToken, JsonObject requestBody) {
        return api.deleteAttachment(authToken, requestBody);
    }

    public Observable<BaseResponseModel> deleteFolders(String authToken, JsonObject requestBody) {
        return api.deleteFolder(authToken, requestBody);
    }

    public Observable<MultilevelFolderResponse> getMultilevelFolders(String accessToken, int folderId, JsonObject jsObj) {
        // Posts jsObj to the service's addToFolder for folderId and returns its folder response.
        return api.addToFolder(accessToken, folderId, jsObj);
    }

    public Observable<TagsListModel> fetchTags(String xAccessToken, Integer isDefault, String batchCode, Integer batchFreeResource) {
        return api.getTags(xAccessToken, isDefault, batchCode, batchFreeResource);
    }

    public Observable<BaseResponseModel> postStudyMaterialUrl(String accessToken, String batchCode, JsonObject jsObj) {
        return api.addStudyMaterial(accessToken, batchCode, jsObj);
    }

    public Observable<TestLinkModel> getBatchTestLink(String accessToken, int batchTestId) {
        return api.getTestLink(accessToken, batchTestId);
    }

    public Observable<BatchTestModel> getBatchTests(String authToken, String batchCode, Integer studentId, String search, Integer limit, Integer offset) {
        return api.getBatchTests(authToken, batchCode, studentId, search, limit, offset);
    }

    public Observable<CourseListResponseModel> getCourseList(String xAccessToken, String selectedCourses, Integer sortOrder, Integer limit, Integer offset, String search) {
        return api.getCourseList(xAccessToken, selectedCourses, sortOrder, limit, offset, search);
    }

    public Observable<BaseResponseModel> getSessionStatus(String accessToken, int sessionId) {
        // Calls the service's startLiveSession for sessionId.
        return api.startLiveSession(accessToken, sessionId);
    }

    public Observable<SessionEndResponseModel> endSession(String accessToken, int sessionId, Integer tutorOffline) {
        // tutorOffline is passed as given and may be null.
        return api.endLiveSession(accessToken, sessionId, tutorOffline);
    }

    public Observable<StudentListModel> getBatchStudents(String authToken, String batchCode, Integer isActive, String type, Integer limit, Integer offset, String search) {
        return api.getBatchStudents(authToken, batchCode, isActive, type, limit, offset, search);
    }

    public Observable<StudentListModel> getCourseStudents(String authToken, int courseId, int limit, int offset, String search) {
        return api.getCourseStudents(authToken, courseId, limit, offset, search);
    }

    public Observable<TabsResponseModel> getLiveSessionTabs(String authToken, int userId) {
        // getLiveSessionTabs and getProfileTabs call the same user-tabs endpoint.
        return api.getUserTabs(authToken, userId);
    }

    public Observable<CreateLiveSessionResponseModel> createLiveSession(String accessToken, JsonObject jsObj) {
        return api.createLiveSession(accessToken, jsObj);
    }

    public Observable<CreateLiveSessionResponseModel> updateLiveSession(String accessToken, JsonObject jsObj) {
        return api.updateLiveSessionCreation(accessToken, jsObj);
    }

    public Observable<BaseResponseModel> deleteVideoTemplate(String authToken, String videoId) {
        return api.deleteMarketingVideo(authToken, videoId);
    }

    public Observable<MyVideosTemplatesModel> getMyVideos(String authToken, int limit, int offset) {
        return api.getMyVideoTemplates(authToken, limit, offset);
    }

    public Observable<CreateVideoTemplateResponseModel> createVideoTemplate(String authToken, JsonObject requestBody) {
        return api.createVideoTemplate(authToken, requestBody);
    }

    public Observable<VideoCollateralFiltersResponse> getVideoFilters(String authToken) {
        return api.getVideoCollateralFilters(authToken);
    }

    public Observable<VideoTemplates> getVideoTemplates(String authToken, String type, int limit, int offset) {
        return api.getVideoTemplates(authToken, type, limit, offset);
    }

    public Observable<PosterFilterTagsResponseModel> getPosterFilterTags(String accessToken) {
        return api.getPosterFilterTags(accessToken);
    }

    public Observable<PostersModel> getPosters(String authToken, int categoryId, int limit, int offset) {
        return api.getMarketingCollateral(authToken, categoryId, limit, offset);
    }

    public Observable<BaseResponseModel> deletePoster(String authToken, JsonObject jsObj) {
        return api.deletePoster(authToken, jsObj);
    }

    public Observable<GrowVideoTemplateFormModel> updateVideoTemplate(String authToken, String templateId, String title, String thumbnailUrl) {
        return api.updateVideoTemplate(authToken, templateId, title, thumbnailUrl);
    }

    public Observable<ResourceStatusResponseModel> getResourceStatus(String accessToken, String key, String batchCode) {
        return api.getResourceStatus(accessToken, key, batchCode);
    }

    public Observable<BatchTabsOrderSettings> getBatchTabSettings(String accessToken, String batchCode) {
        return api.getBatchTabsOrder(accessToken, batchCode);
    }

    public Observable<BatchDetailResponseModel<BatchList>> getBatchDetail(String authToken, String batchCode, Integer studentId) {
        return api.getBatchOverviewForStudent(authToken, batchCode, studentId);
    }

    public Observable<CouponBaseModel> getCoupon(JsonObject jsObj) {
        // Sent without an access token, like graphRequest and the card loaders.
        return api.fetchCoupon(jsObj);
    }

    public Observable<NameIdModel> getBatchFaculties(String authToken, String batchCode, Integer ownerType) {
        return api.getBatchCoowner(authToken, batchCode, ownerType);
    }

    public Observable<NameIdModel> getBatchSubjects(String authToken, int courseId, int batchId) {
        return api.getBatchSubjects(authToken, courseId, batchId);
    }

    public Observable<BaseResponseModel> addClass(String authToken, JsonObject requestBody) {
        return api.addBatchClass(authToken, requestBody);
    }

    public Observable<BaseResponseModel> updateClass(String authToken, JsonObject requestBody) {
        return api.updateBatchClass(authToken, requestBody);
    }

    public Observable<BaseResponseModel> postCourseEvent(String accessToken, Integer courseId, JsonObject jsObj) {
        return api.createCourseEvent(accessToken, courseId, jsObj);
    }

    public Observable<GetBatchContentModel> getBatchContent(String accessToken, Integer folderId, int limit, int offset, String search, Integer courseId, Integer freeContent) {
        // Reads course content by folder and course, with freeContent passed through as given.
        return api.getCourseContent(accessToken, folderId, limit, offset, search, courseId, freeContent);
    }

    public Observable<BaseResponseModel> purchaseCourse(String xAccessToken, JsonObject jsonObject) {
        return api.subscribeCart(xAccessToken, jsonObject);
    }

    public Observable<SignedPayloadResponse> initiateCartPayload(String accessToken) {
        return api.initiateCartPayload(accessToken);
    }

    public Observable<SignedPayloadResponse> postCartSignedPayload(String accessToken, JsonObject requestBody) {
        return api.postCartSignedPayload(accessToken, requestBody);
    }

    public Observable<TabsResponseModel> getProfileTabs(String authToken, int userId) {
        return api.getUserTabs(authToken, userId);
    }

    public Observable<GetTutorsModel> getCaretakerTutors(String accessToken) {
        return api.getEnquiryCaretakerTutors(accessToken);
    }

    public Observable<EnquiryListModel> getEnquiries(String xAccessToken, Integer limit, Integer offset, String sort, String search, String followUpType, String status, Integer tutorId, String startDate, String endDate, String source, String activitystatus, String assignedLead, String subject) {
        return api.getEnquiries(xAccessToken, limit, offset, sort, search, followUpType, status, tutorId, startDate, endDate, source, activitystatus, assignedLead, subject);
    }

    public Call<UploadResponseModel> uploadFile(String authToken, JsonObject requestBody) {
        // Returns a Retrofit Call from getS3SignedUrl, not a running request; putUrlContent
        // likewise returns a Call that sends a body to a url with its content type.
        return api.getS3SignedUrl(authToken, requestBody);
    }

    public Call<ResponseBody> putUrlContent(String url, RequestBody body, String contentType) {
        return api.putUrlContent(url, body, contentType);
    }

    public Observable<ConversationMessagesResponse> getConversationMessages(String accessToken, String conversationId, String lastMessageId) {
        // lastMessageId is passed through as given.
        return api.getConversationMessages(accessToken, conversationId, lastMessageId);
    }

    public Observable<FetchCardsResponseModel> getHomeCards(JsonObject jsObj) {
        // getHomeCards and the card loaders below send no token.
        return api.fetchCards(jsObj);
    }

    public Observable<ActionCarouselBaseResponseModel> getActionCarousel(JsonObject jsObj, String cacheKey) {
        // Each card loader posts jsObj with cacheKey and returns that card type's response; both
        // arguments are passed on untouched.
        return api.loadActionCarouselCards(jsObj, cacheKey);
    }

    public Observable<OnboardingProcessModel> getOnboardingProgress(JsonObject jsObj, String cacheKey) {
        return api.loadOnboardingCards(jsObj, cacheKey);
    }

    public Observable<ContentCarouselBaseResponseModel> getBannerCarousel(JsonObject jsObj, String cacheKey) {
        return api.loadContentCarouselCards(jsObj, cacheKey);
    }

    public Observable<PurchaseCourseResponseModel> getPurchaseCourseDesign(JsonObject jsObj, String cacheKey) {
        return api.loadPurchaseCourseCards(jsObj, cacheKey);
    }

    public Observable<ContinueBaseResponseModel> getContinueLearning(JsonObject jsObj, String cacheKey) {
        return api.loadContinueCards(jsObj, cacheKey);
    }

    public Observable<CarouselEventsBaseResponseModel> getCarouselEvents(JsonObject jsObj, String cacheKey) {
        return api.loadCarouselEventsCards(jsObj, cacheKey);
    }

    public Observable<ShareCardBaseResponseModel> getSimpleCtaHeading(JsonObject jsObj, String cacheKey) {
        // getSimpleCtaHeading, getShareCard and getShareAppNew share one response type but call
        // three different endpoints.
        return api.loadShareCardsAlternate(jsObj, cacheKey);
    }

    public Observable<GamesCardResposeModel> getGames(JsonObject jsObj, String cacheKey) {
        return api.loadGamesCards(jsObj, cacheKey);
    }

    public Observable<ListingWithoutFilterBaseResponseModel> getListingWithoutFilter(JsonObject jsObj, String cacheKey) {
        return api.loadListingCards(jsObj, cacheKey);
    }

    public Observable<CarouselCardsWithTextBaseResponseModel> getCarouselCardsWithText(JsonObject jsObj, String cacheKey) {
        return api.loadCarouselCardsWithText(jsObj, cacheKey);
    }

    public Observable<FeedbackBaseResponseModel> getFeedbackStar(JsonObject jsObj, String cacheKey) {
        return api.loadFeedbackCards(jsObj, cacheKey);
    }

    public Observable<EzCredCardResposeModel> getEzCredit(JsonObject jsObj, String cacheKey) {
        return api.loadEzCredCards(jsObj, cacheKey);
    }

    public Observable<ShareCardBaseResponseModel> getShareCard(JsonObject jsObj, String cacheKey) {
        return api.loadShareCards(jsObj, cacheKey);
    }

    public Observable<CarouselFeaturedCardBaseResponseModel> getCourseImageCarouselDescription(JsonObject jsObj, String cacheKey) {
        return api.loadCarouselFeaturedCards(jsObj, cacheKey);
    }

    public Observable<TextListBaseResponseModel> getTextList(JsonObject jsObj, String cacheKey) {
        return api.loadTextListCards(jsObj, cacheKey);
    }

    public Observable<CourseFeedbackBaseResponseModel> getFeedbackContentRating(JsonObject jsObj, String cacheKey) {
        return api.loadCourseFeedbackCards(jsObj, cacheKey);
    }

    public Observable<LiveClassesNewResponseModel> getUpcomingLiveClasses(JsonObject jsObj, String cacheKey) {
        return api.loadLiveClassesNewCards(jsObj, cacheKey);
    }

    public Observable<PaymentCarouselBaseResponseModel> getPaymentCarousel(JsonObject jsObj, String cacheKey) {
        return api.loadPaymentCarouselCards(jsObj, cacheKey);
    }

    public Observable<StatsTilesResponseModel> getStatsTiles(JsonObject jsObj, String cacheKey) {
        return api.loadStatsTilesCards(jsObj, cacheKey);
    }

    public Observable<KycVideoCardResposeModel> getListingVideos(JsonObject jsObj, String cacheKey) {
        return api.loadKycVideoCards(jsObj, cacheKey);
    }

    public Observable<ShareCardBaseResponseModel> getShareAppNew(JsonObject jsObj, String cacheKey) {
        return api.loadShareCardsAdditional(jsObj, cacheKey);
    }

    public Observable<StatsCardBaseResponseModel> getStatsCard(JsonObject jsObj, String cacheKey) {
        return api.loadStatsCards(jsObj, cacheKey);
    }

    public Observable<FocusContentBaseResponseModel> getFocusContent(JsonObject jsObj, String cacheKey) {
        return api.loadFocusContentCards(jsObj, cacheKey);
    }

    public Observable<InlineVideoResponseModel> getInlineVideo(JsonObject jsObj, String cacheKey) {
        return api.loadInlineVideoCards(jsObj, cacheKey);
    }

    public Observable<CourseListingCardBaseResponseModel> getCourseListing(JsonObject jsObj, String cacheKey) {
        return api.loadCourseListingCards(jsObj, cacheKey);
    }

    public Observable<InfoBaseResponseModel> getInfo(JsonObject jsObj, String cacheKey) {
        return api.loadInfoCards(jsObj, cacheKey);
    }

    public Observable<CarouselCardNewResponse> getCourseImageCarouselNew(JsonObject jsObj, String cacheKey) {
        return api.loadCarouselCardsNew(jsObj, cacheKey);
    }

    public Observable<WebViewBaseResponseModel> getWebView(JsonObject jsObj, String cacheKey) {
        return api.loadWebViewCards(jsObj, cacheKey);
    }

    public Observable<LiveClassesMainResponseModel> getLiveClasses(JsonObject jsObj, String cacheKey) {
        return api.loadLiveClassesCards(jsObj, cacheKey);
    }

    public Observable<StaggeredTextBaseResponseModel> getStaggeredText(JsonObject jsObj, String cacheKey) {
        return api.loadStaggeredTextCards(jsObj, cacheKey);
    }

    public Observable<FixedBaseResponseModel> getFixedCard(JsonObject jsObj, String cacheKey) {
        return api.loadFixedCards(jsObj, cacheKey);
    }

    public Observable<EmptyResourceBaseResponseModel> getEmptyResourceCard(JsonObject jsObj, String cacheKey) {
        return api.loadEmptyResourceCards(jsObj, cacheKey);
    }

    public Observable<SafetyNetBaseResponseModel> getSafetyNetConfig(JsonObject jsObj, String cacheKey) {
        return api.loadSafetyNetCards(jsObj, cacheKey);
    }

    public Observable<BaseResponseModel> joinBatch(String accessToken, String batchCode) {
        // Asks to join by batch code; the service's third argument is always null here.
        return api.requestBatchJoin(accessToken, batchCode, null);
    }
}
