package co.valmera.app.data.model.studentlist;

import java.util.List;

import co.valmera.app.data.model.base.StudentBaseModel;

/** A page of the students of a batch or a course. */
public class StudentListModel {
    private StudentsList studentsList;

    public StudentsList getStudentsList() {
        return studentsList;
    }

    /**
     * students stays null, not empty, when the key is missing.
     */
    public static class StudentsList {
        private List<StudentBaseModel> students;

        public List<StudentBaseModel> getStudents() {
            return students;
        }
    }
}
