/*
 * Background thread that sleeps for five seconds and then sets the activity's canSubmit to true.
 * If the sleep throws, the stack trace is printed and canSubmit is left as it was.
 */
package com.dalromex.wygl.yz.Activities.Mine;

class PersonalDataDelayThread extends Thread {
    final PersonalDataActivity activity;

    PersonalDataDelayThread(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            sleep(5000L);
            activity.canSubmit = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
