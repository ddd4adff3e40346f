/*
 * Runnable that writes the string fixed at construction into the fragment's current-tariff view;
 * it must run on the main thread.
 */
package tariffs.ui;

import com.telnelia.quanetro.view.fragment.TariffFragment;

public final class TariffCurrentUpdater implements Runnable {

    public final TariffFragment fragment;
    public final String text;

    public TariffCurrentUpdater(TariffFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        fragment.tvTariffCurrent.setText(text);
    }
}
