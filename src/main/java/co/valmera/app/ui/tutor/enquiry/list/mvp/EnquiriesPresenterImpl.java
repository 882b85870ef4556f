/*
 * Drives the enquiry list screen. It keeps the filter, sort, search and paging state that the
 * screen sets, and turns it into one paged getEnquiries request whose result or error goes back to
 * the attached view. fetchEnquiries reads each filter at call time and turns the selected
 * statuses, follow-ups, dates, tutors, counsellors and courses into comma strings or null, so
 * setters must run before the fetch they should affect. Each full page advances offset and sets
 * hasMore, and reset puts the paging fields back before a fresh list. Failed calls go to
 * handleError with a tag and bundle that retryApi later uses to repeat the request.
 */
package co.valmera.app.ui.tutor.enquiry.list.mvp;

import android.os.Bundle;
import android.text.TextUtils;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.data.model.enquiry.EnquiryDate;
import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.app.data.model.enquiry.EnquiryListModel;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;

import app.data.DataManager;

import app.utils.DateUtils;
import app.utils.TimeUtils;
import app.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class EnquiriesPresenterImpl<V extends EnquiriesView> extends BasePresenter<V> implements EnquiriesPresenter<V> {

    /**
     * Paging cursor: the count of enquiries already received, sent as the request offset. It only
     * grows in onEnquiriesLoaded and goes back to 0 in reset.
     */
    public int offset = 0;
    /**
     * Sent as the page size and also used as the threshold that decides hasMore; reset puts it
     * back to 30.
     */
    public int pageSize = 30;
    public boolean hasMore = false;
    /**
     * The filter state below is read by fetchEnquiries at request time. A null string or list is
     * sent as null, because the join helpers return null for a null list.
     */
    public String searchQuery;
    public AppConstants.ENQUIRY_SORT sortOrder;
    public ArrayList<NameId> selectedTutors;
    public ArrayList<EnquiryStatus> statuses;
    public ArrayList<EnquiryFollowup> followups;
    public ArrayList<EnquiryDate> createdDates;
    public ArrayList<NameId> selectedCourses;
    public ArrayList<EnquiryDate> selectedDates;
    public ArrayList<NameId> selectedCounsellors;
    public String dateFrom;
    public String dateTo;
    /**
     * Cleared by both enquiry result handlers and by reset; nothing in this class sets it to true,
     * so callers must do that through setLoading.
     */
    public boolean loading = false;

    @Inject
    public EnquiriesPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void retryApi(Bundle extras, String apiTag) {
        // apiTag must match one of the tags passed to handleError below, and any other tag is
        // ignored. For enquiries, the tutor id comes back from the bundle built in
        // onEnquiriesError, so the retry keeps the same tutor but uses the current paging and
        // filter fields.
        switch (apiTag) {
            case "Get_Enquiries_API":
                int tutorId = extras.getInt("ENQUIRY_CARETAKER_TUTOR_ID");
                fetchEnquiries(tutorId);
                break;
            case "API_GET_CARETAKER_TUTORS":
                fetchCaretakerTutors();
                break;
        }
    }

    @Override
    public void fetchCaretakerTutors() {
        // The tutor list is fetched on the io scheduler and delivered on the ui scheduler. The
        // subscription joins the composite disposable so it can be disposed along with the
        // presenter's other requests.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getCaretakerTutors(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onTutorsLoaded, this::onTutorsError));
    }

    private void onTutorsLoaded(GetTutorsModel getTutorsModel) throws Exception {
        // Results that arrive after the view has detached are dropped without touching the view.
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        getMvpView().showTutors(getTutorsModel);
    }

    private void onTutorsError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        // Only a RetrofitException goes on to handleError; any other error just hides the loading
        // indicator. A null bundle is enough because retrying the tutor request needs no
        // arguments.
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, null, "API_GET_CARETAKER_TUTORS");
        }
    }

    @Override
    public AppConstants.ENQUIRY_SORT getSortOrder() {
        return sortOrder;
    }

    @Override
    public void fetchEnquiries(int tutorId) {
        getMvpView().showLoading();

        // Tutors and counsellors are joined by name (type 1) and courses by id (type 2). A tutorId
        // of -1, which getTutorId returns for users who are not tutors, is sent as a null tutor
        // parameter.
        getCompositeDisposable().add(getDataManager()
                .getEnquiries(getDataManager().getAccessToken(), pageSize, offset, getSortValue(), searchQuery,
                        getSelectedFollowupValues(), getSelectedStatusValues(),
                        tutorId == -1 ? null : tutorId, getDateFrom(), getDateTo(), joinSelected(selectedTutors, 1),
                        getSelectedDateValues(), joinSelected(selectedCounsellors, 1), joinSelected(selectedCourses, 2))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onEnquiriesLoaded, throwable -> onEnquiriesError(tutorId, throwable)));
    }

    /**
     * Returns null when no sort order has been chosen, so the request then carries no sort value.
     */
    public final String getSortValue() {
        String sort = null;
        if (sortOrder != null) {
            sort = sortOrder.getValue();
        }
        return sort;
    }

    private void onEnquiriesLoaded(EnquiryListModel enquiryListModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        setLoading(false);
        // A short page means the list is exhausted and offset stays put. With pageSize 30, a first
        // page of 30 moves offset to 30 and sets hasMore; a next page of 12 sets hasMore to false
        // and leaves offset at 30.
        if (enquiryListModel.getEnquiryModel().getEnquiries().size() < pageSize)
            hasMore = false;
        else {
            hasMore = true;
            offset += enquiryListModel.getEnquiryModel().getEnquiries().size();
        }
        getMvpView().hideLoading();
        getMvpView().showEnquiries(enquiryListModel);
    }

    private void onEnquiriesError(int tutorId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        setLoading(false);
        getMvpView().hideLoading();
        // The tutor id travels in the bundle so retryApi can repeat the same request.
        Bundle bundle = new Bundle();
        bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", tutorId);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "Get_Enquiries_API");
        }
    }

    @Override
    public void reset() {
        // Puts back the start state so the next fetchEnquiries asks for the first page. Without
        // this, a changed search or filter would carry on from the old offset. Filters are kept.
        offset = 0;
        pageSize = 30;
        hasMore = false;
        loading = false;
    }

    @Override
    public void loadTutorEnquiries(int tutorId) {
        // Only stores the tutor id in the data manager; no request starts here.
        getDataManager().setSelectedTutorId(tutorId);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public int getTutorId() {
        // A tutor user gets their own id, and every other user type gets -1.
        if (getDataManager().getUserType() == AppConstants.ROLE_TYPE.TUTOR.getValue())
            return getDataManager().getTutorId();
        return -1;
    }

    @Override
    public String formatDate(String dateIn, String dateInFormat) {
        // Re-renders dateIn, read with dateInFormat, as 12-hour time with an AM/PM marker followed
        // by the abbreviated month, day and year.
        return DateUtils.formatDate(dateIn, dateInFormat, "hh:mm a MMM dd, yyyy");
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    @Override
    public boolean isDateBefore(String fromValue, String dateFormat) {
        // Today's date is formatted and parsed with the same pattern, so the comparison works at
        // that pattern's precision. With yyyy-MM-dd, a fromValue of today gives false and
        // yesterday gives true.
        Date fromDate = DateUtils.parseDate(fromValue, dateFormat);
        Date toDate = DateUtils.parseDate(TimeUtils.getCurrentDate(dateFormat), dateFormat);
        return fromDate.before(toDate);
    }

    @Override
    public ArrayList<NameId> getSelectedTutors() {
        return selectedTutors;
    }

    @Override
    public void setSelectedTutors(ArrayList<NameId> selectedTutors) {
        this.selectedTutors = selectedTutors;
    }

    @Override
    public void setSortOrder(AppConstants.ENQUIRY_SORT sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public ArrayList<NameId> getSelectedCounsellors() {
        return selectedCounsellors;
    }

    @Override
    public void setSelectedCounsellors(ArrayList<NameId> selectedCounsellors) {
        this.selectedCounsellors = selectedCounsellors;
    }

    @Override
    public void setSelectedCourses(ArrayList<NameId> selectedCourses) {
        this.selectedCourses = selectedCourses;
    }

    @Override
    public void setSelectedDates(ArrayList<EnquiryDate> selectedDates) {
        this.selectedDates = selectedDates;
    }

    @Override
    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    @Override
    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public ArrayList<NameId> getSelectedCourses() {
        return selectedCourses;
    }

    public ArrayList<EnquiryDate> getSelectedDates() {
        return selectedDates;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    @Override
    public void setStatuses(ArrayList<EnquiryStatus> statuses) {
        this.statuses = statuses;
    }

    @Override
    public void setFollowups(ArrayList<EnquiryFollowup> followups) {
        this.followups = followups;
    }

    @Override
    public void setCreatedDates(ArrayList<EnquiryDate> createdDates) {
        this.createdDates = createdDates;
    }

    @Override
    public ArrayList<EnquiryStatus> getStatuses() {
        return statuses;
    }

    @Override
    public ArrayList<EnquiryFollowup> getFollowups() {
        return followups;
    }

    @Override
    public ArrayList<EnquiryDate> getCreatedDates() {
        return createdDates;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public String joinSelected(ArrayList<NameId> list, int type) {
        // Returns null, not an empty string, when the list is null, empty or has nothing selected.
        // Whether the builder is empty decides if a comma goes before the next entry. For example,
        // A (id 3, selected), B (id 5) and C (id 7, selected) give "A,C" with type 1 and "3,7"
        // with type 2.
        String selectedItems = null;
        if (list != null && list.size() > 0) {
            StringBuilder selected = new StringBuilder();
            selected.append("");
            for (NameId data : list) {
                if (data.isSelected()) {
                    if (TextUtils.isEmpty(selected)) {
                        if (type == 1) {
                            selected.append(data.getName());
                        } else {
                            selected.append(data.getId());
                        }
                    } else {
                        if (type == 1) {
                            selected.append(",");
                            selected.append(data.getName());
                        } else {
                            selected.append(",");
                            selected.append(data.getId());
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(selected.toString()))
                selectedItems = selected.toString();
        }
        return selectedItems;
    }

    @Override
    public String getSelectedStatusValues() {
        // Uses the same joining rule as joinSelected with each selected status's value, and
        // returns null when none is selected.
        String selectedItems = null;
        if (statuses != null && statuses.size() > 0) {
            StringBuilder selected = new StringBuilder();
            selected.append("");
            for (EnquiryStatus data : statuses) {
                if (data.isSelected()) {
                    if (TextUtils.isEmpty(selected)) {
                        selected.append(data.getValue());
                    } else {
                        selected.append(",");
                        selected.append(data.getValue());
                    }
                }
            }
            if (!TextUtils.isEmpty(selected.toString()))
                selectedItems = selected.toString();
        }
        return selectedItems;
    }

    @Override
    public String getSelectedFollowupValues() {
        // Joins the selected follow-up values the same way to build the request's follow-up
        // filter.
        String selectedItems = null;
        if (followups != null && followups.size() > 0) {
            StringBuilder selected = new StringBuilder();
            selected.append("");
            for (EnquiryFollowup data : followups) {
                if (data.isSelected()) {
                    if (TextUtils.isEmpty(selected)) {
                        selected.append(data.getValue());
                    } else {
                        selected.append(",");
                        selected.append(data.getValue());
                    }
                }
            }
            if (!TextUtils.isEmpty(selected.toString()))
                selectedItems = selected.toString();
        }
        return selectedItems;
    }

    @Override
    public String getSelectedDateValues() {
        {
            // Builds the date filter from selectedDates rather than createdDates, with the same
            // comma and null rules.
            String selectedItems = null;
            if (selectedDates != null && selectedDates.size() > 0) {
                StringBuilder selected = new StringBuilder();
                selected.append("");
                for (EnquiryDate data : selectedDates) {
                    if (data.isSelected()) {
                        if (TextUtils.isEmpty(selected)) {
                            selected.append(data.getValue());
                        } else {
                            selected.append(",");
                            selected.append(data.getValue());
                        }
                    }
                }
                if (!TextUtils.isEmpty(selected.toString()))
                    selectedItems = selected.toString();
            }
            return selectedItems;
        }
    }


}
