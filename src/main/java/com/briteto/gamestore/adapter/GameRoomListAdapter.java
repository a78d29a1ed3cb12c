/*
 * Builds each card of the room list: room id, a user-count over limit line, a status label,
 * background and lock images chosen by whether the room is full, and a nested three-column grid of
 * member avatars. A tap on the card goes to roomListener. When a room has free seats, the bind
 * appends an add placeholder to that room's own member list, and GameRoomHeadListAdapter draws
 * that entry without an avatar.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.RoomListResponse;

import java.util.List;

public class GameRoomListAdapter extends BaseQuickAdapter<RoomListResponse.DataDTO.ListDTO, BaseViewHolder> {
    public RoomClickListener roomListener;

    @Override
    public void convert(BaseViewHolder baseViewHolder, RoomListResponse.DataDTO.ListDTO listDTO) {
        baseViewHolder.setText(R.id.roomId, "房间ID: "+listDTO.getRoomId());
        // Shown as user count over limit: a room with 2 users and a limit of 4 reads (人数: 2/4).
        baseViewHolder.setText(R.id.roomPeople,"(人数: "+listDTO.getRoomUserNum()+"/"+listDTO.getLimitNum()+")");

        // Status 60200 labels the room as in game. Status 60001 picks the full or join text by
        // comparing the counts. Any other status leaves roomStatus unchanged.
        if(listDTO.getStatus() == 60200){
            baseViewHolder.setText(R.id.roomStatus,"游戏中");
        } else if (listDTO.getStatus() == 60001){
            if(listDTO.getRoomUserNum() == listDTO.getLimitNum()){
                baseViewHolder.setText(R.id.roomStatus,"房间已满");
            }else {
                baseViewHolder.setText(R.id.roomStatus,"立即加入");
            }
        }
        // A full room, such as 4 of 4, gets the game background, the orange frame and the grey
        // lock image. Any other room, such as 3 of 4, gets the plain background, the green frame
        // and the normal lock. In both cases the lock is visible only when isOpen is 0.
        if(String.valueOf(listDTO.getRoomUserNum()).equals(String.valueOf(listDTO.getLimitNum()))){
            baseViewHolder.setImageResource(R.id.roomBg,R.mipmap.view_gamecenter_roombg_game);
            if(listDTO.getIsOpen() == 0){
                baseViewHolder.getView(R.id.roomLock).setVisibility(View.VISIBLE);
            }else {
                baseViewHolder.getView(R.id.roomLock).setVisibility(View.INVISIBLE);
            }
            baseViewHolder.getView(R.id.rootLayout).setBackground(mContext.getResources().getDrawable(R.drawable.round_orenge));
            baseViewHolder.setImageResource(R.id.roomLock,R.mipmap.roomlockgrey);
        }else {
            baseViewHolder.setImageResource(R.id.roomBg,R.mipmap.view_gamecenter_roombg);
            if(listDTO.getIsOpen() == 0){
                baseViewHolder.getView(R.id.roomLock).setVisibility(View.VISIBLE);
            }else {
                baseViewHolder.getView(R.id.roomLock).setVisibility(View.INVISIBLE);
            }
            baseViewHolder.getView(R.id.rootLayout).setBackground(mContext.getResources().getDrawable(R.drawable.round_green));
            baseViewHolder.setImageResource(R.id.roomLock,R.mipmap.roomlock);
        }
        // roomListener is a public field that only the list constructor sets; with the protected one it
        // must be assigned before the first tap.
        baseViewHolder.getView(R.id.rootLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roomListener.onRoomClick(listDTO);
            }
        });
        // Rooms with a null or empty member list skip the grid setup entirely.
        if(listDTO.getRoomUsers()!=null&&listDTO.getRoomUsers().size()>0){
            RecyclerView recycler_view_head = baseViewHolder.getView(R.id.recycler_view_head);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            recycler_view_head.setLayoutManager(manager);
            int me = listDTO.getRoomUserNum();
            int sum = listDTO.getLimitNum();
            // Checking the last entry stops a second placeholder being added on rebind, because
            // the add entry stays in listDTO's own list. For example, 2 of 4 with users [A, B]
            // becomes [A, B, add]; binding again finds add last and appends nothing.
            if(me<sum && !"add".equals(listDTO.getRoomUsers().get(listDTO.getRoomUsers().size()-1).getHeadimg())){
                RoomListResponse.DataDTO.ListDTO.RoomUsersDTO roomUsers = new RoomListResponse.DataDTO.ListDTO.RoomUsersDTO();
                roomUsers.setHeadimg("add");
                listDTO.getRoomUsers().add(roomUsers);
            }
            GameRoomHeadListAdapter gameRoomDetailHeadListAdapter = new GameRoomHeadListAdapter(R.layout.item_head_list, listDTO.getRoomUsers());
            recycler_view_head.setAdapter(gameRoomDetailHeadListAdapter);
        }
    }

    protected GameRoomListAdapter() {
        super(0);
    }

    public GameRoomListAdapter(int layoutResId, @Nullable List<RoomListResponse.DataDTO.ListDTO> data, RoomClickListener roomListener) {
        super(layoutResId, data);
        this.roomListener = roomListener;
    }

    public interface RoomClickListener{
        void onRoomClick(RoomListResponse.DataDTO.ListDTO listDTO);
    }
}
