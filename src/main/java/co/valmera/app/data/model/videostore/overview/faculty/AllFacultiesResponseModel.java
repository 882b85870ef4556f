/*
 * A faculty model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.videostore.overview.faculty;

public class AllFacultiesResponseModel {
}
