package jp.ne.torletor.roller.content.organization.detail;

import android.os.Bundle;

import dagger.android.support.DaggerAppCompatActivity;

import jp.ne.torletor.roller.R;

/**
 * 団体詳細画面.
 * Hosts OrganizationInfoFragment, which reads the sticky OrganizationInfoFragmentArguments set by
 * the caller before this activity starts.
 */
public class OrganizationInfoActivity extends DaggerAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first: DaggerAppCompatActivity injects this activity there, before
        // the fragment is created.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);

        // 再生成時はFragmentManagerが復元する
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_host, OrganizationInfoFragment.newInstance())
                    .commit();
        }
    }
}
