/*
 * Collects the settings needed to start a cloud game session and passes them between components as
 * a Parcelable. The withX methods set one field on this same instance and return it, so calls
 * chain on a single object. writeToParcel and the creator match by position only. Booleans travel
 * as 1/0 ints, the start mode as its enum name, and liveParams as a presence flag followed by its
 * own fields inline.
 */
package com.briteto.gamestore.module.cloud

import android.os.Parcel
import android.os.Parcelable
import com.briteto.jyengine.JyConfig

/**
 * <pre>
 *     desc  : 云游实体类
 * </pre>
 */
data class CloudGameParams constructor(
    /**
     * 游戏ID
     */
    var gameKey: String? = null,
    /**
     * 模式
     */
    var startGameMode: JyConfig.START_GAME_MODE = JyConfig.START_GAME_MODE.GAME_MODE_NORMAL ,
    /**
     * 开始游戏结果回调
     */
    var resultDec: String? = null,
    /**
     * 会话ID
     */
    var scId: Int = 0,
    /**
     * 游戏类型
     */
    var gameType: String? = null,
    /**
     * 是否可以使用试玩
     */
    var isTryPlaying: Boolean = false,
    /**
     * 试玩引导关卡数
     */
    var level: Int = 0,
    /**
     * 自定义云连接时需要传入
     */
    var childUrl: String? = null,
    /**
     * 云游平台名
     */
    var gamePlatform: String? = null,
    /**
     * 默认为空
     */
    var gamePlatformReturnCode: String? = null,
    /**
     * 游戏手柄的图片，如果不传就是平台默认的
     */
    var gameHandleImg: String? = null,
    /**
     * 存档类型
     */
    var archiveType: Int = 0,
    /**
     * 存档名称
     */
    var archiveName: String? = null,
    /**
     * 游戏模式为直播模式时配置
     */
    var liveParams: CloudGameLiveParams? = null,
    /**
     * 是否存在引导关卡
     */
    var existWalkThrough: Boolean = false,
    /**
     * 第三方游戏播放地址
     */
    var steamGameUrl: String? = null,
    /**
     * 游戏ID
     */
    var steamGameID: String? = null,
    /**
     * 游戏id
     */
    var gid: String? = null,
    /**
     * 创建房间时判断是否是房主
     */
    var createRoom: Boolean = true
): Parcelable {

    /**
     * Mutates and returns this instead of a copy, so every holder of the same object sees the
     * change.
     */
    fun withChildUrl(childUrl: String?): CloudGameParams {
        this.childUrl = childUrl
        return this
    }

    fun withCreateRoom(createRoom: Boolean): CloudGameParams {
        this.createRoom = createRoom
        return this
    }

    fun withExistWalkThrough(existWalkThrough: Boolean): CloudGameParams {
        this.existWalkThrough = existWalkThrough
        return this
    }

    fun withGameHandleImg(gameHandleImg: String?): CloudGameParams {
        this.gameHandleImg = gameHandleImg
        return this
    }

    fun withGameKey(gameKey: String?): CloudGameParams {
        this.gameKey = gameKey
        return this
    }

    fun withGamePlatform(gamePlatform: String?): CloudGameParams {
        this.gamePlatform = gamePlatform
        return this
    }

    fun withGamePlatformReturnCode(gamePlatformReturnCode: String?): CloudGameParams {
        this.gamePlatformReturnCode = gamePlatformReturnCode
        return this
    }

    fun withGameType(gameType: String?): CloudGameParams {
        this.gameType = gameType
        return this
    }

    fun withGid(gid: String?): CloudGameParams {
        this.gid = gid
        return this
    }

    fun withLevel(level: Int): CloudGameParams {
        this.level = level
        return this
    }

    /**
     * Takes a non-null value, so liveParams can be cleared only through the var property itself.
     */
    fun withLiveParams(params: CloudGameLiveParams): CloudGameParams {
        this.liveParams = params
        return this
    }

    fun withResultDec(resultDec: String?): CloudGameParams {
        this.resultDec = resultDec
        return this
    }

    fun withScId(scId: Int): CloudGameParams {
        this.scId = scId
        return this
    }

    fun withStartGameMode(gameMode: JyConfig.START_GAME_MODE): CloudGameParams {
        this.startGameMode = gameMode
        return this
    }

    fun withSteamGameID(steamGameID: String?): CloudGameParams {
        this.steamGameID = steamGameID
        return this
    }

    fun withSteamGameUrl(steamGameUrl: String?): CloudGameParams {
        this.steamGameUrl = steamGameUrl
        return this
    }

    fun withTryPlaying(isTryPlaying: Boolean): CloudGameParams {
        this.isTryPlaying = isTryPlaying
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel keeps no field names, so any field added or moved here must sit at the same
     * position in createFromParcel; one mismatch shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gameKey)
        out.writeString(startGameMode.name)
        out.writeString(resultDec)
        out.writeInt(scId)
        out.writeString(gameType)
        // Written as 1 or 0; the reader treats any non-zero int as true.
        out.writeInt(if (isTryPlaying) 1 else 0)
        out.writeInt(level)
        out.writeString(childUrl)
        out.writeString(gamePlatform)
        out.writeString(gamePlatformReturnCode)
        out.writeString(gameHandleImg)
        out.writeInt(archiveType)
        out.writeString(archiveName)
        // When present, writes 1 then roomId, userRole and status; when null, writes only 0, so
        // the reader knows whether three more values follow.
        liveParams?.also {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?:kotlin.run {
            out.writeInt(0)
        }
        out.writeInt(if (existWalkThrough) 1 else 0)
        out.writeString(steamGameUrl)
        out.writeString(steamGameID)
        out.writeString(gid)
        out.writeInt(if (createRoom) 1 else 0)
    }

    companion object {

        private class CloudGameParamsCreator : Parcelable.Creator<CloudGameParams> {
            /**
             * Arguments follow the constructor order, which matches writeToParcel. The enum read
             * uses !! because writeToParcel always writes a non-null name.
             */
            override fun createFromParcel(parcel: Parcel): CloudGameParams {
                return CloudGameParams(
                    parcel.readString(),
                    JyConfig.START_GAME_MODE.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null
                    else CloudGameLiveParams.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            /**
             * Required by Parcelable.Creator for typed arrays; every entry starts null.
             */
            override fun newArray(size: Int): Array<out CloudGameParams?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Exposed as a static field so Android can find it by name; nested liveParams are read
         * through CloudGameLiveParams.CREATOR in the same way.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CloudGameParams> = CloudGameParamsCreator()
    }
}
