/*
 * Dagger members injector that fills the enquiries activity's presenter field: injectMembers takes
 * one presenter from the provider and passes it to injectPresenter, which assigns it straight to
 * the field.
 */
package co.valmera.app.ui.tutor.enquiry.list.mvp;

import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;

import dagger.MembersInjector;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EnquiriesActivityMembersInjector implements MembersInjector<EnquiriesActivity>
{

    private final Provider<EnquiriesPresenter<EnquiriesView>> presenterProvider;

    @Inject
    public EnquiriesActivityMembersInjector(Provider<EnquiriesPresenter<EnquiriesView>> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(EnquiriesActivity enquiriesActivity)
    {
        injectPresenter(enquiriesActivity, presenterProvider.get());
    }

    public static void injectPresenter(EnquiriesActivity enquiriesActivity, EnquiriesPresenter<EnquiriesView> enquiriesPresenter)
    {
        // The activity lives in a different package, so its presenter field has to be public for
        // this assignment to compile.
        enquiriesActivity.presenter = enquiriesPresenter;
    }
}
