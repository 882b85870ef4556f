package co.valmera.app.data.model.feedback;

public class CustomerFeedbackResponseModel {
}
