/*
 * SubmitTestResponse declares no fields or methods, so it carries no data.
 */
package co.valmera.app.data.model.cms.submit;

public class SubmitTestResponse {
}
