package app.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.presenter.SignupModel
import app.base.presenter.LoginModel
import app.base.presenter.OtpModel
import app.base.presenter.WalletModel
import app.di.provider.CheckoutModel
import app.grow.videos.viewmodel.CreateVideoTemplateViewModel
import app.grow.videos.viewmodel.MyVideosViewModel
import app.grow.videos.viewmodel.SceneEditorViewModel
import app.grow.videos.viewmodel.VideosViewModel
import app.ui.announcement.AnnouncementModel
import app.ui.cart.CartModel
import app.ui.certificate.CertificateModel
import app.ui.filter.FilterModel
import app.ui.forum.ForumModel
import app.ui.main.home.HomeViewModel
import app.ui.notification.NotificationModel
import app.ui.notes.NotesModel
import app.ui.onboarding.OnboardingModel
import app.ui.payment.PaymentModel
import app.ui.profile.ProfileEditModel
import app.ui.profile.SearchModel
import app.ui.referral.ExamModel
import app.ui.referral.ReferralModel
import app.ui.review.ReviewModel
import app.ui.store.StoreModel
import app.ui.trial.TrialModel
import app.network.HelpModel
import app.ui.folder.FolderViewModel
import app.ui.livecourse.courselist.LiveCourseListViewModel
import app.ui.tutor.batch.BatchModel
import app.ui.tutor.batchdetails.tests.BatchDetailsTestsViewModel
import app.ui.tutor.courselist.CourseListModel
import app.ui.tutor.progress.ProgressModel
import app.ui.tutor.schedule.ScheduleModel
import app.ui.tutor.settings.SettingsModel
import app.ui.tutor.video.VideoModel
import co.valmera.app.ui.studymaterial.StudyMaterialViewModel
import dagger.Binds
import dagger.Module
import marketing.viewmodel.PosterViewModel
import marketing.viewmodel.ProxyViewModel
import marketing.viewmodel.VideoTemplateViewModel

/**
 * Dagger module that binds concrete view models to the ViewModel supertype; the binding names do
 * not always match the bound class.
 */
@Module
abstract class AppBindingsModule {
    /**
     * Binding names follow a separate label set, so this one is named for profile but binds
     * HomeViewModel.
     */
    @Binds
    abstract fun bindProfile(arg1: HomeViewModel): ViewModel
    @Binds
    abstract fun bindCourseList(arg1: CourseListModel): ViewModel
    @Binds
    abstract fun bindCheckout(arg1: CheckoutModel): ViewModel
    @Binds
    abstract fun bindQuiz(arg1: ProxyViewModel): ViewModel
    @Binds
    abstract fun bindLiveClass(arg1: MyVideosViewModel): ViewModel
    @Binds
    abstract fun bindChat(arg1: FolderViewModel): ViewModel
    @Binds
    abstract fun bindSettings(arg1: SettingsModel): ViewModel
    @Binds
    abstract fun bindResult(arg1: PosterViewModel): ViewModel
    @Binds
    abstract fun bindVideo(arg1: VideoModel): ViewModel
    @Binds
    abstract fun bindNotes(arg1: NotesModel): ViewModel
    @Binds
    abstract fun bindDownload(arg1: StudyMaterialViewModel): ViewModel
    @Binds
    abstract fun bindPayment(arg1: PaymentModel): ViewModel
    @Binds
    abstract fun bindAttendance(arg1: CreateVideoTemplateViewModel): ViewModel
    @Binds
    abstract fun bindScore(arg1: VideoTemplateViewModel): ViewModel
    @Binds
    abstract fun bindReferral(arg1: ReferralModel): ViewModel
    @Binds
    abstract fun bindProgress(arg1: ProgressModel): ViewModel
    @Binds
    abstract fun bindBatch(arg1: BatchModel): ViewModel
    @Binds
    abstract fun bindOnboarding(arg1: OnboardingModel): ViewModel
    @Binds
    abstract fun bindFeedback(arg1: BatchDetailsTestsViewModel): ViewModel
    @Binds
    abstract fun bindAnnouncement(arg1: AnnouncementModel): ViewModel
    @Binds
    abstract fun bindTrial(arg1: TrialModel): ViewModel
    @Binds
    abstract fun bindNotification(arg1: NotificationModel): ViewModel
    @Binds
    abstract fun bindLogin(arg1: LoginModel): ViewModel
    @Binds
    abstract fun bindSignup(arg1: SignupModel): ViewModel
    @Binds
    abstract fun bindOtp(arg1: OtpModel): ViewModel
    @Binds
    abstract fun bindProfileEdit(arg1: ProfileEditModel): ViewModel
    @Binds
    abstract fun bindCalendar(arg1: LiveCourseListViewModel): ViewModel
    @Binds
    abstract fun bindSchedule(arg1: ScheduleModel): ViewModel
    @Binds
    abstract fun bindSearch(arg1: SearchModel): ViewModel
    @Binds
    abstract fun bindFilter(arg1: FilterModel): ViewModel
    @Binds
    abstract fun bindStore(arg1: StoreModel): ViewModel
    @Binds
    abstract fun bindCart(arg1: CartModel): ViewModel
    /**
     * This one binds to ViewModelProvider.Factory rather than ViewModel, so WalletModel must
     * implement that factory interface.
     */
    @Binds
    abstract fun bindWallet(arg1: WalletModel): ViewModelProvider.Factory
    @Binds
    abstract fun bindHelp(arg1: HelpModel): ViewModel
    @Binds
    abstract fun bindReview(arg1: ReviewModel): ViewModel
    @Binds
    abstract fun bindCertificate(arg1: CertificateModel): ViewModel
    @Binds
    abstract fun bindExam(arg1: ExamModel): ViewModel
    @Binds
    abstract fun bindForum(arg1: ForumModel): ViewModel
    @Binds
    abstract fun bindGallery(arg1: SceneEditorViewModel): ViewModel
    @Binds
    abstract fun bindEnroll(arg1: VideosViewModel): ViewModel
}
