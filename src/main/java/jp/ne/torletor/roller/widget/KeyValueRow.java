/*
 * A two-text row view that inflates its layout into itself, so callers can set and hide a heading
 * and a value separately.
 */
package jp.ne.torletor.roller.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.ne.torletor.roller.R;

public class KeyValueRow extends LinearLayout {
	private TextView txtHead;
	private TextView txtVal;

	/**
	 * There is only a Context constructor, so this row has to be created in code rather than
	 * inflated from XML.
	 */
	public KeyValueRow(Context context) {
		super(context);
		// Because the root is non-null, inflate attaches the layout to this row and returns this
		// row, so the two lookups below search the newly inflated children.
		View view = LayoutInflater.from(context).inflate(R.layout.row_key_value, this);
		txtHead = view.findViewById(R.id.col_head);
		txtVal = view.findViewById(R.id.col_val);
	}

	public void setTxtHead(String head) {
		this.txtHead.setText(head);
	}

	public void setTxtVal(String val) {
		this.txtVal.setText(val);
	}

	public void setTxtHeadVisibility(int visibility) {
		txtHead.setVisibility(visibility);
	}

	public void setTxtValVisibility(int visibility) {
		txtVal.setVisibility(visibility);
	}

}
