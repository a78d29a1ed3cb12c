/*
 * Walks the key list of a fresh GamePlayer with index. ask shows the key to press next, and each
 * down event from the handle's device records its code as that key's mapping and moves on. After
 * the last key, GameHandleBind saves the player for the handle's device id, and the screen closes
 * whether or not the save worked.
 */
package com.belbevan.gamestore.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.briteto.cloudgame.handle.GameHandle;
import com.briteto.cloudgame.handle.GameHandleBind;
import com.briteto.cloudgame.handle.GamePlayer;
import com.briteto.cloudgame.handle.HandleKey;

/**
 * Key repair of the handle in "GAME_HANDLE": asks for its keys one after another and maps each
 * key to the code the handle sent for it, then saves the mapping for the handle's player.
 */
public class HandleRepairActivity extends AppCompatActivity {
    private GameHandle handle;
    private final GamePlayer player = new GamePlayer();
    /**
     * Position in the player's key list; it only grows, by one for each accepted press.
     */
    private int index;
    private TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle = (GameHandle) getIntent().getSerializableExtra("GAME_HANDLE");
        text = new TextView(this);
        setContentView(text);
        ask();
    }

    private void ask() {
        HandleKey key = player.getHandleKeys().get(index);
        text.setText(handle.getPlayer() + "：请按 " + KeyEvent.keyCodeToString(key.getDefaultKeyCode()));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getDeviceId() != handle.getDevicedId() || event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }
        player.getHandleKeys().get(index).setMappingKeyCode(event.getKeyCode());
        if (++index < player.getHandleKeys().size()) {
            ask();
        } else {
            // The toast shows only when the save succeeds; finish runs either way.
            if (GameHandleBind.getInstance(this).save(player, handle.getDevicedId())) {
                Toast.makeText(this, "修复完成", Toast.LENGTH_SHORT).show();
            }
            finish();
        }
        return true;
    }
}
