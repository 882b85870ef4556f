/*
 * CallbackRequestResponse declares no members, so an instance holds nothing.
 */
package co.valmera.app.data.model.callnhelp;

public class CallbackRequestResponse {
}
