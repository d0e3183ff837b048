/*
 * Opens a WhatsApp chat with the number from resources and a prefilled message.
 */
package com.syvefen;

import android.net.Uri;
import android.view.View;

import gba.emulator.gameboyadvance.vba.free.R;

class WhatsappClickListener implements View.OnClickListener {
	final MainActivity activity;

	WhatsappClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The message is URI-encoded and given a leading "&text=" so it follows the phone number
		// as a query parameter; for example, Hello becomes &text=Hello.
		activity.openWhatsAppChat(activity.getString(R.string.whatsapp_number),
				"&text=" + Uri.encode(activity.getString(R.string.whatsapp_message)));
	}
}
