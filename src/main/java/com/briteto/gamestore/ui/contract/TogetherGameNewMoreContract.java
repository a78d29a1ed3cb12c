package com.briteto.gamestore.ui.contract;

import com.android.common.base.BaseModel;
import com.android.common.base.BasePresenter;
import com.android.common.base.BaseRespose;
import com.android.common.base.BaseView;
import com.briteto.gamestore.bean.CheckBeforeInRoomOrCreateRoomResponse;
import com.briteto.gamestore.bean.together.CheckInRoomResponse;
import com.briteto.gamestore.bean.JoinRoomResponse;
import com.briteto.gamestore.bean.TogetherRoomMoreResponse;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Room list contract. Several calls carry values past the Model and hand them back in their
 * success callbacks.
 */
public interface TogetherGameNewMoreContract {
    abstract class Presenter extends BasePresenter<View,Model>{
        //获取游戏房间列表
        public abstract void getTogetherRoomMore(RequestBody param);

        public abstract void getJoinRoom(RequestBody param);

        public abstract void getCheckBeforeInRoomOrCreateRoom(RequestBody param);

        /**
         * gameGearId and roomId are not sent to the Model. They come back unchanged in
         * getStopGameSuc.
         */
        public abstract void getStopGame(RequestBody param,String gameGearId,String roomId);

        //        点击玩伙退出房间：
        public abstract void getRoomGameExitRoom(RequestBody param,int position,String gameGearId,String roomId);

        /**
         * position, gameGearId and roomId travel only to getRoomGameCloseRoomSuc. The Model sees
         * the body alone, and the exit call follows the same rule.
         */
        public abstract void getRoomGameCloseRoom(RequestBody param,int position,String gameGearId,String roomId);


        /**
         * Uses CheckInRoomResponse, separate from the pre-check done by
         * getCheckBeforeInRoomOrCreateRoom.
         */
        public abstract void getCheckInRoom(RequestBody param);
    }

    interface View extends BaseView {
        void getTogetherRoomMoreSuc(TogetherRoomMoreResponse response);

        void getJoinRoomSuc(JoinRoomResponse response);

        void getCheckBeforeInRoomOrCreateRoomSuc(CheckBeforeInRoomOrCreateRoomResponse response);

//        点击玩伙退出房间：

        void getRoomGameExitRoomSuc(int position,String gameGearId,String roomId);

        void getRoomGameCloseRoomSuc(int position,String gameGearId,String roomId);

        void getStopGameSuc(String gameGearId,String roomId);

        void getCheckInRoomSuc(CheckInRoomResponse response);

        void fail(String msg);
    }

    interface  Model extends BaseModel{
        Observable<TogetherRoomMoreResponse> getTogetherRoomMore(RequestBody param);
       Observable<JoinRoomResponse> getJoinRoom(RequestBody param);
       Observable<CheckBeforeInRoomOrCreateRoomResponse> getCheckBeforeInRoomOrCreateRoom(RequestBody param);
       Observable<CheckInRoomResponse> getCheckInRoom(RequestBody param);
       Observable<BaseRespose> getStopGame(RequestBody param);

        Observable<BaseRespose> getRoomGameExitRoom(RequestBody param);

        Observable<BaseRespose> getRoomGameCloseRoom(RequestBody param);
    }
}
