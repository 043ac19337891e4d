package com.galveto.android.optima.helper.receiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * ResultReceiver passed in fragment arguments so that a picker screen can hand its result back to
 * the fragment that opened it.
 */
public class FragmentDataResultReceiver extends ResultReceiver {

    private Receiver mReceiver;

    public FragmentDataResultReceiver(Handler handler) {
        super(handler);
    }

    public void setReceiver(Receiver receiver) {
        mReceiver = receiver;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (mReceiver != null) {
            mReceiver.onReceiveResult(resultCode, resultData);
        }
    }

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }
}
