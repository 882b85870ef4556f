package co.valmera.app.data.model.liveClasses.courseList;

import java.util.List;

/** One page of the live-class course picker. */
public class CourseListModel {
    /**
     * Null, not empty, when the page omits the key.
     */
    private List<LiveCourseModel> liveCourseListModel;

    public List<LiveCourseModel> getLiveCourseListModel() {
        return liveCourseListModel;
    }
}
