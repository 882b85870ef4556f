/*
 * Gson type token for parsing a stored list of StudentBaseModel.
 */
package app.ui.main.home

import co.valmera.app.data.model.base.StudentBaseModel
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ParentChildrenTypeToken : TypeToken<ArrayList<StudentBaseModel>>()
