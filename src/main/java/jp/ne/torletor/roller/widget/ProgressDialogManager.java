/*
 * Shared holder that keeps at most one progress dialog open. showProgressDialog creates and shows
 * a dialog only when none is held, and hideProgressDialog dismisses it and forgets it. Repeated
 * shows are ignored until a hide, and a hide with nothing shown does nothing.
 */
package jp.ne.torletor.roller.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import jp.ne.torletor.roller.utility.DcViews;

public class ProgressDialogManager {
	private static final Object progressDialogLock = new Object();
	public static ProgressDialogManager INSTANCE = new ProgressDialogManager();
	private AlertDialog progressDialog;

	public synchronized void showProgressDialog(Context context) {
		// Each method holds both the instance monitor and this static lock while it checks and
		// changes progressDialog.
		synchronized( progressDialogLock ) {
			if ( progressDialog == null ) {
				progressDialog = DcViews.newProgressDialogBuilder(context).create();
				progressDialog.show();
			}
		}
	}

	public synchronized void hideProgressDialog() {
		synchronized( progressDialogLock ) {
			if ( progressDialog != null ) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		}
	}
}
