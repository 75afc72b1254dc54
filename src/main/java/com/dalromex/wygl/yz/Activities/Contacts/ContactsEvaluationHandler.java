/*
 * Handler for ContactsEvaluationActivity that finishes the activity on message 1 and ignores every
 * other message code; CommentSubmitCallback sends that message after a successful submission.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.os.Handler;
import android.os.Message;

class ContactsEvaluationHandler extends Handler {
    final ContactsEvaluationActivity activity;

    ContactsEvaluationHandler(ContactsEvaluationActivity contactsEvaluationActivity) {
        activity = contactsEvaluationActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.finish();
                break;
        }
    }
}
