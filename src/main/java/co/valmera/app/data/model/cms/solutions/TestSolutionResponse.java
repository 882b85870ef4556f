/*
 * TestSolutionResponse declares no members, so an instance holds nothing.
 */
package co.valmera.app.data.model.cms.solutions;

public class TestSolutionResponse {
}
