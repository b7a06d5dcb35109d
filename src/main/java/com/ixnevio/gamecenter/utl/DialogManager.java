/*
 * Holds at most one progress dialog and one alert dialog in static fields shared by the whole
 * process, so callers on different screens see the same instances. showProgress() creates the
 * progress dialog only when none is held, and dismiss() clears it. showDialog() and
 * showDialog_yesButton() reuse or create the alert, load a layout into its window and cache its
 * title, message and button views for the color setters, while dialogDismiss() closes it and drops
 * the reference. Every method touches views, so calls belong on the UI thread.
 */
package com.ixnevio.gamecenter.utl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DialogManager {

	private static Button cancelButton;
	private static Button yesButton;
	private static AlertDialog tDialog;
	/**
	 * Null means no progress dialog is held; showProgress() does nothing while it is set.
	 */
	private static IxnevioCommProgressDialog dialog = null;
	private static TextView title;
	private static TextView message;

	public static void showProgress(Context context, CharSequence message,
			boolean indeterminate, boolean cancelable) {
		// A second call while one is held changes nothing, not even the message or cancelable
		// flag; call dismiss() first to change them.
		if (dialog == null) {
			dialog = IxnevioCommProgressDialog.createDialog(context, ResourceUtils.getAnimId(context, "ixnevio_progressdialog_anim"));
			// Concatenating with "" turns a null message into the text "null".
			dialog.setMessage(context, message + "");
			dialog.setCancelable(cancelable);
			if (cancelable) {
				// A cancel (back key) would close the window but leave the field set and block
				// later showProgress() calls; routing it through dismiss() clears the field.
				// Non-cancelable dialogs need an explicit dismiss().
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						DialogManager.dismiss();
					}
				});
			}
			dialog.show();
		}
	}

	public static void setProgressMessageColor(int color) {
		// Requires a held progress dialog: before showProgress() or after dismiss() the field is
		// null and this throws NullPointerException.
		dialog.setMessageColor(color);
	}

	public static void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public static void showDialog(Context context, String title,
								  String message, String ok, View.OnClickListener onClick_ok,
								  String cancel, View.OnClickListener onClick_cancel) {
		if (tDialog == null) {
			// The context is used only when the alert is first built; a reused dialog keeps the
			// first caller's context, and later contexts only resolve resource ids.
			tDialog = new AlertDialog.Builder(context,
					ResourceUtils.getStyleId(context, "Ixnevio_CommProgressDialog")).create();
			// Back presses and outside touches can't close it, so it stays until code dismisses
			// it, normally through dialogDismiss() from a button listener.
			tDialog.setCancelable(false);
			tDialog.setCanceledOnTouchOutside(false);
		}
		// show() comes before setContentView() because AlertDialog installs its own layout when
		// first shown, which would replace content set earlier; since the layout is re-applied on
		// every call, the views below are looked up again each time.
		tDialog.show();
		tDialog.getWindow().setContentView(
				ResourceUtils.getLayoutId(context, "ixnevio_alerdialog_layout"));
		DialogManager.title = tDialog
				.getWindow().findViewById(
						ResourceUtils.getId(context, "ixnevio_dialog_title_textview"));
		DialogManager.title.setText(title);
		DialogManager.message = tDialog
				.getWindow().findViewById(
						ResourceUtils.getId(context, "ixnevio_dialog_message_textview"));

		// Lets long messages scroll inside the text view.
		DialogManager.message.setMovementMethod(ScrollingMovementMethod
				.getInstance());
		DialogManager.message.setText(message);

		yesButton = tDialog
				.getWindow().findViewById(
						ResourceUtils.getId(context, "ixnevio_dialog_yes_button"));
		yesButton.setOnClickListener(onClick_ok);
		yesButton.setText(ok);
		cancelButton = tDialog
				.getWindow().findViewById(
						ResourceUtils.getId(context, "ixnevio_dialog_cancel_button"));
		cancelButton.setOnClickListener(onClick_cancel);
		cancelButton.setText(cancel);
	}

	/**
	 * Same steps as showDialog() with a layout that has only a confirm button; the cancelButton
	 * field keeps whatever it held before.
	 */
	public static void showDialog_yesButton(Context context, String title,
			String message, String ok, View.OnClickListener onClick_ok) {
		if (tDialog == null) {
			tDialog = new AlertDialog.Builder(context,
					ResourceUtils.getStyleId(context, "Ixnevio_CommProgressDialog")).create();
			tDialog.setCancelable(false);
			tDialog.setCanceledOnTouchOutside(false);
		}
		tDialog.show();
		tDialog.getWindow().setContentView(
				ResourceUtils.getLayoutId(context, "ixnevio_alerdialog_layout_yesbutton"));
		DialogManager.title = tDialog
				.getWindow().findViewById(
						ResourceUtils.getId(context, "ixnevio_dialog_title_textview"));
		DialogManager.title.setText(title);
		DialogManager.message = tDialog
				.getWindow().findViewById(
						ResourceUtils.getId(context, "ixnevio_dialog_message_textview"));
		DialogManager.message.setMovementMethod(ScrollingMovementMethod
				.getInstance());
		DialogManager.message.setText(message);
		yesButton = tDialog
				.getWindow().findViewById(
						ResourceUtils.getId(context, "ixnevio_dialog_yes_button"));
		yesButton.setOnClickListener(onClick_ok);
		yesButton.setText(ok);

	}

	/**
	 * Clears the reference so the next show call builds a fresh dialog; the cached title, message
	 * and button views are kept.
	 */
	public static void dialogDismiss() {
		if (tDialog != null) {
			tDialog.dismiss();
			tDialog = null;
		}
	}

	/**
	 * The null check lets this run before any alert is shown; the returned dialog is null if none
	 * is held.
	 */
	public static AlertDialog setDialogTitleTextColor(int color) {
		if (title != null) {
			title.setTextColor(color);
		}
		return tDialog;

	}

	public static AlertDialog setDialogMessageTextColor(int color) {
		if (message != null) {
			message.setTextColor(color);
		}
		return tDialog;

	}

	/**
	 * Colors whichever buttons have been looked up so far; the returned dialog is null when none
	 * is held.
	 */
	public static AlertDialog setDialogButtonTextColor(int color) {
		if (yesButton != null) {
			yesButton.setTextColor(color);
		}
		if (cancelButton != null) {
			cancelButton.setTextColor(color);
		}
		return tDialog;
	}

}
