/*
 * Gson type token for parsing a stored list of UserBaseModel.
 */
package app.ui.main.home

import co.valmera.app.data.model.base.UserBaseModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class StudentParentsTypeToken : TypeToken<ArrayList<UserBaseModel>>()
