package co.valmera.app.ui.tutor.enquiry.list.mvp;

import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;

import dagger.MembersInjector;

public final class EnquiriesActivityMembersInjector implements MembersInjector<EnquiriesActivity>
{

    public EnquiriesActivityMembersInjector()
    {
    }

    public static void injectPresenter(EnquiriesActivity enquiriesActivity, EnquiriesPresenter<EnquiriesView> enquiriesPresenter)
    {
        // Assigns the field directly, so the presenter field on the activity must stay non-private
        // and in this package's reach.
        enquiriesActivity.presenter = enquiriesPresenter;
    }
}
