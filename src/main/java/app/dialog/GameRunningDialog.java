/*
 * A centred dialog for a game that is currently running. Its title is the game name plus a fixed
 * suffix. getOp_status() decides which of the start and resume buttons is visible and wired. The
 * quit button is always shown. Every action calls the listener before dismissing. The close icon
 * only dismisses.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.GameRecordResponse;

public class GameRunningDialog {

    public CustomDialog dialog;

    /**
     * Each method receives the same game object given to the constructor.
     */
    public interface GameActionListener {
        void onStartGame(GameRecordResponse.DataBean game);
        void onResumeGame(GameRecordResponse.DataBean game);
        void onQuitGame(GameRecordResponse.DataBean game);
    }

    public GameRunningDialog(Context context, GameRecordResponse.DataBean game, GameActionListener listener) {
        dialog = new CustomDialog(context, R.style.CustomDialog,
                R.layout.dialog_game_running,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        dialog.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(game.getGame_name() + " 游戏中");
        // Status 1 shows start only and status 2 shows resume only. Status 0 hides both, leaving
        // quit and close.
        if (game.getOp_status() == 1) {
            dialog.findViewById(R.id.tv_start).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.tv_resume).setVisibility(View.GONE);
            dialog.findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onStartGame(game);
                    dialog.dismiss();
                }
            });
        }else if (game.getOp_status() == 2) {
            dialog.findViewById(R.id.tv_start).setVisibility(View.GONE);
            dialog.findViewById(R.id.tv_resume).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.tv_resume).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onResumeGame(game);
                    dialog.dismiss();
                }
            });
        }else if (game.getOp_status() == 0) {
            dialog.findViewById(R.id.tv_start).setVisibility(View.GONE);
            dialog.findViewById(R.id.tv_resume).setVisibility(View.GONE);
        }

        // Made visible on every path, so quitting is always offered whatever the status.
        dialog.findViewById(R.id.tv_quit).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, while the dialog is still showing.
                listener.onQuitGame(game);
                dialog.dismiss();
            }
        });

        if (! dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Closes without calling any GameActionListener method.
     */
    private void onCloseClick(View view) {
        dialog.dismiss();
    }

}
