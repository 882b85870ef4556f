/*
 * Nests OrganizationDetails two levels deep, read as getOrgDetailsData().getOrganizationDetails();
 * nothing here assigns either level, so either may be null.
 */
package co.valmera.app.data.model.login_signup_otp;

public class OrgDetailsResponse {
    private OrgDetailsData orgDetailsData;

    public OrgDetailsData getOrgDetailsData() {
        return orgDetailsData;
    }

    public static class OrgDetailsData {
        private OrganizationDetails organizationDetails;

        public OrganizationDetails getOrganizationDetails() {
            return organizationDetails;
        }
    }
}
