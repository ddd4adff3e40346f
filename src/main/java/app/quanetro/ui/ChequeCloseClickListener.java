package app.quanetro.ui;

import android.view.View;

import com.telnelia.memory.impl.MemoryCommunicator;
import com.telnelia.network.impl.NetService;
import com.telnelia.quanetro.view.activity.ChequeActivity;

public final class ChequeCloseClickListener implements View.OnClickListener {
    public final ChequeActivity activity;

    @Override
    public final void onClick(View view) {
        // Tells all paid-subject subscribers the quanetro is paid, then resets the stored
        // out-of-city flag before finishing.
        NetService.getDataSubjects().getQuanetroPaidSubject().onNext(Boolean.TRUE);
        MemoryCommunicator.set("tatimeterTariffOutOfCity", false);
        this.activity.finish();
    }

    public ChequeCloseClickListener(ChequeActivity chequeActivity) {
        this.activity = chequeActivity;
    }
}
