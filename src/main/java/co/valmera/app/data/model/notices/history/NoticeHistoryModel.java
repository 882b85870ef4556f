/*
 * A notice-history model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.notices.history;

public class NoticeHistoryModel {
}
