// Stand-in for the stream player SDK's game screen (wwyl.sg.RtcActivity): no stream is played here. It shows the
// game it was started for and reports the game status that the engine listens to (starting and begun when it opens,
// stopped when it closes).
package wwyl.sg;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.belbevan.common.eventbus.GameStatusEvent;

import org.greenrobot.eventbus.EventBus;

public class RtcActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("KEY_GAME"));
        setContentView(text);
        post(1);
        post(2);
    }

    @Override
    protected void onDestroy() {
        post(3);
        super.onDestroy();
    }

    private static void post(int status) {
        GameStatusEvent event = new GameStatusEvent();
        event.setStatus(status);
        EventBus.getDefault().post(event);
    }
}
