/*
 * A final Fragment subclass with no members, so every default of Fragment applies.
 */
package co.valmera.app.ui.tutor.feemanagement.students.list

import androidx.fragment.app.Fragment

class PaymentStudentsFragment : Fragment()
