package jp.ne.torletor.roller.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.ne.torletor.roller.R;

/**
 * Labelled input field: a title above an EditText and an optional tip below it, inflated from
 * view_custom_input. Errors are shown on the EditText itself, so the callers' editText.setError
 * and this view's setError set and clear the same message.
 */
public class CustomInputView extends LinearLayout {
	/**
	 * Assigned once in the constructor from the inflated layout. If an id is missing from
	 * view_custom_input, the field stays null and the matching setter throws NullPointerException.
	 */
	private TextView txtTitle;
	private EditText editText;
	private TextView txtTip;

	public CustomInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Inflating with this as the root attaches the layout's children to this LinearLayout.
		// With VERTICAL orientation they stack as title, field, tip.
		View view = LayoutInflater.from(context).inflate(R.layout.view_custom_input, this);
		txtTitle = view.findViewById(R.id.txt_custom_input_title);
		editText = view.findViewById(R.id.edt_custom_input);
		txtTip = view.findViewById(R.id.txt_custom_input_tip);
	}

	public void setTitle(String title) {
		txtTitle.setText(title);
	}

	public void setHint(String hint) {
		editText.setHint(hint);
	}

	/**
	 * The tip line stays hidden until a tip is set.
	 */
	public void setTip(String tip) {
		txtTip.setText(tip);
		// Nothing hides the tip again. An empty tip still leaves a visible empty line.
		txtTip.setVisibility(VISIBLE);
	}

	/**
	 * Takes InputType flags, for example TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD.
	 */
	public void setInputType(int inputType) {
		editText.setInputType(inputType);
	}

	public EditText getEditText() {
		return editText;
	}

	public void addTextChangedListener(TextWatcher watcher) {
		editText.addTextChangedListener(watcher);
	}

	/**
	 * The current text; an empty field gives "", never null.
	 */
	public String getStringValue() {
		return editText.getText().toString();
	}

	/**
	 * null clears the error.
	 */
	public void setError(String error) {
		editText.setError(error);
	}
}
