package co.valmera.app.data.model.liveClasses;

import co.valmera.app.data.model.base.BaseResponseModel;

/** The answer to creating or updating a live session. */
public class CreateLiveSessionResponseModel extends BaseResponseModel {
}
