/*
 * Keeps a process-wide mapping from up to four controller slots to player settings. A background
 * scan lists physical and virtual controllers, fills the slot array mHandles in order, then posts
 * a HandleStatusEvent carrying the slot device ids. EventBus messages about controller changes
 * trigger a new scan. Player settings sit in the parallel array mPlayers, indexed by slot and
 * persisted in ACache under "PLAYERS". init must run before any scan or lookup, because until then
 * both arrays are null.
 */
package com.briteto.cloudgame.handle;

import android.content.Context;

import com.belbevan.common.config.CommonConstant;
import com.belbevan.common.eventbus.HandleChangeEvent;
import com.belbevan.common.eventbus.HandleStatusEvent;
import com.belbevan.common.eventbus.LocalHandleEvent;
import com.belbevan.common.util.ACache;
import com.belbevan.common.util.LogUtil;
import com.belbevan.common.util.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameHandleBind {
    private final int PLAYER_SIZE = 4;//最大操作手柄载入数

    private static GameHandleBind mHandleBind;//单例对象
    private Context mContext;

    private GameHandle[] mHandles;
    private GamePlayer[] mPlayers;

    private ACache mCache;

    /**
     * Creation is double-checked under the class lock. Only the application context is kept, so
     * the singleton does not hold on to the caller's Activity.
     */
    public static GameHandleBind getInstance(Context context) {
        if (mHandleBind == null) {
            synchronized (GameHandleBind.class) {
                if (mHandleBind == null) {
                    mHandleBind = new GameHandleBind(context.getApplicationContext());
                }
            }
        }

        return mHandleBind;
    }

    private GameHandleBind(Context context) {
        mContext = context;
        mCache = ACache.get(mContext);
        // Registration happens in the constructor, so the @Subscribe handlers can fire as soon as
        // getInstance returns, even before init.
        EventBus.getDefault().register(this);
    }

    public void init() {
        //添加本地虚拟手柄
        //是否支持本机虚拟手柄
        if (!CommonConstant.IS_BOX) {
            if (SharePreUtil.getInstance(mContext).getShowLocallHandle()) {
                HandleManage.addLocalVirtual();
            }
        }

        //设备列表初始化下
        mHandles = new GameHandle[PLAYER_SIZE];
        for (int i = 0; i < mHandles.length; i++) {
            mHandles[i] = null;
        }

        // Restores saved player settings. A missing entry, or an array of another length, is
        // replaced by four defaults numbered 1 to 4, which are saved at once.
        mPlayers = (GamePlayer[]) mCache.getAsObject("PLAYERS");
        if (mPlayers == null || mPlayers.length != PLAYER_SIZE) {
            mPlayers = new GamePlayer[PLAYER_SIZE];
            for (int i = 0; i < mPlayers.length; i++) {
                GamePlayer player = new GamePlayer();
                player.setPlayer(i + 1);
                mPlayers[i] = player;
            }
            mCache.put("PLAYERS", mPlayers);
        }

        reSetDevices(false, false);
    }


    /**
     * 扫描手柄设备
     */
    public void reSetDevices(boolean first, boolean isSendEvent) {
        // Neither parameter is read. Each call starts a new thread running SearchHandle(false), so
        // slots are filled in scan order, and the slot updates of overlapping scans are serialised
        // only by the lock in run.
        new Thread(new SearchHandle(false)).start();
    }

    /**
     * 获取当前插入的设备数据
     */
    public GameHandle[] getDevices() {
        return mHandles;
    }

    public GamePlayer[] getPlayers() {
        return mPlayers;
    }

    public GamePlayer getPlayer(int index){
        if(index >= mPlayers.length) return null;
        return mPlayers[index];
    }

    /**
     * Finds the slot holding the device id and returns the player at that same slot. Players
     * belong to slots, not devices, so a device that a rescan moves to another slot gets that
     * slot's player.
     */
    public synchronized GamePlayer getGamepLayer(int id){
        for(int i=0;i<mHandles.length;i++){
            if(mHandles[i] == null)
                continue;
            if(mHandles[i].getDevicedId() == id){
                return mPlayers[i];
            }
        }
        return null;
    }

    public synchronized boolean exist(int id){
        for(int i=0;i<mHandles.length;i++){
            if(mHandles[i] == null)
                continue;
            if(mHandles[i].getDevicedId() == id){
                return true;
            }
        }
        return false;
    }

    /**
     * If several slots share the id, the last one wins. Returns false and saves nothing when the
     * id is in no slot.
     */
    public synchronized boolean save(GamePlayer player, int id) {
        int index = -1;
        for(int i=0;i<mHandles.length;i++){
            if(mHandles[i] == null)
                continue;
            if(mHandles[i].getDevicedId() == id){
                index = i;
            }
        }

        if(index == -1)
            return false;

        mPlayers[index] = player;
        mCache.put("PLAYERS", mPlayers);
        return true;
    }

    /**
     * Unlike the id overload, this method is not synchronized and does not check index, so an
     * index outside 0..3 throws.
     */
    public boolean save(int index, GamePlayer player) {
        mPlayers[index] = player;
        mCache.put("PLAYERS", mPlayers);
        return true;
    }

    public synchronized void sendEvent(){
        // Empty slots are reported as -99, the same marker GamePrefs uses in its default players
        // string; e.g. slots [5, null, 7, null] give [5, -99, 7, -99].
        int[] deviceIds = new int[PLAYER_SIZE];
        for(int i=0;i<mHandles.length;i++){
            if(mHandles[i] == null)
                deviceIds[i] = -99;
            else
                deviceIds[i] = mHandles[i].getDevicedId();
        }

        HandleStatusEvent event = new HandleStatusEvent();
        event.setDeviceId(deviceIds);
        EventBus.getDefault().post(event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleChangeMessage(HandleChangeEvent event) {
        reSetDevices(false, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalHandleMessage(LocalHandleEvent event) {
        // The virtual controller is added or removed before the rescan, so the new scan sees the
        // change.
        if(event.isAddLocalHandle()){
            HandleManage.addLocalVirtual();
        } else {
            HandleManage.removeLocalVirtual();
        }
        reSetDevices(false, false);
    }

    /**
     * 上次扫描到的手柄列表，按照最先插入顺序
     */
    private List<GameHandle> lastDevices = new ArrayList<>();

    class SearchHandle implements Runnable{
        /**
         * When true, devices already known keep their previous order and new ones are appended
         * after them.
         */
        private boolean existFirst;
        public SearchHandle(boolean isExistFirst){
            existFirst = isExistFirst;
        }

        @Override
        public void run() {

            List<GameHandle> currentDevices = new ArrayList<>();

            // Tries up to three times to get a device list that differs from the last one,
            // sleeping one second after each identical result. For example, last "3:7" with
            // current "3:7:9" breaks at once, while an unchanged "3:7" waits three seconds and
            // then goes on with that list.
            for(int i=0;i<3;i++){
                currentDevices.clear();
                currentDevices = HandleManage.getGameControllerIds(mContext);
                // addAll changes the list returned by getGameControllerIds, so that list must be
                // modifiable.
                currentDevices.addAll(HandleManage.getVirtualHanldes());

                StringBuffer currents = new StringBuffer();
                for(int j=0;j<currentDevices.size();j++){
                    currents.append(currentDevices.get(j).getDevicedId());
                    if(j != currentDevices.size() - 1 )
                        currents.append(":");
                }


                StringBuffer lasts = new StringBuffer();
                synchronized (GameHandleBind.this) {
                    for(int j=0;j<lastDevices.size();j++){
                        lasts.append(lastDevices.get(j).getDevicedId());
                        if(j != lastDevices.size() - 1 )
                            lasts.append(":");
                    }
                }

                if(!currents.toString().equals(lasts.toString())){
                    break;
                }

                try {
                    LogUtil.d("重新扫描手柄列表");
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Slots are rebuilt from scratch under the same lock taken by getGamepLayer, exist,
            // save(player, id) and sendEvent, so those methods never see a half-filled array.
            synchronized (GameHandleBind.this) {
            for(int i=0;i<mHandles.length;i++){
                mHandles[i] = null;
            }


            List<GameHandle> persistDevices = new ArrayList<>();//持久化手柄连接顺序

            // Keeps each previous device that is still present, in its old order, then appends
            // current devices not yet kept.
            if(existFirst){
                for(int i=0;i<lastDevices.size();i++){
                    //上次的手柄在现有手柄中仍然存在
                    boolean same = false;
                    for(int j=0;j<currentDevices.size();j++){
                        if(lastDevices.get(i).getDevicedId() == currentDevices.get(j).getDevicedId()){
                            same = true;
                            continue;
                        }
                    }

                    if(same){
                        persistDevices.add(lastDevices.get(i));
                    }
                }

                for(int i=0;i<currentDevices.size();i++){
                    //现有手柄尚未加入列表
                    boolean same = false;
                    for(int j=0;j<persistDevices.size();j++){
                        if(currentDevices.get(i).getDevicedId() == persistDevices.get(j).getDevicedId()){
                            same = true;
                            continue;
                        }
                    }

                    if(!same){
                        persistDevices.add(currentDevices.get(i));
                    }
                }
            } else {
                persistDevices.addAll(currentDevices);
            }

            lastDevices.clear();
            lastDevices.addAll(persistDevices);
            // Fills slots front to back from the ordered list. With devices [3, 7, 9, 11, 12], the
            // slots hold 3, 7, 9 and 11; 12 gets no slot but stays in lastDevices.
            for(int i=0;i<mHandles.length;i++){
                if(persistDevices.size() <= 0){
                    continue;
                }
                if(mHandles[i] == null){
                    mHandles[i] = persistDevices.get(0);
                    persistDevices.remove(0);//取一个，移除一个
                }
            }

            StringBuffer buffer = new StringBuffer();
            buffer.append("...resetdevices:");
            for(int i=0;i<mHandles.length;i++){
                if(mHandles[i] == null){
                    buffer.append("deviceIds_"+i+"=null");
                } else {
                    mHandles[i].setPlayer(((i+1)+"P"));
                    buffer.append("deviceIds_"+i+"="+mHandles[i].getDevicedId());
                }
                buffer.append("  ");
            }

            LogUtil.d(buffer.toString());

            // sendEvent synchronizes on the same object; the lock is already held, so the
            // reentrant call proceeds, and the event is posted from this scan thread.
            sendEvent();
            }
        }
    }
}
