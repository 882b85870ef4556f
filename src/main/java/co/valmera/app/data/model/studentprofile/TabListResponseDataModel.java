/*
 * A generic class over T whose body declares no members, so no field uses T.
 */
package co.valmera.app.data.model.studentprofile;

public class TabListResponseDataModel<T> {
}
