/*
 * Student details: the student's id and their parents as UserBaseModel items, on top of the shared
 * UserLoginDetails fields. parseUserDetails picks this class for the STUDENT role value.
 */
package co.valmera.app.data.model.login_signup_otp;

import java.util.ArrayList;
import co.valmera.app.data.model.base.UserBaseModel;

public class StudentLoginDetails extends UserLoginDetails {
    private int studentId;
    private ArrayList<UserBaseModel> parents;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public ArrayList<UserBaseModel> getParents() {
        return parents;
    }

    public void setParents(ArrayList<UserBaseModel> parents) {
        this.parents = parents;
    }
}
