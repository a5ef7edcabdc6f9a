package payments

import androidx.fragment.app.DialogFragment

/** The dialog that lists the user's payment methods; its close button dismisses it. */
class PaymentsDialogFragment : DialogFragment()
