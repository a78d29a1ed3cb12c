/*
 * Wraps the app's room, mic, game-session and payment requests, one method per request, behind a
 * single object. Each method packs its arguments into a form-data RequestParams, posts it through
 * the service returned by ApiFactory.gitApiService(), and usually hands the outcome to a
 * caller-supplied lambda. Apart from arguments, the inputs are read at call time from SpUtils,
 * GameSettings, GameSPTool, RoomGameHelper and RoomGameStorage, so changes to those stores affect
 * the next request. Success is judged by status 200. Depending on the method, anything else is
 * silent, shows the server's msg as a toast, or reaches a failure callback or a false or null
 * result.
 */
package yf

import utils.SpUtils
import utils.ToastUtils
import com.android.common.base.BaseRespose
import com.briteto.gamestore.api.ApiFactory
import com.briteto.gamestore.api.ContentType
import com.briteto.gamestore.bean.AliPayResponse
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse
import com.briteto.gamestore.bean.CreateOrderResponse
import com.briteto.gamestore.bean.CreateRoomResponse
import com.briteto.gamestore.bean.GameHangUpResponse
import com.briteto.gamestore.bean.GameRecordResponse
import com.briteto.gamestore.bean.PayPalResponse
import com.briteto.gamestore.bean.PlayGameResponse
import com.briteto.gamestore.bean.RechargeCenterGoodListResponse
import com.briteto.gamestore.bean.RoomGameKickOutResponse
import com.briteto.gamestore.bean.ShareKeyResponse
import com.briteto.gamestore.bean.StartLivePushResponse
import com.briteto.gamestore.bean.WechatPayAndAliPayResponse
import com.briteto.gamestore.bean.together.ChangeRoomSwitchResponse
import com.briteto.gamestore.bean.together.CheckControlPowerReponse
import com.briteto.gamestore.bean.together.FollowOrCancelPeopleResponse
import com.briteto.gamestore.bean.together.RoomGameHwLockOrTextOperaResponse
import com.briteto.gamestore.bean.together.RoomGameUserInfoDetailResponse
import com.briteto.gamestore.bean.together.RoomGameUserOperaMicResponse
import com.briteto.gamestore.bean.together.RoomInfoPollingResponse
import com.briteto.gamestore.bean.together.RoomInfoResponse
import com.briteto.gamestore.bean.together.RoomUserListResponse
import com.briteto.gamestore.module.live.RoomGameHelper
import com.briteto.gamestore.Tools.gametool.GameSPTool
import app.api.RequestParams
import network.BaseObserver
import network.RxSchedulers
import app.gamesetting.GameSettings
import app.room.game.RoomGameStorage
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

/**
 * Holds no mutable fields, so its methods keep nothing between calls and can be called in any
 * order; every request's state lives only in its own params and observer.
 */
object RoomApi {
    // Callers also reach the object as RoomApi.instance.
    val instance: RoomApi get() = this
    /**
     * Nulls become empty strings, so the four fields are always sent. The callback gets only the
     * data bean, and only when status is 200 and data is non-null; this observer adds no onError
     * of its own, so nothing reaches the caller on other outcomes.
     */
    fun createOrder(goods_id: String?, pay_type: String?, coupon_id: String?, pay_key: String?,callback: (CreateOrderResponse.DataBean) -> Unit) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("goods_id", goods_id ?: "")
            putParam("pay_type", pay_type ?: "")
            putParam("coupon_id", coupon_id ?: "")
            putParam("pay_key", pay_key ?: "")
        }
        service.createOrder(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<CreateOrderResponse>() {
                override fun onResponse(response: CreateOrderResponse?) {
                    if (response?.status == 200) {
                        response.data?.let { callback(it) }
                    }
                }
            })
    }

    /**
     * Posts room_id to exitRoom and reduces the outcome to a Boolean: true only for a non-null
     * response with status 200. A non-200 status, a null response or a transport error all give
     * false.
     */
    fun checkRoomStatus(room_id: String?, callback: (Boolean) -> Unit)
    {
        // A null room id returns before any request, so the callback never runs in that case and a
        // caller waiting on it is not told anything.
        if (room_id==null) {return}
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id )
        }
        service.exitRoom(requestParams.buildBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseRespose<*>>() {
                // The safe call makes a null response compare as null == 200, which is false, so
                // callback(false) covers that case too.
                override fun onResponse(respose: BaseRespose<*>?) {
                    callback(respose?.status == 200)
                }
                // Overriding onError makes a transport failure answer false instead of leaving the
                // caller without a result.
                override fun onError(e: Throwable?) {
                    callback(false)
                }
            })
    }

    fun checkRoomValid(room_id: String?, callback: (Boolean) -> Unit) {
        // As in checkRoomStatus, a null room id ends the call silently with no callback.
        if (room_id == null) return
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id)
        }
        // This posts to closeRoom, with the same true/false rules as checkRoomStatus.
        service.closeRoom(requestParams.buildBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseRespose<*>>() {
                override fun onResponse(respose: BaseRespose<*>?) {
                    callback(respose?.status == 200)
                }
                override fun onError(e: Throwable?) {
                    callback(false)
                }
            })
    }

    /**
     * Sends room_id, user_key and type, each defaulting to an empty string, to checkControlPower.
     */
    fun checkControlPower(room_id: String?, user_key: String?, type: String?, callback: (CheckControlPowerReponse) -> Unit) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id ?: "")
            putParam("user_key", user_key ?: "")
            putParam("type", type ?: "")
        }
        service.checkControlPower(requestParams.buildBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CheckControlPowerReponse?>() {
                override fun onResponse(reponse: CheckControlPowerReponse?) {
                    // Any non-null response is passed on whatever its status, so callers must
                    // check status themselves; only a null response is dropped.
                    reponse?.let { callback(it) }
                }
            })
    }

    /**
     * Posts room_id and to_user to followOrCancel. The callback gets response.data only on status
     * 200; other statuses produce no callback and no toast.
     */
    fun followOrCancelPeople(room_id: String?, to_user: String?, callback: (FollowOrCancelPeopleResponse.DataBean) -> Unit) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id ?: "")
            putParam("to_user", to_user ?: "")
        }
        service.followOrCancel(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<FollowOrCancelPeopleResponse>() {
                override fun onResponse(response: FollowOrCancelPeopleResponse?) {
                    if (response?.status == 200) {
                        callback(response.data)
                    }
                }
            })
    }

    /**
     * Checks whether the current user may join, or create, room room_id. The two optional lambdas
     * split the result: onSuccess only for a usable data bean, onFailure for every other outcome.
     */
    fun checkBeforeInRoomOrCreateRoom(
        room_id: Int,
        type: Int,
        onSuccess: ((CheckBeforeInRoomOrCreateRoomResponse.DataBean) -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        // The user key comes from preferences at call time, with an empty-string default; the
        // later ?: "" also covers a null return, so user_key is always sent.
        val user_key: String? = SpUtils.getString("user_key", "")
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            // The Int arguments are sent as decimal strings, for example room_id 1024 and type 2
            // as "1024" and "2".
            putParam("room_id", room_id.toString())
            putParam("user_key", user_key ?: "")
            putParam("type", type.toString())
        }
        service.checkJoinOrCreateRoom(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(
                object : BaseObserver<CheckBeforeInRoomOrCreateRoomResponse>() {
                    override fun onResponse(response: CheckBeforeInRoomOrCreateRoomResponse?) {
                        if (response?.status == 200) {
                            val data = response.data
                            // A 200 with null data, or a 200 when no onSuccess was given, still
                            // goes to onFailure, so a caller that passes only onFailure hears
                            // about every outcome.
                            if (data != null && onSuccess != null) {
                                onSuccess(data)
                            } else {
                                onFailure?.invoke()
                            }
                        } else {
                            // The server message is toasted only when it is non-empty; onFailure
                            // runs after it either way, including for a null response.
                            val errorMsg = response?.msg
                            if (!errorMsg.isNullOrEmpty()) {
                                ToastUtils.show(errorMsg)
                            }
                            onFailure?.invoke()
                        }
                    }

                    override fun onError(e: Throwable?) {
                        // The base observer's error handling runs first, then onFailure, so
                        // transport errors also end in the failure path.
                        super.onError(e)
                        onFailure?.invoke()
                    }
                }
            )
    }

    /**
     * Builds a play request that also configures hang-up and save behaviour, then hands the full
     * PlayGameResponse to the callback on status 200 only.
     */
    fun startHangUpGame(game_key: String?, save_time: String?,room_id:String?,room_user_id:String?,
        callback: (PlayGameResponse) -> Unit
    ) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("game_key", game_key ?: "")
            // enable_restart, get_card and save_enable are always sent as "1"; callers cannot turn
            // them off through this method.
            putParam("enable_restart", "1")
            // play_queue_id is added only when the stored pref exists and is non-empty; a missing
            // or "" value omits the field entirely rather than sending it blank.
            SpUtils.getPrefOrNull("room_game_queue_id")?.let {
                if (it.isNotEmpty()) {
                    putParam("play_queue_id", it)
                }
            }
            putParam("get_card", "1")
            putParam("save_enable", "1")
            putParam("save_time", save_time ?: "")
            // holdTime is raised to at least 5 before being multiplied by 60, so 2 sends 300, 5
            // sends 300 and 8 sends 480.
            putParam("hang_up_timer", GameSettings.holdTime.coerceAtLeast(5) * 60)
            // The screen quality setting is sent as its string form, read from GameSettings at
            // call time.
            putParam("display_grade", GameSettings.screenQuality.toString())
            // An explicit room_id or room_user_id wins; only a null argument falls back to the
            // values kept in RoomGameStorage.
            putParam("room_id", room_id ?:  RoomGameStorage.getRoomId())
            putParam("room_user_id", room_user_id ?:  RoomGameStorage.getRoomUserId())
        }
        service.playGame(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<PlayGameResponse>() {
                override fun onResponse(response: PlayGameResponse?) {
                    if (response?.status == 200) {
                        response?.let { callback(it) }
                    }
                }
            })
    }

    /**
     * Requests a share key for game_key in room_id. type is always "4". The callback is optional
     * and, when present, gets the whole response only when status is 200 and data is non-null.
     */
    fun getShareKey(game_key: String?, room_id: String?, callback: ((ShareKeyResponse) -> Unit)?) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("game_key", game_key ?: "")
            putParam("type", "4") // 固定传4
            putParam("room_id", room_id ?: "")

        }
        service.shareKey(requestParams.buildBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ShareKeyResponse>() {
                override fun onResponse(response: ShareKeyResponse?) {
                    if (response?.status == 200 && response.data != null) {
                        response?.let { callback?.invoke(it) }
                    }
                }
            })
    }

    /**
     * Sends an empty form body to gameRecord. On status 200 the callback receives response.data as
     * the record list; other statuses produce no callback.
     */
    fun getGameRecords(callback: (List<GameRecordResponse.DataBean>) -> Unit) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA)
        service.gameRecord(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(
                object : BaseObserver<GameRecordResponse>() {
                    override fun onResponse(response: GameRecordResponse?) {
                        if (response?.status == 200) {
                            callback(response.data)
                        }
                    }
                }
            )
    }


    /**
     * Posts to updateRoom to set game_id for roomId, then calls the no-argument callback only on
     * status 200.
     */
    fun playGameInRoom(roomId: String?, gameId: String?, callback: () -> Unit) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", roomId ?: "")
            putParam("game_id", gameId ?: "")

            // The password is read from RoomGameHelper, not from the arguments, and is sent only
            // when non-empty, so a room without a stored password is updated without the field.
            val password = RoomGameHelper.getCreateRoomPassword()
            if (!password.isNullOrEmpty()) {
                putParam("password", password)
            }

        }
        service.updateRoom(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<BaseRespose<*>?>() {
                override fun onResponse(response: BaseRespose<*>?) {
                    if (response?.status == 200) {
                        callback()
                    }
                }
            })
    }

    /**
     * Creates a room for gameKey named roomName. microphone, room_type and is_open are always "1",
     * and the result is split between onSuccess and onFailure.
     */
    fun createRoom(
        gameKey: String?,
        roomName: String?,
        password: String?,
        onSuccess: ((CreateRoomResponse.DataBean) -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("game_key", gameKey ?: "")
            putParam("room_name", roomName ?: "")
            // Null and empty passwords are treated alike: either one leaves the password field out
            // of the request.
            if (!password.isNullOrEmpty()) {
                putParam("password", password)
            }
            putParam("microphone", "1") // 固定传1
            putParam("room_type", "1") // 固定传1
            putParam("is_open", "1") // 固定传1
        }

        service.createRoom(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(
                object : BaseObserver<CreateRoomResponse>() {
                    // Same outcome rules as checkBeforeInRoomOrCreateRoom: only a 200 with
                    // non-null data reaches onSuccess, and everything else, including a transport
                    // error, reaches onFailure.
                    override fun onResponse(response: CreateRoomResponse?) {
                        if (response?.status == 200) {
                            val data = response.data
                            if (data != null && onSuccess != null) {
                                onSuccess(data)
                            } else {
                                onFailure?.invoke()
                            }
                        } else {
                            val errorMsg = response?.msg
                            if (!errorMsg.isNullOrEmpty()) {
                                // Unlike checkBeforeInRoomOrCreateRoom, this toast is shown with
                                // the top activity from ActivityUtils as its context.
                                ToastUtils.show(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), errorMsg)
                            }
                            onFailure?.invoke()
                        }
                    }

                    override fun onError(e: Throwable?) {
                        // As in checkBeforeInRoomOrCreateRoom, the base error handling runs before
                        // onFailure.
                        super.onError(e)
                        onFailure?.invoke()
                    }
                }
            )
    }

    /**
     * Posts sc_id to startLivePush and reports the result as a Boolean to an optional callback,
     * which defaults to null so callers may ignore the outcome.
     */
    fun reportScId(sc_id: Int, startDialogCallback: ((Boolean) -> Unit)? = null)
    {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("sc_id", sc_id.toString())
        }
        service.startLivePush(requestParams.buildBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<StartLivePushResponse?>() {
                override fun onResponse(respose: StartLivePushResponse?) {
                    // true requires a non-null response with status 200; anything else is false.
                    // onError also reports false, so a supplied callback always hears back once
                    // the request finishes.
                    startDialogCallback?.invoke(respose != null && respose.status == 200)
                }

                override fun onError(e: Throwable?) {
                    startDialogCallback?.invoke(false)
                }
            })
    }
    /**
     * Posts sc_id to stopGame. The callback runs only on status 200; failures and errors stay
     * silent.
     */
    fun cancelGame(sc_id: String?, callback: () -> Unit) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("sc_id", sc_id ?: "")
        }
        service.stopGame(requestParams.buildBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseRespose<*>?>() {
                override fun onResponse(respose: BaseRespose<*>?) {
                    if (respose?.status == 200) {
                        callback()
                    }
                }

            })
    }

    /**
     * Asks the server to keep game session scId running. The result always reaches the callback,
     * either as the response or as null.
     */
    fun hangUpGame(
        scId: String,
        hold_time: Int,
        send_msg: Boolean,
        callback: (GameHangUpResponse?) -> Unit
    ) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("sc_id", scId)
            // Same clamp as startHangUpGame, but sent as a string: hold_time 3 sends "300", and 10
            // sends "600".
            putParam("hang_up_timer", (hold_time.coerceAtLeast(5) * 60).toString())
            // The Boolean is encoded as "1" or "0".
            putParam("send_msg", if (send_msg) "1" else "0")
        }
        service.hangUpGame(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<GameHangUpResponse?>() {
                override fun onResponse(response: GameHangUpResponse?) {
                    // Any non-200 status, a null response included, gives callback(null); onError
                    // does the same, so callers only need a null check to detect failure.
                    if (response?.status == 200) {
                        callback(response)
                    }else{
                        callback(null)
                    }
                }

                override fun onError(e: Throwable?) {
                    callback(null)
                }
            })
    }

    /**
     * Sends an empty form body to goodsList. The callback gets only the data object, and only when
     * status is 200 and data is non-null.
     */
    fun getRechargeGoodList(
        callback: (RechargeCenterGoodListResponse.DataDTO) -> Unit,
    ) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA)
        service.goodsList(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(
                object : BaseObserver<RechargeCenterGoodListResponse>() {

                    override fun onResponse(response: RechargeCenterGoodListResponse?) {
                        if (response?.status == 200) {
                            response.data?.let { callback(it) }
                        }
                    }
                },
            )
    }
    /**
     * The display grade here comes from DeviceInfoUtils, while startHangUpGame takes it from
     * GameSettings.
     */
    fun playGame(sc_id: String?, callback: (PlayGameResponse) -> Unit) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("sc_id", sc_id ?: "")
            // display_grade comes from GameSPTool.getDisplayGrade() at call time, not from
            // GameSettings.screenQuality.
            putParam("display_grade", GameSPTool.getDisplayGrade())
        }
        // Posts to takePlayGame. The full response reaches the callback only on status 200;
        // nothing is reported otherwise.
        service.takePlayGame(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<PlayGameResponse>() {
                override fun onResponse(response: PlayGameResponse?) {
                    if (response?.status == 200) {
                        response?.let { callback(it) }
                    }
                }
            })
    }

    /**
     * Same fields as playGame, but posted to reconPlayGame.
     */
    fun restartGame(sc_id: String?, callback: (PlayGameResponse) -> Unit) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("sc_id", sc_id ?: "")
            // Same display grade source as playGame.
            putParam("display_grade",GameSPTool.getDisplayGrade())
        }
        service.reconPlayGame(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<PlayGameResponse>() {
                override fun onResponse(response: PlayGameResponse?) {
                    // Only a status 200 reaches the callback; restart failures are not reported to
                    // the caller.
                    if (response?.status == 200) {
                        response?.let { callback(it) }
                    }
                }
            })
    }

    /**
     * Shorthand for getRoomUserList with type "apply_mike"; page is passed through unchanged.
     */
    fun applyMicList(
        roomId: String?,
        page: Int,
        callback: (RoomUserListResponse) -> Unit
    )
    {
        getRoomUserList(roomId,"apply_mike",page,callback)
    }

    /**
     * Posts apply_id and type to deleteMikeApply. The callback takes no result, so callers only
     * learn that the request finished.
     */
    fun applyMikeDeletePost(
        apply_id: String?,
        type: String, callback: () -> Unit
    ) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("apply_id", apply_id ?: "")
            putParam("type", type)
        }
        service.deleteMikeApply(requestParams.buildBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseRespose<*>?>() {
                override fun onResponse(respose: BaseRespose<*>?) {
                    // On status 200 the callback runs directly.
                    if (respose?.status == 200) {
                        callback()
                    }else{
                        // On a non-200 status the message is toasted and the callback still runs,
                        // but only when msg is non-null. A null msg or a null response ends
                        // without any callback.
                        val msg = respose?.msg
                        if (msg != null) {
                            ToastUtils.show(msg)
                            callback()
                        }
                    }
                }
            })
    }

    /**
     * Posts apply_id and type to agreeMikeApply. The optional callback runs only on status 200.
     */
    fun applyMicAction(
        apply_Id: String?,
        type: String?, callback: (() -> Unit)?
    ) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("apply_id", apply_Id ?: "")
            putParam("type", type ?: "")
        }
        service.agreeMikeApply(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<BaseRespose<*>?>() {
                override fun onResponse(respose: BaseRespose<*>?) {
                    if (respose?.status == 200) {
                        callback?.invoke()
                    }else{
                        val errorMsg = respose?.msg
                        // Failures show a short toast through the blankj ToastUtils when msg is
                        // non-empty and never invoke the callback.
                        if (!errorMsg.isNullOrEmpty()) {
                            com.blankj.utilcode.util.ToastUtils.showShort(errorMsg)
                        }
                    }
                }
            })
    }

    /**
     * Posts apply_id to cancelControlPowerApply. The optional call runs on status 200; other
     * statuses toast a non-empty msg and stop there.
     */
    fun cancelMicApply(
        apply_Id: String?,
        call: (() -> Unit)?
    ) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("apply_id", apply_Id ?: "")
        }
        service.cancelControlPowerApply(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<BaseRespose<*>>() {
                override fun onResponse(respose: BaseRespose<*>?) {
                    if (respose?.status == 200) {
                        call?.invoke()
                    }else{
                        val errorMsg = respose?.msg
                        if (!errorMsg.isNullOrEmpty()) {
                            com.blankj.utilcode.util.ToastUtils.showShort(errorMsg)
                        }
                    }
                }

            })
    }

    // The callback runs whether the request succeeds or fails.
    fun completeApplyPost(
        apply_id: String?,
        callback: () -> Unit
    ) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("apply_id", apply_id ?: "")
        }
        // Posts apply_id to completeApply. The response body is never inspected.
        service.completeApply(requestParams.buildBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseRespose<*>?>() {
                override fun onResponse(respose: BaseRespose<*>?) {
                    callback()
                }

                override fun onError(e: Throwable?) {
                    callback()
                }
            })
    }


    /**
     * Posts room_id, type and user_key to givePowerToUser. The caller is notified only for a
     * status-200 response whose data is non-null.
     */
    fun operateUserMic(
        room_id: String?,
        type: String,
        user_key: String?,
        call: () -> Unit
    ) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id ?: "")
            putParam("type", type)
            putParam("user_key", user_key ?: "")
        }
        service.givePowerToUser(requestParams.buildBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseRespose<*>?>() {
                override fun onResponse(respose: BaseRespose<*>?) {
                    if (respose?.status == 200) {
                        // A 200 with null data is dropped with neither a callback nor a toast,
                        // because the toast branch is reached only for non-200 statuses.
                        if (respose.data != null) {
                            call()
                        }
                    }else{
                        val errorMsg = respose?.msg
                        if (!errorMsg.isNullOrEmpty()) {
                            ToastUtils.show(errorMsg)
                        }
                    }
                }

            })
    }

    /**
     * Posts room_id, user_key and black to kickOutUser. The black flag is forwarded as given, with
     * null sent as "". The optional call receives the whole response on status 200.
     */
    fun kickOutUser(
        room_id: String?,
        user_key: String?,
        black: String?,
        call: ((RoomGameKickOutResponse) -> Unit)?
    ) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id ?: "")
            putParam("user_key", user_key ?: "")
            putParam("black", black ?: "")
        }
        service.kickOutUser(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<RoomGameKickOutResponse>() {
                override fun onResponse(response: RoomGameKickOutResponse?) {
                    if (response?.status == 200) {
                        response.let { call?.invoke(it) }
                    }else{
                        val errorMsg = response?.msg
                        if (!errorMsg.isNullOrEmpty()) {
                            // Non-200 outcomes only toast a non-empty msg and never reach call.
                            com.blankj.utilcode.util.ToastUtils.showShort(errorMsg)
                        }
                    }
                }
            })
    }

    /**
     * Posts room_id, and optionally a status, to userChangeMikeStatus. On status 200 it passes a
     * non-null data bean to the callback. A null room_id returns before any request.
     */
    fun
    getMicOperaResult(
        room_id: String?,
        status: Int,
        callback: (RoomGameUserOperaMicResponse.DataBean) -> Unit
    ) {
        if (room_id==null)
        { return}
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id)
            // -1 means "no status": for example, status -1 sends only room_id, while status 1 also
            // sends status "1".
            if (status!=-1)
            {
                putParam("status", status.toString())
            }
        }

        service.userChangeMikeStatus(requestParams.buildBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<RoomGameUserOperaMicResponse>() {
                override fun onResponse(respose: RoomGameUserOperaMicResponse?) {
                    if (respose?.status == 200) {
                        respose?.data?.let { callback(it) }
                    }
                }

            })
    }

    /**
     * Posts room_id, the mike index as a string (for example, 3 becomes "3"), and type to
     * lockOneMike. The optional callback, null by default, runs only on status 200.
     */
    fun lockMike(
        room_id: String?,
        type: String, mike: Int, callback: (() -> Unit)? = null
    ) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id ?: "")
            putParam("mike", mike.toString())
            putParam("type", type)
        }
        service.lockOneMike(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<BaseRespose<*>?>() {
                override fun onResponse(respose: BaseRespose<*>?) {
                    if (respose?.status == 200) {
                        callback?.invoke()
                    }else{
                        val errorMsg = respose?.msg
                        if (!errorMsg.isNullOrEmpty()) {
                            // Non-200 responses toast a non-empty msg and skip the callback.
                            com.blankj.utilcode.util.ToastUtils.showShort(errorMsg)
                        }
                    }
                }
            })
    }

    /**
     * This posts to lockAllMike. It uses the same success and message rules as lockMike.
     */
    fun lockRoom(
        room_id: String?,
        type: String, callback: (() -> Unit)? = null
    ) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            // Unlike lockMike, no mike index is sent; the request carries only room_id and type.
            putParam("room_id", room_id ?: "")
            putParam("type", type)
        }
        service.lockAllMike(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<BaseRespose<*>?>() {
                override fun onResponse(respose: BaseRespose<*>?) {
                    if (respose?.status == 200) {
                        callback?.invoke()
                    }else{
                        val errorMsg = respose?.msg
                        if (!errorMsg.isNullOrEmpty()) {
                            com.blankj.utilcode.util.ToastUtils.showShort(errorMsg)
                        }
                    }
                }
            })
    }

    /**
     * Posts room_id, user_key and type to changeMikeStatus. On status 200 the optional callback
     * receives response.data; otherwise a non-empty msg is toasted.
     */
    fun lockOrTextUser(
        room_id: String?,
        user_key: String?,
        type: String?, callback: ((RoomGameHwLockOrTextOperaResponse.DataBean) -> Unit)?
    ) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id ?: "")
            putParam("user_key", user_key ?: "")
            putParam("type", type ?: "")
        }
        service.changeMikeStatus(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<RoomGameHwLockOrTextOperaResponse>() {
                override fun onResponse(response: RoomGameHwLockOrTextOperaResponse?) {
                    if (response?.status == 200) {
                        callback?.invoke(response.data)
                    }else{
                        val errorMsg = response?.msg
                        if (!errorMsg.isNullOrEmpty()) {
                            com.blankj.utilcode.util.ToastUtils.showShort(errorMsg)
                        }
                    }
                }
            })
    }

    /**
     * Posts roomId to checkRoomUser and exposes no callback, so callers get no result from it.
     */
    fun roomClearPost(
        roomId: String
    ) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", roomId)
        }
        service.checkRoomUser(requestParams.buildBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CheckBeforeInRoomOrCreateRoomResponse?>() {
                override fun onResponse(respose: CheckBeforeInRoomOrCreateRoomResponse?) {

                }
            })
    }
    /**
     * Posts room_id, user_key and a derived type to removeUserMike. The optional callback runs on
     * status 200; otherwise a non-empty msg is toasted.
     */
    fun setRoomMaster(
        room_id: String?,
        user_key: String?,
        callback: (() -> Unit)?
    ) {//踢麦或者上麦
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id ?: "")
            putParam("user_key", user_key ?: "")
            // The type depends only on user_key: "u1" gives "master", while null or "" gives
            // "user". In the "user" case user_key is then sent as an empty string.
            putParam("type", if (!user_key.isNullOrEmpty()) "master" else "user")
        }
        service.removeUserMike(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<BaseRespose<*>?>() {
                override fun onResponse(respose: BaseRespose<*>?) {
                    if (respose?.status == 200) {
                        callback?.invoke()
                    }else{
                        val errorMsg = respose?.msg
                        if (!errorMsg.isNullOrEmpty()) {
                            com.blankj.utilcode.util.ToastUtils.showShort(errorMsg)
                        }
                    }
                }
            })
    }

    /**
     * Posts room_id and user_key to recoverControlPower. call runs only on status 200, and
     * failures are silent.
     */
    fun leaveRoomSession(room_id: String?,user_key: String?,
        call: () -> Unit) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id ?: "")
            putParam("user_key", user_key ?: "")
        }
        service.recoverControlPower(requestParams.buildBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseRespose<*>?>() {
                override fun onResponse(respose: BaseRespose<*>?) {
                    if (respose?.status == 200) {
                        call()
                    }
                }
            })
    }


    // ===== ⏬ 房间业务方法区 ===== //

    fun returnControlPower(room_id: String?, callback: () -> Unit) {
        // Posts room_id to returnControlPower and runs the callback only when the response has
        // status 200 and non-null data.
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            // A null room_id falls back to the room id kept in RoomGameStorage, so the request is
            // always tied to some room.
            putParam("room_id", room_id ?: RoomGameStorage.getRoomId())
        }
        service.returnControlPower(requestParams.buildBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseRespose<*>?>() {
                override fun onResponse(respose: BaseRespose<*>?) {
                    if (respose?.status == 200 && respose.data != null) {
                        callback()
                    }
                }
            })
    }

    /**
     * Posts game_key and program_id to setGameProgram. The callback runs only for status 200 with
     * non-null data, and never on failure.
     */
    fun getGameProgram(game_key: String?, program_id: String?, callback: () -> Unit) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("game_key", game_key ?: "")
            putParam("program_id", program_id ?: "")
        }
        service.setGameProgram(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<BaseRespose<*>?>() {
                override fun onResponse(respose: BaseRespose<*>?) {
                    if (respose?.status == 200 && respose.data != null) {
                        callback()
                    }
                }
            })
    }

    /**
     * Posts room_id and type to changeRoomSwitch. On status 200 the callback gets response.data;
     * other statuses toast a non-empty msg and skip the callback.
     */
    fun changeRoomSwitch(
        room_id: String?,
        type: String,
        callback: (ChangeRoomSwitchResponse.DataBean) -> Unit,
    ) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id ?: "")
            putParam("type", type)
        }
        service.changeRoomSwitch(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<ChangeRoomSwitchResponse>() {
                override fun onResponse(response: ChangeRoomSwitchResponse?) {
                    if (response?.status == 200) {
                        callback(response.data)
                    } else{
                        val errorMsg = response?.msg
                        if (!errorMsg.isNullOrEmpty()) {
                            com.blankj.utilcode.util.ToastUtils.showShort(errorMsg)
                        }
                    }
                }
            })
    }

    /**
     * Fetches room details once. A null room_id returns before any request, and the optional call
     * gets the whole response only when status is 200 and data is non-null.
     */
    fun getRoomInfo(
        room_id: String?,
        call: ((RoomInfoResponse) -> Unit)?
    ) {
        if (room_id==null)
        { return}
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id)
        }

        service.roomInfo(requestParams.buildBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<RoomInfoResponse>() {
                override fun onResponse(respose: RoomInfoResponse?) {
                    if (respose?.status == 200 && respose?.data != null) {
                        respose?.let { call?.invoke(it) }
                    }
                }

            })
    }

    /**
     * Same gating as getRoomInfo but posted to refreshRoomInfo, and it returns the polling
     * response type.
     */
    fun pollRoomInfo(
        room_id: String?,
        isRefresh: Boolean,
        call: ((RoomInfoPollingResponse) -> Unit)?
    ) {
        if (room_id==null)
        { return}
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id)
            // refresh is sent as "1" only when isRefresh is true; false leaves the field out
            // rather than sending "0".
            if (isRefresh)
            {
                putParam("refresh", "1")
            }
        }

        service.refreshRoomInfo(requestParams.buildBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<RoomInfoPollingResponse>() {
                override fun onResponse(respose: RoomInfoPollingResponse?) {
                    if (respose?.status == 200 && respose?.data != null) {
                        respose?.let { call?.invoke(it) }
                    }
                }

            })
    }

    /**
     * Posts room_id and user_key to roomUserInfo. On status 200 the callback receives
     * response.data; other statuses produce nothing.
     */
    fun getUserInfoDetail(room_id: String?, user_key: String?, call: (RoomGameUserInfoDetailResponse.DataBean) -> Unit) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id ?: "")
            putParam("user_key", user_key ?: "")
        }

        service.roomUserInfo(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<RoomGameUserInfoDetailResponse?>() {
                override fun onResponse(respose: RoomGameUserInfoDetailResponse?) {
                    if (respose?.status == 200) {
                        call(respose.data)
                    }
                }

            })
    }

    /**
     * Shorthand for getRoomUserList with type "online_user".
     */
    fun getOnlineUserList(
        room_id: String?,
        page: Int,
        callback: (RoomUserListResponse) -> Unit
    ) {
        getRoomUserList(room_id,"online_user",page,callback)
    }

    /**
     * Shared list request behind applyMicList and getOnlineUserList. The type string chooses the
     * list, and page is sent as its decimal string, for example 2 as "2".
     */
    fun getRoomUserList(
        room_id: String?,
        type: String,
        page: Int,
        callback: (RoomUserListResponse) -> Unit
    ) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id ?: "")
            putParam("page", page.toString())
            putParam("type", type)
        }
        service.roomUserList(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<RoomUserListResponse>() {
                override fun onResponse(response: RoomUserListResponse?) {
                    if (response?.status == 200) {
                        // The whole response goes to the callback only on status 200; failures
                        // produce no callback and no toast.
                        response.let { callback(it) }
                    }
                }
            })
    }

    fun setMicStatus(room_id: String?,mike: Int,call:(()->Unit)?) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("room_id", room_id ?: "")
            // Posts room_id and the mike index as a string to openMike.
            putParam("mike", mike.toString())
        }
        service.openMike(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<BaseRespose<*>?>() {
                // As in operateUserMic, success needs both status 200 and non-null data. Only a
                // non-200 response toasts its message.
                override fun onResponse(respose: BaseRespose<*>?) {
                    if (respose?.status == 200) {
                        if (respose?.data!=null) {
                            call?.invoke()
                        }
                    }else{
                        val errorMsg = respose?.msg
                        if (!errorMsg.isNullOrEmpty()) {
                            ToastUtils.show(errorMsg)
                        }
                    }
                }
            })
    }
    // ===== ⏫ 房间业务方法区 ====== //

    fun requestAliPayOrder(order_no: String?, callback: (AliPayResponse) -> Unit) {
        // Asks toRewardAliPay to prepare payment for order_no, with method fixed at "app". The
        // whole response, not just its data, goes to the callback on status 200.
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("order_no", order_no ?: "")
            putParam("method", "app")
        }
        service.toRewardAliPay(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<AliPayResponse>() {
                override fun onResponse(response: AliPayResponse?) {
                    if (response?.status == 200) {
                        response?.let { callback(it) }
                    }
                }
            })
    }

    /**
     * Same request shape as requestAliPayOrder, posted to toRewardPayPal. Here the callback
     * receives only a non-null data bean, and only on status 200.
     */
    fun requestPayPalOrder(order_no: String?, callback: (PayPalResponse.DataBean) -> Unit) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("order_no", order_no ?: "")
            putParam("method", "app")
        }
        service.toRewardPayPal(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<PayPalResponse>() {
                override fun onResponse(response: PayPalResponse?) {
                    if (response?.status == 200) {
                        response.data?.let { callback(it) }
                    }
                }
            })
    }

    /**
     * Same request shape again, posted to toRewardWechatAliPay. The callback receives only a
     * non-null data bean on status 200, and failures stay silent.
     */
    fun requestWechatPayOrder(order_no: String?, callback: (WechatPayAndAliPayResponse.DataBean) -> Unit) {
        val service = ApiFactory.gitApiService()
        val requestParams = RequestParams(ContentType.FORM_DATA).apply {
            putParam("order_no", order_no ?: "")
            putParam("method", "app")
        }
        service.toRewardWechatAliPay(requestParams.buildBody())
            .compose(RxSchedulers.io_main())
            .subscribe(object : BaseObserver<WechatPayAndAliPayResponse>() {
                override fun onResponse(response: WechatPayAndAliPayResponse?) {
                    if (response?.status == 200) {
                        response.data?.let { callback(it) }
                    }
                }
            })
    }

}
