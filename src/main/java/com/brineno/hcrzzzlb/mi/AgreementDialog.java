package com.brineno.hcrzzzlb.mi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The service agreement and the Xiaomi SDK agreement. The game is gated behind it, so Back and a
 * tap outside do not cancel it: only the two buttons answer.
 */
public class AgreementDialog extends AlertDialog {

    public AgreementDialog(Activity activity, final AgreementListener listener) {
        super(activity);
        setTitle(R.string.agreement_title);
        setMessage(activity.getString(R.string.agreement_text));
        setCancelable(false);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.agree), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onAgree();
            }
        });
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.refuse), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onRefuse();
            }
        });
    }
}
