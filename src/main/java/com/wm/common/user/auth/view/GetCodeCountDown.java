/*
 * Drives a once-per-second countdown on a TextView. CountDownTimer calls onTick with the
 * milliseconds left; there the view is disabled and shows the remaining whole seconds through
 * wm_get_phone_code_countdown. When time runs out it calls onFinish, which re-enables the view and
 * restores the wm_get_phone_code text. Each callback runs a loop keyed on a state string's
 * hashCode and leaves it through a returning case.
 */
package com.wm.common.user.auth.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.wm.common.R;

public class GetCodeCountDown extends CountDownTimer {
    /**
     * These fields are public and read on every callback, so assigning another view or context
     * after start redirects later updates.
     */
    public TextView textView;
    public Context context;
    /**
     * The 1000 ms interval passed to super sets how often onTick runs; millisInFuture is the whole
     * duration.
     */
    public GetCodeCountDown(Context context, long millisInFuture, TextView textView) {
        super(millisInFuture, 1000);
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onFinish() {
		String mMessageMakerString = "\u06d8\u06d9\u06e1\u06d8\u06e4\u06df\u06e7\u06da\u06e0\u06e6\u06d8\u06dc\u06dc\u06e5\u06d8\u06e6\u06da\u06d7\u06df\u06d8\u06da\u06e2\u06da\u06ec\u06da\u06e8\u06e5\u06e1\u06e7\u06e6\u06d8";
		while (true) {
			switch (mMessageMakerString.hashCode() ^ 0x3b0 ^ 0xa0ce263b) {
				case -1416463597:
					mMessageMakerString = "\u06da\u06e1\u06d6\u06e6\u06df\u06d8\u06d8\u06df\u06dc\u06dc\u06e8\u06d9\u06d6\u06e2\u06da\u06e6\u06d8";
					break;
				case -721885004:
					// Re-enabling here undoes the setEnabled(false) applied on each tick.
					textView.setEnabled(true);
					mMessageMakerString = "\u06df\u06d6\u06e2\u06dc\u06db\u06eb\u06e8\u06dc\u06d6\u06e5\u06d9\u06d8\u06d9\u06eb\u06e6\u06ec\u06e8\u06dc\u06e2\u06e5\u06d6\u06db\u06e2\u06d8";
					break;
				case 337687763:
					textView.setText(context.getString(R.string.wm_get_phone_code));
					mMessageMakerString = "\u06e5\u06e7\u06e6\u06dc\u06e7\u06d7\u06d7\u06e8\u06e8\u06dc\u06e1\u06d8\u06d8\u06e4\u06d8\u06e0\u06ec\u06e0\u06d7\u06ec\u06e4\u06da\u06d9\u06e7\u06e4";
					break;
				case 473731782:
					return ;
			}
		}
    }

    @Override
    public void onTick(long millisUntilFinished) {
		String mMessageMakerString = "\u06eb\u06da\u06e6\u06d8\u06dc\u06e0\u06e5\u06d8\u06d9\u06ec\u06e1\u06d8\u06d8\u06df\u06dc\u06db\u06d6\u06e8\u06d8\u06d6\u06e6\u06e6\u06d8";
		while (true) {
			switch (mMessageMakerString.hashCode() ^ 619 ^ 0x64b68f70) {
				case -1532707970:
					mMessageMakerString = "\u06d6\u06e4\u06e0\u06db\u06dc\u06da\u06e0\u06e2\u06e2\u06eb\u06e0\u06e2\u06e1\u06e8\u06e5\u06d8";
					break;
				case -906251333:
					mMessageMakerString = "\u06e2\u06e8\u06e2\u06eb\u06ec\u06e6\u06d7\u06e5\u06d6\u06e4\u06da\u06d6\u06e2\u06e6\u06e8\u06d8\u06e4\u06d7\u06eb\u06d6\u06e5\u06e8\u06e4\u06e5\u06d8\u06d6\u06e7\u06d7";
					break;
				case -527906024:
					return ;
				case 923335498:
					// Integer division truncates, so 59 400 ms left shows 59.
					textView.setText(context.getString(R.string.wm_get_phone_code_countdown,
							(int) (millisUntilFinished / 1000)));
					mMessageMakerString = "\u06e1\u06e2\u06e0\u06e6\u06e2\u06e7\u06dc\u06ec\u06e5\u06d8\u06e0\u06e2\u06da\u06eb\u06df\u06db\u06e4\u06df\u06da\u06eb\u06e7\u06dc\u06d8\u06e8\u06e2\u06e8\u06d8";
					break;
				case 1764683861:
					textView.setEnabled(false);
					mMessageMakerString = "\u06e4\u06e6\u06dc\u06d8\u06e4\u06e5\u06ec\u06db\u06eb\u06db\u06d8\u06db\u06db\u06dc\u06e1\u06e8\u06e6\u06d7\u06e1\u06d8\u06da\u06e8\u06e6\u06d8";
					break;
			}
		}
    }

}
