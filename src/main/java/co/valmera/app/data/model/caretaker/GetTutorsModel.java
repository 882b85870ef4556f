package co.valmera.app.data.model.caretaker;

import co.valmera.app.data.model.base.NameId;

import java.util.ArrayList;

/** The tutors a caretaker looks after. */
public class GetTutorsModel {
    /**
     * Null, not empty, when the answer has no data list.
     */
    private ArrayList<NameId> data;

    public ArrayList<NameId> getData() {
        return data;
    }
}
