/*
 * Holds one feedback question and its answer options as public fields; both may be null.
 */
package co.valmera.app.data.model.feedback;

import java.util.List;

public class CustomerFeedbackResponseModel {
    public CustomerFeedbackModel customerFeedbackModel;

    public static class CustomerFeedbackModel {
        public String question;
        public List<String> options;
    }
}
