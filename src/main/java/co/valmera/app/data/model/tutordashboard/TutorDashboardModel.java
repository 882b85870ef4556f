/*
 * A tutor-dashboard model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.tutordashboard;

public class TutorDashboardModel {
}
