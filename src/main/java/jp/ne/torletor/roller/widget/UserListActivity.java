/*
 * Screen that hosts UserListFragment under a toolbar with an up arrow. The fragment is built from
 * arguments stored beforehand as a sticky object in GlobalProperties. The up arrow simply closes
 * the screen.
 */
package jp.ne.torletor.roller.widget;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.BaseActivity;

public class UserListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_list);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle("ユーザー選択");

		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// Whoever opens this screen must first store a UserListFragmentArguments sticky object.
		// get() reads it with no fallback.
		UserListFragment.UserListFragmentArguments arguments =
				globalProperties().getStickyObject(UserListFragment.UserListFragmentArguments.class).get();
		// replace swaps out any fragment already in frame_user_list, so running onCreate again
		// after recreation still leaves a single list fragment.
		fragmentTransaction.replace(R.id.frame_user_list, UserListFragment.newInstance(arguments));
		fragmentTransaction.commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// ナビボタンのクリック処理
		int id = item.getItemId();
		// The up arrow finishes this activity instead of navigating to a parent. All other items
		// are passed to the base class.
		if (id == android.R.id.home) {
			// ホームへ戻る
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
