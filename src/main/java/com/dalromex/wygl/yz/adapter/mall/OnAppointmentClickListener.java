/*
 * Callback from a service goods card's appointment button, given the card's adapter position.
 */
package com.dalromex.wygl.yz.adapter.mall;

/**
 * Told when the appointment button of a service goods card is tapped.
 */
public interface OnAppointmentClickListener {
    void onAppointmentClick(int position);
}
