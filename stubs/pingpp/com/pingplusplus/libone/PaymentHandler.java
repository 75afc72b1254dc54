// Stand-in for the Ping++ One payment SDK (com.pingplusplus.libone): receives the payment result,
// an Intent whose extras hold "code" (1 paid, 0 cancelled, -1 failed) and "error_msg".
package com.pingplusplus.libone;

import android.content.Intent;

public interface PaymentHandler {

    void handlePaymentResult(Intent data);
}
