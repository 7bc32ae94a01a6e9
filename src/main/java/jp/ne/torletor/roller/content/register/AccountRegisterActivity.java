package jp.ne.torletor.roller.content.register;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jp.ne.torletor.roller.R;

/**
 * アカウント登録画面.
 * Started for a result by the login screen; AccountRegisterFragment sets result code 1 after a
 * successful registration. Not injected itself: the fragment gets its injector from the
 * application.
 */
public class AccountRegisterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // Runs on every onCreate, so the title is set again after recreation, when the fragment is
        // restored rather than added.
        setTitle(R.string.title_account_register);

        // 再生成時はFragmentManagerが復元する
        if (savedInstanceState == null) {
            // Only on first creation; on recreation the restored fragment and its state are kept
            // instead of a fresh instance.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_host, AccountRegisterFragment.newInstance())
                    .commit();
        }
    }
}
