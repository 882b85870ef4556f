package co.valmera.app.data.model.liveClasses.courseList;

/** A course in the live-class course picker; isSelected is a status value (1 yes, 0 no). */
public class LiveCourseModel {
    private int courseId;
    private String name;
    /**
     * An int rather than a boolean; a missing value parses as 0.
     */
    private int isSelected;

    public int getCourseId() {
        return courseId;
    }

    public String getName() {
        return name;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
