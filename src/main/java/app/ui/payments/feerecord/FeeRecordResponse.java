package app.ui.payments.feerecord;

public class FeeRecordResponse {
}
