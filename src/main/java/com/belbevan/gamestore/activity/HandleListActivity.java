/*
 * Lists up to four game-controller slots, each showing the device name from GameHandleBind, and
 * lets the user open settings for a physical controller. Names are loaded in initData and reloaded
 * on every HandleStatusEvent. Both paths go through refreshUi, which writes into nameArray, so
 * init must have run first. Each key or generic motion event is checked against the known devices
 * before normal dispatch; an unknown device id posts a HandleChangeEvent. Clicking a slot opens
 * HandleChoseDialog, which leads to a restore-defaults confirmation, the repair screen or the
 * check screen.
 */
package com.belbevan.gamestore.activity;

import android.content.Intent;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbevan.common.eventbus.HandleChangeEvent;
import com.belbevan.common.eventbus.HandleStatusEvent;
import com.belbevan.common.util.LogUtil;
import com.belbevan.gamestore.R;
import com.belbevan.gamestore.base.BaseActivity;
import com.belbevan.gamestore.base.BasePresenter;
import com.belbevan.gamestore.base.BaseView;
import com.belbevan.gamestore.widget.ConfirmDialog;
import com.belbevan.gamestore.widget.HandleChoseDialog;
import com.briteto.cloudgame.handle.GameHandle;
import com.briteto.cloudgame.handle.GameHandleBind;
import com.briteto.cloudgame.handle.GamePlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandleListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.p1)
    TextView p1;
    @BindView(R.id.p1_name)
    TextView p1Name;
    @BindView(R.id.select_view_p1)
    View selectP1;
    @BindView(R.id.p2)
    TextView p2;
    @BindView(R.id.p2_name)
    TextView p2Name;
    @BindView(R.id.select_view_p2)
    View selectP2;
    @BindView(R.id.p3)
    TextView p3;
    @BindView(R.id.p3_name)
    TextView p3Name;
    @BindView(R.id.select_view_p3)
    View selectP3;
    @BindView(R.id.p4)
    TextView p4;
    @BindView(R.id.p4_name)
    TextView p4Name;
    @BindView(R.id.select_view_p4)
    View selectP4;
    @BindView(R.id.handle_one)
    RelativeLayout handleOne;
    @BindView(R.id.handle_two)
    RelativeLayout handleTwo;
    @BindView(R.id.handle_three)
    RelativeLayout handleThree;
    @BindView(R.id.handle_four)
    RelativeLayout handleFour;
    @BindView(R.id.main_lay)
    RelativeLayout mainLay;


    /**
     * Controller per slot as returned by getDevices; index 0..3 matches slots P1..P4, and a null
     * entry is an empty slot.
     */
    GameHandle[] handleList ;
    /**
     * Name views in slot order, so refreshUi can write handleList[i] into nameArray[i].
     */
    TextView[] nameArray;

    @Override
    public int getLayoutId() {
        return R.layout.activity_handle_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void initData() {
        // refreshUi here depends on nameArray, which init builds, so init must already have run.
        super.initData();
        handleList = GameHandleBind.getInstance(this).getDevices();
        refreshUi();
    }

    @Override
    public void init() {
        // Registers for HandleStatusEvent delivery; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        nameArray=new TextView[]{p1Name,p2Name,p3Name,p4Name};
        title.getPaint().setFakeBoldText(true);
        // One listener on the root tracks focus for all four slot layouts instead of one listener
        // per slot.
        mainLay.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // The new focus is handled first, so its highlight appears even when the old focus
                // is null on the first focus. Views other than the four slots are ignored in both
                // switches.
                if(newFocus!=null){
                    switch (newFocus.getId()){
                        case R.id.handle_one:
                            selectP1.setVisibility(View.VISIBLE);
                            break;
                        case R.id.handle_two:
                            selectP2.setVisibility(View.VISIBLE);
                            break;
                        case R.id.handle_three:
                            selectP3.setVisibility(View.VISIBLE);
                            break;
                        case R.id.handle_four:
                            selectP4.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                // Hides the highlight of the slot that lost focus, so at most one slot marker is
                // visible as focus moves between slots.
                if(oldFocus!=null){
                    switch (oldFocus.getId()){
                        case R.id.handle_one:
                            selectP1.setVisibility(View.GONE);
                            break;
                        case R.id.handle_two:
                            selectP2.setVisibility(View.GONE);
                            break;
                        case R.id.handle_three:
                            selectP3.setVisibility(View.GONE);
                            break;
                        case R.id.handle_four:
                            selectP4.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        });
    }

    private void showDefDialog(final GameHandle handle){
        // The prompt asks whether to restore the default key values for the handle's player.
        new ConfirmDialog(this, "确定要恢复" + handle.getPlayer()+"的默认键值?", new ConfirmDialog.onConfirmClickListenr() {
            @Override
            public void onConfirm() {
                // A freshly constructed GamePlayer is saved under this device id to reset its key
                // mapping.
                GamePlayer gamePlayer=new GamePlayer();
                // The "restored" toast appears only when save reports success; a failed save gives
                // no feedback.
                if (GameHandleBind.getInstance(HandleListActivity.this)
                        .save(gamePlayer, handle.getDevicedId())){
                    showToast("已恢复");
                }
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    private void showHandleDialog(final int pos){
        // The handle is read now, but pos is also captured so onCheck can look up the matching
        // player by slot index.
        GameHandle tmp=handleList[pos];
        new HandleChoseDialog(this, tmp, new HandleChoseDialog.onChoseClickListenr() {
            @Override
            public void onDefault(GameHandle handle) {
                showDefDialog(handle);
            }

            @Override
            public void onRepair(GameHandle handle) {
                Intent intent = new Intent(HandleListActivity.this, HandleRepairActivity.class);
                // The handle travels as an intent extra under "GAME_HANDLE", so the receiving
                // activity must read that exact key.
                intent.putExtra("GAME_HANDLE", handle);
                startActivity(intent);
            }

            @Override
            public void onCheck(GameHandle handle) {
                Intent intent = new Intent(HandleListActivity.this, HandleCheckActivity.class);
                intent.putExtra("GAME_HANDLE", handle);
                // The player is fetched by slot position, not by device id. This relies on
                // GameHandleBind ordering players the same way as getDevices.
                intent.putExtra("GAME_PLAYER",GameHandleBind.getInstance(HandleListActivity.this).getPlayer(pos));
                startActivity(intent);
            }
        }).show();
    }

    @OnClick({2131755228, 2131755232, 2131755236, 2131755240})
    public void onClick(View view) {
        // Each slot id maps to a fixed array index: handle_one to 0 through handle_four to 3.
        switch (view.getId()) {
            case R.id.handle_one:
                // An empty slot ignores the click. A virtual controller only gets a "virtual
                // controllers do not support settings" toast.
                if(handleList[0]==null)return;
                if(handleList[0].isVirtual()){
                    showToast("虚拟手柄不支持设置");
                }else {
                    showHandleDialog(0);
                }
                break;
            case R.id.handle_two:
                if(handleList[1]==null)return;
                if(handleList[1].isVirtual()){
                    showToast("虚拟手柄不支持设置");
                }else {
                    showHandleDialog(1);
                }
                break;
            case R.id.handle_three:
                if(handleList[2]==null)return;
                if(handleList[2].isVirtual()){
                    showToast("虚拟手柄不支持设置");
                }else {
                    showHandleDialog(2);
                }
                break;
            case R.id.handle_four:
                if(handleList[3]==null)return;
                if(handleList[3].isVirtual()){
                    showToast("虚拟手柄不支持设置");
                }else {
                    showHandleDialog(3);
                }
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Runs before normal dispatch, so every key press from an unregistered device triggers the
        // check even if a view consumes the event.
        checkHandle(event.getDeviceId());
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Joystick and other generic motion goes through the same device check as keys.
        checkHandle(event.getDeviceId());
        return super.dispatchGenericMotionEvent(event);
    }

    /**
     * Posts a HandleChangeEvent with the message "USB inserted" whenever the id is unknown. It
     * repeats for every event from that device until GameHandleBind reports it as existing.
     */
    public void checkHandle(final int deviceid){
        boolean isExist=GameHandleBind.getInstance(this).exist(deviceid);
        if(!isExist){
            HandleChangeEvent handleChangeEvent=new HandleChangeEvent();
            handleChangeEvent.setMessage("USB插入");
            EventBus.getDefault().post(handleChangeEvent);
        }
    }

    @Override
    protected void onDestroy() {
        LogUtil.d("HL_onDestroy");
        super.onDestroy();
        // Unregistering stops HandleStatusEvent delivery to a destroyed activity whose views are
        // gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so refreshUi can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleStatusMessage(HandleStatusEvent event) {
        handleList = GameHandleBind.getInstance(this).getDevices();
        refreshUi();
    }

    /**
     * Assumes handleList has no more entries than the four name views. A present handle shows its
     * name or "unknown" when the name is null; an empty slot shows a dash.
     */
    private void refreshUi() {
        for (int i=0;i<handleList.length;i++) {
            if(handleList[i]!=null){
                if(handleList[i].getName()!=null){
                    nameArray[i].setText(handleList[i].getName());
                }else{
                    nameArray[i].setText("未知");
                }
            }else {
                nameArray[i].setText("——");
            }
        }
    }

    /**
     * Builds a one-line debug description of an input device. For example, id 7 with no matching
     * device returns just "ID 7"; otherwise name, ids, controller number and the sources mask as
     * eight hex digits are appended.
     */
    private String printDevice(int id) {
        String desc = "ID " + id;
        InputDevice dev = InputDevice.getDevice(id);
        if (dev == null)
            return desc;
        desc += ";getName=" + dev.getName();
        desc += ";getId=" + dev.getId();
        desc += ";getProductId=" + dev.getProductId();
        desc += ";getVendorId=" + dev.getVendorId();

        desc += ";getControllerNumber=" + dev.getControllerNumber();

        desc += " type " + String.format("0x%08x", dev.getSources());
        return desc;
    }

    /**
     * Lists a word for each source whose bits are all set in the mask, in a fixed order with
     * trailing spaces. A mask of 0 yields an empty string. The class checks test broader bit
     * groups, so one device can produce both a specific and a class entry.
     */
    private String printSource(int sources) {
        String desc = "";
        if ((sources & InputDevice.SOURCE_DPAD)
                == InputDevice.SOURCE_DPAD)
            desc += "dpad ";
        if ((sources & InputDevice.SOURCE_GAMEPAD)
                == InputDevice.SOURCE_GAMEPAD)
            desc += "gamepad ";
        if ((sources & InputDevice.SOURCE_JOYSTICK)
                == InputDevice.SOURCE_JOYSTICK)
            desc += "joystick ";
        if ((sources & InputDevice.SOURCE_KEYBOARD)
                == InputDevice.SOURCE_KEYBOARD)
            desc += "keyboard ";
        if ((sources & InputDevice.SOURCE_MOUSE)
                == InputDevice.SOURCE_MOUSE)
            desc += "mouse ";
        if ((sources & InputDevice.SOURCE_STYLUS)
                == InputDevice.SOURCE_STYLUS)
            desc += "stylus ";
        if ((sources & InputDevice.SOURCE_TOUCHPAD)
                == InputDevice.SOURCE_TOUCHPAD)
            desc += "touchpad ";
        if ((sources & InputDevice.SOURCE_TOUCHSCREEN)
                == InputDevice.SOURCE_TOUCHSCREEN)
            desc += "touchscreen ";
        if ((sources & InputDevice.SOURCE_TRACKBALL)
                == InputDevice.SOURCE_TRACKBALL)
            desc += "trackball ";

        if ((sources & InputDevice.SOURCE_CLASS_JOYSTICK)
                == InputDevice.SOURCE_CLASS_JOYSTICK)
            desc += "class joystick ";
        if ((sources & InputDevice.SOURCE_CLASS_BUTTON)
                == InputDevice.SOURCE_CLASS_BUTTON)
            desc += "class button ";
        if ((sources & InputDevice.SOURCE_CLASS_POINTER)
                == InputDevice.SOURCE_CLASS_POINTER)
            desc += "class pointer ";
        if ((sources & InputDevice.SOURCE_CLASS_POSITION)
                == InputDevice.SOURCE_CLASS_POSITION)
            desc += "class position ";
        if ((sources & InputDevice.SOURCE_CLASS_TRACKBALL)
                == InputDevice.SOURCE_CLASS_TRACKBALL)
            desc += "class trackball ";

        return desc;
    }
}
