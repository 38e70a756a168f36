package app.ui.ruler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.platform.ComposeView

class ThemedDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, hence it is called in onCreate.
        setStyle(STYLE_NORMAL, 2131951951)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a dialog, the view is returned with no content and no window flags.
        val dialog = dialog ?: return ComposeView(requireContext())
        // These flags make the window ignore touches so they reach what lies behind, keep it from
        // taking focus, and let it extend past the screen bounds.
        setOf(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        ).forEach {
            dialog.window?.setFlags(it, it)
        }
        return ComposeView(requireContext()).apply {
            setContent(DialogContent.content)
        }
    }
}
