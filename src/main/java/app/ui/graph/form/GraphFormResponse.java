/*
 * Declares a response type that carries no fields or methods.
 */
package app.ui.graph.form;

public class GraphFormResponse {
}
