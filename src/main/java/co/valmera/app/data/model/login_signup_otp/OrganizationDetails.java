/*
 * Describes the user's organisation: its name and code, feature flags held as nullable Integers,
 * toolbar items and app-sharing prompts. Boxed flags keep a missing value as null, and
 * UserLoginDetails.parseIsVoiceNotesEnabled and parseIsNotificationEnabled turn that null into the
 * NO status value.
 */
package co.valmera.app.data.model.login_signup_otp;

import java.util.ArrayList;
import co.valmera.app.data.model.base.ToolbarItem;
import co.valmera.app.ui.common.appSharability.data.AppSharingData;

public class OrganizationDetails {
    private String name;
    private String orgCode;
    /**
     * These getters return null when a flag is absent; unboxing such a null into an int throws
     * NullPointerException, so read flags through the UserLoginDetails helpers where one exists.
     */
    private Integer toShowCategorySelection;
    private Integer isVoiceNotesEnabled;
    private Integer isNotificationEnabled;
    private Integer isResourcesFeature;
    private ArrayList<ToolbarItem> toolbarItems;
    private ArrayList<AppSharingData> appSharingDataList;

    public Integer getToShowCategorySelection() {
        return toShowCategorySelection;
    }

    public Integer getIsVoiceNotesEnabled() {
        return isVoiceNotesEnabled;
    }

    public Integer getIsNotificationEnabled() {
        return isNotificationEnabled;
    }

    public Integer getIsResourcesFeature() {
        return isResourcesFeature;
    }

    /**
     * Only isResourcesFeature and appSharingDataList have setters, so these two are the fields
     * callers can change after parsing.
     */
    public void setIsResourcesFeature(Integer isResourcesFeature) {
        this.isResourcesFeature = isResourcesFeature;
    }

    public ArrayList<ToolbarItem> getToolbarItems() {
        return toolbarItems;
    }

    public ArrayList<AppSharingData> getAppSharingDataList() {
        return appSharingDataList;
    }

    public void setAppSharingDataList(ArrayList<AppSharingData> appSharingDataList) {
        this.appSharingDataList = appSharingDataList;
    }

    public String getName() {
        return name;
    }

    public String getOrgCode() {
        return orgCode;
    }
}
