/*
 * Binds a list of LocationTextInfo items to rows of R.layout.row_location_text, showing each
 * item's text and wiring the row's button to a Consumer supplied by the caller. getView reads the
 * same list object the constructor received, so a caller that changes that list in place and calls
 * notifyDataSetChanged sees the new rows without building a new adapter.
 */
package jp.ne.torletor.roller.content.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.util.Consumer;

import java.util.List;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.api.message.location.LocationTextInfo;

/**
 * 滞在エリア一覧画面のアダプター.
 */
public class LocationTextAdapter extends ArrayAdapter<LocationTextInfo> {
	/**
	 * Assigned only when a new row has to be inflated; recycled rows never touch it.
	 */
	LayoutInflater					inflater;
	Consumer<LocationTextInfo>		onClickLocationButtonListener;
	List<LocationTextInfo> 			locationTexts;
	public LocationTextAdapter(Context context, int resource, List<LocationTextInfo> objects,
							   Consumer<LocationTextInfo> onClickLocationButtonListener) {
		super(context, resource, objects);
		this.onClickLocationButtonListener = onClickLocationButtonListener;
		// Both ArrayAdapter and this field refer to the caller's list, and getView reads this
		// field directly.
		this.locationTexts = objects;
		// This is a process-wide AppCompat switch for loading vector drawables from resources, not
		// a setting tied to this adapter instance.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// A recycled row is reused as it is; a fresh one is inflated with attachToRoot false so
		// that the ListView attaches it itself.
		if (view == null) {
			inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.row_location_text, parent, false);
		}

		// リスト内容
		final LocationTextInfo locationText = locationTexts.get(position);
		// For a null entry the row comes back untouched, so a recycled row keeps the text and
		// listener of the item it showed before.
		if (locationText == null) return view;
		view.setTag(locationText);

        // アイテムの文章
		final TextView lblContent = (TextView) view.findViewById(R.id.locationText);
        lblContent.setText(locationText.getText());

		// アイテム毎のボタン
		final AppCompatImageButton btnToLocation = (AppCompatImageButton) view.findViewById(R.id.btnToLocation);
		// The listener is replaced on every bind so that a recycled row's button reports the item
		// now at this position.
		btnToLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onClickLocationButtonListener.accept(locationText);
			}
		});

        return view;
    }


}
