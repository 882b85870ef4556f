/*
 * GetExistingSessionResponseModel declares no members, so an instance carries no data.
 */
package co.valmera.app.data.model.antmedia.models.getExistingSession;

public class GetExistingSessionResponseModel {
}
