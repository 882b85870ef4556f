/*
 * Declares the Dagger component that performs field injection into the app's screens, fragments,
 * one service, and a set of model and presenter objects. Dagger generates the implementation at
 * compile time. Each void method that takes one argument is a members-injection method: it fills
 * that object's @Inject fields and calls its @Inject methods from the graph built out of
 * AppModule, AppBindingsModule and what AppComponent exposes. Objects bound in the @PerActivity
 * scope are shared by every target injected through the same component instance. A target's
 * injected members stay unset until its method has been called on it, so that call must come
 * before any of those members is read.
 */
package app.di.component;

import app.di.modules.AppBindingsModule;
import app.di.PerActivity;
import app.di.modules.AppModule;
import co.valmera.app.ValmeraBuildInfo;
import co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.aboutus.CommonRefreshWebViewActivity;
import co.valmera.app.ui.common.aboutus.CommonWebViewActivity;
import co.valmera.app.ui.common.chat.SendChatMessageService;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.valmera.app.ui.common.chat.chatwindow.ShowAllFiltersActivity;
import co.valmera.app.ui.common.chat.contacts.ChatContactsActivity;
import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity;
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity;
import co.valmera.app.ui.common.chatV2.options.CategoryActivity;
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.counselling.CounsellingActivity;
import co.valmera.app.ui.common.creditmanagement.CreditManagementActivity;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoActivity;
import co.valmera.app.ui.common.customgrading.CustomGradingActivity;
import co.valmera.app.ui.common.deeplink.DeepLinkActivity;
import co.valmera.app.ui.common.deeplink.NotificationLandingActivity;
import co.valmera.app.ui.common.dynamicscreen.DynamicScreenActivity;
import co.valmera.app.ui.common.edituserprofile.EditUserProfile;
import co.valmera.app.ui.common.freeresources.FreeResourcesActivity;
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.valmera.app.ui.common.freeresources.studymaterial.StudyMaterialFragment;
import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;
import app.ui.folder.FolderActivity;
import co.valmera.app.ui.common.liveClasses.AgoraLiveClassesActivity;
import co.valmera.app.ui.common.liveClasses.courseList.CourseListLiveActivity;
import co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity;
import co.valmera.app.ui.common.loginV2.OtpFragment;
import co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;
import co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails.RecipientDetailsActivity;
import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity;
import co.valmera.app.ui.common.notifications.landing.LandingActivity;
import co.valmera.app.ui.common.notifications.recieve.NotificationPanelActivity;
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity;
import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.common.profile.EditProfileActivity;
import co.valmera.app.ui.common.zalnoria.RecommendBundleCourseActivity;
import co.valmera.app.ui.common.registrationtutor.AfterTutorSignupActivity;
import co.valmera.app.ui.common.selectcontacts.SelectContactsFragment;
import co.valmera.app.ui.common.settings.SettingsActivity;
import co.valmera.app.ui.common.signup.SignUpActivityV2;
import co.valmera.app.ui.common.signup.SignupActivity;
import co.valmera.app.ui.common.signupType.SignUpTypeActivity;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.valmera.app.ui.common.surveymonkey.SMSurveyActivity;
import co.valmera.app.ui.common.userprofile.UserProfileActivity;
import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity;
import co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity;
import co.valmera.app.ui.common.utils.CommonOnlinePayActivity;
import co.valmera.app.ui.common.videostore.batchdetail.ContentActivity;
import co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.valmera.app.ui.common.videostore.batchdetail.faculties.StoreFacultiesActivity;
import co.valmera.app.ui.common.videostore.batchdetail.overview.permissions.CourseResellPermissionsActivity;
import co.valmera.app.ui.common.videostore.batchdetail.settings.OnlineBatchSettingsActivity;
import co.valmera.app.ui.common.videostore.categoryListing.CategoryListingActivity;
import co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity;
import co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity;
import co.valmera.app.ui.common.videostore.editCourse.EditCourseActivity;
import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity;
import co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity;
import co.valmera.app.ui.common.videostore.zalnoRia.ZalnoRiaActivity;
import co.valmera.app.ui.common.videostore.zalnoRia.selectReceipt.RecommendReceiptActivity;
import co.valmera.app.ui.common.videostore.subjectiveTest.UploadAnswerSheetActivity;
import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity;
import co.valmera.app.ui.common.zoom.ZoomWebViewActivity;
import co.valmera.app.ui.live.GoLiveActivity;
import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;
import co.valmera.app.ui.student.attendance.StudentAttendanceFragment;
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.valmera.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity;
import co.valmera.app.ui.student.cms.question.SingleQuesFragment;
import co.valmera.app.ui.student.cms.report.TestReportActivity;
import co.valmera.app.ui.student.cms.solutions.SolutionsActivity;
import co.valmera.app.ui.student.cms.taketest.TestTakingActivity;
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;
import co.valmera.app.ui.student.dashboard.StudentDashboardFragment;
import co.valmera.app.ui.student.home.StudentHomeActivity;
import co.valmera.app.ui.student.payfee.PayFeeActivity;
import co.valmera.app.ui.student.peerchallenge.PeerChallengeWebViewActivity;
import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity;
import co.valmera.app.ui.tutor.attendance.viewmark.AttendanceFragment;
import co.valmera.app.ui.tutor.batchTimings.BatchTimingActivity;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity;
import co.valmera.app.ui.tutor.batchdetails.homework.studenthw.StudentHwActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;
import co.valmera.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.batchTabsSettings.BatchTabsSettingsActivity;
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentFragment;
import co.valmera.app.ui.tutor.batchdetails.students.RequestedStudentsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsFragment;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually.AddContactManuallyActivity;
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity;
import co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails;
import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType;
import co.valmera.app.ui.tutor.couponManagement.couponHelp.CouponHelp;
import co.valmera.app.ui.tutor.couponManagement.couponHistory.CouponHistory;
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing;
import co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses;
import co.valmera.app.ui.tutor.couponManagement.couponShare.CouponShare;
import co.valmera.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails;
import co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection;
import co.valmera.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails;
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails;
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon;
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment;
import co.valmera.app.ui.tutor.createclass.CreateClassActivity;
import co.valmera.app.ui.tutor.createclass.UpdateClassActivity;
import co.valmera.app.ui.tutor.createtest.CreateTestActivity;
import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity;
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterFragment;
import co.valmera.app.ui.tutor.createtest.selecttopic.SelectTopicFragment;
import co.valmera.app.ui.tutor.createtest.testtimings.TestTimingsFragment;
import co.valmera.app.ui.tutor.createtest.testtype.TestTypeFragment;
import co.valmera.app.ui.tutor.deleteuser.DeleteUserActivity;
import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;
import co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity;
import co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity;
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity;
import co.valmera.app.ui.tutor.enquiry.details.history.EnquiryHistoryActivity;
import co.valmera.app.ui.tutor.enquiry.edit.EditEnquiryActivity;
import co.valmera.app.ui.tutor.enquiry.enterdetails.EnquiryDetailsFragment;
import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import co.valmera.app.ui.tutor.feemanagement.ezcredit.schemes.EzCreditSchemesActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity;
import co.valmera.app.ui.tutor.feemanagement.paid.PaidFragment;
import co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.PaymentSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;
import co.valmera.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.EditInstallmentActivity;
import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity;
import co.valmera.app.ui.tutor.feemanagement.students.list.PaymentStudentsFragment;
import co.valmera.app.ui.tutor.feemanagement.students.paymentdetails.StudentPaymentDetailsActivity;
import co.valmera.app.ui.tutor.feemanagement.unpaid.UnpaidFragment;
import co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment;
import co.valmera.app.ui.tutor.grow.videos.CreateVideoTemplateActivity;
import co.valmera.app.ui.tutor.grow.videos.GrowVideoPlayActivity;
import co.valmera.app.ui.tutor.grow.videos.MyVideosActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity;
import co.valmera.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.valmera.app.ui.tutor.home.dashboard.DashboardFragment;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventActivity;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTableFragment;
import co.valmera.app.ui.tutor.referearn.ReferEarnActivity;
import co.valmera.app.ui.tutor.signups.SignUpsActivity;
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity;
import co.valmera.app.ui.tutor.studentDetails.addparent.AddParentFromContactsActivity;
import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment;
import co.valmera.app.ui.tutor.testdetails.stats.TestStatsFragment;
import co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity;
import co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment;

import dagger.Component;

import app.ui.marketing.MarketingActivity;
import app.ui.common.invite.InviteModel;
import app.ui.home.dashboard.cards.CardPresenter;
import app.ui.common.gallery.library.list.ContentListPresenter;
import app.ui.tutor.batchdetails.tests.TestsModel;
import app.ui.common.progress.ProgressModel;
import app.ui.common.quiz.data.QuizModel;
import app.ui.tutor.batchdetails.course.CourseModel;
import app.ui.tutor.performance.score.ScoreModel;
import app.ui.common.gallery.video.VideoModel;
import app.ui.common.gallery.library.search.SearchModel;
import app.ui.common.store.purchase.checkout.CheckoutModel;
import app.ui.common.gallery.library.content.ContentModel;
import app.ui.common.store.payment.PaymentModel;
import app.ui.common.store.live.LiveClassModel;
import app.ui.tutor.review.ReviewModel;
import app.ui.tutor.batchdetails.course.certificate.CertificateModel;
import app.ui.common.settings.SettingsModel;
import app.ui.common.store.referral.ReferralModel;
import app.ui.common.gallery.GalleryModel;
import app.ui.alerts.inbox.notification.NotificationModel;
import app.ui.common.store.EnrollModel;
import app.ui.common.store.payments.PaymentsModel;
import app.ui.tutor.schedule.calendar.FeedbackModel;
import app.ui.common.onboarding.OnboardingModel;
import app.ui.tutor.batchdetails.profile.ProfileModel;
import app.ui.tutor.exams.exam.ExamModel;
import app.ui.tutor.schedule.calendar.CalendarModel;
import app.ui.common.store.order.OrderModel;
import app.ui.common.timetable.TimeTableModel;
import app.ui.tutor.download.DownloadModel;
import app.ui.tutor.batchdetails.batch.BatchModel;
import app.ui.common.settings.HelpModel;
import app.ui.tutor.batchdetails.store.StoreModel;
import app.ui.tutor.batchdetails.result.summary.ResultModel;
import app.ui.home.dashboard.agenda.AgendaModel;
import app.batch.join.JoinBatchActivity;
import app.tutor.coupon.CouponActivity;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {AppModule.class, AppBindingsModule.class})
public interface ActivityComponent {

    // The generated builder needs the AppComponent instance, and build() throws
    // IllegalStateException if it was not supplied. Only bindings that AppComponent declares as
    // provision methods are visible here, so a type it holds but does not expose cannot be
    // injected. Dagger injects members of the declared parameter type and its supertypes, never
    // those declared in a subclass. An object of a subclass passed here therefore receives only
    // BaseActivity's own @Inject members.
    void injectBaseActivity(BaseActivity baseActivity);

    // For a HomeActivity argument, injection covers fields declared in HomeActivity and in each of
    // its superclasses, with superclass members filled first. If it extends BaseActivity, this
    // call already sets the base fields, and also calling injectBaseActivity would only set them a
    // second time.
    void injectHomeActivity(HomeActivity homeActivity);

    // Every @Inject field type in the target must resolve to a binding from the two modules or
    // from AppComponent. A field added without a binding fails the build for this whole component,
    // not only for the screen that declares it.
    void injectParentHomeActivity(ParentHomeActivity parentHomeActivity);

    // Dagger's generated injector writes fields directly, so private @Inject fields in a target
    // such as this are a compile error. Fields must be at least package-visible.
    void injectStudentHomeActivity(StudentHomeActivity studentHomeActivity);

    // The method name carries no meaning for Dagger. Only the single parameter type selects which
    // class's members get filled.
    void injectKSplashActivity(KSplashActivity kSplashActivity);

    // A target with no @Inject members still compiles here, and calling this method on it then
    // changes nothing.
    void injectSignUpTypeActivity(SignUpTypeActivity signUpTypeActivity);

    // Calling a method again on an object that was already injected overwrites its fields.
    // Unscoped bindings yield fresh instances, while @PerActivity bindings return the same object
    // as long as the same component instance is used.
    void injectOtpActivity(OtpActivity otpActivity);

    // The component never constructs the target. The caller creates the object and passes it in,
    // and the method returns nothing, so the caller keeps using its own reference.
    void injectSignupActivity(SignupActivity signupActivity);

    // A separate method exists for each concrete screen class because injection follows the
    // declared type. A shared base method would leave this class's own fields empty.
    void injectSignUpActivityV2(SignUpActivityV2 signUpActivityV2);

    // The type in the parameter must match the class that declares the fields. A class that
    // extends PayFeeActivity and adds its own @Inject fields would need its own method to have
    // them set.
    void injectPayFeeActivity(PayFeeActivity activity);

    void injectPaymentsActivity(PaymentsActivity activity);

    // If AppModule has an accessible no-argument constructor, the builder can create it without
    // being given an instance. AppBindingsModule would need no instance at all if all its bindings
    // are abstract.
    void injectContentActivity(ContentActivity activity);

    // Fields of type Provider<T> or Lazy<T> in a target are filled with handles instead of values.
    // For such fields the dependency is resolved on each get() or on the first get(), rather than
    // during this call.
    void injectStudentBatchDetailsActivity(StudentBatchDetailsActivity activity);

    void injectTestPerformanceActivity(TestPerformanceActivity activity);

    // The FolderDetailActivity argument and the FolderActivity argument below are separate types,
    // so injecting one does nothing for the other, even when both are on screen at once.
    void injectFolderDetailActivity(FolderDetailActivity activity);

    void injectFolderActivity(FolderActivity activity);

    void injectEditStudentParentActivity(EditStudentParentActivity activity);

    // Injection runs synchronously on the calling thread. Every binding the target needs,
    // including any created by module provider methods, is built before this method returns.
    void injectStudentDetailsActivity(StudentDetailsActivity activity);

    void injectAddParentFromContactsActivity(AddParentFromContactsActivity activity);

    void injectUserProfileActivity(UserProfileActivity activity);

    void injectPlayVideoActivity(PlayVideoActivity activity);

    // Homework detail on the tutor side and StudentHomeworkDetailActivity further down are
    // distinct classes with distinct methods. Each one sees only the fields it declares and
    // inherits.
    void injectHomeworkDetailActivity(HomeworkDetailActivity activity);

    void injectStudentHwActivity(StudentHwActivity activity);

    void injectStudentListActivity(StudentListActivity activity);

    void injectStructuresSettingsActivity(StructuresSettingsActivity activity);

    void injectEditInstallmentActivity(EditInstallmentActivity activity);

    void injectStudentPaymentDetailsActivity(StudentPaymentDetailsActivity activity);

    // A fragment injected through the same component instance as its host gets the same
    // @PerActivity objects as that host. A fragment injected through a different instance gets
    // separate copies.
    void injectTimeTableFragment(TimeTableFragment fragment);

    // Members are injected in supertype-first order: fields, then methods, of each class. An
    // @Inject method in this class may therefore rely on fields declared in its superclasses
    // already being set.
    void injectChatWindowActivity(ChatWindowActivity activity);

    void injectPaymentNotificationsActivity(PaymentNotificationsActivity activity);

    void injectShowAllFiltersActivity(ShowAllFiltersActivity showAllFiltersActivity);

    void injectAllFiltersActivity(AllFiltersActivity allFiltersActivity);

    // The Java method is named with "CareTaker" while the class is CaretakerSettingsActivity.
    // Callers must use the method name exactly as declared here.
    void injectCareTakerSettingsActivity(CaretakerSettingsActivity activity);

    void injectNotificationLandingActivity(NotificationLandingActivity activity);

    void injectCategoryActivity(CategoryActivity activity);

    void injectSelectRecipientActivity(SelectRecipientActivity activity);

    void injectCreateNotificationsActivity(CreateNotificationsActivity activity);

    void injectCreateGroupActivity(CreateGroupActivity activity);

    void injectCreateBroadcastActivity(CreateBroadcastActivity activity);

    void injectRecipientDetailsActivity(RecipientDetailsActivity activity);

    void injectNotificationRecipientsActivity(NotificationRecipientsActivity activity);

    // Fragment targets get no special handling. Like activities, their @Inject fields stay unset
    // until this method runs on that fragment instance.
    void injectChatsListFragment(ChatsListFragment fragment);

    void injectChatContactsActivity(ChatContactsActivity activity);

    void injectNotificationDetailActivity(NotificationDetailActivity activity);

    void injectNotificationPanelActivity(NotificationPanelActivity activity);

    // Adding a new screen means declaring a method here with its exact type and calling it on the
    // instance. Without that call, the screen's @Inject fields keep their default values.
    void injectCommonWebViewActivity(CommonWebViewActivity activity);

    void injectAddEditParentActivity(AddEditParentActivity activity);

    void injectStudentDashboardFragment(StudentDashboardFragment fragment);

    void injectRequestedStudentsActivity(RequestedStudentsActivity activity);

    void injectUpdateClassActivity(UpdateClassActivity activity);

    void injectEnquiryHistoryActivity(EnquiryHistoryActivity activity);

    void injectAddEnquiryActivity(AddEnquiryActivity activity);

    // Because this component is scoped, an unscoped binding requested by two different fields
    // still yields two distinct objects. Only @PerActivity bindings are shared.
    void injectDashboardFragment(DashboardFragment fragment);

    void injectBatchStudentFragment(BatchStudentFragment fragment);

    void injectStudentsFragment(StudentsFragment fragment);

    void injectBatchInfoFragment(BatchInfoFragment fragment);

    void injectStudyMaterialFragment(StudyMaterialFragment fragment);

    // Bindings that modules provide with a qualifier annotation are matched only by fields
    // carrying the same qualifier. A plain field of the same type gets the unqualified binding, or
    // fails to compile if there is none.
    void injectZalnoRiaActivity(ZalnoRiaActivity zalnoRiaActivity);

    void injectAttendanceFragment(AttendanceFragment fragment);

    void injectSelectContactsFragment(SelectContactsFragment fragment);

    void injectSelectStudentsFragment(SelectStudentsFragment fragment);

    void injectReferEarnActivity(ReferEarnActivity activity);

    void injectDeleteUserActivity(DeleteUserActivity activity);

    void injectBatchTimingActivity(BatchTimingActivity activity);

    void injectBatchTabsSettingsActivity(BatchTabsSettingsActivity activity);

    void injectRecommendReceiptActivity(RecommendReceiptActivity activity);

    // The student attendance fragment and the AttendanceFragment above are separate types. A
    // method declared for one never fills the other's fields.
    void injectStudentAttendanceFragment(StudentAttendanceFragment studentAttendanceFragment);

    void injectEnquiryDetailsFragment(EnquiryDetailsFragment fragment);

    void injectEnquiriesActivity(EnquiriesActivity enquiriesActivity);

    void injectEnquiryFilterActivity(EnquiryFilterActivity enquiryFilterActivity);

    void injectEnquiryDetailsActivity(EnquiryDetailsActivity enquiryDetailsActivity);

    void injectCounsellingActivity(CounsellingActivity counsellingActivity);

    void injectAttendanceActivity(AttendanceActivity attendanceActivity);

    void injectEditEnquiryActivity(EditEnquiryActivity editEnquiryActivity);

    void injectStoreFacultiesActivity(StoreFacultiesActivity storeFacultiesActivity);

    // The coupon screens that follow each declare their own method. Injecting any one of them does
    // not reach the others, even when one screen opens another.
    void injectCouponCreateDiscountType(CouponCreateDiscountType couponCreateDiscountType);

    void injectCouponStudentSelection(CouponStudentSelection couponStudentSelection);

    void injectCreateCoupon(CreateCoupon createCoupon);

    void injectCouponHelp(CouponHelp couponHelp);

    void injectCouponShare(CouponShare couponShare);

    void injectCouponDetails(CouponDetails couponDetails);

    void injectCouponListing(CouponListing couponListing);

    void injectCouponHistory(CouponHistory couponHistory);

    void injectCouponUsageDetails(CouponUsageDetails couponUsageDetails);

    void injectCouponSelectedCourses(CouponSelectedCourses couponSelectedCourses);

    void injectCouponStudentDetails(CouponStudentDetails couponStudentDetails);

    // A method's position in the interface affects neither code generation nor injection order.
    // The ordering of declarations here carries no meaning for Dagger.
    void injectCouponCourseDetails(CouponCourseDetails couponCourseDetails);

    // payment activities and fragments start

    void injectUnpaidFragment(UnpaidFragment fragment);
    // The block comments around the payment methods are for readers only. Dagger treats these
    // methods exactly like the others in this interface.
    void injectPaidFragment(PaidFragment fragment);
    void injectPaymentStudentsFragment(PaymentStudentsFragment fragment);
    void injectFeeStructureActivity(FeeStructureActivity activity);
    void injectStructureInstallmentsActivity(StructureInstallmentsActivity activity);
    void injectFeeRecordActivity(FeeRecordActivity activity);
    void injectPaymentsInstallmentsActivity(PaymentsInstallmentsActivity activity);
    void injectRecordPaymentActivity(RecordPaymentActivity activity);
    void injectPaymentSettingsActivity(PaymentSettingsActivity activity);
    // The upcoming, paid and unpaid fragments resolve their fields against the same graph. Within
    // one component instance they share any @PerActivity object they ask for.
    void injectUpcomingFragment(UpcomingFragment fragment);

    // payment activities and fragments end

    void injectCreateMessageActivity(CreateMessageActivity createMessageActivity);
    void injectStudentTestPerformanceActivity(StudentTestPerformanceActivity activity);
    void injectCheckUserActivity(CheckUserActivity checkUserActivity);
    void injectDeepLinkActivity(DeepLinkActivity activity);
    // Model classes are injected the same way as screens. An ExamModel created with new has nulls
    // in its @Inject fields until it is passed here.
    void injectExamModel(ExamModel examModel);
    void injectEditProfileActivity(EditProfileActivity editProfileActivity);
    void injectTestStatsFragment(TestStatsFragment testStatsFragment);
    void injectTestReportActivity(TestReportActivity activity);
    void injectTestTakingActivity(TestTakingActivity activity);
    void injectEzCreditSchemesActivity(EzCreditSchemesActivity ezCreditSchemesActivity);
    void injectCreditManagementActivity(CreditManagementActivity creditManagementActivity);
    void injectCreditInfoActivity(CreditInfoActivity creditInfoActivity);
    void injectEditTestMarksFragment(EditTestMarksFragment editTestMarksFragment);
    // A model injected through this component takes its @PerActivity dependencies from whichever
    // component instance is used for the call. Models injected through different instances hold
    // different scoped objects.
    void injectGalleryModel(GalleryModel galleryModel);
    void injectFreeResourcesActivity(FreeResourcesActivity freeResourcesActivity);
    void injectAfterTutorSignupActivity(AfterTutorSignupActivity activity);
    void injectSelectTagsActivity(SelectTagsActivity selectTagsActivity);
    void injectCourseResellPermissionsActivity(CourseResellPermissionsActivity activity);
    void injectCustomGradingActivity(CustomGradingActivity customGradingActivity);
    void injectStoreTestStatsActivity(StoreTestStatsActivity activity);
    void injectOfflineDownloadActivity(OfflineDownloadActivity offlineDownloadActivity);
    void injectGrowVideoPlayActivity(GrowVideoPlayActivity growVideoPlayActivity);
    void injectYTPlayerActivity(YTPlayerActivity ytPlayerActivity);
    void injectMyVideosActivity(MyVideosActivity myVideosActivity);
    void injectCreateVideoTemplateActivity(CreateVideoTemplateActivity activity);
    void injectMarketingActivity(MarketingActivity activity);
    void injectSelectHomeworkStudentActivity(SelectHomeworkStudentActivity selectHomeworkStudentActivity);
    void injectAddHomeworkActivity(AddHomeworkActivity addHomeworkActivity);
    void injectEditHomeworkActivity(EditHomeworkActivity editHomeworkActivity);
    void injectAgoraLiveClassesActivity(AgoraLiveClassesActivity agoraLiveClassesActivity);
    void injectCourseListLiveActivity(CourseListLiveActivity courseListLiveActivity);
    void injectCommonOnlinePayActivity(CommonOnlinePayActivity commonOnlinePayActivity);
    void injectPeerChallengeWebViewActivity(PeerChallengeWebViewActivity peerChallengeWebViewActivity);
    // The checkout, payment and order models injected here receive scoped objects from the
    // instance that injects them. They share those objects with screens only when the same
    // instance is used.
    void injectCheckoutModel(CheckoutModel checkoutModel);
    void injectPaymentModel(PaymentModel paymentModel);
    void injectOrderModel(OrderModel orderModel);
    void injectCourseModel(CourseModel courseModel);
    void injectTestsModel(TestsModel testsModel);
    // Presenter types are accepted like any other class. Only their @Inject members are filled,
    // and their constructor arguments are not supplied by this call.
    void injectContentListPresenter(ContentListPresenter contentListPresenter);
    void injectStudentHomeworkDetailActivity(StudentHomeworkDetailActivity activity);

    void injectProfileModel(ProfileModel profileModel);
    void injectDownloadModel(DownloadModel downloadModel);
    void injectBatchDetailsActivity(BatchDetailsActivity batchDetailsActivity);
    void injectContentModel(ContentModel contentModel);
    void injectVideoModel(VideoModel videoModel);
    // A dependency that cannot be built at runtime, for example a module method that throws,
    // surfaces as an exception from this call. The target is then left partly injected.
    void injectGoLiveActivity(GoLiveActivity goLiveActivity);
    void injectZoomWebViewActivity(ZoomWebViewActivity zoomWebViewActivity);
    void injectAnnouncementPreviewActivity(AnnouncementPreviewActivity activity);
    void injectResultModel(ResultModel model);
    void injectLoginBottomSheetActivity(LoginBottomSheetActivity activity);
    void injectOtpFragment(OtpFragment otpFragment);
    void injectCategoryListingActivity(CategoryListingActivity activity);
    void injectCourseListingActivity(CourseListingActivity activity);
    void injectCourseDetailActivity(CourseDetailActivity activity);
    void injectSmsRechargeActivity(SmsRechargeActivity activity);
    void injectSettingsActivity(SettingsActivity activity);
    void injectSignUpsActivity(SignUpsActivity activity);
    void injectUpgradeProTutorFragment(UpgradeProTutorFragment upgradeProTutorFragment);
    // The search model below and the other model types in this list are plain objects as far as
    // Dagger is concerned. Only the @Inject members the class declares or inherits are set.
    void injectSearchModel(SearchModel searchModel);
    void injectAllBatchesActivity(AllBatchesActivity activity);
    void injectSearchStudentActivity(SearchStudentActivity searchStudentActivity);
    void injectSelectChapterFragment(SelectChapterFragment selectChapterFragment);
    void injectRecommendBundleCourseActivity(RecommendBundleCourseActivity recommendBundleCourseActivity);
    void injectStoreModel(StoreModel model);
    void injectSettingsModel(SettingsModel model);
    void injectInviteModel(InviteModel model);
    void injectReferralModel(ReferralModel model);
    void injectOnboardingModel(OnboardingModel model);
    void injectPaymentsModel(PaymentsModel model);
    void injectTimeTableModel(TimeTableModel model);
    void injectUploadAnswerSheetActivity(UploadAnswerSheetActivity activity);
    void injectNotificationModel(NotificationModel model);
    void injectLiveClassModel(LiveClassModel model);
    void injectSelectTopicFragment(SelectTopicFragment fragment);
    void injectProgressModel(ProgressModel model);
    // The agenda and calendar models each need their own call. Injecting a screen that holds one
    // of them does not inject the held model unless Dagger itself constructed it.
    void injectAgendaModel(AgendaModel agendaModel);
    void injectCalendarModel(CalendarModel calendarModel);
    void injectBatchModel(BatchModel model);
    void injectEnrollModel(EnrollModel model);
    void injectQuizModel(QuizModel model);
    void injectScoreModel(ScoreModel model);
    void injectSolutionsActivity(SolutionsActivity activity);
    void injectInstructionsActivity(InstructionsActivity activity);
    // CardPresenter is injected by declared type like every other target here. A subclass passed
    // in would have only CardPresenter's members and those of its supertypes filled.
    void injectCardPresenter(CardPresenter presenter);
    void injectHelpModel(HelpModel model);
    void injectCMSWebviewActivity(CMSWebviewActivity activity);
    void injectCertificateModel(CertificateModel model);
    void injectLandingActivity(LandingActivity activity);
    void injectPaymentsListingActivity(PaymentsListingActivity paymentsListingActivity);
    void injectReviewModel(ReviewModel model);
    void injectFeedbackModel(FeedbackModel model);
    void injectCreateTestActivity(CreateTestActivity createTestActivity);
    void injectCreateEventActivity(CreateEventActivity createEventActivity);
    void injectCommonRefreshWebViewActivity(CommonRefreshWebViewActivity commonRefreshWebViewActivity);
    void injectUpdateBatchActivity(UpdateBatchActivity activity);
    void injectTaxDetailsActivity(TaxDetailsActivity activity);
    void injectDynamicScreenActivity(DynamicScreenActivity activity);
    void injectAssignTestToStudentsActivity(AssignTestToStudentsActivity activity);
    void injectAssignLeadActivity(AssignLeadActivity assignLeadActivity);
    void injectCreateBatchActivity(CreateBatchActivity createBatchActivity);
    void injectSelectActivity(SelectActivity selectActivity);
    void injectCreateClassActivity(CreateClassActivity createClassActivity);
    void injectCownerDetailsActivity(CownerDetailsActivity cownerDetailsActivity);
    void injectBatchSettingsActivity(BatchSettingsActivity batchSettingsActivity);
    void injectEditCourseActivity(EditCourseActivity editCourseActivity);
    void injectMultiItemSelectActivity(MultiItemSelectActivity multiItemSelectActivity);
    void injectOnlineExoPlayerActivity(OnlineExoPlayerActivity onlineExoPlayerActivity);
    void injectEditUserProfile(EditUserProfile editUserProfile);
    void injectOnlineBatchDetailActivity(OnlineBatchDetailActivity onlineBatchDetailActivity);
    void injectOnlineBatchSettingsActivity(OnlineBatchSettingsActivity onlineBatchSettingsActivity);
    void injectSMSurveyActivity(SMSurveyActivity smSurveyActivity);
    void injectAddContactManuallyActivity(AddContactManuallyActivity addContactManuallyActivity);
    // A cycle among the bindings this target needs is reported when the component is compiled. It
    // is not discovered on the call.
    void injectLiveSessionActivity(LiveSessionActivity liveSessionActivity);
    void injectSingleQuesFragment(SingleQuesFragment singleQuesFragment);
    void injectAddStudentsActivity(AddStudentsActivity addStudentsActivity);
    void injectUpdateTestActivity(UpdateTestActivity updateTestActivity);
    // ValmeraBuildInfo is injected through this component as well. Its @Inject members are
    // available only after this call.
    void injectValmeraBuildInfo(ValmeraBuildInfo valmeraBuildInfo);
    void injectTestTypeFragment(TestTypeFragment testTypeFragment);
    void injectTestTimingsFragment(TestTimingsFragment testTimingsFragment);
    void injectAddStudentFromContactsActivity(AddStudentFromContactsActivity addStudentFromContactsActivity);

    // A service injected here receives objects from the same graph as the screens. Its
    // @PerActivity objects come from the component instance used for this call, so it shares them
    // with a screen only if both use that instance.
    void injectSendChatMessageService(SendChatMessageService sendChatMessageService);

    // JoinBatchActivity and CouponActivity sit in packages outside the main UI tree. That
    // placement does not matter, because Dagger only needs their accessible @Inject members.
    void injectJoinBatchActivity(JoinBatchActivity joinBatchActivity);

    // The last declared target follows the same rules as every other: it is filled with the
    // declared type's members and its supertypes' members, and not before this call.
    void injectCouponActivity(CouponActivity couponActivity);

}
