/**
 * Stand-in for what the Kotlin Android Extensions plugin (gone from Kotlin 2) generated for layout
 * dialog_game_custom_keyboard_edit_layout: its views as properties of the fragment showing it, found
 * by id in the fragment's view.
 */
package kotlinx.android.synthetic.main.dialog_game_custom_keyboard_edit_layout

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.briteto.gamestore.R
import com.briteto.gamestore.Tools.widget.GameKeyboardCombineLayout
import com.briteto.gamestore.Tools.widget.seekbar.BubbleSeekBar

/**
 * Each read looks the view up again in the fragment's current view, with no caching, so keep the
 * result in a local when using it several times. requireView() throws before onCreateView has
 * returned a view and after onDestroyView.
 */
val Fragment.game_keyboard_edit_seekBar: BubbleSeekBar
    get() = requireView().findViewById(R.id.game_keyboard_edit_seekBar)

val Fragment.game_keyboard_edit_keyboard_mode: View
    get() = requireView().findViewById(R.id.game_keyboard_edit_keyboard_mode)

val Fragment.game_keyboard_edit_rename: View
    get() = requireView().findViewById(R.id.game_keyboard_edit_rename)

val Fragment.game_keyboard_edit_delete: View
    get() = requireView().findViewById(R.id.game_keyboard_edit_delete)

val Fragment.game_keyboard_edit_keyboard_action_rdg: RadioGroup
    get() = requireView().findViewById(R.id.game_keyboard_edit_keyboard_action_rdg)

/**
 * The found view is cast to the declared type when the property is read. An id missing from the
 * layout, or bound to another view class, fails at that point and not at inflation.
 */
val Fragment.game_keyboard_edit_btn: GameKeyboardCombineLayout
    get() = requireView().findViewById(R.id.game_keyboard_edit_btn)

val Fragment.game_keyboard_edit_combine_layout: LinearLayout
    get() = requireView().findViewById(R.id.game_keyboard_edit_combine_layout)
