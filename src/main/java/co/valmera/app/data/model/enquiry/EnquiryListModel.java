/*
 * @SerializedName maps the response's data key onto the enquiryModel field, so the Java name can
 * differ from the key. The nested Enquiry keeps name, status and createdAt as raw strings. No
 * field is initialised, so every getter returns null when a value is absent.
 */
package co.valmera.app.data.model.enquiry;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A page of enquiries. */
public class EnquiryListModel {
    @SerializedName("data")
    private EnquiryModel enquiryModel;

    public EnquiryModel getEnquiryModel() {
        return enquiryModel;
    }

    public static class EnquiryModel {
        private ArrayList<Enquiry> enquiries;

        public ArrayList<Enquiry> getEnquiries() {
            return enquiries;
        }
    }

    public static class Enquiry {
        private String name;
        private String status;
        private String createdAt;

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
