/*
 * Supplies the pages for JoinInfoFragment's pager: an event list at position 0 and an organization
 * event list at position 1, each with a matching title. The page count is whatever tab count the
 * caller passes in, and getItem creates a new page each time it is called.
 */
package jp.ne.torletor.roller.content.event;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import jp.ne.torletor.roller.content.event.list.EventListFragment;
import jp.ne.torletor.roller.content.event.list.OrganizationEventListFragment;

/**
 * JoinInfoFragmentのタブ群Adapter
 */
public class JoinInfoPageAdapter extends FragmentStatePagerAdapter {
	/**
	 * タブ数.
	 */
	int tabCount = 0;

	/**
	 * コンストラクタ.
	 *
	 * @param fm        FragmentManager
	 * @param tabCount タブ数
	 */
	public JoinInfoPageAdapter(final FragmentManager fm, final int tabCount) {
		super(fm);
		this.tabCount = tabCount;
	}

	/**
	 * 指定位置のタブに対応するFragmentを返す。
	 *
	 * @param position 画面位置
	 * @return Fragment
	 */
	@Override
	public Fragment getItem(final int position) {
		// The mapping covers only positions 0 and 1; any other position returns null.
		Fragment fmt = null;
		switch(position) {
			case 0:
				fmt = EventListFragment.newInstance();
				break;
			case 1:
				fmt = OrganizationEventListFragment.newInstance();
				break;
			default:
				fmt = null;
				break;
		}
		return fmt;
	}

	/**
	 * FragmentAdapterのタブ数を返す。
	 *
	 * @return タブ数
	 */
	@Override
	public int getCount() {
		return this.tabCount;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/**
	 * 場所と名前の対応付.
	 * @param position 場所
	 * @return CharSequence
	 */
	@Nullable
	@Override
	public CharSequence getPageTitle(@IntRange(from = 0) int position) {
		// Titles follow the same positions as getItem, and any other position gets a null title.
		CharSequence ch;
		switch (position) {
			case 0:
				ch = "イベント";
				break;
			case 1:
				ch = "団体";
				break;
			default:
				ch = null;
				break;
		}
		return ch;
	}
}
