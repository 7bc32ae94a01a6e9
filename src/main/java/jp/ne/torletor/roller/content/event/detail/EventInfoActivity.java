package jp.ne.torletor.roller.content.event.detail;

import android.os.Bundle;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.BaseActivity;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.define.Constants;

/**
 * イベント詳細画面.
 * Started for a result by the event list with the event id as the int extra "EVENT_ID"; the
 * hosted EventInfoFragment sets result code 1 when it changed something the list shows.
 */
public class EventInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared host layout; frame_host is the container the fragment goes into.
        setContentView(R.layout.activity_fragment_host);

        // 再生成時はFragmentManagerが復元する
        if (savedInstanceState == null) {
            // A missing extra yields Event.NOTHING_EVENT_ID, which is passed to the fragment
            // unchecked.
            int eventId = getIntent().getIntExtra(Constants.EXTRA_DATA_EVENT_ID, Event.NOTHING_EVENT_ID);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_host, EventInfoFragment.newInstance(eventId))
                    .commit();
        }
    }
}
