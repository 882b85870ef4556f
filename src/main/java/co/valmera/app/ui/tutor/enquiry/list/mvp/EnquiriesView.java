/*
 * Callbacks the presenter uses to hand loaded caretaker tutors and enquiry pages to the screen.
 */
package co.valmera.app.ui.tutor.enquiry.list.mvp;

import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.data.model.enquiry.EnquiryListModel;

import app.base.presenter.MvpView;

public interface EnquiriesView extends MvpView {
    void showTutors(GetTutorsModel getTutorsModel);
    void showEnquiries(EnquiryListModel enquiryListModel);
}
