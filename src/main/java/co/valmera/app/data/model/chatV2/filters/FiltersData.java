/*
 * FiltersData declares no fields or methods, so it carries no data.
 */
package co.valmera.app.data.model.chatV2.filters;

public class FiltersData {
}
