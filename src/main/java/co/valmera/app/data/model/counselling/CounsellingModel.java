/*
 * CounsellingModel declares no members, so an instance holds nothing.
 */
package co.valmera.app.data.model.counselling;

public class CounsellingModel {
}
