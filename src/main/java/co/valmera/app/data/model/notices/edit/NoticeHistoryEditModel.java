/*
 * A notice-editing model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.notices.edit;

public class NoticeHistoryEditModel {
}
