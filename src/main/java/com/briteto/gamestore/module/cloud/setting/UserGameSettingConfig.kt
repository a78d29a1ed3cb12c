/*
 * Holds seventeen game settings as immutable ints, mapped to JSON keys through Gson's
 * SerializedName annotations and passed between Android components as a Parcelable. Every property
 * has a default, so Kotlin also emits a no-argument constructor, and when Gson builds the object
 * through it, any key missing from the JSON keeps its default. equals and hashCode cover all
 * seventeen fields. writeToParcel and CREATOR must list the fields in the same order, because a
 * parcel holds bare ints with no names.
 */
package com.briteto.gamestore.module.cloud.setting

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Defaults are 40 for key_diaphaneity, 70 for display_brightness, 50 for mouse_sensitivity, 1 for
 * control_mode and mouse_left, and 0 for all the rest.
 */
class UserGameSettingConfig(
    // 键盘透明度
    @SerializedName("key_diaphaneity")
    private val keyDiaphaneity: Int = 40,

    // 显示亮度
    @SerializedName("display_brightness")
    private val displayBrightness: Int = 70,

    // 按键震动
    @SerializedName("key_shock")
    private val keyShock: Int = 0,

    // 用户输入键盘
    @SerializedName("show_keyboard")
    private val showKeyboard: Int = 0,

    // 显示隐藏按键
    @SerializedName("hide_key")
    private val hideKey: Int = 0,

    // 控制模式
    @SerializedName("control_mode")
    private val controlMode: Int = 1,

    // 滑动灵敏度
    @SerializedName("slide_sensitivity")
    private val slideSensitivity: Int = 0,

    // 手柄震动
    @SerializedName("handle_shock")
    private val handleShock: Int = 0,

    // 鼠标灵敏度
    @SerializedName("mouse_sensitivity")
    private val mouseSensitivity: Int = 50,

    // 画质等级
    @SerializedName("display_grade")
    private val displayGrade: Int = 0,

    // 显示大小
    @SerializedName("display_scale")
    private val displayScale: Int = 0,

    // 显示网络信息
    @SerializedName("show_network_info")
    private val showNetworkInfo: Int = 0,

    // 显示画质信息
    @SerializedName("show_picture_info")
    private val showPictureInfo: Int = 0,

    // 长按时间
    @SerializedName("hold_time")
    private val holdTime: Int = 0,

    // 手柄抬起时间
    @SerializedName("handle_up_time")
    private val handleUpTime: Int = 0,

    // 鼠标左键设置
    @SerializedName("mouse_left")
    private val mouseLeft: Int = 1,

    // 鼠标右键设置
    @SerializedName("mouse_right")
    private val mouseRight: Int = 0
) :
    Parcelable {
    /**
     * The properties are private, so these hand-written getters are the only read access; this one
     * sits apart from the others but works the same way.
     */
    fun getShowKeyboard(): Int {
        return showKeyboard
    }

    /**
     * Checks identity first, then the type, then each field in constructor order, and returns
     * false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserGameSettingConfig) return false

        if (keyDiaphaneity != other.keyDiaphaneity) return false
        if (displayBrightness != other.displayBrightness) return false
        if (keyShock != other.keyShock) return false
        if (showKeyboard != other.showKeyboard) return false
        if (hideKey != other.hideKey) return false
        if (controlMode != other.controlMode) return false
        if (slideSensitivity != other.slideSensitivity) return false
        if (handleShock != other.handleShock) return false
        if (mouseSensitivity != other.mouseSensitivity) return false
        if (displayGrade != other.displayGrade) return false
        if (displayScale != other.displayScale) return false
        if (showNetworkInfo != other.showNetworkInfo) return false
        if (showPictureInfo != other.showPictureInfo) return false
        if (holdTime != other.holdTime) return false
        if (handleUpTime != other.handleUpTime) return false
        if (mouseLeft != other.mouseLeft) return false
        if (mouseRight != other.mouseRight) return false

        return true
    }

    /**
     * Folds the fields in constructor order with a multiplier of 31, and Int overflow simply
     * wraps; with the defaults the first steps give 40, then 31 * 40 + 70 = 1310, then 31 * 1310 +
     * 0 = 40610.
     */
    override fun hashCode(): Int {
        var result = keyDiaphaneity
        result = 31 * result + displayBrightness
        result = 31 * result + keyShock
        result = 31 * result + showKeyboard
        result = 31 * result + hideKey
        result = 31 * result + controlMode
        result = 31 * result + slideSensitivity
        result = 31 * result + handleShock
        result = 31 * result + mouseSensitivity
        result = 31 * result + displayGrade
        result = 31 * result + displayScale
        result = 31 * result + showNetworkInfo
        result = 31 * result + showPictureInfo
        result = 31 * result + holdTime
        result = 31 * result + handleUpTime
        result = 31 * result + mouseLeft
        result = 31 * result + mouseRight
        return result
    }

    /**
     * Returns 0 because the parcel holds only ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each getter returns the stored value unchanged, and nothing in this class checks ranges, so
     * any int read from JSON or a parcel is kept as it is.
     */
    fun getControlMode(): Int {
        return this.controlMode
    }

    fun getDisplayBrightness(): Int {
        return this.displayBrightness
    }

    fun getDisplayGrade(): Int {
        return this.displayGrade
    }

    fun getDisplayScale(): Int {
        return this.displayScale
    }

    fun getHandleShock(): Int {
        return this.handleShock
    }

    fun getHandleUpTime(): Int {
        return this.handleUpTime
    }

    fun getHideKey(): Int {
        return this.hideKey
    }

    fun getHoldTime(): Int {
        return this.holdTime
    }

    fun getKeyShock(): Int {
        return this.keyShock
    }

    fun getKeyDiaphaneity(): Int {
        return this.keyDiaphaneity
    }

    fun getMouseSensitivity(): Int {
        return this.mouseSensitivity
    }

    fun getMouseLeft(): Int {
        return this.mouseLeft
    }

    fun getMouseRight(): Int {
        return this.mouseRight
    }

    fun getShowNetworkInfo(): Int {
        return this.showNetworkInfo
    }

    fun getShowPictureInfo(): Int {
        return this.showPictureInfo
    }

    fun getSlideSensitivity(): Int {
        return this.slideSensitivity
    }

    /**
     * Several labels here differ from the property names, for example keyDiaphaneity prints as
     * keyboardAlpha and mouseSensitivity as mouseDelicacy, so searches in logs need these labels.
     */
    override fun toString(): String {
        return "UserGameSettingConfig(keyboardAlpha=$keyDiaphaneity, displayBrightness=$displayBrightness, keyShock=$keyShock, showInputKeyboard=$showKeyboard, hideKey=$hideKey, controlMode=$controlMode, slideSensitivity=$slideSensitivity, handleShock=$handleShock, mouseDelicacy=$mouseSensitivity, displayGrade=$displayGrade, displayScale=$displayScale, showNetworkInfo=$showNetworkInfo, showScreenQuality=$showPictureInfo, holdTime=$holdTime, handleUpTime=$handleUpTime, mouseLeft=$mouseLeft, mouseRight=$mouseRight)"
    }

    /**
     * Writes the fields in constructor order and ignores flags; adding or reordering a field means
     * changing this method and createFromParcel together, or values land in the wrong parameters.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.keyDiaphaneity)
        dest.writeInt(this.displayBrightness)
        dest.writeInt(this.keyShock)
        dest.writeInt(this.showKeyboard)
        dest.writeInt(this.hideKey)
        dest.writeInt(this.controlMode)
        dest.writeInt(this.slideSensitivity)
        dest.writeInt(this.handleShock)
        dest.writeInt(this.mouseSensitivity)
        dest.writeInt(this.displayGrade)
        dest.writeInt(this.displayScale)
        dest.writeInt(this.showNetworkInfo)
        dest.writeInt(this.showPictureInfo)
        dest.writeInt(this.holdTime)
        dest.writeInt(this.handleUpTime)
        dest.writeInt(this.mouseLeft)
        dest.writeInt(this.mouseRight)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field on the class, which is where Android's
         * parcel machinery looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserGameSettingConfig> {
            override fun createFromParcel(parcel: Parcel): UserGameSettingConfig {
                // Kotlin evaluates arguments from left to right, so the seventeen reads fill the
                // parameters in the same order that writeToParcel wrote them.
                return UserGameSettingConfig(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            // Returns an array of the requested size filled with nulls, for the framework to use
            // when it reads arrays of this class.
            override fun newArray(size: Int) = arrayOfNulls<UserGameSettingConfig>(size)
        }
    }
}
