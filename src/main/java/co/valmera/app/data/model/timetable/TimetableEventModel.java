/*
 * A timetable model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.timetable;

public class TimetableEventModel {
}
