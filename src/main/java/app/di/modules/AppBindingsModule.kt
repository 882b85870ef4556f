/*
 * Registers view models with Dagger so they can be looked up by class. Each @Binds @IntoMap
 * @ClassKey method adds one entry to a multibound Map<Class<*>, ViewModel>, which can also be
 * injected as a map of Providers. The key is the view model's class, and the value is the concrete
 * instance typed as ViewModel. ViewModelFactory is bound separately as the
 * ViewModelProvider.Factory, which a factory can use to find the requested class in this map and
 * build its entry. Adding a view model means adding one more method here, and the class must
 * itself be injectable by Dagger or the component will not compile.
 */
package app.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.presenter.SignupModel
import app.base.presenter.LoginModel
import app.base.presenter.OtpModel
import app.base.presenter.ViewModelFactory
import app.ui.common.store.purchase.checkout.CheckoutModel
import app.grow.videos.viewmodel.CreateVideoTemplateViewModel
import app.grow.videos.viewmodel.MyVideosViewModel
import app.grow.videos.viewmodel.SceneEditorViewModel
import app.grow.videos.viewmodel.VideoTemplateViewModel as VideosViewModel
import app.ui.announcement.AnnouncementModel
import app.ui.cart.CartModel
import app.ui.tutor.batchdetails.course.certificate.CertificateModel
import app.ui.filter.FilterModel
import app.ui.forum.ForumModel
import app.ui.main.home.HomeViewModel
import app.ui.alerts.inbox.notification.NotificationModel
import app.ui.notes.NotesModel
import app.ui.common.onboarding.OnboardingModel
import app.ui.common.store.payment.PaymentModel
import app.ui.profile.ProfileEditModel
import app.ui.common.gallery.library.search.SearchModel
import app.ui.tutor.exams.exam.ExamModel
import app.ui.common.store.referral.ReferralModel
import app.ui.tutor.review.ReviewModel
import app.ui.tutor.batchdetails.store.StoreModel
import app.ui.trial.TrialModel
import app.ui.common.settings.HelpModel
import app.ui.folder.FolderViewModel
import app.ui.livecourse.courselist.LiveCourseListViewModel
import app.ui.tutor.batchdetails.batch.BatchModel
import app.ui.tutor.batchdetails.tests.BatchDetailsTestsViewModel
import app.ui.tutor.courselist.CourseListModel
import app.ui.common.progress.ProgressModel
import app.ui.tutor.schedule.ScheduleModel
import app.ui.common.settings.SettingsModel
import app.ui.common.gallery.video.VideoModel
import co.valmera.app.ui.studymaterial.StudyMaterialViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import marketing.viewmodel.PosterViewModel
import marketing.viewmodel.ProxyViewModel
import marketing.viewmodel.VideoTemplateViewModel

/**
 * Dagger module that binds concrete view models to the ViewModel supertype.
 */
@Module
abstract class AppBindingsModule {
    /**
     * The ClassKey must name the same class as the parameter. A lookup returns whatever is bound
     * under the key, so a mismatched key would give the caller an instance of a different class
     * than it asked for. Dagger rejects duplicate keys in one map at compile time, so each view
     * model may appear only once across all modules that add to this map.
     */
    @Binds @IntoMap @ClassKey(HomeViewModel::class)
    abstract fun bindHome(arg1: HomeViewModel): ViewModel
    /**
     * None of these methods carries a scope, so each request to an entry's Provider builds a fresh
     * instance unless the class itself is scoped. Keeping an instance across configuration changes
     * is left to the ViewModel store.
     */
    @Binds @IntoMap @ClassKey(CourseListModel::class)
    abstract fun bindCourseList(arg1: CourseListModel): ViewModel
    @Binds @IntoMap @ClassKey(CheckoutModel::class)
    abstract fun bindCheckout(arg1: CheckoutModel): ViewModel
    @Binds @IntoMap @ClassKey(ProxyViewModel::class)
    abstract fun bindProxy(arg1: ProxyViewModel): ViewModel
    @Binds @IntoMap @ClassKey(MyVideosViewModel::class)
    abstract fun bindMyVideos(arg1: MyVideosViewModel): ViewModel
    @Binds @IntoMap @ClassKey(FolderViewModel::class)
    abstract fun bindFolder(arg1: FolderViewModel): ViewModel
    @Binds @IntoMap @ClassKey(SettingsModel::class)
    abstract fun bindSettings(arg1: SettingsModel): ViewModel
    @Binds @IntoMap @ClassKey(PosterViewModel::class)
    abstract fun bindPoster(arg1: PosterViewModel): ViewModel
    @Binds @IntoMap @ClassKey(VideoModel::class)
    abstract fun bindVideo(arg1: VideoModel): ViewModel
    @Binds @IntoMap @ClassKey(NotesModel::class)
    abstract fun bindNotes(arg1: NotesModel): ViewModel
    @Binds @IntoMap @ClassKey(StudyMaterialViewModel::class)
    abstract fun bindStudyMaterial(arg1: StudyMaterialViewModel): ViewModel
    @Binds @IntoMap @ClassKey(PaymentModel::class)
    abstract fun bindPayment(arg1: PaymentModel): ViewModel
    @Binds @IntoMap @ClassKey(CreateVideoTemplateViewModel::class)
    abstract fun bindCreateVideoTemplate(arg1: CreateVideoTemplateViewModel): ViewModel
    /**
     * This is marketing.viewmodel.VideoTemplateViewModel. A different class with the same simple
     * name is bound at the end of the module under an import alias.
     */
    @Binds @IntoMap @ClassKey(VideoTemplateViewModel::class)
    abstract fun bindVideoTemplate(arg1: VideoTemplateViewModel): ViewModel
    @Binds @IntoMap @ClassKey(ReferralModel::class)
    abstract fun bindReferral(arg1: ReferralModel): ViewModel
    @Binds @IntoMap @ClassKey(ProgressModel::class)
    abstract fun bindProgress(arg1: ProgressModel): ViewModel
    @Binds @IntoMap @ClassKey(BatchModel::class)
    abstract fun bindBatch(arg1: BatchModel): ViewModel
    @Binds @IntoMap @ClassKey(OnboardingModel::class)
    abstract fun bindOnboarding(arg1: OnboardingModel): ViewModel
    @Binds @IntoMap @ClassKey(BatchDetailsTestsViewModel::class)
    abstract fun bindBatchDetailsTests(arg1: BatchDetailsTestsViewModel): ViewModel
    @Binds @IntoMap @ClassKey(AnnouncementModel::class)
    abstract fun bindAnnouncement(arg1: AnnouncementModel): ViewModel
    @Binds @IntoMap @ClassKey(TrialModel::class)
    abstract fun bindTrial(arg1: TrialModel): ViewModel
    @Binds @IntoMap @ClassKey(NotificationModel::class)
    abstract fun bindNotification(arg1: NotificationModel): ViewModel
    @Binds @IntoMap @ClassKey(LoginModel::class)
    abstract fun bindLogin(arg1: LoginModel): ViewModel
    @Binds @IntoMap @ClassKey(SignupModel::class)
    abstract fun bindSignup(arg1: SignupModel): ViewModel
    @Binds @IntoMap @ClassKey(OtpModel::class)
    abstract fun bindOtp(arg1: OtpModel): ViewModel
    @Binds @IntoMap @ClassKey(ProfileEditModel::class)
    abstract fun bindProfileEdit(arg1: ProfileEditModel): ViewModel
    @Binds @IntoMap @ClassKey(LiveCourseListViewModel::class)
    abstract fun bindLiveCourseList(arg1: LiveCourseListViewModel): ViewModel
    @Binds @IntoMap @ClassKey(ScheduleModel::class)
    abstract fun bindSchedule(arg1: ScheduleModel): ViewModel
    @Binds @IntoMap @ClassKey(SearchModel::class)
    abstract fun bindSearch(arg1: SearchModel): ViewModel
    @Binds @IntoMap @ClassKey(FilterModel::class)
    abstract fun bindFilter(arg1: FilterModel): ViewModel
    @Binds @IntoMap @ClassKey(StoreModel::class)
    abstract fun bindStore(arg1: StoreModel): ViewModel
    @Binds @IntoMap @ClassKey(CartModel::class)
    abstract fun bindCart(arg1: CartModel): ViewModel
    /**
     * This one binds to ViewModelProvider.Factory rather than ViewModel, so ViewModelFactory must
     * implement that factory interface.
     */
    @Binds
    abstract fun bindViewModelFactory(arg1: ViewModelFactory): ViewModelProvider.Factory
    /**
     * These bindings come after the factory binding but still go into the same map, because
     * declaration order inside a Dagger module has no effect on the result.
     */
    @Binds @IntoMap @ClassKey(HelpModel::class)
    abstract fun bindHelp(arg1: HelpModel): ViewModel
    @Binds @IntoMap @ClassKey(ReviewModel::class)
    abstract fun bindReview(arg1: ReviewModel): ViewModel
    @Binds @IntoMap @ClassKey(CertificateModel::class)
    abstract fun bindCertificate(arg1: CertificateModel): ViewModel
    @Binds @IntoMap @ClassKey(ExamModel::class)
    abstract fun bindExam(arg1: ExamModel): ViewModel
    @Binds @IntoMap @ClassKey(ForumModel::class)
    abstract fun bindForum(arg1: ForumModel): ViewModel
    @Binds @IntoMap @ClassKey(SceneEditorViewModel::class)
    abstract fun bindSceneEditor(arg1: SceneEditorViewModel): ViewModel
    /**
     * VideosViewModel is the import alias for app.grow.videos.viewmodel.VideoTemplateViewModel, so
     * its key differs from the marketing one only by package. Without the alias, the two imports
     * would have the same name and fail to compile as ambiguous.
     */
    @Binds @IntoMap @ClassKey(VideosViewModel::class)
    abstract fun bindVideos(arg1: VideosViewModel): ViewModel
}
