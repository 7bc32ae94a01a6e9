/*
 * Activity that only hosts the account-edit fragment in the shared single-frame layout.
 */
package jp.ne.torletor.roller.content.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jp.ne.torletor.roller.R;

/**
 * アカウント編集画面.
 * Not injected itself: the hosted AccountEditFragment gets its injector from the application.
 */
public class AccountEditActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);

        // 再生成時はFragmentManagerが復元する
        if (savedInstanceState == null) {
            // replace leaves just this one fragment in the frame; commit is asynchronous, so the
            // fragment attaches after onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_host, AccountEditFragment.newInstance())
                    .commit();
        }
    }
}
