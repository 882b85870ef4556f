/*
 * AddCoownerResponseV2 declares no members, so an instance carries no data.
 */
package co.valmera.app.data.model.base;

public class AddCoownerResponseV2 {
}
