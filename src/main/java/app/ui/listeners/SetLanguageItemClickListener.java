/*
 * Stores the tapped row as the pending language and highlights it. Nothing is applied until the
 * confirm listener reads langPosition.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.telnelia.view.impl.SetLanguageActivity;

public final class SetLanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final SetLanguageActivity activity;

    public SetLanguageItemClickListener(SetLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        SetLanguageActivity activity = this.activity;
        activity.langPosition = i;
        activity.adapter.setSelected(i);
    }
}
