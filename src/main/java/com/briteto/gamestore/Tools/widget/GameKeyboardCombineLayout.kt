/*
 * Shows one combo-key slot of the game keyboard editor, made of a text button, an optional card
 * icon and a delete icon, all inflated from one layout in init. fillCombineButton and
 * setCombineContent write text and icon into the slot. Clicking delete empties the slot and passes
 * the index stored in the delete icon's tag to removeBlock. That tag is set by fillCombineButton.
 */
package com.briteto.gamestore.Tools.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import click.bindClick
import com.briteto.gamestore.R

class GameKeyboardCombineLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Receives the slot index after the user clears the slot; while null, removals are not
     * reported.
     */
    var removeBlock: ((Int) -> Unit)? = null

    init {
        inflate(context, R.layout.game_keyboard_edit_combine_layout, this)
    }

    fun fillCombineButton(text: String?, index: Int, drawable: Drawable? = null) {
        // A null text becomes "", so the button never shows the word "null".
        val buttonText = text ?: ""

        val combineButton = findViewById<TextView>(R.id.game_keyboard_edit_combine_btn)
        combineButton.text = buttonText

        val deleteButton = findViewById<ImageView>(R.id.game_keyboard_edit_combine_delete)
        // The index is kept on the delete icon so the click handler can report it later.
        deleteButton.tag = index
        // The delete icon shows only when there is text or an icon; for example, null text and a
        // null drawable give "" and no drawable, so it is GONE.
        val hasContent = buttonText.isEmpty().not() || drawable != null
        deleteButton.visibility = if (hasContent) VISIBLE else GONE

        val cardImg = findViewById<ImageView>(R.id.game_keyboard_edit_combine_icon)
        cardImg.setImageDrawable(drawable)
        cardImg.visibility = if (drawable != null) VISIBLE else GONE
    }

    fun setCombineContent(text: String?, cardDrawable: Drawable?) {
        findViewById<TextView>(R.id.game_keyboard_edit_combine_btn).apply {
            setBackgroundResource(R.mipmap.ic_game_keyboard_btn_pressed)
            this.text = text ?: ""
        }
        findViewById<ImageView>(R.id.game_keyboard_edit_combine_icon).apply {
            setImageDrawable(cardDrawable)
            visibility = if (cardDrawable != null) {
                // With a card icon present the button text is cleared, so only the icon shows.
                this@GameKeyboardCombineLayout.findViewById<TextView>(R.id.game_keyboard_edit_combine_btn).text = null
                VISIBLE
            } else {
                GONE
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Bound here, after init has inflated the children, so the delete icon exists.
        findViewById<ImageView>(R.id.game_keyboard_edit_combine_delete).bindClick { v ->
            v.visibility = GONE
            findViewById<TextView>(R.id.game_keyboard_edit_combine_btn).apply {
                text = null
                setBackgroundResource(R.mipmap.bg_game_keyboard_edit_combine)
            }
            findViewById<ImageView>(R.id.game_keyboard_edit_combine_icon).visibility = GONE

            (v.tag as? Int)?.also {
                // A tag that is not an Int skips removeBlock, but the slot is still emptied.
                removeBlock?.invoke(it)
            }
        }
    }

}
