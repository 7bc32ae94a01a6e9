/*
 * Turns a list of account setting items into rows, choosing each row's title, icon, arrow and
 * switch from the item's type. The GPS row's switch writes its new state into the shared list and
 * passes it to the listener, which AccountFragment supplies as itself.
 */
package jp.ne.torletor.roller.content.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.object.account.AccountSettingListItem;

/**
 * アカウントビューのリストアダプター
 */
public class AccountSettingAdapter extends BaseAdapter{
    /**
     * Kept by reference from setList, not copied; it must be set before the ListView first asks
     * for a count, since getCount reads it directly.
     */
    private List<AccountSettingListItem> list;
    private LayoutInflater layoutInflater = null;
    private Context context;
    private AccountSettingItemListener listener;

    // コンストラクタ
    public AccountSettingAdapter(Context context, AccountSettingItemListener listener) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    public void setList(List<AccountSettingListItem> list) {
        this.list = list;
    }

    @Override
    public int getCount() { return list.size(); }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they carry no identity that survives list changes.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 特定の行(position)のデータを得る
        final AccountSettingListItem item = list.get(position);

        // view の設定
        if (convertView == null) {
            // A recycled view may come from a row of another type, so each case below sets the
            // title, icon, arrow and switch visibility again.
            convertView = layoutInflater.inflate(R.layout.row_account_setting, parent, false);
        }

        switch (list.get(position).getType()) {
            case CHANGE_PASSWORD:
                ((TextView) convertView.findViewById(R.id.txtTitle)).setText(R.string.account_setting_change_password);
                ((ImageView) convertView.findViewById(R.id.img_icon)).setImageResource(R.drawable.icon_account_password);
                convertView.findViewById(R.id.img_arrow).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.switch_main).setVisibility(View.INVISIBLE);
                break;
            case LOGOUT:
                ((TextView) convertView.findViewById(R.id.txtTitle)).setText(R.string.account_setting_logout);
                ((ImageView) convertView.findViewById(R.id.img_icon)).setImageResource(R.drawable.ic_logout);
                convertView.findViewById(R.id.img_arrow).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.switch_main).setVisibility(View.INVISIBLE);
                break;
            case GPS:
                ((TextView) convertView.findViewById(R.id.txtTitle)).setText(R.string.account_setting_gps);
                ((ImageView) convertView.findViewById(R.id.img_icon)).setImageResource(R.drawable.ic_gps);
                convertView.findViewById(R.id.img_arrow).setVisibility(View.INVISIBLE);
                convertView.findViewById(R.id.switch_main).setVisibility(View.VISIBLE);
                // The previous listener is removed first, so showing the value is not a user's change.
                ((Switch) convertView.findViewById(R.id.switch_main)).setOnCheckedChangeListener(null);
                ((Switch) convertView.findViewById(R.id.switch_main))
                        .setChecked(list.get(position).getValue());
                ((Switch) convertView.findViewById(R.id.switch_main)).
                        setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // リストの内容を更新する
                    list.get(Constants.AccountSettingType.GPS.getId()).setValue(isChecked);
                    // リスナーに通知する
                    listener.onItemClick(list.get(position).getType(), isChecked);
                });
                break;
        }

        // 行のViewを返す
        return convertView;
    }
}
