/*
 * Reads a handle and an optional player from the intent, then takes over key dispatch. Down events
 * from that handle's device id show the pressed key and the key it maps to; every other event goes
 * on as usual.
 */
package com.belbevan.gamestore.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.briteto.cloudgame.handle.GameHandle;
import com.briteto.cloudgame.handle.GamePlayer;
import com.briteto.cloudgame.handle.HandleKey;

/**
 * Key check of the handle in "GAME_HANDLE": each key pressed on it shows with the key it is
 * mapped to for the player in "GAME_PLAYER".
 */
public class HandleCheckActivity extends AppCompatActivity {
    private GameHandle handle;
    private GamePlayer player;
    private TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle = (GameHandle) getIntent().getSerializableExtra("GAME_HANDLE");
        player = (GamePlayer) getIntent().getSerializableExtra("GAME_PLAYER");
        text = new TextView(this);
        text.setText(handle.getPlayer() + " " + handle.getName() + "：请按手柄按键");
        setContentView(text);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Up events and other devices pass through, so each press shows one line and other input
        // still works.
        if (event.getDeviceId() != handle.getDevicedId() || event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }
        int mapped = event.getKeyCode();
        if (player != null) {
            // A key whose mapping code matches turns into its default code; with no match or no
            // player, the pressed code shows on both sides. The loop does not stop at a match, so
            // when two keys match, the later one wins.
            for (HandleKey key : player.getHandleKeys()) {
                if (key.getMappingKeyCode() == event.getKeyCode()) {
                    mapped = key.getDefaultKeyCode();
                }
            }
        }
        text.setText(KeyEvent.keyCodeToString(event.getKeyCode()) + " → " + KeyEvent.keyCodeToString(mapped));
        return true;
    }
}
