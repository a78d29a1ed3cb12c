/*
 * Shows one radio group for the left mouse button and one for the right, preselects both from
 * GameSettings and stores each new choice with applyMouseLeft or applyMouseRight. The groups are
 * linked: a choice in one disables one option in the other, pairing touch screen with touch
 * screen, long click with disable, and disable with long click. onFinishInflate reads the stored
 * codes and checks both groups before it registers this view as their listener, and from then on
 * onCheckedChanged keeps the enabled states and stored codes in step. Code 1 stands for touch
 * screen, 2 for disable and 0 for long click, and any other stored code is also shown as long
 * click.
 */
package com.briteto.gamestore.module.cloud.setting

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.gamesetting.GameSettings
import com.briteto.gamestore.R

class GameSettingMouseLRLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    RadioGroup.OnCheckedChangeListener {

    init {
        // Inflates the layout with this view as root, so its radio groups and buttons are
        // reachable through findViewById from this class.
        inflate(context, R.layout.view_game_mouse_left_right, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val leftRg = findViewById<RadioGroup>(R.id.game_setting_mouse_left_rg)
        val left = GameSettings.mouseLeftAction
        // Each branch returns the left button to check and disables the paired right button; a
        // stored 2, for example, checks left disable and disables right long_click.
        val checkId = when (left) {
            1 -> {
                findViewById<RadioButton>(R.id.game_setting_mouse_right_touch_screen).isEnabled =
                    false
                R.id.game_setting_mouse_left_touch_screen
            }
            2 -> {
                findViewById<RadioButton>(R.id.game_setting_mouse_right_long_click).isEnabled =
                    false
                R.id.game_setting_mouse_left_disable
            }
            else -> {
                findViewById<RadioButton>(R.id.game_setting_mouse_right_disable).isEnabled = false
                R.id.game_setting_mouse_left_long_click
            }
        }
        leftRg.check(checkId)

        val rightRg = findViewById<RadioGroup>(R.id.game_setting_mouse_right_rg)
        // The right pass mirrors the left one, and since both passes only ever disable, exactly
        // one button in each group ends up disabled after setup.
        val rightCheckId = when (GameSettings.mouseRightAction) {
            1 -> {
                findViewById<RadioButton>(R.id.game_setting_mouse_left_touch_screen).isEnabled =
                    false
                R.id.game_setting_mouse_right_touch_screen
            }
            2 -> {
                findViewById<RadioButton>(R.id.game_setting_mouse_left_long_click).isEnabled =
                    false
                R.id.game_setting_mouse_right_disable
            }
            else -> {
                findViewById<RadioButton>(R.id.game_setting_mouse_left_disable).isEnabled = false
                R.id.game_setting_mouse_right_long_click
            }
        }
        rightRg.check(rightCheckId)

        // Listeners are attached only after both check calls, so the initial selection does not
        // run onCheckedChanged and does not write the loaded codes back.
        leftRg.setOnCheckedChangeListener(this)
        rightRg.setOnCheckedChangeListener(this)
    }

    /**
     * The group is told apart by its id. Each branch sets the limited options in the other group, so an
     * option blocked by the previous choice becomes available again. It then stores the new code.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Both groups share this listener, so the group id decides which side changed; a checkedId
        // that matches no branch, such as -1 from clearing a group, changes nothing.
        if (group.id == R.id.game_setting_mouse_left_rg) {
            when (checkedId) {
                // Example: with left on long_click, so that right disable is off, picking left
                // touch_screen turns right touch_screen off, turns right disable back on and
                // stores 1.
                R.id.game_setting_mouse_left_touch_screen -> {
                    findViewById<RadioButton>(R.id.game_setting_mouse_right_touch_screen).isEnabled =
                        false
                    findViewById<RadioButton>(R.id.game_setting_mouse_right_long_click).isEnabled =
                        true
                    findViewById<RadioButton>(R.id.game_setting_mouse_right_disable).isEnabled =
                        true
                    GameSettings.applyMouseLeft(1)
                }
                R.id.game_setting_mouse_left_long_click -> {
                    findViewById<RadioButton>(R.id.game_setting_mouse_right_touch_screen).isEnabled =
                        true
                    findViewById<RadioButton>(R.id.game_setting_mouse_right_long_click).isEnabled =
                        true
                    findViewById<RadioButton>(R.id.game_setting_mouse_right_disable).isEnabled =
                        false
                    // Long click is stored as 0, which onFinishInflate's else branch reads back as
                    // long_click.
                    GameSettings.applyMouseLeft(0)
                }
                R.id.game_setting_mouse_left_disable -> {
                    findViewById<RadioButton>(R.id.game_setting_mouse_right_long_click).isEnabled =
                        false
                    findViewById<RadioButton>(R.id.game_setting_mouse_right_touch_screen).isEnabled =
                        true
                    findViewById<RadioButton>(R.id.game_setting_mouse_right_disable).isEnabled =
                        true
                    GameSettings.applyMouseLeft(2)
                }
            }
        } else if (group.id == R.id.game_setting_mouse_right_rg) {
            when (checkedId) {
                // Mirror of the left branches: each right choice disables its paired left option,
                // re-enables the other two and stores 1, 2 or 0.
                R.id.game_setting_mouse_right_touch_screen -> {
                    findViewById<RadioButton>(R.id.game_setting_mouse_left_touch_screen).isEnabled =
                        false
                    findViewById<RadioButton>(R.id.game_setting_mouse_left_long_click).isEnabled =
                        true
                    findViewById<RadioButton>(R.id.game_setting_mouse_left_disable).isEnabled =
                        true
                    GameSettings.applyMouseRight(1)
                }
                R.id.game_setting_mouse_right_disable -> {
                    findViewById<RadioButton>(R.id.game_setting_mouse_left_long_click).isEnabled =
                        false
                    findViewById<RadioButton>(R.id.game_setting_mouse_left_touch_screen).isEnabled =
                        true
                    findViewById<RadioButton>(R.id.game_setting_mouse_left_disable).isEnabled =
                        true
                    GameSettings.applyMouseRight(2)
                }
                R.id.game_setting_mouse_right_long_click -> {
                    findViewById<RadioButton>(R.id.game_setting_mouse_left_touch_screen).isEnabled =
                        true
                    findViewById<RadioButton>(R.id.game_setting_mouse_left_long_click).isEnabled =
                        true
                    findViewById<RadioButton>(R.id.game_setting_mouse_left_disable).isEnabled =
                        false
                    GameSettings.applyMouseRight(0)
                }
            }
        }
    }
}
