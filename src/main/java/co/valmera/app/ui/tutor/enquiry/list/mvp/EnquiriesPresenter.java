/*
 * Declares what the enquiry list screen can ask of its presenter: store and read the search, sort,
 * tutor, course, counsellor, status, follow-up and date filters; query and reset paging; and start
 * the enquiry and caretaker tutor requests. The implementation stores filters first and reads them
 * only when fetchEnquiries runs. The joinSelected and getSelected...Values methods turn the
 * selected entries into comma lists for that request.
 */
package co.valmera.app.ui.tutor.enquiry.list.mvp;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.enquiry.EnquiryDate;
import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.utils.AppConstants;

import app.base.presenter.MvpPresenter;

import java.util.ArrayList;

public interface EnquiriesPresenter<V extends EnquiriesView> extends MvpPresenter<V> {
    void setSearchQuery(String text);

    /**
     * Returns -1 when the signed-in user is not a tutor; fetchEnquiries then sends no tutor id.
     */
    int getTutorId();

    /**
     * Compares fromValue against the current date, both read with the pattern dateFormat.
     */
    boolean isDateBefore(String fromValue, String dateFormat);

    ArrayList<EnquiryStatus> getStatuses();

    ArrayList<EnquiryFollowup> getFollowups();

    ArrayList<EnquiryDate> getCreatedDates();

    AppConstants.ENQUIRY_SORT getSortOrder();

    ArrayList<NameId> getSelectedTutors();

    ArrayList<NameId> getSelectedCourses();

    ArrayList<NameId> getSelectedCounsellors();

    String getDateFrom();

    String getDateTo();

    /**
     * True when the last page came back full, so another fetch may return more.
     */
    boolean hasMore();

    void fetchEnquiries(int tutorId);

    /**
     * Returns the paging state to the first page and leaves every filter selection as it was.
     */
    void reset();

    /**
     * Only records the tutor id; it does not start a request.
     */
    void loadTutorEnquiries(int tutorId);

    boolean isLoading();

    void setLoading(boolean loading);

    void fetchCaretakerTutors();

    String formatDate(String dateIn, String dateInFormat);

    void setSelectedTutors(ArrayList<NameId> selectedTutors);

    void setSortOrder(AppConstants.ENQUIRY_SORT sortOrder);

    void setSelectedCounsellors(ArrayList<NameId> selectedCounsellors);

    void setSelectedCourses(ArrayList<NameId> selectedCourses);

    void setDateFrom(String dateFrom);

    void setDateTo(String dateTo);

    void setCreatedDates(ArrayList<EnquiryDate> createdDates);

    void setStatuses(ArrayList<EnquiryStatus> statuses);

    void setFollowups(ArrayList<EnquiryFollowup> followups);

    ArrayList<EnquiryDate> getSelectedDates();

    void setSelectedDates(ArrayList<EnquiryDate> selectedDates);

    /**
     * The type argument picks names (1) or ids (any other value) for the comma list.
     */
    String joinSelected(ArrayList<NameId> list, int type);

    String getSelectedStatusValues();

    String getSelectedFollowupValues();

    String getSelectedDateValues();
}
