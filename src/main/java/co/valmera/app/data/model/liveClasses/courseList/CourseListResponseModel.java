/*
 * Wraps one CourseListModel page of live-class courses; nothing here assigns it.
 */
package co.valmera.app.data.model.liveClasses.courseList;

public class CourseListResponseModel {
    private CourseListModel courseListModel;

    public CourseListModel getCourseListModel() {
        return courseListModel;
    }
}
