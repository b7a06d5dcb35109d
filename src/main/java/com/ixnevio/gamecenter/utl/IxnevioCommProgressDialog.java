/*
 * Builds a progress dialog whose theme and layout are looked up by name at run time, and starts
 * the loading image's animation each time the dialog is shown. createDialog sets the content view
 * that the image and message lookups need, so setMessage and setMessageColor need a dialog made
 * through it; the anim id it stores is read only in onStart.
 */
package com.ixnevio.gamecenter.utl;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Progress dialog: a turning image above a message, from the layout
 * ixnevio_custom_progress_dialog.
 */
public class IxnevioCommProgressDialog extends Dialog {

	/**
	 * Set only by createDialog; onStart loads the animation from it.
	 */
	private int animId;

	public IxnevioCommProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public static IxnevioCommProgressDialog createDialog(Context context, int animId) {
		IxnevioCommProgressDialog dialog = new IxnevioCommProgressDialog(context,
				ResourceUtils.getStyleId(context, "Ixnevio_CommProgressDialog"));
		dialog.setContentView(ResourceUtils.getLayoutId(context, "ixnevio_custom_progress_dialog"));
		dialog.animId = animId;
		return dialog;
	}

	@Override
	protected void onStart() {
		super.onStart();
		ImageView loading = findViewById(ResourceUtils.getId(getContext(), "ixnevio_iv_loading"));
		// Starting the animation here rather than in createDialog makes it run again whenever the
		// dialog is shown.
		loading.startAnimation(AnimationUtils.loadAnimation(getContext(), animId));
	}

	public void setMessage(Context context, String message) {
		getMessageView().setText(message);
	}

	public void setMessageColor(int color) {
		getMessageView().setTextColor(color);
	}

	/**
	 * Looked up on each call, not cached; it finds nothing before a content view is set.
	 */
	private TextView getMessageView() {
		return findViewById(ResourceUtils.getId(getContext(), "ixnevio_tv_loading_msg"));
	}
}
