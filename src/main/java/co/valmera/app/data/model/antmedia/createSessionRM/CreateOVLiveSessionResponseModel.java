/*
 * CreateOVLiveSessionResponseModel declares no fields or methods, so it holds nothing.
 */
package co.valmera.app.data.model.antmedia.createSessionRM;

public class CreateOVLiveSessionResponseModel {
}
