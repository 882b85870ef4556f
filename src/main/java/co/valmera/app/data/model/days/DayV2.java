package co.valmera.app.data.model.days;

import java.io.Serializable;
import java.util.ArrayList;

/** A day of the week (1 = Monday) with the time slots of its classes. */
public class DayV2 implements Serializable {
    /**
     * DayV2 and Timing are Serializable without a serialVersionUID, so changing their fields
     * changes the computed one.
     */
    private final int dayNumber;
    private final String dayText;
    /**
     * The field is final but the list is mutable; the getter returns this list itself, so slots
     * are added through it.
     */
    private final ArrayList<Timing> timingList = new ArrayList<>();

    public DayV2(int dayNumber, String dayText) {
        this.dayNumber = dayNumber;
        this.dayText = dayText;
    }

    public int getDayNumber() {
        return dayNumber;
    }

    public String getDayText() {
        return dayText;
    }

    public ArrayList<Timing> getTimingList() {
        return timingList;
    }

    /** A slot from start to end ("HH:mm"); classAddedPreviously marks a slot of a class that exists. */
    public static class Timing implements Serializable {
        /**
         * Zero-padded "HH:mm" strings sort in time order: "09:30" comes before "14:00".
         */
        private String dayStartTime;
        private String dayEndTime;
        private boolean classAddedPreviously;

        /**
         * Leaves both times null and classAddedPreviously false.
         */
        public Timing() {
        }

        public Timing(String dayStartTime, String dayEndTime, boolean classAddedPreviously) {
            this.dayStartTime = dayStartTime;
            this.dayEndTime = dayEndTime;
            this.classAddedPreviously = classAddedPreviously;
        }

        public String getDayStartTime() {
            return dayStartTime;
        }

        public String getDayEndTime() {
            return dayEndTime;
        }

        public boolean isClassAddedPreviously() {
            return classAddedPreviously;
        }
    }
}
